package app.settings;

import android.os.Bundle;
import android.os.IBinder;

/** The broker's answer to BaseClient's request: a status with the service's binder and extras. */
public final class ErrorResult extends CallbackProxy {
    public final IBinder binder;
    public final Bundle extras;

    public ErrorResult(BaseClient client, int status, IBinder binder, Bundle extras) {
        // Client and status go to CallbackProxy; binder and extras are kept as given, null
        // included.
        super(client, status);
        this.binder = binder;
        this.extras = extras;
    }
}
