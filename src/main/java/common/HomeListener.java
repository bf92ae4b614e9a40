package common;

import android.view.View;
import android.view.ViewGroup;

import app.settings.ViewState;

/**
 * What the home screen's parts ask of the home activity.
 */
public interface HomeListener {
    ViewState fillViewState(View view, ViewState viewState);

    DropTarget getDropTarget();

    int getCurrentPage();

    ViewGroup getContainer();

    void onThemeChanged(ThemeEvent themeEvent);
}
