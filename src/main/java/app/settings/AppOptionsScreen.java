/*
 * Builds the options sheet for one launcher item. The constructor hands the injected bindings to
 * an OptionsPresenter and picks item actions by the item's runtime type. It then adds parent
 * actions from the options data and a launcher section, and loads the result into an
 * OptionsAdapter. Rows whose action-type ordinal falls in a fixed range are kept in
 * shortcutOptions and replaced by the presenter's more item, which expandList later swaps back
 * out. Row clicks reach the presenter's onDetailsClick, and the presenter gets a reference back to
 * expandList. startPendingLoad starts a one-time load job when the arguments request it.
 */
package app.settings;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import common.LaunchSource;
import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AppOptionsScreen extends BaseOptionsScreen {

    public static final Companion Companion = new Companion();
    public final LauncherState detailsItem;
    public final WidgetCallback widgetCallback;
    public final AllowMode allowMode;
    /**
     * Options taken from args.data; its label titles the sheet and, for widgets, the rename text.
     */
    public final LauncherItem itemOptions;
    public final OptionsPresenter optionsPresenter;
    public final OptionsAdapter optionsAdapter;
    /**
     * Rows held back behind the more item; empty when no row fell in the grouped range, and
     * appended by expandList.
     */
    public final ArrayList shortcutOptions;

    public AppOptionsScreen(ScreenContext screenContext, OptionsArgs args, OptionsHost host, LauncherState detailsItem, Theme theme, WidgetCallback widgetCallback, AllowMode allowMode, OptionsBindings optionsBindings) {
        super(screenContext, args, theme, args.data.getOptions().label, false);
        List itemActions;
        this.detailsItem = detailsItem;
        this.widgetCallback = widgetCallback;
        this.allowMode = allowMode;
        this.itemOptions = args.data.getOptions();
        // Bound reference to this screen's no-argument expandList, passed to the presenter so it
        // can trigger expansion of the grouped rows.
        ExpandListReference expandListReference = new ExpandListReference(0, this, AppOptionsScreen.class, "expandList", "expandList()V", 0, 0);
        Backup backup = optionsBindings.backup;
        Statistics statistics = optionsBindings.statistics;
        DataHostProvider activityProvider2 = optionsBindings.activityProvider;
        Reporter reporter = optionsBindings.reporter;
        AppUsageNotice appUsageNotice = optionsBindings.appUsageNotice;
        RetryPolicy retryPolicy = optionsBindings.retryPolicy;
        Provider provider = optionsBindings.provider;
        KeyValueStore keyValueStore = optionsBindings.store;
        Marker marker = optionsBindings.marker;
        Cache cache = optionsBindings.cache;
        Analytics analytics = optionsBindings.analytics;
        SharedPreferences sharedPreferences = optionsBindings.preferences;
        AppSettings appSettings = optionsBindings.appSettings;
        Context context = optionsBindings.context;
        CoroutineHost coroutineHost = optionsBindings.coroutineHost;
        DependencyBundle dependencyBundle = optionsBindings.dependencies;
        Backups backups = optionsBindings.backups;
        AppInfoSource appInfoSource = optionsBindings.appInfo;
        ResultHandler resultHandler = optionsBindings.resultHandler;
        LabelSource labelSource = optionsBindings.labelSource;
        ErrorReporter errorReporter = optionsBindings.scope;
        ErrorNotifier cursor2 = optionsBindings.cursor;
        LaunchSource launchSource = optionsBindings.launchSource;
        Navigator navigator = optionsBindings.navigator;
        OptionFactory optionFactory = optionsBindings.factory;
        Grid grid = optionsBindings.grid;
        // The presenter is built before any row exists because every action row below is produced
        // through its createAction, createTargetAction or addDetailActions.
        OptionsPresenter optionsPresenter = new OptionsPresenter(this, host, args, detailsItem, expandListReference, backup, statistics, activityProvider2, reporter, appUsageNotice, retryPolicy, provider, keyValueStore, marker, cache, analytics, sharedPreferences, appSettings, context, coroutineHost, dependencyBundle, backups, appInfoSource, resultHandler, labelSource, errorReporter, cursor2, launchSource, navigator, optionFactory, grid);
        this.optionsPresenter = optionsPresenter;
        // Three-argument callback bound to the presenter's onDetailsClick; the adapter uses it for
        // row clicks, so row handling lives in the presenter, not here.
        ActionCallback actionCallback = new ActionCallback(3, optionsPresenter, OptionsPresenter.class, "onDetailsClick", "onDetailsClick(Lbitpit/launcher/details/DetailsItem;Ljava/lang/Object;Landroid/view/View;)V", 0, 0);
        this.optionsAdapter = new OptionsAdapter(actionCallback);
        LauncherItem coroutineKey = optionsPresenter.item;
        // Starts as the shared empty list; it stays empty unless the options data is a
        // FolderOptions with a pop-up-editable item or a FabOptions.
        List parentActions = EmptyItemList.INSTANCE;
        OptionsData optionsData = optionsPresenter.data;
        if (coroutineKey instanceof FolderItem) {
            ArrayList folderActions = new ArrayList();
            itemActions = folderActions;
            optionsPresenter.addDetailActions(coroutineKey, folderActions);
        } else if (coroutineKey instanceof StoredItem) {
            StoredItem storedItem = (StoredItem) coroutineKey;
            ArrayList storedActions = new ArrayList();
            // Only items for the primary user get the prominent edit rows first; the pop-up edit
            // row is also left out when the sheet was opened from folder options.
            if (storedItem.isPrimaryUser()) {
                if (!(optionsData instanceof FolderOptions)) {
                    storedActions.add(optionsPresenter.createTargetAction(ActionType.EDIT_POP_UP_PROMINENT, storedItem));
                }
                storedActions.add(optionsPresenter.createAction(ActionType.EDIT_ICON_OR_NAME_PROMINENT));
                itemActions = storedActions;
            } else {
                itemActions = storedActions;
            }
            optionsPresenter.addDetailActions(coroutineKey, storedActions);
            // Pin and remove rows are added only when privateSpaceFlag is false; a private-space
            // item then gets one row if fixed and two otherwise, and any other item gets only the
            // pin row.
            if (!storedItem.privateSpaceFlag) {
                if (storedItem.isPrivateSpace()) {
                    if (storedItem.isFixed()) {
                        storedActions.add(optionsPresenter.createAction(ActionType.SHORTCUT_REMOVE_FROM_APP_LIST));
                    } else {
                        storedActions.add(optionsPresenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST));
                        storedActions.add(optionsPresenter.createAction(ActionType.SHORTCUT_REMOVE_FROM_FEEDS));
                    }
                } else {
                    storedActions.add(optionsPresenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST));
                }
            }
        } else if (coroutineKey instanceof WidgetItem) {
            ArrayList widgetActions = new ArrayList();
            itemActions = widgetActions;
            if (!(coroutineKey instanceof WidgetItem)) {
                throw new IllegalArgumentException("Failed requirement.");
            }
            // Assumes the coroutine host binding is a ContextImpl; any other type makes this cast
            // throw ClassCastException.
            if (((ContextImpl) coroutineHost).favorites.contains(coroutineKey)) {
                widgetActions.add(optionsPresenter.createAction(ActionType.FAVORITES_EDIT));
            }
            if (((WidgetItem) coroutineKey).hasAppInfo) {
                widgetActions.add(optionsPresenter.createAction(ActionType.APP_INFO));
            }
            WidgetItem widgetItem = (WidgetItem) coroutineKey;
            // Resize, move and edit rows appear only when none of the low six flag bits are set,
            // since 63 masks bits 0 to 5.
            if ((widgetItem.flags & 63) == 0) {
                if (widgetItem.isFixed()) {
                    widgetActions.add(optionsPresenter.createAction(ActionType.WIDGET_RESIZE));
                } else {
                    widgetActions.add(optionsPresenter.createAction(ActionType.WIDGET_MOVE_AND_RESIZE));
                }
                // Assumes the reporter binding is a WidgetManagerHolder. A null manager or missing
                // provider info skips the edit row instead of failing.
                AppWidgetManager appWidgetManager = ((WidgetManagerHolder) reporter).appWidgetManager;
                AppWidgetProviderInfo appWidgetInfo = appWidgetManager != null ? appWidgetManager.getAppWidgetInfo(widgetItem.widgetId) : null;
                // The edit row needs provider info, the build flag, and the lowest bit set in the
                // returned widget features.
                if (appWidgetInfo != null && BuildFlags.supportsWidgetFeatures && (WidgetFeaturesApi.getWidgetFeatures(appWidgetInfo) & 1) == 1) {
                    widgetActions.add(optionsPresenter.createAction(ActionType.WIDGET_EDIT));
                }
            }
            // Layout rows are offered only for widgets that are not fixed, with the two-column row
            // further gated by the grid for this context.
            if (!widgetItem.isFixed()) {
                if (grid.isTwoColumnAllowed(this.context)) {
                    widgetActions.add(optionsPresenter.createAction(ActionType.WIDGET_TWO_COLUMNS));
                }
                widgetActions.add(optionsPresenter.createAction(ActionType.WIDGET_FILL_SCREEN));
                widgetActions.add(optionsPresenter.createAction(ActionType.WIDGET_REPLACE_CLOCK));
            }
            // Add and remove rows are appended for every widget, whatever the earlier checks
            // decided.
            widgetActions.add(optionsPresenter.createAction(ActionType.WIDGET_ADD));
            widgetActions.add(optionsPresenter.createAction(ActionType.WIDGET_REMOVE));
        } else if (coroutineKey instanceof FavoriteItem) {
            // Favorite items and ChildRegistry items get the same two pin rows.
            itemActions = ListUtils.listOf(new OptionItem[]{optionsPresenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES), optionsPresenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)});
        } else if (coroutineKey instanceof ChildRegistry) {
            itemActions = ListUtils.listOf(new OptionItem[]{optionsPresenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_FAVORITES), optionsPresenter.createAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST)});
        } else {
            // Any other item type gets no item actions.
            itemActions = parentActions;
        }
        if (optionsData instanceof FolderOptions) {
            FolderOptions folderOptions = (FolderOptions) optionsData;
            if (folderOptions.item.isPopUpEditable()) {
                parentActions = Collections.singletonList(optionsPresenter.createTargetAction(ActionType.EDIT_PARENT_POP_UP, folderOptions.item));
            }
        } else if (optionsData instanceof FabOptions) {
            ArrayList fabActions = new ArrayList();
            fabActions.add(OptionFactory.createOption$default(optionFactory, ActionType.NIAGARA_BUTTON_TAP_ACTION, R.drawable.ic_ip_act_gesture_tap, R.string.app_option_fab_tap_action, null, 0, null, 0, 1012));
            fabActions.add(OptionFactory.createOption$default(optionFactory, ActionType.NIAGARA_BUTTON_SWIPE_UP_ACTION, R.drawable.ic_ip_act_gesture_swipe_up, R.string.app_option_fab_swipe_up_action, null, 0, null, 0, 1012));
            fabActions.add(OptionFactory.createOption$default(optionFactory, ActionType.NIAGARA_BUTTON_ICON_TYPE, R.drawable.ic_ip_app_dralalio_launcher, R.string.app_option_fab_use_niagara_icon, null, 0, null, 0, 1012));
            parentActions = fabActions;
        }
        ArrayList arrayList5 = new ArrayList();
        // The divider takes the next value from the shared counter, so each divider row gets its
        // own id.
        arrayList5.add(new OptionItem(ActionType.LAUNCHER_DIVIDER, IdGenerator.counter.getAndIncrement(), 3));
        arrayList5.add(optionsPresenter.createAction(ActionType.LAUNCHER_SETTINGS));
        // The pro row is added only when the store reports pro enabled, and its two text lines
        // come from the presenter's proScreenText.
        if (((SettingsImpl) keyValueStore).isProEnabled()) {
            arrayList5.add(OptionFactory.createOption$default(optionFactory, ActionType.LAUNCHER_PRO_SCREEN, R.drawable.ic_ip_act_niagara_pro, 0, ((OptionText) optionsPresenter.proScreenText.getValue()).primaryText, 0, ((OptionText) optionsPresenter.proScreenText.getValue()).secondaryText, 0, 940));
        }
        // Item actions, then parent actions, then the launcher section are merged in that order.
        ArrayList merge = CollectionUtils.merge(CollectionUtils.merge((Collection) itemActions, (Iterable) parentActions), arrayList5);
        // Options with type ordinals in [35, 40) are moved behind a single "more" item
        ArrayList groupedOptions = new ArrayList();
        Iterator it = merge.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            int ordinal = ((OptionItem) next).type.ordinal();
            if (35 <= ordinal && ordinal < 40) {
                groupedOptions.add(next);
            }
        }
        // With nothing in the range the merged list is shown as is and no more item is added.
        if (!groupedOptions.isEmpty()) {
            ArrayList shownOptions = new ArrayList();
            for (Object obj : merge) {
                OptionItem optionItem = (OptionItem) obj;
                // Keeps rows with ordinal below 34 or at 40 and above, then appends the more item
                // last. For ordinals 12, 36, 38 and 41, the shown list becomes 12, 41, more, and
                // 36 and 38 go to shortcutOptions.
                if (optionItem.type.ordinal() < 34 || optionItem.type.ordinal() >= 40) {
                    shownOptions.add(obj);
                }
            }
            shownOptions.add((OptionItem) optionsPresenter.moreItem.getValue());
            merge = shownOptions;
        }
        this.shortcutOptions = groupedOptions;
        // Items are set before the adapter is attached, so the list shows its first content with
        // no extra update.
        this.optionsAdapter.listHolder.setItems(merge);
        this.recyclerView.setAdapter(this.optionsAdapter);
        optionsPresenter.addItemButtons(this.rootView);
        this.loadingView.setVisibility(View.VISIBLE);
        ImageView imageView = this.iconView;
        // The icon view may be absent; when present, the icon loads on the screen scope, and only
        // removable items make it clickable.
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            CoroutineUtils.launch$default(this.scope, null, new IconLoadJob(imageView, this, null), 3);
            if (this.itemOptions.isRemovable()) {
                imageView.setContentDescription(imageView.getContext().getString(R.string.app_options_edit_icon));
                // Listener index 0 is the icon handler and index 1 below is the label handler on
                // the same listener class.
                imageView.setOnClickListener(new OptionClickListener(this, 0));
            }
        }
        TextView textView = this.labelView;
        textView.setEnabled(true);
        textView.setText(this.itemOptions.label);
        // Only widgets get a clickable, focusable label with a rename description.
        if (this.itemOptions.isWidget()) {
            textView.setContentDescription(textView.getContext().getString(R.string.app_options_rename, this.itemOptions.label));
            textView.setOnClickListener(new OptionClickListener(this, 1));
            textView.setClickable(true);
            textView.setFocusable(true);
        }
    }

    /** The class's companion; it holds nothing. */
    public static final class Companion {
    }

    /** Shows the rows grouped behind "more" in its place. */
    public final void expandList() {
        // Copies the current rows so the holder gets a new list instead of being changed in place.
        // The more item is removed by equality and the held-back rows are appended at the end of
        // the list.
        ArrayList items = new ArrayList(optionsAdapter.listHolder.items);
        items.remove(optionsPresenter.moreItem.getValue());
        items.addAll(shortcutOptions);
        optionsAdapter.listHolder.setItems(items);
    }

    /**
     * Starts an offset spring and a scale spring on the view, both from 1.0 toward the same end
     * value with damping 0.25 and stiffness 200; only the scale animation is returned.
     */
    public static final ViewSpringAnimation createRevealAnimations(AppOptionsScreen screen, View view) {
        SpringSettings springSettings = new SpringSettings();
        springSettings.setDampingRatio(0.25f);
        springSettings.setStiffness(200.0f);
        // End value is 350 divided by the view diagonal in dp. For a 300 by 400 pixel view at
        // density 2, the diagonal is 500 px, which is 250 dp, giving 1.4. A zero-sized view gives
        // a zero divisor and an infinite float.
        float f = 350.0f / (((float) Math.hypot(view.getHeight(), view.getWidth())) / screen.context.getResources().getDisplayMetrics().density);
        ViewSpringAnimation viewSpringAnimation = new ViewSpringAnimation(view, ViewSpringAnimation.PROPERTY_OFFSET);
        viewSpringAnimation.spring = springSettings;
        viewSpringAnimation.endValue = f;
        viewSpringAnimation.start(1.0f);
        ViewSpringAnimation viewSpringAnimation2 = new ViewSpringAnimation(view, ViewSpringAnimation.PROPERTY_SCALE);
        viewSpringAnimation2.spring = springSettings;
        viewSpringAnimation2.endValue = f;
        viewSpringAnimation2.start(1.0f);
        return viewSpringAnimation2;
    }

    @Override
    public final void startPendingLoad() {
        super.startPendingLoad();
        // The flag is cleared right after launching so later calls do not start the load again for
        // the same arguments.
        if (((OptionsArgs) this.args).pendingLoad) {
            CoroutineUtils.launch$default(this.scope, null, new PendingLoad(this, null), 3);
            ((OptionsArgs) this.args).pendingLoad = false;
        }
    }
}
