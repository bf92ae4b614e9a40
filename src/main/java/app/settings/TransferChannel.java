/*
 * Declares a channel that takes data with CryptoInfo, commands by index and extras Bundles, with
 * start, pause, flush and shutdown controls.
 */
package app.settings;

import android.os.Bundle;

import com.google.android.exoplayer2.decoder.CryptoInfo;

public interface TransferChannel {

    void sendData(int actionMasked, CryptoInfo data, long timestamp, int source);

    void sendCommand(int actionMasked, int index, long timestamp, int source);

    void sendExtras(Bundle extras);

    void pause();

    void flush();

    void shutdown();

    void start();
}
