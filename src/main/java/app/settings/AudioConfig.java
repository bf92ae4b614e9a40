package app.settings;

/**
 * What an AAC AudioSpecificConfig gives: sample rate, channel count and the codecs string (the
 * media library's AacUtil.Config, whose constructor is private).
 */
public final class AudioConfig {
    /**
     * In hertz, e.g. 44100.
     */
    public final int sampleRateHz;
    public final int channelCount;
    /**
     * RFC 6381 codecs string, e.g. "mp4a.40.2" for AAC LC.
     */
    public final String codecs;

    public AudioConfig(int sampleRateHz, int channelCount, String codecs) {
        this.sampleRateHz = sampleRateHz;
        this.channelCount = channelCount;
        this.codecs = codecs;
    }
}
