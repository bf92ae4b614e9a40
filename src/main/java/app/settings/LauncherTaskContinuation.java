package app.settings;

import kotlin.jvm.functions.Function1;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import android.os.UserHandle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.nld_icon_pack.NldConfig$Material$Thickness;
import dralalio.launcher.icon.icon_pack.nld_icon_pack.NldConfig$Outline$Thickness;
import dralalio.launcher.secretcmd.SecretCommandException;
import dralalio.launcher.theming.BackgroundTintView;
import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.usage_breaker.UsageBreakerActivity;
import dralalio.launcher.util.SwitchCaseException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * One function object whose body is picked by resumeLabel; capturedValue holds the single object
 * that body works on, and its expected type differs per label, so a wrong pairing fails with a
 * ClassCastException at invocation time.
 */
public final class LauncherTaskContinuation extends LambdaBase implements Function1<Object, Object> {
    public final int resumeLabel;
    public final Object capturedValue;

    public LauncherTaskContinuation(int resumeLabel, Object capturedValue) {
        super(1);
        this.resumeLabel = resumeLabel;
        this.capturedValue = capturedValue;
    }

    /**
     * A non-zero color replaces defaultColor for drawing, so 0 means "no override" and shows the
     * default color. The selected variant is chosen by comparing the raw color, not the drawn one,
     * so the zero entry is marked selected only when selectedValue is also 0.
     */
    public static final Drawable makeColorDrawable(int defaultColor, SelectionRef selection, int color) {
        if (color != 0) {
            defaultColor = color;
        }
        return color == selection.selectedValue ? new SelectedTintDrawable(defaultColor) : new PlainTintDrawable(defaultColor);
    }

    public static final void updateSelectedColor(
        ArrayList<View> views,
        SelectionRef selection,
        LinkedHashMap<Integer, ImageView> imageViews,
        int defaultColor,
        CompositeUiComponent component,
        ColorPickerTarget target,
        int color,
        AppSettings scope
    ) {
        // Every grid item is made unclickable before the change is applied, so a second tap cannot
        // start another selection job while this one runs.
        Iterator<View> iterator = views.iterator();

        while (iterator.hasNext()) {
            iterator.next().setClickable(false);
        }

        int previousColor = selection.selectedValue;
        // Tapping the already selected color redraws nothing but still launches the job below.
        if (color != previousColor) {
            selection.selectedValue = color;
            // The newly selected view is redrawn first with the updated selectedValue, so
            // makeColorDrawable marks it selected; the previous view, redrawn next, no longer
            // matches and gets the plain drawable.
            ImageView selectedView = imageViews.get(color);
            if (selectedView != null) {
                selectedView.setImageDrawable(makeColorDrawable(defaultColor, selection, selection.selectedValue));
            }

            // A color that was never in the grid, such as the initial 0 when no override is saved,
            // has no view here and is skipped.
            ImageView previousView = imageViews.get(previousColor);
            if (previousView != null) {
                previousView.setImageDrawable(makeColorDrawable(defaultColor, selection, previousColor));
            }
        }

        PromptRenderer.launch(scope, null, new ColorSelectionJob(component, target, selection, null), 3);
    }

    /**
     * Inflates one grid item per entry into layout and hands all their ids to the Flow helper,
     * which arranges them in order. imageViews is keyed by color, so two entries with the same
     * color leave only the last view in the map, although both are added to the layout and to
     * views.
     */
    public static final void populateColorGrid(
        LinkedHashMap<Integer, ImageView> imageViews,
        ArrayList<View> views,
        int defaultColor,
        SelectionRef selection,
        CompositeUiComponent component,
        ColorPickerTarget target,
        ConstraintLayout layout,
        ArrayList<ColorEntry> entries,
        ColorDialogScope dialogScope
    ) {
        Flow flow = (Flow) layout.findViewById(R.id.grid_flow);
        // Sized to the entry count so each inflated item's id lands at its own index, keeping Flow
        // order the same as entry order.
        int[] viewIds = new int[entries.size()];
        Iterator<ColorEntry> iterator = entries.iterator();

        for (int index = 0; iterator.hasNext(); ++index) {
            Object next = iterator.next();
            // The index can only go negative after int overflow; this guard turns that into an
            // exception instead of a bad array write.
            if (index < 0) {
                CollectionUtils.throwIndexOverflow();
                throw null;
            }

            ColorEntry entry = (ColorEntry) next;
            int entryColor = entry.colorValue;
            View itemView = LayoutInflater.from(layout.getContext()).inflate(R.layout.theme_color_grid_item, layout, false);
            // A generated id is needed because Flow references its children by id, and every item
            // comes from the same layout file.
            itemView.setId(View.generateViewId());
            viewIds[index] = itemView.getId();
            ImageView imageView = (ImageView) itemView.findViewById(R.id.color_image_view);
            imageView.setContentDescription(entry.label);
            imageView.setImageDrawable(makeColorDrawable(defaultColor, selection, entryColor));
            imageViews.put(entryColor, imageView);
            layout.addView(itemView);
            itemView.setOnClickListener(new ColorClickListener(entryColor, dialogScope, views, selection, imageViews, defaultColor, component, target));
            views.add(itemView);
        }

        // Set once after the loop, so Flow sees the full id array; ids are filled in entry order.
        flow.setReferencedIds(viewIds);
    }

    // Runs the body selected by resumeLabel with the captured value.
    @Override
    public final Object invoke(Object argument) {
        switch (this.resumeLabel) {
        case 0 -> {
            // Completion callback for a wrapped future: a null error means normal completion,
            // which is only valid if the future is already done.
            Throwable error = (Throwable) argument;
            FutureWrapper wrapper = (FutureWrapper) this.capturedValue;
            if (error == null) {
                if (!wrapper.future.isDone()) {
                    String message = "Failed requirement.".toString();
                    throw new IllegalArgumentException(message);
                }
            } else if (error instanceof CancellationException) {
                // Cancellation is forwarded as cancellation rather than as an exceptional result.
                wrapper.future.cancel(true);
            } else {
                CompletableResult future = wrapper.future;
                Throwable cause = error.getCause();
                // The cause is unwrapped when present, so the future reports the underlying
                // failure rather than its wrapper; with no cause the error itself is used.
                future.completeExceptionally(cause != null ? cause : error);
            }

            return Unit.INSTANCE;
        }
        case 1 -> {
            ItemEvent event = (ItemEvent) argument;
            ((ItemListener) this.capturedValue).onItemEvent(event);
            return Unit.INSTANCE;
        }
        case 2 -> {
            Throwable error = (Throwable) argument;
            ((Cancelable) this.capturedValue).cancel(false);
            return Unit.INSTANCE;
        }
        case 3 -> {
            Throwable error = (Throwable) argument;
            ((CancellationSignal) this.capturedValue).cancel();
            return Unit.INSTANCE;
        }
        case 4 -> {
            Throwable error = (Throwable) argument;
            ((ResultSink) ((PendingResult) ((HolderRef) this.capturedValue).source).sink).cancelAll(null);
            return Unit.INSTANCE;
        }
        case 5 -> {
            ((Boolean) argument).booleanValue();
            LoaderJob job = (LoaderJob) this.capturedValue;
            ((Wrapper) job.cache).load(job.loadKey);
            return true;
        }
        case 6 -> {
            Throwable error = (Throwable) argument;
            ((ObjectAnimator) this.capturedValue).cancel();
            return Unit.INSTANCE;
        }
        case 7 -> {
            DialogBuilder dialog = (DialogBuilder) argument;
            dialog.setTitle(dialog.context.getText(R.string.pro_feature_discovered));
            dialog.setMessage(((ItemSource) this.capturedValue).appsSource, false);
            dialog.setAction(null);
            return Unit.INSTANCE;
        }
        case 8 -> {
            Animated icon = (Animated) argument;
            // THIN adds one stroke; BOLD adds the same stroke plus a wider one at 0.3 with a 150
            // offset value; any other thickness adds none.
            switch ((NldConfig$Material$Thickness) this.capturedValue) {
                case THIN -> {
                    PromptCompanion.Companion.getClass();
                    icon.addStroke(0.2F, 1, 0);
                }
                case BOLD -> {
                    PromptCompanion.Companion.getClass();
                    icon.addStroke(0.2F, 1, 0);
                    icon.addStroke(0.3F, 1, 150);
                }
                default -> {
                }
            }
            return Unit.INSTANCE;
        }
        case 9 -> {
            Animated icon = (Animated) argument;
            switch ((NldConfig$Outline$Thickness) this.capturedValue) {
                case THIN -> {
                    PromptCompanion.Companion.getClass();
                    icon.addStroke(0.2F, 1, 0);
                }
                case BOLD -> {
                    PromptCompanion.Companion.getClass();
                    icon.addStroke(0.2F, 1, 0);
                    icon.addStroke(0.3F, 1, 150);
                }
                default -> {
                }
            }
            return Unit.INSTANCE;
        }
        case 10 -> {
            ((ResultFilter) argument).apply((FilterCriteria) this.capturedValue);
            return Unit.INSTANCE;
        }
        case 11 -> {
            ListState state = (ListState) argument;
            ((ClearItemsAction) this.capturedValue).getClass();
            // Replaces the list with the shared empty collection rather than clearing it in place.
            state.items = EmptyCollection.INSTANCE;
            return Unit.INSTANCE;
        }
        case 12 -> {
            List items = (List) argument;
            ListUpdater updater = (ListUpdater) this.capturedValue;
            PromptRenderer.launch(updater.scope, null, new ListUpdateJob(updater, items, null), 3);
            return Unit.INSTANCE;
        }
        case 13 -> {
            Throwable error = (Throwable) argument;
            InstallReferrerConnection connection = (InstallReferrerConnection) this.capturedValue;
            // The connection is marked with state 3 before unbinding, and service is dropped even
            // when no service connection was bound.
            connection.state = 3;
            if ((ReferrerServiceConnection) connection.serviceConnection != null) {
                Log.isLoggable("InstallReferrerClient", 2);
                ((Context) connection.context).unbindService((ReferrerServiceConnection) connection.serviceConnection);
                // Cleared after unbinding so a later call does not unbind the same connection
                // twice.
                connection.serviceConnection = null;
            }

            connection.service = null;
            return Unit.INSTANCE;
        }
        case 14 -> {
            int elementIndex = ((Number) argument).intValue();
            PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) this.capturedValue;
            // Builds a "name: serialName" line for the element at elementIndex; the index must be
            // within the descriptor's element range or the array access throws.
            return descriptor.names[elementIndex] + ": " + descriptor.getElementDescriptor(elementIndex).getSerialName();
        }
        case 15 -> {
            DialogBuilder dialog = (DialogBuilder) argument;
            Context context = dialog.context;
            PromptRenderer.showMessage(dialog, ErrorMessages.format(context, R.string.account_please_enter_email, dialog, R.string.purchase_email_required), false, false, 6);
            CharSequence continueText = context.getText(R.string.button_continue);
            PurchaseFlow purchaseFlow = (PurchaseFlow) this.capturedValue;
            PromptRenderer.showPrompt(dialog, continueText, null, false, false, false, new PromptSuspendAction(purchaseFlow, null, 9), 30);
            return Unit.INSTANCE;
        }
        case 16 -> {
            DialogBuilder dialog = (DialogBuilder) argument;
            dialog.setTitle(dialog.context.getText(R.string.pro_feature_discovered));
            dialog.setMessage(((DismissButton) this.capturedValue), false);
            dialog.setAction(null);
            return Unit.INSTANCE;
        }
        case 17 -> {
            ItemKey key = (ItemKey) ((ItemWrapper) argument).value;
            return ((ItemRepository) (ItemProvider) this.capturedValue).resolveItemSynced(key, true);
        }
        case 18 -> {
            ItemUpdateBatch batch = (ItemUpdateBatch) argument;
            IconRefreshTask task = (IconRefreshTask) this.capturedValue;
            AppDao appDao = task.database.appDao();
            LauncherAppsRepository appsRepository = (LauncherAppsRepository) task.appSource;
            Iterable activities = (Iterable) appsRepository.getActivities();
            // Capacity comes from the activity count, or 10 when the size is not known, and is
            // never below 16, so the map does not rehash while it is filled.
            int mapCapacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(activities, 10));
            int capacity = mapCapacity < 16 ? 16 : mapCapacity;
            LinkedHashMap activitiesByKey = new LinkedHashMap<>(capacity);
            for (Object element : activities) {
                LauncherActivityInfo info = (LauncherActivityInfo) element;
                ComponentKey.Companion.getClass();
                ComponentName componentName = info.getComponentName();
                UserHandle user = info.getUser();
                // Activities are keyed by component and user, so the same activity in two profiles
                // stays separate.
                activitiesByKey.put(new ComponentKey(componentName, user), element);
            }

            AppEntity[] apps = appDao.getAllApps();
            IconDependencies dependencies = task.iconDependencies;
            IconPackManager iconPackManager = dependencies.iconPackManager;
            Cache userCache = dependencies.userCache;
            IconMetaCache iconMetaCache = dependencies.iconMetaCache;
            Context context = dependencies.context;
            IconRenderer iconRenderer = dependencies.iconRenderer;
            long refreshTime = task.refreshTime;
            AppEntityUpdater updater = new AppEntityUpdater(context, userCache, iconMetaCache, iconPackManager, iconRenderer, refreshTime);
            int length = apps.length;
            int index = 0;
            RefreshMode mode;
            // mode is read at the top of each pass and once more on exit, so the value used after
            // the loop is the one read last.
            while (true) {
                mode = task.mode;
                if (index >= length) {
                    break;
                }

                AppEntity app = apps[index];
                String packageName = app.packageName;
                UserHandle user = task.users.getUser(app.userSerial);
                String activityName = app.activityName;
                // Stored apps are matched through the user resolved from their serial; an app with
                // no current activity is left unchanged but still written to the batch below.
                LauncherActivityInfo info = (LauncherActivityInfo) activitiesByKey.get(new ComponentKey(packageName, activityName, user));
                if (info != null) {
                    int ordinal = mode.ordinal();
                    if (ordinal == 0) {
                        updater.updateLabel(info, app);
                        // When the label refresh would otherwise leave lastUpdated at or past this
                        // run's time, it is moved back to the previous update time.
                        if (app.lastUpdated >= updater.updateTime) {
                            app.lastUpdated = updater.previousUpdateTime;
                        }
                    } else if (ordinal == 1) {
                        // An empty icon array clears the stored icon rather than setting it to
                        // null.
                        app.icon = new byte[0];
                    } else if (ordinal == 2) {
                        // A rebuilt entity replaces the array slot, so the write loop below stores
                        // the rebuilt one.
                        apps[index] = updater.rebuild(info, LabelResolver.resolveLabel(task.labelSource, app.packageName), app, true);
                    }
                }

                index++;
            }

            // Every stored app is written back, whether or not it was changed.
            for (AppEntity app : apps) {
                batch.updateApp(app);
            }

            RefreshMode allLabels = RefreshMode.ALL_LABELS;
            RefreshMode allIcons = RefreshMode.ALL_ICONS;
            IconMetaCache metaCache = task.iconMetaCache;
            // Shortcuts are refreshed only for the label and icon modes; any other mode skips this
            // block, which is why the ordinal check below throws for anything but 0 or 1.
            if (mode == allLabels || mode == allIcons) {
                ArrayList shortcuts = task.database.shortcutDao().getAllShortcuts();
                task.shortcutIconCache.invalidate();
                Map shortcutsByKey;
                if (BuildFlags.SHORTCUTS_SUPPORTED && appsRepository.hasShortcutPermission()) {
                    ArrayList profiles = appsRepository.profileManager.getProfiles();
                    Iterable queriedShortcuts;
                    // With a single profile the query result is used directly; with several, the
                    // per-profile results are merged into one list.
                    if (profiles.size() == 1) {
                        UserHandle profile = (UserHandle) CollectionExtensions.first(profiles);
                        queriedShortcuts = LauncherAppsRepository.queryShortcuts(appsRepository, appsRepository.launcherApps, null, profile, null, 24);
                    } else {
                        ArrayList allShortcuts = new ArrayList<>();
                        for (UserHandle profile : (ArrayList<UserHandle>) profiles) {
                            MutableCollections.addAll(allShortcuts, LauncherAppsRepository.queryShortcuts(appsRepository, appsRepository.launcherApps, null, profile, null, 24));
                        }

                        queriedShortcuts = allShortcuts;
                    }

                    int shortcutMapCapacity = MapUtils.mapCapacity(IterableUtils.sizeOrDefault(queriedShortcuts, 10));
                    int shortcutCapacity = shortcutMapCapacity < 16 ? 16 : shortcutMapCapacity;
                    shortcutsByKey = new LinkedHashMap<>(shortcutCapacity);
                    for (Object element : queriedShortcuts) {
                        ShortcutData shortcut = (ShortcutData) element;
                        String shortcutPackage = shortcut.getPackageName();
                        long userSerial = shortcut.getUserSerial();
                        String shortcutId = shortcut.getShortcutId();
                        shortcutsByKey.put(new ShortcutKey(userSerial, shortcutPackage, shortcutId), element);
                    }
                } else {
                    // Without shortcut support or permission no live shortcut is found, so every
                    // active stored shortcut gets a zero timestamp below.
                    shortcutsByKey = EmptyMapping.INSTANCE;
                }

                for (ShortcutEntity entity : (ArrayList<ShortcutEntity>) shortcuts) {
                    String entityPackage = entity.packageName;
                    long userSerial = entity.userSerial;
                    String shortcutId = entity.shortcutId;
                    ShortcutData shortcut = (ShortcutData) shortcutsByKey.get(new ShortcutKey(userSerial, entityPackage, shortcutId));
                    boolean active = entity.status == 0;
                    // An active stored shortcut that the system no longer reports has its
                    // timestamp reset to 0.
                    if (active && shortcut == null) {
                        entity.timestamp = 0L;
                    }

                    int ordinal = mode.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new SwitchCaseException(mode);
                        }
                        entity.icon = new byte[0];
                        entity.badgeIcon = new byte[0];
                    } else {
                        if (shortcut != null) {
                            // A live match for a shortcut whose status is not 0 breaks this rule
                            // and throws.
                            if (!active) {
                                String message = "Failed requirement.".toString();
                                throw new IllegalArgumentException(message);
                            }
                            // With flag 0x80 set the short label goes to originalLabel, which
                            // keeps the current label as it is.
                            if ((entity.flags & 0x80) == 128) {
                                entity.originalLabel = shortcut.getShortLabel();
                            } else {
                                entity.label = shortcut.getShortLabel();
                            }

                            CharSequence longLabel = shortcut.getLongLabel();
                            String longLabelText;
                            if (longLabel != null) {
                                longLabelText = longLabel.toString();
                            } else {
                                longLabelText = null;
                            }

                            // The long label is stored only when it differs from the short label;
                            // otherwise the existing value stays.
                            if (!DrawableTint.areEqual(shortcut.getShortLabel(), longLabelText)) {
                                entity.longLabel = longLabelText;
                            }
                        }

                        String label = entity.label;
                        IconMetaCacheImpl metaCacheImpl = (IconMetaCacheImpl) metaCache;
                        // Icon metadata is looked up by the label as it stands after any update
                        // above.
                        entity.iconMeta = metaCacheImpl.getMeta(label);
                        entity.hasIconMeta = metaCacheImpl.hasMeta(label);
                    }

                    batch.updateShortcut(entity);
                }
            }

            if (mode == allLabels) {
                ArrayList widgets = ((ItemRepository) task.itemRepository).copyWidgets();
                int widgetCount = IterableUtils.sizeOrDefault(widgets, 10);
                ArrayList widgetEntities = new ArrayList<>(widgetCount);
                for (WidgetItem widget : (ArrayList<WidgetItem>) widgets) {
                    widgetEntities.add(widget.toEntity());
                }

                for (WidgetEntity widgetEntity : (ArrayList<WidgetEntity>) widgetEntities) {
                    String label = widgetEntity.label;
                    IconMetaCacheImpl metaCacheImpl = (IconMetaCacheImpl) metaCache;
                    widgetEntity.iconMeta = metaCacheImpl.getMeta(label);
                    widgetEntity.hasIconMeta = metaCacheImpl.hasMeta(label);
                    batch.updateWidget(widgetEntity);
                }
            }

            if (mode == allIcons) {
                ItemTypes.Companion.getClass();
                // Fixed list of item type ids refreshed for the icon mode; each is loaded by id
                // and written back through the batch.
                for (Number number : (List<Number>) CollectionUtils.listOf(new Integer[]{1, 2, 3, 4, 6, 7, 16, 17, 30, 31, 32, 33, 20, 24, 21, 90, 18})) {
                    int itemType = number.intValue();
                    batch.updateEntry(batch.itemStore.getById(itemType));
                }
            }

            return Unit.INSTANCE;
        }
        case 19 -> {
            boolean showTint = ((Boolean) argument).booleanValue();
            ((BackgroundTintView) this.capturedValue).setShowTint(showTint);
            return Unit.INSTANCE;
        }
        case 20 -> {
            DialogBuilder dialog = (DialogBuilder) argument;
            Context context = dialog.context;
            dialog.setTitle(context.getText(R.string.error_unknown));
            String message = ((SecretCommandException) this.capturedValue).getMessage();
            // The exception may carry no message; the generic unknown-error text is then shown as
            // the body as well as the title.
            if (message == null) {
                message = context.getString(R.string.error_unknown);
            }

            PromptRenderer.showMessage(dialog, message, false, false, 6);
            CharSequence okayText = context.getText(R.string.button_okay);
            PromptRenderer.showPrompt(dialog, okayText, null, false, false, false, null, 62);
            return Unit.INSTANCE;
        }
        case 21 -> {
            DialogBuilder dialog = (DialogBuilder) argument;
            dialog.setTitle(dialog.context.getText(R.string.dialog_app_link_title));
            AppLinkDebugger debugger = (AppLinkDebugger) this.capturedValue;
            PromptRenderer.showLink(dialog, null, null, "https://launcher.example/app-link/test", 0, 0, false, null, null, new DebugCallback(3, debugger), null, 1531);
            return Unit.INSTANCE;
        }
        case 22 -> {
            DialogBuilder dialog = (DialogBuilder) argument;
            Context context = dialog.context;
            dialog.setTitle(context.getText(R.string.error_unknown));
            PromptRenderer.showMessage(
                dialog,
                context.getString(R.string.error_icon_not_found, ((IconRequest) this.capturedValue).iconName),
                false,
                false,
                6);
            CharSequence okayText = context.getText(R.string.button_okay);
            PromptRenderer.showPrompt(dialog, okayText, null, false, false, false, null, 62);
            return Unit.INSTANCE;
        }
        case 23 -> {
            Iterable items = (Iterable) argument;
            ItemListController controller = (ItemListController) this.capturedValue;
            // Items are taken only before the controller has started; once started, later lists
            // are ignored here.
            if (!controller.started) {
                ItemListAdapter adapter = (ItemListAdapter) controller.adapter;
                adapter.getClass();
                adapter.items = ItemListAdapter.toItemList(items);
                if (!adapter.initialized) {
                    adapter.initialized = true;
                }

                // started is set before launching, so a later call cannot launch a second start
                // job.
                if (controller.options.enabled) {
                    controller.started = true;
                    StartJob job = new StartJob(controller, null);
                    PromptRenderer.launch(controller.scope, null, job, 3);
                }
            }

            return Unit.INSTANCE;
        }
        case 24 -> {
            Throwable error = (Throwable) argument;
            ((Releasable) this.capturedValue).release();
            return Unit.INSTANCE;
        }
        case 25 -> {
            int elementIndex = ((Number) argument).intValue();
            ClassSerialDescriptor descriptor = (ClassSerialDescriptor) this.capturedValue;
            return descriptor.elementNames[elementIndex] + ": " + descriptor.elementDescriptors[elementIndex].getSerialName();
        }
        case 26 -> {
            Throwable error = (Throwable) argument;
            // A null error means normal completion: no final state is published, but the file is
            // still removed from the active set.
            if (error != null) {
                ((FileDataStore) this.capturedValue).downstreamState.setValue(new FinalState(error));
            }

            Object lock = FileDataStore.ACTIVE_FILES_LOCK;
            FileDataStore dataStore = (FileDataStore) this.capturedValue;
            // The active-file set is shared, so removal is done under its lock, keyed by absolute
            // path.
            synchronized (lock) {
                FileDataStore.ACTIVE_FILES.remove(dataStore.getFile().getAbsolutePath());
            }

            return Unit.INSTANCE;
        }
        case 27 -> {
            CompositeUiComponent component = (CompositeUiComponent) argument;
            Context context = component.context;
            component.setTitle(context.getText(R.string.pref_theme_color));
            component.key = "themeColor";
            component.enabled = true;
            ColorPickerTarget target = (ColorPickerTarget) this.capturedValue;
            int defaultColor = ThemeColorResolver.resolveThemeColor(context,
                    ((dralalio.launcher.theming.ThemeManagerImpl) (ThemeManager) target.themeManager).getWallpaperColorPalette());
            WallpaperColorPalette palette = ((dralalio.launcher.theming.ThemeManagerImpl) (ThemeManager) target.themeManager)
                    .getWallpaperColorPalette();
            ArrayList<ColorEntry> wallpaperColors = new ArrayList<>();
            int primaryColor = palette.primaryColor;
            // Palette colors equal to the default are left out, since the default already has its
            // own entry.
            if (primaryColor != defaultColor) {
                wallpaperColors.add(new ColorEntry("Wallpaper color 1", primaryColor));
            }

            Integer secondaryColor = palette.secondaryColor;
            if (secondaryColor != null && secondaryColor.intValue() != defaultColor) {
                int secondaryValue = secondaryColor;
                wallpaperColors.add(new ColorEntry("Wallpaper color 2", secondaryValue));
            }

            Integer tertiaryColor = palette.tertiaryColor;
            if (tertiaryColor != null && tertiaryColor.intValue() != defaultColor) {
                int tertiaryValue = tertiaryColor;
                wallpaperColors.add(new ColorEntry("Wallpaper color 3", tertiaryValue));
            }

            if (BuildFlags.DYNAMIC_COLORS_SUPPORTED) {
                int accent1 = SystemAccentColors.getPrimaryAccent(context);
                // Accents 3 and 2 are read before they are used; only the order of the calls
                // differs from the order in which they are used.
                int accent3 = DynamicPalette.getTertiaryAccent(context);
                int accent2 = DynamicPalette.getSecondaryAccent(context);
                if (accent1 != defaultColor) {
                    wallpaperColors.add(new ColorEntry("Material You color 1", accent1));
                }

                if (accent2 != defaultColor) {
                    wallpaperColors.add(new ColorEntry("Material You color 2", accent2));
                }

                if (accent3 != defaultColor) {
                    HctColor hct1 = ThemeColors.toHct(accent1);
                    HctColor hct3 = ThemeColors.toHct(accent3);
                    double hueDifference = hct1.hue - hct3.hue;
                    // Only offer the third accent when its hue is far enough from the first one.
                    if (!(Math.min(360.0 - Math.abs(hueDifference), Math.abs(hueDifference)) / 180.0 <= 0.063)) {
                        wallpaperColors.add(new ColorEntry("Material You color 3", accent3));
                    }
                }
            }

            ArrayList<ColorEntry> presetColors = new ArrayList<>();
            // Gray has no chroma, so its hue value plays no part.
            int grayColor = new HctColor(0.83, 0.0, 0.0).toArgb();
            presetColors.add(new ColorEntry("Gray", grayColor));
            NamedHue[] hues = {new NamedHue(29.0, "Red"), new NamedHue(63.0, "Orange"), new NamedHue(102.0, "Yellow"),
                    new NamedHue(131.0, "Green"), new NamedHue(181.0, "Turquoise"), new NamedHue(240.0, "Blue"),
                    new NamedHue(273.0, "Indigo"), new NamedHue(321.0, "Purple")};
            float[] hsl = new float[3];
            for (int hueIndex = 0; hueIndex < 8; hueIndex++) {
                NamedHue namedHue = hues[hueIndex];
                double hue = namedHue.hue;
                // Each preset is built from the named hue, given fixed HSL saturation and
                // lightness, then converted back with its hue forced to the named value, so
                // presets share lightness and saturation but keep distinct hues.
                ColorConversions.colorToHsl(new HctColor(0.6, 0.1, hue).toArgb(), hsl);
                hsl[1] = 0.75F;
                hsl[2] = 0.64F;
                int presetColor = HctColor.copyWithDefaults(ThemeColors.toHct(ColorConversions.hslToColor(hsl)),
                        0.0, 0.0, hue, 3).toArgb();
                String name = namedHue.name;
                presetColors.add(new ColorEntry(name, presetColor));
            }

            SelectionRef selection = new SelectionRef(1);
            selection.selectedValue = ((SharedPreferences) target.preferences)
                    .getInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0);
            // A saved override that matches no offered entry is appended as its own entry, so the
            // current choice stays visible and selectable.
            if (selection.selectedValue != 0) {
                // Keep a saved override that is no longer offered as an extra choice.
                boolean offered = false;
                for (ColorEntry entry : wallpaperColors) {
                    if (entry.colorValue == selection.selectedValue) {
                        offered = true;
                        break;
                    }
                }
                if (!offered) {
                    for (ColorEntry entry : presetColors) {
                        if (entry.colorValue == selection.selectedValue) {
                            offered = true;
                            break;
                        }
                    }
                }
                if (!offered) {
                    int previousColor = selection.selectedValue;
                    wallpaperColors.add(new ColorEntry("Previous wallpaper color", previousColor));
                }
            }

            LinkedHashMap imageViews = new LinkedHashMap<>();
            ArrayList views = new ArrayList<>();
            ColorPickerTarget colorTarget = (ColorPickerTarget) this.capturedValue;
            component.setLayout(R.layout.content_view_theme_color_grid,
                    new ColorGridBinder(imageViews, views, wallpaperColors, presetColors, defaultColor, selection, component, colorTarget));
            return Unit.INSTANCE;
        }
        case 28 -> {
            ItemUpdateBatch batch = (ItemUpdateBatch) argument;
            Logger logger = Logs.DEFAULT;
            ShortcutUpdateTask task = (ShortcutUpdateTask) this.capturedValue;
            Set packages = task.packages;
            ShortcutDao shortcutDao = task.shortcutDao;
            logger.log("updatingShortcuts of packages: " + packages);
            Cache userCache = task.userCache;
            ProfileStateChecker profileState = userCache.getProfileState();

            // Each package and user pair is synced on its own; a database error on the stored
            // lookup skips only that pair.
            for (PackageUserKey packageKey : (Set<PackageUserKey>) task.packages) {
                long userSerial = packageKey.userSerial;
                UserHandle user = userCache.getUser(userSerial);
                Collection storedShortcuts;
                try {
                    storedShortcuts = shortcutDao.getShortcutsForPackage(packageKey.packageName, userSerial);
                } catch (SQLException e) {
                    ErrorReporter.report(e);
                    storedShortcuts = null;
                }

                if (storedShortcuts == null) {
                    continue;
                }

                AppSource appSource = task.appSource;
                Collection currentShortcuts;
                if (user != null) {
                    LauncherAppsRepository appsRepository = (LauncherAppsRepository) appSource;
                    currentShortcuts = LauncherAppsRepository.queryShortcuts(appsRepository, appsRepository.launcherApps,
                            packageKey.packageName, user, null, 24);
                } else {
                    currentShortcuts = EmptyCollection.INSTANCE;
                }

                // With no live shortcuts and either no permission or an unavailable profile, the
                // result cannot be trusted, so the loop stops for all remaining packages, not only
                // this one, to avoid deleting stored shortcuts.
                if (currentShortcuts.isEmpty() && (!((LauncherAppsRepository) appSource).hasShortcutPermission()
                        || profileState.isProfileUnavailable(user))) {
                    break;
                }

                // A copy is used so that matched shortcuts can be removed; whatever is left
                // afterwards is new.
                ArrayList remaining = new ArrayList<>(currentShortcuts);
                Iterator iterator = storedShortcuts.iterator();
                ShortcutMapper mapper;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    mapper = task.shortcutMapper;
                    if (!hasNext) {
                        break;
                    }

                    ShortcutData storedShortcut = (ShortcutData) iterator.next();
                    int matchIndex = -1;
                    int position = 0;
                    for (Object element : remaining) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }

                        ShortcutData currentShortcut = (ShortcutData) element;
                        if (DrawableTint.areEqual(storedShortcut.getShortcutId(), currentShortcut.getShortcutId())) {
                            // A match is rewritten only when its enabled or pinned state changed
                            // or an update is forced; the new entity keeps the user data of the
                            // stored one.
                            if (storedShortcut.isEnabled() != currentShortcut.isEnabled()
                                    || storedShortcut.isPinned() != currentShortcut.isPinned()
                                    || task.forceUpdate) {
                                try {
                                    String shortcutPackage = storedShortcut.getPackageName();
                                    String shortcutId = storedShortcut.getShortcutId();
                                    ShortcutEntity oldEntity = shortcutDao.findShortcut(storedShortcut.getUserSerial(),
                                            shortcutPackage, shortcutId);
                                    if (oldEntity != null) {
                                        ShortcutEntity newEntity = ShortcutMapper.toEntity(mapper, currentShortcut, 8);
                                        mapper.copyUserData(oldEntity, newEntity);
                                        batch.updateShortcut(newEntity);
                                    } else {
                                        ErrorReporter.report(new IllegalStateException("oldShortcutEntity is null"));
                                    }
                                } catch (SQLException e) {
                                    ErrorReporter.report(e);
                                }
                            }

                            // With duplicate ids the last match wins, and only that one is removed
                            // from remaining.
                            matchIndex = position;
                        }

                        position = nextPosition;
                    }

                    if (matchIndex >= 0) {
                        remaining.remove(matchIndex);
                    } else {
                        // A stored shortcut with no live match has its home-screen item removed,
                        // when one exists.
                        try {
                            String shortcutPackage = storedShortcut.getPackageName();
                            String shortcutId = storedShortcut.getShortcutId();
                            Integer itemId = shortcutDao.findItemId(storedShortcut.getUserSerial(), shortcutPackage, shortcutId);
                            if (itemId != null) {
                                int itemIdValue = itemId;
                                batch.removeItem(new ItemKey(itemIdValue, 2));
                            }
                        } catch (SQLException e) {
                            ErrorReporter.report(e);
                        }
                    }
                }

                if (!remaining.isEmpty()) {
                    Logs.DEFAULT.logf("added: %s", remaining);
                    // Each new shortcut is written on its own, so one failure does not stop the
                    // rest.
                    for (ShortcutData addedShortcut : (ArrayList<ShortcutData>) remaining) {
                        try {
                            batch.updateShortcut(ShortcutMapper.toEntity(mapper, addedShortcut, 12));
                        } catch (Exception e) {
                            ErrorReporter.report(e);
                        }
                    }
                }
            }

            return Unit.INSTANCE;
        }
        // Every label above 28 falls through to closing the usage breaker.
        default -> {
            BackPressCallback callback = (BackPressCallback) argument;
            ((UsageBreakerActivity) this.capturedValue).closeBreaker();
            return Unit.INSTANCE;
        }
        }
    }
}
