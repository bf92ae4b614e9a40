package app.settings;

import android.app.Dialog;

/** The Play Services update dialog PackageChangeReceiver dismisses, with the connection it resumes (play-services-base's are internal). */
public final class DialogController {
    /**
     * Both fields start null and are public; readers must allow for a null holder or dialog.
     */
    public ServiceHolder holder;
    public Dialog dialog;
}
