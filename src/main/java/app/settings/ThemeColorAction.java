package app.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import dralalio.launcher.ui.AppDependencyFactory;

/**
 * The theme colour row: opens the colour picker (LauncherTaskContinuation kind 27) in a dialog.
 */
public final class ThemeColorAction implements AppAction {
    public final PreferenceController host;

    public ThemeColorAction(PreferenceController host) {
        this.host = host;
    }

    @Override
    public void onClick(ActionCallback callback) {
        Context context = callback.view.getContext();
        LauncherTaskContinuation.CompositeUiComponent picker = new LauncherTaskContinuation.CompositeUiComponent(context);
        // Kind 27 selects the colour picker. The file name is the package name plus
        // "_preferences", which is the app's default shared preferences file.
        new LauncherTaskContinuation(27, new LauncherTaskContinuation.ColorPickerTarget(AppDependencyFactory.get(ThemeManager.class),
                context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE))).invoke(picker);
        // The throwaway FrameLayout only supplies layout params; false keeps the content
        // unattached, so the dialog can take it as its view.
        View content = LayoutInflater.from(context).inflate(picker.layout, new FrameLayout(context), false);
        // The binder is called before the dialog shows, in the host's scope, so the content is
        // filled in when it appears.
        picker.binder.invoke(host.scope, content);
        new AlertDialog.Builder(context).setTitle(picker.title).setView(content).show();
    }
}
