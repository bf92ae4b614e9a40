package app.settings;

import android.os.Handler;
import android.os.Looper;

/** The handler on BaseClient's looper that its connection messages go to (Play Services' own is internal). */
public final class ClientMessageHandler extends Handler {
    public final BaseClient client;

    public ClientMessageHandler(BaseClient client, Looper looper) {
        // Messages run on the looper given, not on the sender's thread.
        super(looper);
        this.client = client;
    }
}
