package app.settings;

import android.media.SoundPool;

/**
 * A loaded sound: the pool that holds it and the id the pool gave it.
 */
public final class SoundPlayer {
	public final SoundPool soundPool;
	/**
	 * Only meaningful with this soundPool, since a pool's sound ids are its own.
	 */
	public final int soundId;

	public SoundPlayer(SoundPool soundPool, int soundId) {
		this.soundPool = soundPool;
		this.soundId = soundId;
	}
}
