package app.settings;

import android.os.SystemClock;

public final class ManualResetEvent implements Gate {
	public volatile boolean signaled;

	public ManualResetEvent() {
	}

	public ManualResetEvent(boolean initialState) {
		this.signaled = initialState;
	}

	@Override
	public boolean test(Token token) {
		// Reads signaled outside the lock; it is volatile, so a change made on another thread is
		// seen at once.
		return this.signaled;
	}

	@Override
	public boolean isOpen() {
		return this.signaled;
	}

	public void open() {
		synchronized (this) {
			if (!this.signaled) {
				this.signaled = true;
				notifyAll();
			}
		}
	}

	public void await() throws InterruptedException {
		synchronized (this) {
			while (!this.signaled) {
				wait();
			}
		}
	}

	public void reset() {
		synchronized (this) {
			this.signaled = false;
		}
	}

	public boolean awaitTimeout(long timeoutMs) throws InterruptedException {
		synchronized (this) {
			// A non-positive timeout only polls the current state and never blocks.
			if (timeoutMs <= 0) {
				return this.signaled;
			}
			long now = SystemClock.elapsedRealtime();
			long deadline = now + timeoutMs;
			// On overflow of the deadline, wait without a limit
			if (deadline < now) {
				await();
			} else {
				while (!this.signaled) {
					// wait() can wake early or spuriously, so the remaining time is recomputed
					// after each wake-up.
					if (now < deadline) {
						wait(deadline - now);
						now = SystemClock.elapsedRealtime();
					} else {
						break;
					}
				}
			}
			return this.signaled;
		}
	}
}
