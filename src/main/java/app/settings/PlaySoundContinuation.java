/*
 * Coroutine body that plays its owner's loaded sound once. invoke builds a fresh instance bound to
 * the same player and runs invokeSuspend on it at once, returning Unit; create ignores its value
 * argument.
 */
package app.settings;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class PlaySoundContinuation extends ContinuationBase implements Function2<Object, Object, Object> {
	public final SoundPlayer owner;

	public PlaySoundContinuation(SoundPlayer player, Continuation continuation) {
		super(2, continuation);
		this.owner = player;
	}

	@Override
	public final Continuation create(Continuation continuation, Object value) {
		return new PlaySoundContinuation(owner, continuation);
	}

	@Override
	public final Object invoke(Object receiver, Object completion) {
		CoroutineScope scope = (CoroutineScope) receiver;
		PlaySoundContinuation continuation = (PlaySoundContinuation) create((Continuation) completion, scope);
		Unit unit = Unit.INSTANCE;
		continuation.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// A failed incoming result is rethrown here, so the sound is played only on success.
		ResultKt.throwOnFailure(result);
		SoundPlayer player = this.owner;
		// Full left and right volume, priority 0, loop 0 (play once) and rate 1.0 (normal speed).
		player.soundPool.play(player.soundId, 1.0f, 1.0f, 0, 0, 1.0f);
		return Unit.INSTANCE;
	}
}
