/*
 * Holds the resume state for a suspended CoroutineOwner.execute call and re-enters execute with
 * itself when resumed.
 */
package app.settings;

import kotlin.coroutines.Continuation;

public final class ExecuteContinuation extends ContinuationBase {
	public Object result;
	public int label;
	public CoroutineState delegate;
	public CoroutineOwner target;
	public final CoroutineOwner owner;

	public ExecuteContinuation(CoroutineOwner coroutineOwner, Continuation completion) {
		super(completion);
		this.owner = coroutineOwner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit of label before re-entering execute, which reads result and label from
		// this object.
		label |= Integer.MIN_VALUE;
		return owner.execute(null, this);
	}
}
