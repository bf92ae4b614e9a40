package app.settings;

import dralalio.launcher.ui.AppDependencyFactory;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import dralalio.launcher.R;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.ui.HomeActivity;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;

/**
 * Home's clock widget: the clock settings' presenter (Koin's) given home's parts shows the clock,
 * date and battery (ClockWidgetCallback); a tap opens settings, a tap on the battery the settings that keep the app
 * running, a long press asks for a wallpaper; the weather that home's
 * weather hook fetches for the current hour shows beside them.
 */
public final class ClockWidget {
    private ClockWidget() {
    }

    /**
     * Fills the presenter before attaching any listener, since every callback reads its fields.
     */
    public static void bind(HomeActivity home, View widget) {
        MigrationNotice clock = AppDependencyFactory.get(MigrationNotice.class);
        CoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(home);
        clock.notice = home.launcherState;
        clock.screen = new ActionHost(scope, home);
        clock.owner = new AppInfo(home.getPackageName(), Process.myUserHandle());
        clock.starter = new AppStarter(home);
        clock.settingsHolder = AppDependencyFactory.get(SettingsHolder.class);
        clock.handler = new Handler(Looper.getMainLooper());
        clock.clockState = new ClockState();
        // "h:mm" has no AM/PM marker. The 24-hour setting is read once here and not followed on
        // later changes.
        clock.clockState.timeFormat = DateFormat.is24HourFormat(home) ? "HH:mm" : "h:mm";
        // A skeleton that the locale turns into its own order and punctuation for weekday, month
        // and day.
        clock.clockState.dateFormat = DateFormat.getBestDateTimePattern(Locale.getDefault(), "EEEEMMMMd");
        clock.clockState.calendar = Calendar.getInstance();
        // The clock keeps the font its layout gives it.
        clock.index = new SearchIndex();
        clock.index.format = new TypefaceHolder();
        clock.index.format.font = new TypefaceHolder.Font();
        clock.index.format.font.typeface = ((TextView) widget.findViewById(R.id.clock)).getTypeface();
        // Kind 7 draws the widget's first state at once, before any tap.
        new ClockWidgetCallback(7, clock).invoke(clock.screen, widget);
        widget.setOnClickListener(view -> new ClockWidgetCallback(2, clock).invoke(clock.screen, view));
        // A long press counts as handled only when the callback returns a non-null value.
        widget.setOnLongClickListener(view -> new ClockWidgetCallback(6, clock).invoke(clock.screen, view) != null);
        View.OnClickListener battery = view -> new ClockWidgetCallback(3, clock).invoke(clock.screen, view);
        widget.findViewById(R.id.battery_icon).setOnClickListener(battery);
        widget.findViewById(R.id.battery_text).setOnClickListener(battery);
        // Without a hook there is no weather fetch and no hourly refresh.
        if (home.weatherHook != null) {
            weather(home, widget);
        }
    }

    /**
     * Fetches the weather through home's weather hook and shows its first hour; again at the next
     * hour, and when home hears of a place typed into the weather-location prompt.
     */
    public static void weather(HomeActivity home, View widget) {
        Deferred<Object> weather = BuildersKt.async(LifecycleOwnerKt.getLifecycleScope(home), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (weatherScope, continuation) -> home.weatherHook.updateNow((Continuation) continuation));
        // Also runs on cancellation when home's lifecycle ends. The cause is then non-null and
        // getCompleted is never reached.
        weather.invokeOnCompletion(cause -> {
            // Without a location or an answer from the weather host, no weather shows.
            if (cause == null && !((List) weather.getCompleted()).isEmpty()) {
                showWeather(widget, (HourlyWeatherDataPoint) ((List) weather.getCompleted()).get(0));
            }
            return Unit.INSTANCE;
        });
        // The widget's tag is the next hour's fetch, replaced by each fetch.
        widget.removeCallbacks((Runnable) widget.getTag());
        Runnable next = () -> {
            // A destroyed home ends the chain instead of fetching for a dead widget.
            if (!home.isDestroyed()) {
                weather(home, widget);
            }
        };
        widget.setTag(next);
        // Delay to the next whole hour. At 42:30 past the hour, that is 17.5 minutes (1,050,000
        // ms).
        widget.postDelayed(next, DateUtils.HOUR_IN_MILLIS - System.currentTimeMillis() % DateUtils.HOUR_IN_MILLIS);
    }

    private static void showWeather(View widget, HourlyWeatherDataPoint hour) {
        TextView temperature = widget.findViewById(R.id.weather_temperature);
        temperature.setText((CharSequence) new HourlyWeatherLambda(hour, 0).invoke());
        temperature.setVisibility(View.VISIBLE);
        widget.findViewById(R.id.weather_icon).setVisibility(View.VISIBLE);
    }
}
