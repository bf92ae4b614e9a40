package common;

import android.view.View;
import android.view.ViewGroup;

import app.settings.ViewState;

/**
 * What the home screen's parts ask of the home activity.
 */
public interface HomeListener {
    ViewState GFKkMULmuAWeWLadNMXj1yMeKahw(View view, ViewState viewState);

    DropTarget HSxGjPugxt4J2rhGIR9n();

    int LfVVy963SUYUk2bLRP();

    ViewGroup QC6iY3zw01C();

    void zLRbb1kNEoSKO3f(ThemeEvent themeEvent);
}
