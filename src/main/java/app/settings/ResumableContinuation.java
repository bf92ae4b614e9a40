/*
 * Continuation for a suspended SerializerRegistry.decode call: on resumption it stores the result,
 * sets the state's high bit, and calls decode again passing itself.
 */
package app.settings;

import kotlin.coroutines.Continuation;
import dralalio.launcher.niagarald.SerializerRegistry;

public final class ResumableContinuation extends ContinuationBase
{
  public Object owner;
  public Object result;
  public int state;
  public Object input;
  public final SerializerRegistry serializer;

  public ResumableContinuation( SerializerRegistry serializer, Continuation continuation )
  {
    super( continuation );
    this.serializer = serializer;
  }

  @Override
  public final Object invokeSuspend( Object result )
  {
    this.result = result;
    // high bit flags a resumed call
    state |= Integer.MIN_VALUE;
    return serializer.decode( this );
  }
}
