package dralalio.launcher.theming;

import android.content.Context;
import android.content.SharedPreferences;
import app.settings.Animator;
import app.settings.AppContext;
import app.settings.AppSettings;
import app.settings.Appearance;
import app.settings.Colors;
import app.settings.Guide;
import app.settings.Palette;

/** The theme controller the DI graph builds (ComponentFactory kind 19) from its nine dependencies. */
public class ThemeController implements ThemeFeature {
    public final AppSettings scope;
    public final Context context;
    public final SharedPreferences preferences;
    public final Appearance appearance;
    public final Colors colors;
    public final Animator animator;
    public final AppContext appContext;
    public final Guide guide;
    public final Palette palette;

    /**
     * Holds only what it is given: all nine are stored as passed and never replaced.
     */
    public ThemeController(AppSettings scope, Context context, SharedPreferences preferences, Appearance appearance, Colors colors, Animator animator, AppContext appContext, Guide guide, Palette palette) {
        this.scope = scope;
        this.context = context;
        this.preferences = preferences;
        this.appearance = appearance;
        this.colors = colors;
        this.animator = animator;
        this.appContext = appContext;
        this.guide = guide;
        this.palette = palette;
    }
}
