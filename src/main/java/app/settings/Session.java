/*
 * Contract for resuming with a message, handling an error, checking activity, attaching a Job and
 * executing with a continuation.
 */
package app.settings;

import kotlinx.coroutines.Job;
import kotlin.coroutines.Continuation;

public interface Session {
   Object resume(Object msg);

   boolean handleError(Throwable error);

   boolean isActive();

   void attach(Job handle);

   Object execute(Continuation continuation, Object msg);
}
