package dralalio.launcher.ui;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Base of the app's activities.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /** Where the activity's parts come from: the app's Koin. */
    public DependencyFactory dependencyFactory = new AppDependencyFactory();
    /**
     * Each activity gets its own holder.
     */
    public ThemeHolder themeHolder = new ThemeHolder();
    /** The activity's own work; a subclass cancels it when the activity is destroyed. */
    public final CoroutineScope activityScope = CoroutineScopeKt.MainScope();

    /**
     * A value made on its first use.
     */
    public final <T> Lazy<T> computation(Function0<? extends T> initializer) {
        // Kotlin's default lazy is synchronized: the initializer runs once, even when threads race
        // for it.
        return LazyKt.lazy(initializer);
    }
}
