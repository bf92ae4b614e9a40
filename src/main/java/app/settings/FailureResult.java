/*
 * Wraps a Throwable as a serializable failure value whose equality, hash code and Failure(...)
 * text all come from the wrapped exception.
 */
package app.settings;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class FailureResult implements Serializable {
	public final Throwable exception;

	public FailureResult(Throwable exception) {
		this.exception = exception;
	}

	@Override
	public final boolean equals(Object other) {
		// Equal only to another FailureResult whose exception Intrinsics.areEqual accepts.
		if (!(other instanceof FailureResult) || !Intrinsics.areEqual(this.exception, ((FailureResult) other).exception)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Needs a non-null exception; equals goes through Intrinsics.areEqual instead.
		return this.exception.hashCode();
	}

	@Override
	public final String toString() {
		return "Failure(" + this.exception + ")";
	}
}
