package app.settings;

import android.view.View;

/** Taps on the sheet's icon (variant 0, icon editing) or label (variant 1, renaming). */
public final class OptionClickListener implements View.OnClickListener {
    public final AppOptionsScreen screen;
    public final int variant;

    public OptionClickListener(AppOptionsScreen screen, int variant) {
        this.screen = screen;
        this.variant = variant;
    }

    @Override
    public void onClick(View view) {
        // Icon and label taps both go to EDIT_ICON_OR_NAME, whose prompt offers renaming and the
        // icon button.
        screen.optionsPresenter.onDetailsClick(screen.optionsPresenter.createAction(ActionType.EDIT_ICON_OR_NAME), null, view);
    }
}
