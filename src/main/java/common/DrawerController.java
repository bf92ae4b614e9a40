package common;

import android.view.View;

/**
 * Opens and closes the drawer: the apps panel shown in place of the home list.
 */
public final class DrawerController {
    public final AppsPanel appsPanel;
    public final View home;

    public DrawerController(AppsPanel appsPanel, View home) {
        this.appsPanel = appsPanel;
        this.home = home;
    }

    public boolean isOpen() {
        return appsPanel.getVisibility() == View.VISIBLE;
    }

    public void open() {
        appsPanel.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE, so home keeps its size and layout under the drawer.
        home.setVisibility(View.INVISIBLE);
    }

    public void close() {
        // GONE takes the panel out of layout, and isOpen then reads false.
        appsPanel.setVisibility(View.GONE);
        home.setVisibility(View.VISIBLE);
    }
}
