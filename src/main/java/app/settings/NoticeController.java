package app.settings;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

/**
 * A notice card on a screen: the launcher state it reports to, the badge it leaves once
 * dismissed, the screen (host) it lives in, and its view.
 */
public class NoticeController {
    public final LauncherState notice;
    public final EventTracker tracker;
    public final LifecycleOwner host;
    public final View view;

    public NoticeController(LauncherState notice, EventTracker tracker, LifecycleOwner host, View view) {
        this.notice = notice;
        this.tracker = tracker;
        this.host = host;
        this.view = view;
    }

    public void setVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden card takes no space and the views around it
        // close the gap.
        this.view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
