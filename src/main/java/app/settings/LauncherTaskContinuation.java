/*
 * Bundles many small callbacks behind one Function1 whose invoke switches on caseId, along with
 * the helper types those bodies touch and the theme-colour picker of the settings screen. Case 27
 * builds the picker row: it gathers wallpaper, system-accent and preset colours into two
 * ColorEntry lists and reads the saved override into a SelectionRef. It then hands these to
 * ColorGridBinder, which calls populateColorGrid once per grid when the row's layout is bound.
 * Each swatch's ColorClickListener runs updateSelectedColor, which redraws the old and new
 * swatches and launches ColorSelectionJob to save and apply the pick, keeping the shared views
 * list unclickable until that job completes. Cases 18 and 28 bring stored apps, shortcuts and
 * widgets in line with what LauncherApps reports, writing through an ItemUpdateBatch; the other
 * cases are completion handlers, dialog builders and short forwards.
 */
package app.settings;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.database.SQLException;
import android.graphics.drawable.Drawable;
import android.os.CancellationSignal;
import android.os.UserHandle;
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

import androidx.concurrent.futures.ResolvableFuture;
import androidx.core.graphics.ColorUtils;
import dev.kdrag0n.colorkt.ucs.lch.Oklch;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * One function object whose body is picked by caseId; capturedValue holds the single object
 * that body works on, and its expected type differs per case, so a wrong pairing fails with a
 * ClassCastException at invocation time.
 */
public final class LauncherTaskContinuation extends LambdaBase implements Function1<Object, Object> {
    /**
     * Selects which body of invoke runs; values above 28 and below 0 take the default branch.
     */
    public final int caseId;
    /**
     * The one object the selected body works on; each case casts it to its own type, so it must be
     * paired with the matching caseId.
     */
    public final Object capturedValue;

    public LauncherTaskContinuation(int caseId, Object capturedValue) {
        super(1);
        this.caseId = caseId;
        this.capturedValue = capturedValue;
    }

    /**
     * Colour 0 stands for the default, so it is drawn in defaultColor; any other colour is drawn
     * as itself. The ring goes to whichever swatch's raw colour equals selectedValue, compared
     * before that substitution. Example: with selectedValue 0 the Default entry (colour 0) gets a
     * ringed swatch in defaultColor, while a red entry gets a plain red one.
     */
    public static final Drawable makeColorDrawable(int defaultColor, SelectionRef selection, int color) {
        if (color != 0) {
            defaultColor = color;
        }
        return color == selection.selectedValue ? new SelectedTintDrawable(defaultColor) : new PlainTintDrawable(defaultColor);
    }

    /**
     * Handles a tap on a swatch: it moves the ring from the previous colour to the tapped one,
     * then saves and applies the pick in a job launched on scope. views, selection and imageViews
     * are the same objects every swatch of both grids shares, so the ring moves across grids too.
     */
    public static final void updateSelectedColor(
        ArrayList<View> views,
        SelectionRef selection,
        LinkedHashMap<Integer, ImageView> imageViews,
        int defaultColor,
        CompositeUiComponent component,
        ColorPickerTarget target,
        int color,
        CoroutineScope scope
    ) {
        // Every grid item is made unclickable until the change is applied, so a second tap cannot
        // start another selection job while this one runs.
        Iterator<View> iterator = views.iterator();

        while (iterator.hasNext()) {
            iterator.next().setClickable(false);
        }

        // Tapping the already selected colour skips the redraw, but the save job below still runs.
        int previousColor = selection.selectedValue;
        if (color != previousColor) {
            // The selection has to change before either swatch is redrawn, because
            // makeColorDrawable rings the colour equal to selectedValue: the new swatch gains its
            // ring and the previous one, redrawn after, loses it.
            selection.selectedValue = color;
            // imageViews keeps one view per colour; when two entries share a colour, the later put
            // won, so only that later swatch is redrawn here.
            ImageView selectedView = imageViews.get(color);
            if (selectedView != null) {
                selectedView.setImageDrawable(makeColorDrawable(defaultColor, selection, selection.selectedValue));
            }

            // A color that was never in the grid has no view here and is skipped.
            ImageView previousView = imageViews.get(previousColor);
            if (previousView != null) {
                previousView.setImageDrawable(makeColorDrawable(defaultColor, selection, previousColor));
            }
        }

        // Once the pick is saved and applied, the grid takes taps again.
        PromptRenderer.launch(scope, null, new ColorSelectionJob(component, target, selection, null), 3).invokeOnCompletion(cause -> {
            // views.get(0) is valid because the tap came from an item already added to views. post
            // moves the re-enabling onto that view's UI thread.
            views.get(0).post(() -> views.forEach(view -> view.setClickable(true)));
            return Unit.INSTANCE;
        });
    }

    /**
     * Inflates one swatch item per entry into layout and registers the new item ids with the
     * layout's Flow helper, which places them as a grid. imageViews and views gather items across
     * calls, so the two grids ColorGridBinder builds share one selection and one click lock.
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
        CoroutineScope dialogScope
    ) {
        Flow flow = layout.findViewById(R.id.grid_flow);
        // One slot per entry, and the loop fills each index once, so every slot holds an id before
        // setReferencedIds.
        int[] viewIds = new int[entries.size()];
        Iterator<ColorEntry> iterator = entries.iterator();

        for (int index = 0; iterator.hasNext(); ++index) {
            Object next = iterator.next();
            // Guards the int index against wrapping past Integer.MAX_VALUE; it can only fire after
            // such a wrap.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }

            ColorEntry entry = (ColorEntry) next;
            int entryColor = entry.colorValue;
            // Passing layout as root with attachToRoot false gives the item ConstraintLayout
            // params from its XML without attaching it; addView below attaches it.
            View itemView = LayoutInflater.from(layout.getContext()).inflate(R.layout.theme_color_grid_item, layout, false);
            // Flow refers to children by id, so each inflated item is given a fresh id, which is
            // also stored in the item's slot.
            itemView.setId(View.generateViewId());
            viewIds[index] = itemView.getId();
            ImageView imageView = itemView.findViewById(R.id.color_image_view);
            // The entry's label is what accessibility services read for the swatch.
            imageView.setContentDescription(entry.label);
            // The first drawing already rings the saved pick, since selection was set before the
            // grid was bound.
            imageView.setImageDrawable(makeColorDrawable(defaultColor, selection, entryColor));
            imageViews.put(entryColor, imageView);
            layout.addView(itemView);
            // The listener captures entryColor by value, so each item reports its own colour on
            // tap.
            itemView.setOnClickListener(new ColorClickListener(entryColor, dialogScope, views, selection, imageViews, defaultColor, component, target));
            views.add(itemView);
        }

        // Flow arranges only the ids it references, in array order, so items appear in entry
        // order.
        flow.setReferencedIds(viewIds);
    }

    // Runs the body selected by caseId with the captured value.
    @Override
    public final Object invoke(Object argument) {
        switch (this.caseId) {
        // Completion handler that mirrors a job's end onto the wrapper's future. A null error
        // means normal completion, which requires that the future was already resolved, or
        // IllegalArgumentException is thrown. Cancellation cancels the future, allowing
        // interruption. Any other error fails it with the error's cause when there is one: an
        // ExecutionException wrapping an IOException fails the future with the IOException.
        case 0 -> {
            Throwable error = (Throwable) argument;
            FutureWrapper wrapper = (FutureWrapper) this.capturedValue;
            if (error == null) {
                if (!wrapper.future.isDone()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
            } else if (error instanceof CancellationException) {
                wrapper.future.cancel(true);
            } else {
                ResolvableFuture future = wrapper.future;
                Throwable cause = error.getCause();
                future.setException(cause != null ? cause : error);
            }

            return Unit.INSTANCE;
        }
        // Hands the argument unchanged to the captured listener.
        case 1 -> {
            ((ItemListener) this.capturedValue).onItemEvent(argument);
            return Unit.INSTANCE;
        }
        case 2 -> {
            // The completion handlers of cases 2, 3, 6 and 24 ignore the throwable and stop the
            // captured work on any completion; cancel(false) lets an already running task finish
            // without interrupting its thread.
            Throwable error = (Throwable) argument;
            ((java.util.concurrent.Future) this.capturedValue).cancel(false);
            return Unit.INSTANCE;
        }
        case 3 -> {
            Throwable error = (Throwable) argument;
            ((CancellationSignal) this.capturedValue).cancel();
            return Unit.INSTANCE;
        }
        case 4 -> {
            // Reaches the pending result's sink through the holder and cancels everything in it
            // with a null cause; each cast throws ClassCastException if the chain holds other
            // types.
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
            // Shows the pro-feature dialog with the item source's appsSource as message and no
            // action; case 16 builds the same dialog with a DismissButton as message.
            DialogBuilder dialog = (DialogBuilder) argument;
            dialog.setTitle(dialog.context.getText(R.string.pro_feature_discovered));
            dialog.setMessage(((ItemSource) this.capturedValue).appsSource, false);
            dialog.setAction(null);
            return Unit.INSTANCE;
        }
        case 8 -> {
            // Turns the chosen thickness into strokes: THIN adds one 0.2 stroke, BOLD adds that
            // stroke plus a 0.3 stroke at offset 150, and any other constant adds none. Case 9
            // does the same for the outline thickness.
            Animated icon = (Animated) argument;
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
            // Completes the descriptor being built with an empty annotation list.
            ClassSerialDescriptorBuilder state = (ClassSerialDescriptorBuilder) argument;
            ((kotlinx.serialization.internal.ObjectSerializer) this.capturedValue).getClass();
            state.setAnnotations(CollectionsKt.emptyList());
            return Unit.INSTANCE;
        }
        case 12 -> {
            List items = (List) argument;
            ListUpdater updater = (ListUpdater) this.capturedValue;
            // Launches a ListUpdateJob in the updater's own scope, which calls update(items);
            // invoke returns without waiting for it.
            PromptRenderer.launch(updater.scope, null, new ListUpdateJob(updater, items, null), 3);
            return Unit.INSTANCE;
        }
        case 13 -> {
            Throwable error = (Throwable) argument;
            // The client is marked closed (state 3), its service connection unbound and its
            // service dropped: the library's endConnection.
            ((com.android.installreferrer.api.InstallReferrerClient) this.capturedValue).endConnection();
            return Unit.INSTANCE;
        }
        case 14 -> {
            // Describes one element of the descriptor as "name: serial name"; an Int property
            // named count gives "count: kotlin.Int". Case 25 does the same for any
            // SerialDescriptor.
            int elementIndex = ((Number) argument).intValue();
            PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) this.capturedValue;
            return descriptor.getElementName(elementIndex) + ": " + descriptor.getElementDescriptor(elementIndex).getSerialName();
        }
        case 15 -> {
            DialogBuilder dialog = (DialogBuilder) argument;
            Context context = dialog.context;
            // Asks for an e-mail address before a purchase. The message text comes from
            // ErrorMessages, and the Continue button's action is a PromptSuspendAction that
            // resumes the purchase through continueWithEmail.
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
            // Unwraps the item's key and returns what the repository resolves for it, so the
            // caller gets the item itself.
            ItemKey key = (ItemKey) ((ItemWrapper) argument).value;
            return ((ItemRepository) this.capturedValue).resolveItemSynced(key, true);
        }
        case 18 -> {
            // Refreshes every stored app row by mode. ALL_LABELS and ALL_ICONS then also refresh
            // the stored shortcuts; ALL_LABELS then refreshes widgets, and ALL_ICONS rewrites a
            // fixed list of item types. Each row touched is written through the batch passed in.
            ItemUpdateBatch batch = (ItemUpdateBatch) argument;
            IconRefreshTask task = (IconRefreshTask) this.capturedValue;
            ItemDao appDao = task.database.dao();
            LauncherAppsRepository appsRepository = (LauncherAppsRepository) task.appSource;
            Iterable activities = (Iterable) appsRepository.getActivities();
            // mapCapacity sizes a hash map for the count at load factor 0.75, so a count of 40
            // gives (int)(40 / 0.75 + 1) = 54; anything below 16 is raised to 16.
            int mapCapacity = MapsKt.mapCapacity(IterableUtils.sizeOrDefault(activities, 10));
            int capacity = mapCapacity < 16 ? 16 : mapCapacity;
            LinkedHashMap activitiesByKey = new LinkedHashMap<>(capacity);
            // Keys every installed activity by component and user, so each stored row is matched
            // with one lookup instead of a scan.
            for (Object element : activities) {
                LauncherActivityInfo info = (LauncherActivityInfo) element;
                ComponentKey.Companion.getClass();
                ComponentName componentName = info.getComponentName();
                UserHandle user = info.getUser();
                activitiesByKey.put(new ComponentKey(componentName, user), element);
            }

            ActivityEntry[] apps = appDao.getAllApps();
            IconDependencies dependencies = task.iconDependencies;
            IconPackManager iconPackManager = dependencies.iconPackManager;
            Cache userCache = dependencies.userCache;
            IconMetaCache iconMetaCache = dependencies.iconMetaCache;
            Context context = dependencies.context;
            IconRenderer iconRenderer = dependencies.iconRenderer;
            long refreshTime = task.refreshTime;
            // One updater serves the whole pass, so every app refreshed here is stamped with the
            // same updateTime, the task's refreshTime.
            AppEntityUpdater updater = new AppEntityUpdater(context, userCache, iconMetaCache, iconPackManager, iconRenderer, refreshTime);
            int length = apps.length;
            int index = 0;
            RefreshMode mode;
            while (true) {
                // mode is read before the bound check, so it also holds the task's mode after the
                // loop, where the later sections test it.
                mode = task.mode;
                if (index >= length) {
                    break;
                }

                ActivityEntry app = apps[index];
                String packageName = app.packageName;
                UserHandle user = task.users.getUser(app.userSerial);
                String activityName = app.className;
                // A row whose package, class and user match no installed activity gets no change,
                // but it is still written back below.
                LauncherActivityInfo info = (LauncherActivityInfo) activitiesByKey.get(new ComponentKey(packageName, activityName, user));
                if (info != null) {
                    // ALL_LABELS (ordinal 0) takes the system label. updateLabel stamps exactly
                    // updateTime, which the next check always meets, so the stamp ends one below
                    // it: refreshTime 1000 leaves lastUpdated 999.
                    int ordinal = mode.ordinal();
                    if (ordinal == 0) {
                        updater.updateLabel(info, app);
                        if (app.lastUpdated >= updater.updateTime) {
                            app.lastUpdated = updater.previousUpdateTime;
                        }
                    } else if (ordinal == 1) {
                        // ALL_ICONS (ordinal 1) empties the stored icon bytes.
                        app.icon = new byte[0];
                    } else if (ordinal == 2) {
                        // REBUILD (ordinal 2) swaps in a fresh entry built from the activity that
                        // keeps id, flags and custom icon; its label is the user's name for the
                        // package when labelSource has one, and the system label otherwise.
                        apps[index] = updater.rebuild(info, LabelResolver.resolveLabel(task.labelSource, app.packageName), app, true);
                    }
                }

                index++;
            }

            // Every app row is written, whether or not it changed.
            for (ActivityEntry app : apps) {
                batch.updateApp(app);
            }

            RefreshMode allLabels = RefreshMode.ALL_LABELS;
            RefreshMode allIcons = RefreshMode.ALL_ICONS;
            IconMetaCache metaCache = task.iconMetaCache;
            // REBUILD skips shortcuts and widgets entirely, and only ALL_ICONS reaches the type
            // list at the end.
            if (mode == allLabels || mode == allIcons) {
                List shortcuts = task.database.dao().getAll();
                // The shortcut icon cache is cleared before any shortcut row is rewritten.
                task.shortcutIconCache.invalidate();
                Map shortcutsByKey;
                // Without shortcut support or host permission the map stays empty, so every active
                // stored shortcut is treated as gone and loses its timestamp below.
                if (BuildFlags.SHORTCUTS_SUPPORTED && appsRepository.hasShortcutPermission()) {
                    ArrayList profiles = appsRepository.profileManager.getProfiles();
                    Iterable queriedShortcuts;
                    // With a single profile its results are used directly; with several, each
                    // profile's shortcuts are gathered into one list.
                    if (profiles.size() == 1) {
                        UserHandle profile = (UserHandle) CollectionsKt.first(profiles);
                        queriedShortcuts = LauncherAppsRepository.queryShortcuts(appsRepository, appsRepository.launcherApps, null, profile, null, 24);
                    } else {
                        ArrayList allShortcuts = new ArrayList<>();
                        for (UserHandle profile : (ArrayList<UserHandle>) profiles) {
                            CollectionsKt.addAll(allShortcuts, LauncherAppsRepository.queryShortcuts(appsRepository, appsRepository.launcherApps, null, profile, null, 24));
                        }

                        queriedShortcuts = allShortcuts;
                    }

                    int shortcutMapCapacity = MapsKt.mapCapacity(IterableUtils.sizeOrDefault(queriedShortcuts, 10));
                    int shortcutCapacity = shortcutMapCapacity < 16 ? 16 : shortcutMapCapacity;
                    shortcutsByKey = new LinkedHashMap<>(shortcutCapacity);
                    for (Object element : queriedShortcuts) {
                        ShortcutData shortcut = (ShortcutData) element;
                        String shortcutPackage = shortcut.getPackageName();
                        long userSerial = shortcut.getUserSerial();
                        String shortcutId = shortcut.getShortcutId();
                        // ShortcutKey compares serial, package and id together, so the same id
                        // under two users or two packages stays separate.
                        shortcutsByKey.put(new ShortcutKey(userSerial, shortcutPackage, shortcutId), element);
                    }
                } else {
                    shortcutsByKey = MapsKt.emptyMap();
                }

                for (ItemRow entity : (List<ItemRow>) shortcuts) {
                    String entityPackage = entity.packageName;
                    long userSerial = entity.userSerial;
                    String shortcutId = entity.shortcutId;
                    ShortcutData shortcut = (ShortcutData) shortcutsByKey.get(new ShortcutKey(userSerial, entityPackage, shortcutId));
                    // Status 0 marks an active row; an active row that the system no longer
                    // reports has its timestamp reset to 0.
                    boolean active = entity.status == 0;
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
                        // A shortcut the system still reports must belong to an active row; a
                        // non-zero status here throws IllegalArgumentException, which ends the
                        // whole refresh.
                        if (shortcut != null) {
                            if (!active) {
                                throw new IllegalArgumentException("Failed requirement.");
                            }
                            // Flag 0x80 marks a label the user set: the system label is kept as
                            // originalLabel, so the user's label stays shown, as in
                            // ShortcutMapper.copyUserData.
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

                            // The long label is stored only when it differs from the short one; an
                            // equal one leaves the row's earlier long label as it was.
                            if (!Intrinsics.areEqual(shortcut.getShortLabel(), longLabelText)) {
                                entity.longLabel = longLabelText;
                            }
                        }

                        // Icon metadata is looked up by the row's label after any change above.
                        String label = entity.label;
                        IconMetaCacheImpl metaCacheImpl = (IconMetaCacheImpl) metaCache;
                        entity.iconMeta = metaCacheImpl.getMeta(label);
                        entity.hasIconMeta = metaCacheImpl.hasMeta(label);
                    }

                    batch.updateShortcut(entity);
                }
            }

            if (mode == allLabels) {
                // Widgets are read from the item repository, converted to entities, and given
                // fresh icon metadata by label.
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
                // Each type id in this fixed list is read from itemStore and written back through
                // the batch.
                for (Number number : (List<Number>) CollectionsKt.listOf(new Number[]{1, 2, 3, 4, 6, 7, 16, 17, 30, 31, 32, 33, 20, 24, 21, 90, 18})) {
                    int itemType = number.intValue();
                    batch.updateEntry(batch.itemStore.getById(itemType));
                }
            }

            return Unit.INSTANCE;
        }
        case 19 -> {
            // Shows or hides the captured view's background tint.
            boolean showTint = ((Boolean) argument).booleanValue();
            ((BackgroundTintView) this.capturedValue).setShowTint(showTint);
            return Unit.INSTANCE;
        }
        case 20 -> {
            DialogBuilder dialog = (DialogBuilder) argument;
            Context context = dialog.context;
            dialog.setTitle(context.getText(R.string.error_unknown));
            // Falls back to the generic error text when the exception carries no message.
            String message = ((SecretCommandException) this.capturedValue).getMessage();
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
            // The DebugCallback hands the text the user enters to the captured debugger's
            // testLink.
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
            // Takes the first item list while the controller has not started. While
            // options.enabled stays false, every call replaces the adapter's items. Once it is
            // true, started is set before StartJob launches, so later calls no longer change the
            // list.
            Iterable items = (Iterable) argument;
            ItemListController controller = (ItemListController) this.capturedValue;
            if (!controller.started) {
                ItemListAdapter adapter = (ItemListAdapter) controller.adapter;
                adapter.getClass();
                adapter.items = ItemListAdapter.toItemList(items);
                if (!adapter.initialized) {
                    adapter.initialized = true;
                }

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
            SerialDescriptor descriptor = (SerialDescriptor) this.capturedValue;
            return descriptor.getElementName(elementIndex) + ": " + descriptor.getElementDescriptor(elementIndex).getSerialName();
        }
        case 26 -> {
            // When the store's work ended with an error, a FinalState carrying it is published to
            // downstream readers; a null error publishes nothing.
            Throwable error = (Throwable) argument;
            if (error != null) {
                ((FileDataStore) this.capturedValue).downstreamState.setValue(new FinalState(error));
            }

            Object lock = FileDataStore.ACTIVE_FILES_LOCK;
            FileDataStore dataStore = (FileDataStore) this.capturedValue;
            // The path is removed under the shared lock, because ACTIVE_FILES is one static set
            // used by every store.
            synchronized (lock) {
                FileDataStore.ACTIVE_FILES.remove(dataStore.getFile().getAbsolutePath());
            }

            return Unit.INSTANCE;
        }
        case 27 -> {
            // Builds the theme-colour row: title, key, the colour lists, the saved selection and
            // the binder that draws the grids once the row's layout is bound.
            CompositeUiComponent component = (CompositeUiComponent) argument;
            Context context = component.context;
            component.setTitle(context.getText(R.string.pref_theme_color));
            component.key = "themeColor";
            component.enabled = true;
            ColorPickerTarget target = (ColorPickerTarget) this.capturedValue;
            // The colour the theme takes with no override; every candidate below is compared with
            // it.
            int defaultColor = ThemeColorResolver.resolveThemeColor(context,
                    ((dralalio.launcher.theming.ThemeManagerImpl) target.themeManager).getWallpaperColorPalette());
            WallpaperColorPalette palette = ((dralalio.launcher.theming.ThemeManagerImpl) target.themeManager)
                    .getWallpaperColorPalette();
            ArrayList<ColorEntry> wallpaperColors = new ArrayList<>();
            int primaryColor = palette.primaryColor;
            // The default's own entry: colour 0, no override, drawn in the default colour.
            wallpaperColors.add(new ColorEntry("Default", 0));
            // Each wallpaper colour is offered only when it differs from the default, because the
            // Default entry already stands for that colour.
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

            // The system accents exist only where dynamic colours are supported; accents 1 and 2
            // are offered when they differ from the default.
            if (BuildFlags.DYNAMIC_COLORS_SUPPORTED) {
                int accent1 = SystemAccentColors.getPrimaryAccent(context);
                int accent3 = DynamicPalette.getTertiaryAccent(context);
                int accent2 = DynamicPalette.getSecondaryAccent(context);
                if (accent1 != defaultColor) {
                    wallpaperColors.add(new ColorEntry("Material You color 1", accent1));
                }

                if (accent2 != defaultColor) {
                    wallpaperColors.add(new ColorEntry("Material You color 2", accent2));
                }

                if (accent3 != defaultColor) {
                    Oklch hct1 = Analytics.colorToOklch(accent1);
                    Oklch hct3 = Analytics.colorToOklch(accent3);
                    // The hue gap is measured around the circle and scaled to 0–1 by 180°. Hues
                    // 10° and 350° give min(360 − 340, 340) = 20°, and 20 / 180 ≈ 0.11, so the
                    // accent is offered. Hues 100° and 105° give 5 / 180 ≈ 0.028 ≤ 0.063 (about
                    // 11.3°), so it is left out.
                    double hueDifference = hct1.getHue() - hct3.getHue();
                    // Only offer the third accent when its hue is far enough from the first one.
                    if (!(Math.min(360.0 - Math.abs(hueDifference), Math.abs(hueDifference)) / 180.0 <= 0.063)) {
                        wallpaperColors.add(new ColorEntry("Material You color 3", accent3));
                    }
                }
            }

            ArrayList<ColorEntry> presetColors = new ArrayList<>();
            // Gray is an Oklch colour with zero chroma, so it has no hue.
            int grayColor = toArgb(new Oklch(0.83, 0.0, 0.0));
            presetColors.add(new ColorEntry("Gray", grayColor));
            NamedHue[] hues = {new NamedHue(29.0, "Red"), new NamedHue(63.0, "Orange"), new NamedHue(102.0, "Yellow"),
                    new NamedHue(131.0, "Green"), new NamedHue(181.0, "Turquoise"), new NamedHue(240.0, "Blue"),
                    new NamedHue(273.0, "Indigo"), new NamedHue(321.0, "Purple")};
            float[] hsl = new float[3];
            for (int hueIndex = 0; hueIndex < 8; hueIndex++) {
                NamedHue namedHue = hues[hueIndex];
                double hue = namedHue.hue;
                // Each preset starts as an Oklch colour at the named hue. Its HSL saturation and
                // lightness are then forced to 0.75 and 0.64, so all presets share one HSL
                // strength.
                ColorUtils.colorToHSL(toArgb(new Oklch(0.6, 0.1, hue)), hsl);
                hsl[1] = 0.75F;
                hsl[2] = 0.64F;
                Oklch lch = Analytics.colorToOklch(ColorUtils.HSLToColor(hsl));
                // Converting back through HSL drifts the hue, so the colour is rebuilt with its
                // Oklch lightness and chroma but the exact named hue.
                int presetColor = toArgb(lch.copy(lch.getLightness(), lch.getChroma(), hue));
                String name = namedHue.name;
                presetColors.add(new ColorEntry(name, presetColor));
            }

            SelectionRef selection = new SelectionRef();
            // Reads the saved override; a missing key gives 0, which selects the Default entry.
            selection.selectedValue = target.preferences
                    .getInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", 0);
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
                // The saved colour is appended to the wallpaper grid, so the current pick is still
                // shown and ringed.
                if (!offered) {
                    int previousColor = selection.selectedValue;
                    wallpaperColors.add(new ColorEntry("Previous wallpaper color", previousColor));
                }
            }

            // imageViews and views start empty and are filled by populateColorGrid when the binder
            // runs; both grids then share them.
            LinkedHashMap imageViews = new LinkedHashMap<>();
            ArrayList views = new ArrayList<>();
            ColorPickerTarget colorTarget = (ColorPickerTarget) this.capturedValue;
            // The grids are built only when the row's layout is bound, with the lists and
            // selection gathered above.
            component.setLayout(R.layout.content_view_theme_color_grid,
                    new ColorGridBinder(imageViews, views, wallpaperColors, presetColors, defaultColor, selection, component, colorTarget));
            return Unit.INSTANCE;
        }
        case 28 -> {
            // Syncs the stored shortcuts of each changed package with the ones the system reports:
            // rows whose state changed are rewritten, vanished ones are removed and new ones are
            // added, all through the batch.
            ItemUpdateBatch batch = (ItemUpdateBatch) argument;
            Logger logger = Logs.DEFAULT;
            ShortcutUpdateTask task = (ShortcutUpdateTask) this.capturedValue;
            Set packages = task.packages;
            ItemDao shortcutDao = task.shortcutDao;
            logger.debug("updatingShortcuts of packages: " + packages);
            Cache userCache = task.userCache;
            ProfileStateChecker profileState = userCache.getProfileState();

            for (PackageUserKey packageKey : (Set<PackageUserKey>) task.packages) {
                long userSerial = packageKey.userSerial;
                UserHandle user = userCache.getUser(userSerial);
                Collection storedShortcuts;
                // A failed read is reported and that package is skipped, since there is nothing to
                // compare against.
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
                // An unknown user serial gives no UserHandle, so the system list for that package
                // is empty.
                if (user != null) {
                    LauncherAppsRepository appsRepository = (LauncherAppsRepository) appSource;
                    currentShortcuts = LauncherAppsRepository.queryShortcuts(appsRepository, appsRepository.launcherApps,
                            packageKey.packageName, user, null, 24);
                } else {
                    currentShortcuts = CollectionsKt.emptyList();
                }

                // An empty system list is not trusted when shortcut permission is missing or the
                // profile is unavailable; break then stops the loop, leaving this package and all
                // remaining ones unsynced.
                if (currentShortcuts.isEmpty() && (!((LauncherAppsRepository) appSource).hasShortcutPermission()
                        || profileState.isProfileUnavailable(user))) {
                    break;
                }

                // A copy of the system list; each matched shortcut is removed, so whatever remains
                // afterwards is new.
                ArrayList remaining = new ArrayList<>(currentShortcuts);
                Iterator iterator = storedShortcuts.iterator();
                ShortcutMapper mapper;
                while (true) {
                    boolean hasNext = iterator.hasNext();
                    // The mapper is read on every pass so it is in hand after the loop, where
                    // added shortcuts use it.
                    mapper = task.shortcutMapper;
                    if (!hasNext) {
                        break;
                    }

                    ShortcutData storedShortcut = (ShortcutData) iterator.next();
                    // -1 means no system shortcut has this id; with duplicate ids, each match is
                    // rewritten and the last one's position is kept.
                    int matchIndex = -1;
                    int position = 0;
                    for (Object element : remaining) {
                        int nextPosition = position + 1;
                        if (position < 0) {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }

                        ShortcutData currentShortcut = (ShortcutData) element;
                        if (Intrinsics.areEqual(storedShortcut.getShortcutId(), currentShortcut.getShortcutId())) {
                            // A row is rewritten only when enabled or pinned changed, or when
                            // forceUpdate asks for every match.
                            if (storedShortcut.isEnabled() != currentShortcut.isEnabled()
                                    || storedShortcut.isPinned() != currentShortcut.isPinned()
                                    || task.forceUpdate) {
                                try {
                                    String shortcutPackage = storedShortcut.getPackageName();
                                    String shortcutId = storedShortcut.getShortcutId();
                                    ItemRow oldEntity = shortcutDao.findShortcut(storedShortcut.getUserSerial(),
                                            shortcutPackage, shortcutId);
                                    if (oldEntity != null) {
                                        // The new row comes from the system's shortcut and keeps
                                        // the stored id, flags, custom icon and user label through
                                        // copyUserData.
                                        ItemRow newEntity = ShortcutMapper.toEntity(mapper, currentShortcut, 8);
                                        mapper.copyUserData(oldEntity, newEntity);
                                        batch.updateShortcut(newEntity);
                                    } else {
                                        ErrorReporter.report(new IllegalStateException("oldShortcutEntity is null"));
                                    }
                                } catch (SQLException e) {
                                    ErrorReporter.report(e);
                                }
                            }

                            matchIndex = position;
                        }

                        position = nextPosition;
                    }

                    if (matchIndex >= 0) {
                        remaining.remove(matchIndex);
                    } else {
                        try {
                            String shortcutPackage = storedShortcut.getPackageName();
                            String shortcutId = storedShortcut.getShortcutId();
                            // A stored shortcut the system no longer reports is removed as an item
                            // of type 2, looked up by its serial, package and id; one with no
                            // stored item id is skipped.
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

                // Example: stored {a, b} and system {b, c} removes a, rewrites b if its state
                // changed, and adds c here.
                if (!remaining.isEmpty()) {
                    Logs.DEFAULT.debug("added: " + remaining);
                    for (ShortcutData addedShortcut : (ArrayList<ShortcutData>) remaining) {
                        try {
                            // A failure adding one shortcut is reported and the rest are still
                            // added.
                            batch.updateShortcut(ShortcutMapper.toEntity(mapper, addedShortcut, 12));
                        } catch (Exception e) {
                            ErrorReporter.report(e);
                        }
                    }
                }
            }

            return Unit.INSTANCE;
        }
        // Every case above 28 falls through to closing the usage breaker.
        default -> {
            // Negative caseIds land here too; the argument is only cast, so anything but an
            // OnBackPressedCallback throws ClassCastException.
            androidx.activity.OnBackPressedCallback callback = (androidx.activity.OnBackPressedCallback) argument;
            ((UsageBreakerActivity) this.capturedValue).closeBreaker();
            return Unit.INSTANCE;
        }
        }
    }


    /** An Oklch colour as an opaque ARGB int (out-of-gamut channels clipped). */
    static int toArgb(Oklch color) {
        // OR-ing 0xFF000000 sets the alpha byte to 255 whatever toRgb8 leaves in the top byte.
        return 0xFF000000 | color.toOklab().toLinearSrgb().toSrgb().toRgb8();
    }

    // Kind 0: a job's future; kind 4: a pending result whose sink is cancelled.
    public static final class FutureWrapper {
        /**
         * Created unresolved; case 0 cancels or fails it when the job ends with an error.
         */
        public final ResolvableFuture<Object> future = ResolvableFuture.create();
    }

    public static final class HolderRef {
        public Object source;
    }

    public static final class PendingResult {
        public Object sink;
    }

    public interface ResultSink {
        void cancelAll(Throwable cause);
    }

    // Kind 5: a cache load started when a flag turns.
    public static final class LoaderJob {
        /**
         * Case 5 loads loadKey into this cache each time it runs.
         */
        public Wrapper cache;
        public Object loadKey;
    }

    public interface Wrapper {
        Object load(Object key);
    }

    // Kinds 8 and 9: an icon shape taking the strokes of the chosen thickness.
    public interface Animated {
        void addStroke(float width, int color, int offset);
    }

    public static final class PromptCompanion {
        public static final PromptCompanion Companion = new PromptCompanion();
    }

    // Kind 10: a listener handed the criteria it filters by.
    public interface ResultFilter {
        void apply(FilterCriteria criteria);
    }

    public static final class FilterCriteria {
    }

    // Kind 12: a list whose new items are applied in its scope.
    public abstract static class ListUpdater {
        /**
         * The scope case 12 launches ListUpdateJob in.
         */
        public CoroutineScope scope;

        public abstract Object update(List items, kotlin.coroutines.Continuation<Object> continuation);
    }

    public static final class ListUpdateJob extends SingleCallLambda {
        final ListUpdater updater;
        final List items;

        public ListUpdateJob(ListUpdater updater, List items, kotlin.coroutines.Continuation completion) {
            super(completion);
            this.updater = updater;
            this.items = items;
        }

        @Override
        public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
            return new ListUpdateJob(updater, items, completion);
        }

        @Override
        protected Object call() {
            // Passes this job as the continuation, so a suspending update resumes here.
            return updater.update(items, this);
        }
    }

    // Kind 15: the e-mail prompt of a purchase; its button continues the purchase.
    public abstract static class PurchaseFlow {
        public abstract Object continueWithEmail(kotlin.coroutines.Continuation<Object> continuation);
    }

    public static final class PromptSuspendAction extends SingleCallLambda {
        final PurchaseFlow flow;

        public PromptSuspendAction(PurchaseFlow flow, kotlin.coroutines.Continuation completion, int kind) {
            super(completion);
            this.flow = flow;
        }

        @Override
        public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
            // Rebuilds the action with the same purchase flow for its completion.
            return new PromptSuspendAction(flow, completion, 9);
        }

        @Override
        protected Object call() {
            // Runs when the Continue button of case 15 is pressed.
            return flow.continueWithEmail(this);
        }
    }

    public static final class ErrorMessages {
        /** Titles the prompt with textRes and gives the text of argRes (NotificationHelper.resolveText). */
        public static CharSequence format(Context context, int textRes, DialogBuilder holder, int argRes) {
            // Resolves the prompt's text through NotificationHelper with both resource ids.
            return NotificationHelper.resolveText(context, textRes, (PromptHolder) holder, argRes);
        }
    }

    // Kind 17: an indexed item key.
    public static final class ItemWrapper {
        /**
         * Case 17 casts this value to ItemKey.
         */
        public Object value;
    }

    // Kind 18: refreshing the labels (ALL_LABELS), icons (ALL_ICONS) or whole entries (REBUILD)
    // of the stored apps, shortcuts and widgets.
    public enum RefreshMode {
        /**
         * Case 18 branches on ordinal(), so reordering these constants changes which refresh runs.
         */
        ALL_LABELS, ALL_ICONS, REBUILD
    }

    public static final class IconRefreshTask {
        public dralalio.launcher.savesystem.Database database;
        public AppSource appSource;
        public IconDependencies iconDependencies;
        /**
         * The stamp written to every app refreshed by label or rebuild.
         */
        public long refreshTime;
        public RefreshMode mode;
        /**
         * Turns a stored row's userSerial back into a UserHandle for matching.
         */
        public Cache users;
        /** Labels the user gave packages, by package name. */
        public Map<String, String> labelSource;
        public IconMetaCache iconMetaCache;
        public ShortcutIconCache shortcutIconCache;
        public Object itemRepository;
    }

    public static final class IconDependencies {
        public IconPackManager iconPackManager;
        public Cache userCache;
        public IconMetaCache iconMetaCache;
        public Context context;
        public IconRenderer iconRenderer;
    }

    public interface IconPackManager {
    }

    public interface IconRenderer {
    }

    public interface ShortcutIconCache {
        void invalidate();
    }

    public interface IconMetaCache {
    }

    /** Icon metadata (the icon pack's entry) by item label. */
    public static final class IconMetaCacheImpl implements IconMetaCache {
        /**
         * Labels map to metadata; a label can be present with a null value.
         */
        public final Map<String, String> metaByLabel = new LinkedHashMap<>();

        /**
         * null here cannot tell an absent label from one stored with null metadata; hasMeta tells
         * them apart, which is why case 18 stores both.
         */
        public String getMeta(String label) {
            return metaByLabel.get(label);
        }

        public boolean hasMeta(String label) {
            return metaByLabel.containsKey(label);
        }
    }

    /** Writes a refresh into stored apps: their labels, or a rebuilt entry. */
    public static final class AppEntityUpdater {
        public final long updateTime;
        /**
         * One below updateTime; label refreshes leave this stamp on the apps they touch.
         */
        public final long previousUpdateTime;

        public AppEntityUpdater(Context context, Cache userCache, IconMetaCache iconMetaCache, IconPackManager iconPackManager, IconRenderer iconRenderer, long updateTime) {
            this.updateTime = updateTime;
            this.previousUpdateTime = updateTime - 1;
        }

        /**
         * Stamps updateTime along with the new label; case 18 then lowers the stamp to
         * previousUpdateTime.
         */
        public void updateLabel(LauncherActivityInfo info, ActivityEntry app) {
            app.label = info.getLabel().toString();
            app.lastUpdated = updateTime;
        }

        /**
         * With keepUserData false the entry is built without flags or custom icon.
         */
        public ActivityEntry rebuild(LauncherActivityInfo info, String label, ActivityEntry app, boolean keepUserData) {
            ActivityEntry entry = new ActivityEntry();
            entry.id = app.id;
            entry.packageName = app.packageName;
            entry.className = app.className;
            entry.userSerial = app.userSerial;
            entry.label = label != null ? label : info.getLabel().toString();
            entry.lastUpdated = updateTime;
            if (keepUserData) {
                entry.flags = app.flags;
                entry.customIconId = app.customIconId;
            }
            return entry;
        }
    }

    public static final class LabelResolver {
        public static String resolveLabel(Map<String, String> labels, String packageName) {
            // A null map gives null, so the caller falls back to the system label.
            return labels != null ? labels.get(packageName) : null;
        }
    }

    /** A launcher activity's component and user. */
    public static final class ComponentKey {
        public static final Object Companion = new Object();
        final ComponentName component;
        final UserHandle user;

        public ComponentKey(ComponentName component, UserHandle user) {
            this.component = component;
            this.user = user;
        }

        public ComponentKey(String packageName, String className, UserHandle user) {
            this(new ComponentName(packageName, className), user);
        }

        @Override
        public boolean equals(Object other) {
            // Equality uses component and user, with a null user equal only to a null user, so
            // keys built by either constructor match in case 18's map.
            return other instanceof ComponentKey && ((ComponentKey) other).component.equals(component)
                    && Intrinsics.areEqual(((ComponentKey) other).user, user);
        }

        @Override
        public int hashCode() {
            // Combines the same two fields equals compares, so equal keys always hash alike.
            return component.hashCode() * 31 + (user != null ? user.hashCode() : 0);
        }
    }

    /** A shortcut's user serial, package and id. */
    public static final class ShortcutKey {
        final List<Object> parts;

        public ShortcutKey(long userSerial, String packageName, String shortcutId) {
            // Arrays.asList boxes the serial as a Long, and List equality compares elements in
            // order, so two keys with the same serial, package and id are equal and hash alike.
            parts = java.util.Arrays.asList(userSerial, packageName, shortcutId);
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof ShortcutKey && ((ShortcutKey) other).parts.equals(parts);
        }

        @Override
        public int hashCode() {
            return parts.hashCode();
        }
    }

    public static final class ItemTypes {
        public static final ItemTypes Companion = new ItemTypes();
    }

    /** The writes of one sync, applied together; itemStore reads the stored entries. */
    public abstract static class ItemUpdateBatch {
        /**
         * Case 18 reads the fixed item types through this before rewriting them.
         */
        public ItemDao itemStore;

        public abstract void updateApp(ActivityEntry app);

        public abstract void updateShortcut(ItemRow shortcut);

        public abstract void updateWidget(WidgetEntity widget);

        public abstract void updateEntry(ItemRow entry);

        public abstract void removeItem(ItemKey key);
    }

    public interface AppSource {
    }

    public static final class Logs {
        public static final Logger DEFAULT = new Logger(Logger.TAG);
    }

    // Kind 28: syncing the stored shortcuts of changed packages with the system's.
    public static final class ShortcutUpdateTask {
        /**
         * Each package is paired with the serial of the user it changed for.
         */
        public Set<PackageUserKey> packages;
        public ItemDao shortcutDao;
        public Cache userCache;
        public AppSource appSource;
        public ShortcutMapper shortcutMapper;
        /**
         * When true, every matched shortcut is rewritten even if enabled and pinned did not
         * change.
         */
        public boolean forceUpdate;
    }

    public static final class PackageUserKey {
        public final String packageName;
        public final long userSerial;

        public PackageUserKey(String packageName, long userSerial) {
            this.packageName = packageName;
            this.userSerial = userSerial;
        }
    }

    /** Turns a system shortcut into its stored row. */
    public static final class ShortcutMapper {
        /**
         * The row takes the shortcut's identity, both labels and its enabled and pinned states; a
         * null long label stays null. The timestamp is the current time, so new and rewritten rows
         * both count as fresh.
         */
        public static ItemRow toEntity(ShortcutMapper mapper, ShortcutData shortcut, int defaults) {
            ItemRow row = new ItemRow();
            row.packageName = shortcut.getPackageName();
            row.userSerial = shortcut.getUserSerial();
            row.shortcutId = shortcut.getShortcutId();
            row.label = shortcut.getShortLabel();
            CharSequence longLabel = shortcut.getLongLabel();
            row.longLabel = longLabel != null ? longLabel.toString() : null;
            row.enabled = shortcut.isEnabled();
            row.pinned = shortcut.isPinned();
            row.timestamp = System.currentTimeMillis();
            return row;
        }

        /** Keeps the stored row's id, flags and custom icon, and a label the user gave it. */
        public void copyUserData(ItemRow old, ItemRow updated) {
            updated.id = old.id;
            updated.flags = old.flags;
            updated.customIconId = old.customIconId;
            // Example: stored label "Mail" with flag 0x80 and system label "Inbox" leaves label
            // "Mail" and originalLabel "Inbox".
            if ((old.flags & 0x80) == 128) {
                updated.originalLabel = updated.label;
                updated.label = old.label;
            }
        }
    }

    /** The system's launcher apps and shortcuts, over the profiles of this device. */
    public static final class LauncherAppsRepository implements AppSource {
        public final android.content.pm.LauncherApps launcherApps;
        public final ProfileManager profileManager;

        public LauncherAppsRepository(Context context) {
            // Both services come from the given context.
            launcherApps = context.getSystemService(android.content.pm.LauncherApps.class);
            profileManager = new ProfileManager(context.getSystemService(android.os.UserManager.class));
        }

        /**
         * A null package asks LauncherApps for the activities of every package, gathered here for
         * each profile.
         */
        public List<LauncherActivityInfo> getActivities() {
            ArrayList<LauncherActivityInfo> activities = new ArrayList<>();
            for (UserHandle user : profileManager.getProfiles()) {
                activities.addAll(launcherApps.getActivityList(null, user));
            }
            return activities;
        }

        /**
         * Any security or state failure of the permission check counts as no permission.
         */
        public boolean hasShortcutPermission() {
            try {
                return launcherApps.hasShortcutHostPermission();
            } catch (SecurityException | IllegalStateException e) {
                return false;
            }
        }

        /** The dynamic, manifest and pinned shortcuts of a package (all with null) for user. */
        public static List<ShortcutData> queryShortcuts(LauncherAppsRepository repository, android.content.pm.LauncherApps launcherApps, String packageName, UserHandle user, List<String> ids, int defaults) {
            android.content.pm.LauncherApps.ShortcutQuery query = new android.content.pm.LauncherApps.ShortcutQuery().setQueryFlags(11);
            // A null package or null id list leaves that filter off, so case 18's calls fetch
            // every shortcut of the profile.
            query.setPackage(packageName);
            query.setShortcutIds(ids);
            List<android.content.pm.ShortcutInfo> infos = null;
            try {
                // A failed query is reported and yields an empty list instead of throwing.
                infos = launcherApps.getShortcuts(query, user);
            } catch (SecurityException | IllegalStateException e) {
                ErrorReporter.report(e);
            }
            ArrayList<ShortcutData> shortcuts = new ArrayList<>();
            if (infos != null) {
                // The serial is looked up once per query and shared by every shortcut it returns.
                long userSerial = repository.profileManager.userManager.getSerialNumberForUser(user);
                for (android.content.pm.ShortcutInfo info : infos) {
                    shortcuts.add(new SystemShortcut(info, userSerial));
                }
            }
            return shortcuts;
        }
    }

    public static final class ProfileManager {
        public final android.os.UserManager userManager;

        public ProfileManager(android.os.UserManager userManager) {
            this.userManager = userManager;
        }

        public ArrayList<UserHandle> getProfiles() {
            // Returns a fresh copy, so callers can change the list freely.
            return new ArrayList<>(userManager.getUserProfiles());
        }
    }

    /** A shortcut as the system reports it. */
    public static final class SystemShortcut implements ShortcutData {
        final android.content.pm.ShortcutInfo info;
        final long userSerial;

        SystemShortcut(android.content.pm.ShortcutInfo info, long userSerial) {
            this.info = info;
            this.userSerial = userSerial;
        }

        public String getShortcutId() {
            return info.getId();
        }

        public String getPackageName() {
            return info.getPackage();
        }

        public long getUserSerial() {
            return userSerial;
        }

        public boolean isEnabled() {
            return info.isEnabled();
        }

        public boolean isPinned() {
            return info.isPinned();
        }

        public String getShortLabel() {
            CharSequence label = info.getShortLabel();
            // A null short label stays null, without becoming "null".
            return label != null ? label.toString() : null;
        }

        public CharSequence getLongLabel() {
            return info.getLongLabel();
        }

        @Override
        public String toString() {
            // Gives "package/id", the form case 28's debug log prints for added shortcuts.
            return info.getPackage() + "/" + info.getId();
        }
    }

    // Kind 21: the app-link test prompt; the entered link goes to the debugger.
    public interface AppLinkDebugger {
        void testLink(String link);
    }

    public static final class DebugCallback extends LambdaBase implements Function1<Object, Object> {
        final AppLinkDebugger debugger;

        public DebugCallback(int kind, AppLinkDebugger debugger) {
            super(1);
            this.debugger = debugger;
        }

        @Override
        public Object invoke(Object text) {
            // String.valueOf turns a null entry into the text "null" before it reaches testLink.
            debugger.testLink(String.valueOf(text));
            return Unit.INSTANCE;
        }
    }

    // Kind 23: a list taking its first items, then starting once.
    public abstract static class ItemListController {
        /**
         * Set once by case 23 just before its StartJob launches, after which further item lists
         * are ignored.
         */
        public boolean started;
        public ItemListAdapter adapter;
        public ListOptions options;
        public CoroutineScope scope;

        public abstract Object start(kotlin.coroutines.Continuation<Object> continuation);
    }

    public static final class ListOptions {
        /**
         * Case 23 starts the controller only while this is true.
         */
        public boolean enabled;
    }

    public static final class ItemListAdapter {
        /**
         * Empty until case 23 supplies the first items.
         */
        public List items = CollectionsKt.emptyList();
        public boolean initialized;

        public static List toItemList(Iterable items) {
            // Copies the items into a List, so later changes to the source do not reach the
            // adapter.
            return CollectionsKt.toList(items);
        }
    }

    public static final class StartJob extends SingleCallLambda {
        final ItemListController controller;

        public StartJob(ItemListController controller, kotlin.coroutines.Continuation completion) {
            super(completion);
            this.controller = controller;
        }

        @Override
        public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
            // Rebuilds the job with the same controller for its completion.
            return new StartJob(controller, completion);
        }

        @Override
        protected Object call() {
            // Runs the controller's start with this job as continuation.
            return controller.start(this);
        }
    }

    public interface Releasable {
        void release();
    }

    // Kind 26: a file store whose actor ended: its final state and its file's claim released.
    public abstract static class FileDataStore {
        /**
         * Guards ACTIVE_FILES; every access to the set is expected to hold this lock, as case 26
         * does.
         */
        public static final Object ACTIVE_FILES_LOCK = new Object();
        /**
         * Absolute paths of the files in use, shared by every store in the process.
         */
        public static final Set<String> ACTIVE_FILES = new java.util.LinkedHashSet<>();
        /**
         * Starts at null and takes a FinalState when case 26 sees an error.
         */
        public final kotlinx.coroutines.flow.MutableStateFlow<Object> downstreamState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

        public abstract java.io.File getFile();
    }

    public static final class FinalState {
        public final Throwable error;

        public FinalState(Throwable error) {
            this.error = error;
        }
    }

    // Kind 27: the theme-colour preference and its grid of choices.
    /** A settings row: its title, key, and a content layout bound when it shows. */
    public static final class CompositeUiComponent {
        public final Context context;
        public CharSequence title;
        public String key;
        public boolean enabled;
        public int layout;
        /**
         * Called with a coroutine scope and the inflated view, in that order, as ColorGridBinder
         * expects.
         */
        public kotlin.jvm.functions.Function2<Object, Object, Object> binder;

        public CompositeUiComponent(Context context) {
            this.context = context;
        }

        public void setTitle(CharSequence title) {
            this.title = title;
        }

        public void setLayout(int layout, kotlin.jvm.functions.Function2<Object, Object, Object> binder) {
            this.layout = layout;
            this.binder = binder;
        }
    }

    public static final class ColorPickerTarget {
        public final ThemeManager themeManager;
        /**
         * Holds the saved theme-colour override read by case 27 and written by ColorSelectionJob.
         */
        public final SharedPreferences preferences;

        public ColorPickerTarget(ThemeManager themeManager, SharedPreferences preferences) {
            this.themeManager = themeManager;
            this.preferences = preferences;
        }
    }

    public static final class ThemeColorResolver {
        /** The colour the theme takes with no override: the wallpaper's primary colour. */
        public static int resolveThemeColor(Context context, WallpaperColorPalette palette) {
            // The default colour is the wallpaper palette's primary colour.
            return palette.primaryColor;
        }
    }

    // The system's Material You accents (API 31).
    public static final class SystemAccentColors {
        public static int getPrimaryAccent(Context context) {
            // The system's first Material You accent, at tone 500.
            return context.getColor(android.R.color.system_accent1_500);
        }
    }

    public static final class DynamicPalette {
        public static int getSecondaryAccent(Context context) {
            // The second accent at tone 500; case 27 reads it only when dynamic colours are
            // supported.
            return context.getColor(android.R.color.system_accent2_500);
        }

        public static int getTertiaryAccent(Context context) {
            // The third accent at tone 500; case 27 offers it only when its hue stands clear of
            // the first.
            return context.getColor(android.R.color.system_accent3_500);
        }
    }

    public static final class ColorEntry {
        public final String label;
        public final int colorValue;

        public ColorEntry(String label, int colorValue) {
            this.label = label;
            // The value makeColorDrawable draws and imageViews is keyed by; 0 stands for the
            // default.
            this.colorValue = colorValue;
        }
    }

    public static final class NamedHue {
        /**
         * An Oklch hue in degrees, from 0 to 360.
         */
        public final double hue;
        public final String name;

        public NamedHue(double hue, String name) {
            this.hue = hue;
            this.name = name;
        }
    }

    /** The chosen colour; 0 when none overrides the default. */
    public static final class SelectionRef {
        /**
         * Shared by every swatch listener and by ColorSelectionJob, which saves whatever value it
         * holds when it runs.
         */
        public int selectedValue;
    }

    public static class PlainTintDrawable extends android.graphics.drawable.GradientDrawable {
        public PlainTintDrawable(int color) {
            // A round swatch filled with the given colour.
            setShape(OVAL);
            setColor(color);
        }
    }

    /** The swatch of the chosen colour: ringed. */
    public static final class SelectedTintDrawable extends PlainTintDrawable {
        public SelectedTintDrawable(int color) {
            super(color);
            // A 6-pixel opaque white ring marks the current pick.
            setStroke(6, 0xFFFFFFFF);
        }
    }

    /** Fills the picker's two grids (wallpaper colours, presets); called with a scope and the view. */
    public static final class ColorGridBinder extends LambdaBase implements kotlin.jvm.functions.Function2<Object, Object, Object> {
        final LinkedHashMap<Integer, ImageView> imageViews;
        final ArrayList<View> views;
        final ArrayList<ColorEntry> wallpaperColors;
        final ArrayList<ColorEntry> presetColors;
        final int defaultColor;
        final SelectionRef selection;
        final CompositeUiComponent component;
        final ColorPickerTarget target;

        public ColorGridBinder(LinkedHashMap<Integer, ImageView> imageViews, ArrayList<View> views, ArrayList<ColorEntry> wallpaperColors, ArrayList<ColorEntry> presetColors, int defaultColor, SelectionRef selection, CompositeUiComponent component, ColorPickerTarget target) {
            super(2);
            this.imageViews = imageViews;
            this.views = views;
            this.wallpaperColors = wallpaperColors;
            this.presetColors = presetColors;
            this.defaultColor = defaultColor;
            this.selection = selection;
            this.component = component;
            this.target = target;
        }

        @Override
        public Object invoke(Object scope, Object view) {
            // The second argument is the bound layout's root view, which holds both grids.
            View root = (View) view;
            // Both grids are filled into the same imageViews and views, in this order, so a colour
            // present in both resolves to its preset swatch.
            populateColorGrid(imageViews, views, defaultColor, selection, component, target, root.findViewById(R.id.wallpaper_color_grid), wallpaperColors, (CoroutineScope) scope);
            populateColorGrid(imageViews, views, defaultColor, selection, component, target, root.findViewById(R.id.preset_color_grid), presetColors, (CoroutineScope) scope);
            return Unit.INSTANCE;
        }
    }

    public static final class ColorClickListener implements View.OnClickListener {
        final int color;
        final CoroutineScope scope;
        final ArrayList<View> views;
        final SelectionRef selection;
        final LinkedHashMap<Integer, ImageView> imageViews;
        final int defaultColor;
        final CompositeUiComponent component;
        final ColorPickerTarget target;

        public ColorClickListener(int color, CoroutineScope scope, ArrayList<View> views, SelectionRef selection, LinkedHashMap<Integer, ImageView> imageViews, int defaultColor, CompositeUiComponent component, ColorPickerTarget target) {
            this.color = color;
            this.scope = scope;
            this.views = views;
            this.selection = selection;
            this.imageViews = imageViews;
            this.defaultColor = defaultColor;
            this.component = component;
            this.target = target;
        }

        @Override
        public void onClick(View view) {
            // Each tap passes this swatch's fixed colour together with the shared state of the
            // whole picker.
            updateSelectedColor(views, selection, imageViews, defaultColor, component, target, color, scope);
        }
    }

    /** Saves the chosen colour as the theme's override and applies it. */
    public static final class ColorSelectionJob extends SingleCallLambda {
        final CompositeUiComponent component;
        final ColorPickerTarget target;
        final SelectionRef selection;

        public ColorSelectionJob(CompositeUiComponent component, ColorPickerTarget target, SelectionRef selection, kotlin.coroutines.Continuation completion) {
            super(completion);
            this.component = component;
            this.target = target;
            this.selection = selection;
        }

        @Override
        public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion, Object value) {
            return new ColorSelectionJob(component, target, selection, completion);
        }

        @Override
        protected Object call() {
            // apply commits to memory at once and writes to disk in the background. The value is
            // read when the job runs, which is safe because the grid stays unclickable until the
            // job ends.
            target.preferences.edit().putInt("dralalio.launcher.key.THEME_COLOR_OVERRIDE", selection.selectedValue).apply();
            // Applies the colour right after saving it; 0 clears the override.
            target.themeManager.applyThemeColor(selection.selectedValue);
            return Unit.INSTANCE;
        }
    }
}
