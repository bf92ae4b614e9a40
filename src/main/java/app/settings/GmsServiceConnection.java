package app.settings;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** BaseClient's connection to the Play Services service it binds (the library's own is internal), tagged with the bind's generation. */
public final class GmsServiceConnection implements ServiceConnection {
    public final BaseClient client;
    public final int generation;

    public GmsServiceConnection(BaseClient client, int generation) {
        this.client = client;
        this.generation = generation;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // Message 7 reports the bind: status 16 when the service gave no binder.
        client.eventHandler.sendMessage(client.eventHandler.obtainMessage(7, generation, -1, new BindFailureTask(client, binder == null ? 16 : 0)));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared under the client's remoteLock before the disconnect is posted, so the handler
        // finds it already gone.
        synchronized (client.remoteLock) {
            client.remoteService = null;
        }
        // Message 6 with arg2 1 reports the loss; generation lets the handler tell a stale bind
        // from the current one.
        client.eventHandler.sendMessage(client.eventHandler.obtainMessage(6, generation, 1));
    }
}
