package app.settings;

import dralalio.launcher.ui.AppDependencyFactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.text.ClockStyle;
import dralalio.launcher.ui.BaseActivity;
import dralalio.launcher.ui.PermissionUsageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlinx.coroutines.Dispatchers;


/**
 * The home screen's feature settings (switches, clock style, icon size, usage access), the
 * notification channels, the account and the changelog, each group under its title.
 */
public final class FeaturesPrefScreen extends PreferenceController {
    /**
     * An int percentage of 48dp. The seek bar keeps it between 50 and 150 in steps of 10, and 100
     * is used when it is unset.
     */
    public static final String ICON_SIZE = "dralalio.launcher.key.ICON_SIZE_PERCENTAGE";
    /** The switches' and the clock style's presenter (ViewModelFactory's, over Koin's launcher state). */
    public final MigrationNotice notice = AppDependencyFactory.get(ViewModelFactory.class).createNotice(AppDependencyFactory.get(LauncherState.class));
    /**
     * The container ToggleHandler and ClickHandler get on every switch and clock-style click.
     */
    public final ContainerRef container;
    /**
     * Every switch or radio that createView returns, each tagged with its Row, so a preference
     * change refreshes them all. The list only grows.
     */
    private final List<View> bound = new ArrayList<>();
    /** The web search engine and the prompt its choice is confirmed in. */
    public final SearchEngineSetting searchEngine;

    public FeaturesPrefScreen(ControllerScope scope) {
        super(scope, "KEY_SCREEN_FEATURES");
        container = new ContainerRef(this.scope);
        // The notice gets its preferences, scope, handler and settings before the clock-style
        // coroutine below starts on it.
        notice.preferences = preferences;
        notice.scope = this.scope;
        notice.handler = new Handler(Looper.getMainLooper());
        notice.settings = AppDependencyFactory.get(SettingsHolder.class);
        searchEngine = new SearchEngineSetting(preferences, new PromptHolder(context));
        // A Pro-only action opens the purchase screen from this screen's context.
        notice.proRequired = () -> context.startActivity(new Intent(context, PurchaseProActivity.class));
        notice.cache = coil.Coil.imageLoader(context).getMemoryCache();
        // The stored clock style is on the view table before the rows show it.
        PromptRenderer.launch(this.scope, Dispatchers.getMain().getImmediate(), new ClockStyleCoroutine(notice, null), 3);
    }

    /** Sizes a home or drawer icon to the kept icon size (its percentage of 48dp), in dp through the icon-size update. */
    public static Drawable sized(Context context, Drawable icon) {
        // This is the default shared preferences file (package name plus "_preferences"), the same
        // one the seek bar writes. It reads 100 when unset.
        int percent = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE).getInt(ICON_SIZE, 100);
        float density = context.getResources().getDisplayMetrics().density;
        BuilderFactory sizes = SizedIconBuilder::new;
        // This passes pixels: at density 2.0 and 120%, round(48 * 2.0 * 120 / 100) = round(115.2)
        // = 115.
        SizedIconBuilder size = (SizedIconBuilder) new SizeUpdateLambda(sizes, null, null, null, Math.round(48 * density * percent / 100f),
                new ContextHolder(context)).invoke(new Mutation(Collections.singletonMap(sizes, sizes)));
        // fourth is in dp: a fourth of 60 at density 2.0 gives 120 px bounds.
        int px = Math.round(size.fourth * density);
        // Square bounds from the top-left corner. The same drawable is changed and returned.
        icon.setBounds(0, 0, px, px);
        return icon;
    }

    @Override
    public String getKey() {
        return "pref_screen_features";
    }

    @Override
    public PreferenceView createController(Activity root, Options options) {
        Options group = new Options(options, key);
        group.title = R.string.pref_category_features;
        group.iconRes = R.drawable.ic_ip_act_clock;
        // Switch ids 4, 1 and 2. Turning id 2 (calendar) on also asks for the calendar permission
        // in createView.
        group.add(new Row("dralalio.launcher.key.SHOW_CLOCK", R.string.pref_show_clock, 4));
        group.add(new Row("dralalio.launcher.key.SHOW_BATTERY", R.string.pref_show_battery, 1));
        group.add(new Row("dralalio.launcher.key.SHOW_CALENDAR", R.string.pref_show_calendar, 2));
        PreferenceItem calendars = new PreferenceItem("dralalio.launcher.key.CALENDAR_ID_FILTER");
        calendars.title = R.string.pref_calendar_filter;
        calendars.clickListener = callback -> pickCalendars(root);
        group.add(calendars);
        // The calendar at the present time, and the weather app.
        PreferenceItem calendar = new PreferenceItem("KEY_OPEN_CALENDAR");
        calendar.title = R.string.pref_open_calendar;
        // The time is read at tap time, not when the rows are built.
        calendar.clickListener = callback -> new SwitchLambda(6, new UsagePermissionDialogsLogic(context))
                .invoke(callback.view, new CalendarEntry(System.currentTimeMillis()));
        group.add(calendar);
        PreferenceItem weather = new PreferenceItem("KEY_OPEN_WEATHER");
        weather.title = R.string.pref_open_weather;
        weather.clickListener = callback -> new SwitchLambda(15, new WeatherCard(new WeatherHost(context))).invoke(callback.view, new WeatherInfo());
        group.add(weather);
        group.add(new Row("dralalio.launcher.key.BATCH_SILENT_NOTIFICATIONS", R.string.pref_batch_notifications, 5));
        group.add(new Row("dralalio.launcher.key.EXCLUDE_CONVERSATIONS_FROM_BATCH", R.string.pref_exclude_conversations, 6));
        // No key and no style make a plain tap row that runs ToggleHandler 0 with true.
        group.add(new Row(null, R.string.pref_clear_icon_cache, 0));
        // Three clock-style radio rows with ids 0 to 2, titled 1 to 3.
        for (int style = 0; style < 3; style++) {
            group.add(new Row(style));
        }
        // switchId -1 makes createView build the seek bar instead of a switch.
        group.add(new Row(ICON_SIZE, R.string.pref_icon_size, -1));
        // Web suggestions: turned off at once, turned on once the prompt is confirmed.
        for (int engine = -1; engine < 1; engine++) {
            PreferenceItem row = new PreferenceItem("dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE");
            row.title = engine < 0 ? R.string.pref_web_suggestions_off : R.string.pref_web_suggestions_on;
            // A boxed copy per pass, so each lambda captures its own value.
            Integer position = engine;
            row.clickListener = callback -> new SwitchLambda(27, searchEngine).invoke(null, position);
            group.add(row);
        }
        PreferenceItem usage = new PreferenceItem("KEY_USAGE_ACCESS");
        usage.title = R.string.pref_usage_access;
        usage.clickListener = callback -> context.startActivity(new Intent(context, PermissionUsageActivity.class));
        group.add(usage);
        int[] previews = {R.string.pref_preview_font, R.string.pref_preview_dots, R.string.pref_preview_expandable};
        // i is copied into kind for the lambda. Indices 0, 1 and 2 match showPreview's font, dots
        // and expandable kinds.
        for (int i = 0; i < previews.length; i++) {
            PreferenceItem preview = new PreferenceItem(null);
            preview.title = previews[i];
            int kind = i;
            preview.clickListener = callback -> showPreview(root, kind);
            group.add(preview);
        }
        PreferenceItem font = new PreferenceItem("KEY_CUSTOM_FONT");
        font.title = R.string.pref_custom_font;
        font.clickListener = callback -> pickFont(root);
        group.add(font);
        SettingsState syncState = new SettingsState();
        // root must be a SettingsActivity, or the cast throws.
        syncState.config = ((SettingsActivity) root).getConfig();
        syncState.preferences = preferences;
        syncState.context = AppDependencyFactory.get(AppContext.class);
        SettingsHost syncHost = new SettingsHost(syncState);
        syncHost.holder.settings = new BooleanState();
        SettingsSyncListener sync = new SettingsSyncListener(syncHost);
        group.add(new PreferenceItem("KEY_SYNC_SETTINGS") {
            @Override
            public View createView(ViewGroup host) {
                Switch view = new Switch(host.getContext());
                view.setText(R.string.pref_sync_settings);
                view.setPadding(48, 24, 48, 24);
                // Stored under its key, like the other switches.
                view.setChecked(preferences.getBoolean(key, false));
                view.setOnClickListener(v -> {
                    // apply updates the in-memory value at once and writes it to disk later. The
                    // listener is told of the state, then of the click.
                    preferences.edit().putBoolean(key, ((Switch) v).isChecked()).apply();
                    sync.onFlagChanged(((Switch) v).isChecked());
                    sync.onClick(new ActionCallback(v));
                });
                return view;
            }
        });
        options.add(group.build());

        LauncherScope launcher = new LauncherScope(root, scope);
        Options channels = new Options(options, "KEY_SCREEN_NOTIFICATIONS");
        channels.title = R.string.pref_category_notifications;
        channels.visible = false;
        // ids and names are parallel arrays, so a new channel needs its name at the same index.
        String[] ids = {"batch_reminder", "morning-mode", "usage-breaker"};
        int[] names = {R.string.pref_channel_batch, R.string.morning_mode, R.string.usage_breaker};
        for (int i = 0; i < ids.length; i++) {
            PreferenceItem channel = new PreferenceItem(ids[i]);
            channel.title = names[i];
            ChannelInfo info = new ChannelInfo(ids[i]);
            channel.clickListener = callback -> new SettingsOpener(info, new ChannelRegistry(context), null).invoke(launcher, callback.view, null);
            channels.add(channel);
        }
        options.add(channels.build());

        AccountViewModel account = AppDependencyFactory.get(AccountViewModel.class);
        Options accountGroup = new Options(options, "KEY_SCREEN_ACCOUNT");
        accountGroup.title = R.string.pref_category_account;
        accountGroup.visible = false;
        PreferenceItem signIn = new PreferenceItem("KEY_SIGN_IN");
        signIn.title = R.string.account_sign_in;
        signIn.clickListener = callback -> AccountRows.signIn(root, account);
        accountGroup.add(signIn);
        PreferenceItem restore = new PreferenceItem("KEY_RESTORE_MEMBERSHIP");
        restore.title = R.string.restore_membership;
        restore.clickListener = callback -> AccountRows.restore(root);
        accountGroup.add(restore);
        PreferenceItem signOut = new PreferenceItem("KEY_SIGN_OUT");
        signOut.title = R.string.account_sign_out;
        signOut.clickListener = callback -> AccountRows.signOut(root, account);
        accountGroup.add(signOut);
        PreferenceItem takeout = new PreferenceItem("KEY_TAKEOUT");
        takeout.title = R.string.account_takeout;
        takeout.clickListener = callback -> AccountRows.takeout(root, account);
        accountGroup.add(takeout);
        options.add(accountGroup.build());

        options.add(DebugRows.group(options, root, scope));

        Options changelog = new Options(options, "KEY_SCREEN_CHANGELOG");
        changelog.title = R.string.pref_category_changelog;
        changelog.visible = false;
        ChangelogPage page = new ChangelogPage(new EventLogger(context));
        // Every item must be a ChangelogEntry, or the cast throws.
        for (Object item : WorkManagerUtils.buildChangelog(false, ((SettingsActivity) root).getConfig(), preferences)) {
            ChangelogEntry entry = (ChangelogEntry) item;
            PreferenceItem row = new PreferenceItem(null);
            row.title = entry.title;
            row.summary = entry.message;
            row.iconRes = entry.icon;
            // News entries open with mode 1, all other entries with 0.
            row.clickListener = callback -> new SettingsOpener(entry, page, null, null, entry instanceof ChangelogNews ? 1 : 0).invoke(launcher, null, null);
            changelog.add(row);
        }
        PreferenceView view = changelog.build();
        options.add(view);
        // This returns the changelog group, the last one built, not the features group.
        return view;
    }

    /** The custom font the font preview compares with the default one; null until one is picked. */
    private Typeface customFont;

    /**
     * Lets the user pick a font file: the font preview compares it with the default font; a file
     * that can't be read as a font gets the invalid-font prompt (DialogAction 17).
     */
    private void pickFont(Activity root) {
        // A one-slot array lets the callback reach its own launcher, which is only assigned after
        // register returns.
        androidx.activity.result.ActivityResultLauncher<String[]>[] picker = new androidx.activity.result.ActivityResultLauncher[1];
        // It is registered on the registry directly, not tied to a lifecycle, so the callback
        // unregisters it by hand, first thing.
        picker[0] = ((androidx.activity.ComponentActivity) root).getActivityResultRegistry().register("KEY_CUSTOM_FONT",
                new androidx.activity.result.contract.ActivityResultContracts.OpenDocument(), uri -> {
            picker[0].unregister();
            // Null when the picker is closed without a choice.
            if (uri == null) {
                return;
            }
            Typeface typeface = null;
            // The descriptor is closed once build returns. A null descriptor or a thrown error
            // leaves typeface null.
            try (android.os.ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r")) {
                typeface = new Typeface.Builder(file.getFileDescriptor()).build();
            } catch (java.io.IOException | RuntimeException e) {
                // Unreadable: no font.
            }
            // Only a font that loaded replaces customFont; a bad pick keeps the previous one.
            if (typeface == null) {
                PromptDialog.show(root, DialogAction.ACTION_17);
            } else {
                customFont = typeface;
                showPreview(root, 0);
            }
        });
        // application/octet-stream lets files without a font type be picked too.
        picker[0].launch(new String[] {"font/*", "application/octet-stream"});
    }

    /**
     * Shows a preview sheet (SwitchLambda 13, 20 and 23): the fonts compared under a typing header
     * (WallpaperPreviewLambda 3), the notification dots, or the expandable text.
     */
    private void showPreview(Activity root, int kind) {
        // root must be a BaseActivity, or the cast throws.
        SheetContainer sheet = new SheetContainer(((BaseActivity) root).activityScope);
        sheet.context = (BaseActivity) root;
        // The font preview sets the default font beside a custom one.
        Object row = kind == 0 ? new FontPreviewRow(new FontSet(new FontSet.Font(Typeface.DEFAULT), new FontSet.Font(customFont)))
                : kind == 1 ? new DotsPreviewRow(preferences, ((SettingsActivity) root).getConfig()) : new ExpandablePreviewRow();
        // Indexed by kind like the preview rows, so kind must be 0, 1 or 2.
        int[] layouts = {R.layout.preview_font, R.layout.preview_dots, R.layout.preview_expandable};
        PromptHolder holder = new PromptHolder(root);
        holder.setContent(layouts[kind], (scope, view) -> {
            if (kind == 0) {
                // The header types the launcher's name and the apps' labels in the custom font.
                AppListSource apps = () -> {
                    List<AppEntry> labels = new ArrayList<>();
                    // This builds a fresh list from the installed activities on each call.
                    for (android.content.pm.LauncherActivityInfo app : new LauncherTaskContinuation.LauncherAppsRepository(root).getActivities()) {
                        labels.add(new AppEntry(app.getLabel().toString()));
                    }
                    return labels;
                };
                new WallpaperPreviewLambda(new HeaderFont(customFont), 3, apps).invoke(scope, view);
            }
            // Kind 0 maps to 13, 1 to 20 and 2 to 23.
            return new SwitchLambda(new int[] {13, 20, 23}[kind], row).invoke(sheet, view);
        });
        PromptDialog.show(holder);
    }

    /**
     * Lists the calendars to pick; the picked ones, with those the calendar app hides, are kept as
     * the calendar filter while the calendar shows.
     */
    private void pickCalendars(Activity root) {
        List<Object> hidden = new ArrayList<>();
        BindingHolder holder = new BindingHolder(root);
        holder.setTitle(context.getText(R.string.pref_calendar_filter));
        // Several calendars can be ticked; the dialog stays open until confirmed.
        holder.dismissOnSelect = false;
        // Wrapped in commas so that only whole ids match: a stored "3,12" becomes ",3,12,", where
        // ",1," is not found.
        String kept = "," + preferences.getString("dralalio.launcher.key.CALENDAR_ID_FILTER", "") + ",";
        String[] columns = {CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CalendarContract.Calendars.VISIBLE};
        // The query may return null; the loop then adds nothing.
        try (Cursor cursor = context.getContentResolver().query(CalendarContract.Calendars.CONTENT_URI, columns, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String id = cursor.getString(0);
                // Column 2 is VISIBLE. A 0 there keeps the calendar out of the list but passes it
                // on through hidden.
                if (cursor.getInt(2) == 0) {
                    hidden.add(id);
                } else {
                    DialogHelper.addChoice(holder, 3, id, cursor.getString(1), null, null, null, null, kept.contains("," + id + ","), false, false, null, null, 0);
                }
            }
        }
        holder.setPrimaryButton(context.getText(R.string.button_confirm), null, null);
        BooleanState on = new BooleanState();
        // Read once when the dialog opens.
        on.enabled = preferences.getBoolean("dralalio.launcher.key.SHOW_CALENDAR", false);
        ResourceProvider provider = AppDependencyFactory.get(ResourceProvider.class);
        PromptDialog.show(holder, picked -> new SettingsActionHandler(on, provider, hidden, 0).invoke(new ListHolder(), picked));
    }

    /** Shows each bound row's stored state again (a switch its key, a clock style whether it is shown). */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // This runs for any key, not only the bound ones. Each view's tag is its Row, set in
        // createView.
        for (View view : bound) {
            ((Row) view.getTag()).show(view);
        }
    }

    /**
     * A switch stored under its key whose change runs ToggleHandler's switchId (without a key, a
     * row whose tap does), a clock style pick, or the icon-size seek bar (switchId -1).
     */
    final class Row extends PreferenceItem {
        /**
         * -1 means the seek bar and 0 a clock-style row. Other values are passed to ToggleHandler.
         */
        final int switchId;
        final ClockStyle style;

        Row(String key, int title, int switchId) {
            super(key);
            this.title = title;
            this.switchId = switchId;
            this.style = null;
        }

        Row(int style) {
            super(null);
            this.switchId = 0;
            this.style = new ClockStyle(style);
            // A Pro row: its title carries the Pro badge while Pro is not bought.
            this.text = TextUtils.concat(buildTitle(context, R.string.pref_clock_style), " " + (style + 1));
        }

        @Override
        public View createView(ViewGroup host) {
            // Checked first, since the icon-size row has a key but shows no switch.
            if (switchId < 0) {
                return iconSizeView(host);
            }
            // Both null: the clear-icon-cache row. It is neither tagged nor added to bound, so
            // preference changes skip it.
            if (key == null && style == null) {
                PreferenceItem row = new PreferenceItem(null);
                row.title = title;
                row.clickListener = callback -> new ToggleHandler(switchId, notice).invoke(container, callback.view, true);
                return row.createView(host);
            }
            CompoundButton view = style != null ? new RadioButton(host.getContext()) : new Switch(host.getContext());
            view.setText(style != null ? text : host.getContext().getText(title));
            view.setPadding(48, 24, 48, 24);
            // onSharedPreferenceChanged casts this tag back to Row.
            view.setTag(this);
            show(view);
            view.setOnClickListener(v -> {
                if (style != null) {
                    // A radio checks itself when clicked. show puts back the stored style until
                    // viewTable changes.
                    show(v);
                    new ClickHandler(notice, container, new BindingHolder(v.getContext()), style, 3).onClick(v);
                    return;
                }
                boolean checked = ((CompoundButton) v).isChecked();
                // Stored before ToggleHandler runs.
                preferences.edit().putBoolean(key, checked).apply();
                new ToggleHandler(switchId, notice).invoke(container, v, checked);
                // Only turning switch 2 on asks for the calendar permission; turning it off asks
                // nothing.
                if (switchId == 2 && checked) {
                    RequestTracker tracker = ((SettingsActivity) v.getContext()).getPermissionRequests();
                    PromptRenderer.launch(scope, null, new CalendarPermissionTask(
                            new CalendarFeature(new PermissionRequesterImpl(tracker), new CalendarSwitchOff(preferences))), 3);
                }
            });
            bound.add(view);
            return view;
        }

        void show(View view) {
            // Null until the stored style is set, and then no clock radio is checked.
            ClockStyle shown = notice.viewTable.getValue();
            ((CompoundButton) view).setChecked(style != null ? shown != null && shown.id == style.id : preferences.getBoolean(key, false));
        }

        /** The seek bar from 50% to 150% in steps of 10: each step is previewed, the last kept on release. */
        private View iconSizeView(ViewGroup host) {
            LinearLayout row = new LinearLayout(host.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(48, 24, 48, 24);
            TextView label = new TextView(host.getContext());
            SeekBar bar = new SeekBar(host.getContext());
            int value = preferences.getInt(key, 100);
            IconSizeController controller = new IconSizeController(null, new ItemStore(), store -> { }, context, preferences);
            // 50 is the lowest size and 10 the step, matching the bar's progress.
            SettingsOwner owner = new SettingsOwner(value, preferences, key, 50, 10, new SizeChangeListener(controller),
                    size -> context.getString(R.string.pref_icon_size_value, context.getString(title), size));
            SettingsActionHandler handler = new SettingsActionHandler(owner, new IconPreviewItem(null), bar, label);
            label.setText(owner.formatter.invoke(value));
            // 11 positions, 0 to 10: progress p means 50 + 10p percent, so 7 means 120%.
            bar.setMax(10);
            // Integer division: 120 gives 7, and a value off the step rounds down, so 125 also
            // gives 7.
            bar.setProgress((value - 50) / 10);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // false previews each step; only the release below passes true to keep it.
                    handler.invoke(progress, false);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    handler.invoke(seekBar.getProgress(), true);
                }
            });
            row.addView(label);
            row.addView(bar);
            return row;
        }
    }
}
