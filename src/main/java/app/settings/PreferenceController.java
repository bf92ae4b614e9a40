/*
 * Abstract base for a settings controller bound to one preference key. The constructor copies the
 * shared services from a ControllerScope, derives its own coroutine scope and registers itself as
 * a SharedPreferences change listener. Subclasses supply the view and key and may expose child
 * controllers. release() undoes the construction: it unregisters the listener, releases every
 * child recursively and cancels the scope. buildTitle can prefix a title with a tinted icon span.
 */
package app.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

import dralalio.launcher.R;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

abstract public class PreferenceController
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final String key;
    public final CoroutineScope scope;
    public final Context context;
    public final SharedPreferences preferences;
    public final SettingsStore settings;
    public final Dispatcher dispatcher;
    public final ControllerDependencies handler;
    public final Observer observer;
    public final Provider provider;
    public final Analytics session;

    public PreferenceController(ControllerScope controllerScope, String preferenceKey) {
        this.key = preferenceKey;
        // The scope is derived from the controller scope's own scope and is cancelled in
        // release().
        this.scope = ScopeFactory.createScope(controllerScope.scope);

        this.context = controllerScope.context;
        this.preferences = controllerScope.preferences;
        this.settings = controllerScope.settings;
        this.dispatcher = controllerScope.dispatcher;
        this.handler = controllerScope.handler;
        this.observer = controllerScope.observer;
        this.provider = controllerScope.provider;
        this.session = controllerScope.session;

        // The listener stays registered until release() is called.
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    abstract public PreferenceView createController(Activity root, Options options);
    abstract public String getKey();

    /**
     * The default request uses fixed arguments, and subclasses override this to change them.
     */
    public Transaction createRequest(Owner owner, TransactionCallback callback) {
        return new Transaction(owner, callback, 0, false, 12);
    }

    public void onPrepare() {
    }

    /**
     * release() walks this list, so any controller returned here is released along with its
     * parent.
     */
    public List getChildren() {
        return ChildRegistry.EMPTY;
    }

    public final CharSequence buildTitle(Context context, int resId) {
        CharSequence title = context.getString(resId);

        // Prefix the title with the tinted pro badge icon
        if (((DefaultSettingsStore) this.settings).brandEnabled) {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            Drawable icon = ContextCompat.getDrawable(context, R.drawable.ic_ip_act_niagara_pro);
            // The tint comes from the theme attribute, falling back to the color resource when the
            // attribute is unresolved.
            icon.setTint(MaterialColors.getColor(context, R.attr.primaryColorThin, ContextCompat.getColor(context, R.color.niagara_ocean)));
            // The icon span is appended before the text so it leads the title, scaled by 1.8.
            ViewUtils.appendSpan(builder, new InlineIconSpan(icon, 1.8f, false));
            builder.append(title);

            title = builder;
        }
        return title;
    }

    public final void release() {
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        for (Object child : getChildren()) {
            ((PreferenceController) child).release();
        }
        // Cancelling the scope stops coroutines launched in it, so the controller should not be
        // used after release.
        CoroutineScopeKt.cancel(this.scope, null);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }
}
