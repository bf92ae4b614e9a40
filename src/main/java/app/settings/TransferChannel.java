package app.settings;

import android.os.Bundle;

/**
 * A sink for data, commands and extras, with start, pause, flush and shutdown calls.
 */
public interface TransferChannel {

    void sendData(int actionMasked, DataBuffer data, long timestamp, int source);

    void sendCommand(int actionMasked, int index, long timestamp, int source);

    void sendExtras(Bundle extras);

    void pause();

    void flush();

    void shutdown();

    void start();
}
