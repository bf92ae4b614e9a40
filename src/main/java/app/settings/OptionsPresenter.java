package app.settings;

import dralalio.launcher.ui.AppDependencyFactory;

import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.AppsPanel;
import common.Workspace;
import common.LaunchSource;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.settings.SettingsActivity;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.widget.WidgetManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The options sheet's logic: the rows for its item and what a tap on a row does. It is given every
 * binding of the sheet; the ones its rows use are kept.
 */
public final class OptionsPresenter {
    public final AppOptionsScreen screen;
    public final OptionsArgs args;
    public final LauncherItem item;
    public final OptionsData data;
    public final Function0 expandList;
    public final Lazy<OptionText> proScreenText;
    public final Lazy<OptionItem> moreItem;

    public OptionsPresenter(AppOptionsScreen screen, OptionsHost host, OptionsArgs args, LauncherState detailsItem, Function0 expandList, Backup backup, Statistics statistics, DataHostProvider activityProvider, Reporter reporter, AppUsageNotice appUsageNotice, RetryPolicy retryPolicy, Provider provider, KeyValueStore store, Marker marker, Cache cache, Analytics analytics, SharedPreferences preferences, AppSettings appSettings, Context context, CoroutineHost coroutineHost, DependencyBundle dependencies, Backups backups, AppInfoSource appInfo, ResultHandler resultHandler, LabelSource labelSource, ErrorReporter scope, ErrorNotifier cursor, LaunchSource launchSource, Navigator navigator, OptionFactory factory, Grid grid) {
        this.screen = screen;
        this.args = args;
        this.data = args.data;
        this.item = data.getOptions();
        this.expandList = expandList;
        // Lazy: the Pro texts are read from resources only once, the first time they are needed.
        this.proScreenText = LazyKt.lazy(() -> new OptionText(screen.context.getText(R.string.app_option_pro_title), screen.context.getText(R.string.app_option_pro_summary)));
        // One MORE row per presenter, keeping the same id however often it is asked for.
        this.moreItem = LazyKt.lazy(() -> createAction(ActionType.MORE));
    }

    public OptionItem createAction(ActionType type) {
        // Every call takes a new id from the shared counter, so no two rows share one.
        return new OptionItem(type, IdGenerator.counter.getAndIncrement(), 0);
    }

    public OptionItem createTargetAction(ActionType type, LauncherItem target) {
        OptionItem option = createAction(type);
        option.target = target;
        return option;
    }

    /**
     * The item's detail rows: an app's info, its uninstall and hide (for this launcher, support in place of uninstall), and its shortcuts
     * from LauncherApps, each pinned to home by its row.
     */
    public void addDetailActions(LauncherItem item, ArrayList list) {
        // Only a StoredItem gets rows; for any other item the list is left as it was.
        if (item instanceof StoredItem) {
            String app = item.appInfo.packageName;
            list.add(createAction(ActionType.APP_INFO));
            list.add(createAction(ActionType.USAGE_STATS));
            // This launcher cannot uninstall or hide itself, so its own package gets the support
            // row instead.
            if (!app.equals(screen.context.getPackageName())) {
                list.add(createAction(ActionType.UNINSTALL));
                list.add(createAction(ActionType.BLACKLIST_ADD));
            } else {
                list.add(createAction(ActionType.NO_UNINSTALL));
            }
            LauncherTaskContinuation.LauncherAppsRepository apps = new LauncherTaskContinuation.LauncherAppsRepository(screen.context);
            // Only shortcuts of the current user's profile are listed; when none are found, no
            // rows are added.
            for (ShortcutData shortcut : LauncherTaskContinuation.LauncherAppsRepository.queryShortcuts(apps, apps.launcherApps, app, Process.myUserHandle(), null, 0)) {
                // Each shortcut becomes a StoredItem under the shortcut's own item id, so pinning
                // adds that shortcut and not the app.
                OptionItem row = createTargetAction(ActionType.SHORTCUT_PIN_AND_ADD_TO_APP_LIST, new StoredItem(app, null,
                        new ItemKey(StoredItemBatch.shortcutItemId(app, shortcut.getShortcutId()), 2), shortcut.getShortLabel(), homeItems().appLookup.params,
                        Process.myUserHandle(), shortcut.getShortcutId()));
                // The row shows the shortcut's label in place of its action's text.
                row.primaryText = shortcut.getShortLabel();
                list.add(row);
            }
        }
    }

    /**
     * The item's buttons under the rows: its settings (the app's info), its badge (selected while
     * the usage breaker limits the app) and the reset of its settings (the drawer's own name again).
     */
    public void addItemButtons(LinearLayout root) {
        LinearLayout buttons = new LinearLayout(screen.context);
        // The badge is button index 1, following the order of texts below; it is selected when the
        // app's package is among the badge entries.
        ItemActionHost host = new ItemActionHost(screen.scope, (target, badge) -> buttons.getChildAt(1).setSelected(badge.entries.contains(target.appInfo.packageName)),
                AppDependencyFactory.get(BadgeQuery.class)) {
            @Override
            public void resetSettings(LauncherItem target) {
                Context context = screen.context;
                // Only a drawer app in the home activity can be reset; any other item is left
                // alone.
                if (target instanceof StoredItem && context instanceof HomeActivity) {
                    AppsPanel.prefs(context).edit().remove(AppsPanel.labelKey(target.appInfo.packageName, ((StoredItem) target).className)).apply();
                    ((HomeActivity) context).appsPanel.getAdapter().notifyDataSetChanged();
                }
            }
        };
        int[] texts = {R.string.item_button_settings, R.string.item_button_badge, R.string.item_button_reset};
        // The index tells ViewActionLambda which button it is: 0 settings, 1 badge, 2 reset.
        for (int i = 0; i < texts.length; i++) {
            TextView button = new TextView(screen.context);
            button.setText(texts[i]);
            ViewActionLambda action = new ViewActionLambda(host, item, i);
            button.setOnClickListener(view -> action.invoke(new ContainerRef(screen.scope), view));
            buttons.addView(button);
        }
        root.addView(buttons);
    }

    /**
     * The widget picker: WidgetListBuilder's list for Koin's widget host, an app's widgets listed
     * once its row is tapped; a tapped widget is bound to a new id and shows on home.
     */
    static void showWidgetPicker(Context context) {
        WidgetHost host = (WidgetHost) AppDependencyFactory.get(Feature29.class);
        // Cleared before the list is built, so an earlier pick or config does not carry over.
        host.widgetConfig = new WidgetConfigData(AppWidgetManager.INVALID_APPWIDGET_ID);
        host.settings = new PrefsSource(null, null);
        // Called directly, outside a coroutine: a suspension would return the suspend marker, and
        // this cast would fail.
        ItemList list = (ItemList) new WidgetListBuilder(host, null).invokeSuspend(Unit.INSTANCE);
        PromptDialog.showList(PromptDialog.activityOf(context), holder -> {
            BindingHolder picker = (BindingHolder) holder;
            for (int i = 0; i < list.size; i++) {
                Object entry = list.get(i);
                if (entry instanceof TitleItem) {
                    picker.setTitle(((TitleItem) entry).text);
                } else if (entry instanceof WidgetGroup) {
                    WidgetGroup group = (WidgetGroup) entry;
                    picker.entries.add(new BindingHolder.Entry(BindingHolder.Entry.ACTION, group.appId,
                            group.widgets.get(0).info.providerInfo.applicationInfo.loadLabel(context.getPackageManager()), null, null, x -> {
                        // The next picker opened below lists the widgets of the app stored here.
                        host.appInfo = group.appId;
                        showWidgetPicker(context);
                        return Unit.INSTANCE;
                    }));
                } else if (entry instanceof WidgetPreviewItem) {
                    WidgetPreviewItem preview = (WidgetPreviewItem) entry;
                    picker.entries.add(new BindingHolder.Entry(BindingHolder.Entry.ACTION, preview, preview.preview.info.loadLabel(context.getPackageManager()), null, null, x -> {
                        preview.onClick.invoke(preview.preview);
                        placeWidget(context, host.picked);
                        return Unit.INSTANCE;
                    }));
                }
            }
            return Unit.INSTANCE;
        }, null);
    }

    /** The picked widget, bound to a new id of the widget host as WidgetBinder binds one, joins home's items. */
    static void placeWidget(Context context, WidgetPreview preview) {
        AppWidgetHost widgets = AppDependencyFactory.get(WidgetManager.class).widgetHost;
        int id = widgets.allocateAppWidgetId();
        // Binding is refused when the user has not allowed it; the id is freed then, so none is
        // left allocated.
        if (!AppWidgetManager.getInstance(context).bindAppWidgetIdIfAllowed(id, preview.info.provider)) {
            widgets.deleteAppWidgetId(id);
            return;
        }
        homeItems().insertWidget(new WidgetItem(new WidgetSpec(id, preview.info.provider), homeItems().itemConverter.mapper, preview.info.loadLabel(context.getPackageManager())));
        showHome(context);
    }

    /** Home shows its items again, where the sheet was opened from home. */
    static void showHome(Context context) {
        // Any other context leaves home as it is.
        if (context instanceof HomeActivity) {
            ((HomeActivity) context).workspace.showItems(homeItems().getSortedItems());
        }
    }

    /** Home's items, which Koin gives. */
    static ItemRepository homeItems() {
        return AppDependencyFactory.get(ItemRepository.class);
    }

    /**
     * A tap on a row: "more" shows the grouped rows; the others do what they name (the app's info,
     * uninstall, hide or rename, the floating button's prompt, settings, the Pro screen) and close
     * the sheet.
     */
    public void onDetailsClick(OptionItem option, Object value, View view) {
        Context context = view.getContext();
        // A package: URI is what the app details and delete intents expect.
        Uri app = Uri.fromParts("package", item.appInfo.packageName, null);
        switch (option.type) {
            case MORE:
                // Returns without closing, so the sheet stays open and shows its grouped rows.
                expandList.invoke();
                return;
            case APP_INFO:
                if (item.appInfo.packageName.equals(context.getPackageName())) {
                    // This launcher's own info, as its settings row opens it.
                    new AppMaintenanceAction(new HomePrefScreen(new ControllerScope(screen.scope, context, context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE),
                            new DefaultSettingsStore(false), null, null, null, null, AppDependencyFactory.get(Analytics.class)), null), 1).onClick(new ActionCallback(view));
                } else {
                    ActivityLauncher.launch(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, app), view);
                }
                break;
            case USAGE_STATS:
                // The usage breaker takes the app among its limited apps, or lets it go.
                ((BadgeQueryImpl) AppDependencyFactory.get(BadgeQuery.class)).toggleLimit(AppDependencyFactory.get(SharedPreferences.class), item.appInfo.packageName);
                break;
            case NO_UNINSTALL:
                // This launcher's support mail, offered where another app's row uninstalls it.
                new ClockWidgetCallback(5, AppDependencyFactory.get(MigrationNotice.class)).invoke(new ActionHost(screen.scope, context), view);
                break;
            case UNINSTALL:
                ActivityLauncher.launch(context, new Intent(Intent.ACTION_DELETE, app), view);
                break;
            case BLACKLIST_ADD:
                // The app's package joins the hidden ones, which the drawer leaves out.
                Set<String> hidden = new HashSet<>(AppsPanel.prefs(context).getStringSet(AppsPanel.HIDDEN_APPS, Collections.emptySet()));
                hidden.add(item.appInfo.packageName);
                AppsPanel.prefs(context).edit().putStringSet(AppsPanel.HIDDEN_APPS, hidden).apply();
                if (context instanceof HomeActivity) {
                    AppsPanel panel = ((HomeActivity) context).appsPanel;
                    panel.showApps(new ArrayList<>(panel.apps));
                }
                break;
            case EDIT_ICON_OR_NAME:
            case EDIT_ICON_OR_NAME_PROMINENT:
                // A drawer app's name, typed into its prompt, shows in the drawer in place of its own;
                // its "Edit icon" button opens the icon picker. A widget's name is stored with it.
                boolean isApp = item instanceof StoredItem && ((StoredItem) item).className != null;
                // For any other item, or a context not from home, the tap only closes the sheet.
                if ((isApp || item instanceof WidgetItem) && context instanceof HomeActivity) {
                    PromptHolder prompt = new PromptHolder(context);
                    prompt.inputFocused = true;
                    PromptRenderer.header(prompt, context.getString(R.string.app_options_rename, item.label), false, false, 6);
                    PromptRenderer.addTextInput(prompt, item.label, null, null, 0, InputType.TYPE_CLASS_TEXT, true, null, null, name -> {
                        // A blank or all-space name is refused with FALSE; accepted names are
                        // stored trimmed.
                        if (name.toString().trim().isEmpty()) {
                            return Boolean.FALSE;
                        }
                        if (isApp) {
                            AppsPanel.prefs(context).edit().putString(AppsPanel.labelKey(item.appInfo.packageName, ((StoredItem) item).className), name.toString().trim()).apply();
                            ((HomeActivity) context).appsPanel.getAdapter().notifyDataSetChanged();
                            showHome(context);
                        } else {
                            // A widget is renamed by inserting it again under the same spec with
                            // the new label.
                            homeItems().insertWidget(new WidgetItem(((WidgetItem) item).spec, homeItems().itemConverter.mapper, name.toString().trim()));
                            showHome(context);
                        }
                        return Boolean.TRUE;
                    }, null, 0);
                    if (isApp) {
                        PromptRenderer.addSecondaryButton(prompt, context.getString(R.string.app_options_edit_icon), (holder, continuation) -> {
                            IconPicker.show((HomeActivity) context, (StoredItem) item);
                            return Unit.INSTANCE;
                        }, 0);
                    }
                    PromptDialog.show(prompt);
                }
                break;
            case NIAGARA_BUTTON_TAP_ACTION:
            case NIAGARA_BUTTON_SWIPE_UP_ACTION:
                // What the button does is chosen in the settings, as its prompt tells.
                PromptDialog.show(PromptDialog.activityOf(context), DialogActions.ACTION_9);
                break;
            case NIAGARA_BUTTON_ICON_TYPE:
                // The button shows the launcher's icon, or again its own.
                SharedPreferences prefs = AppsPanel.prefs(context);
                // Flipped from its stored value; unset counts as false, so the first tap stores
                // true.
                prefs.edit().putBoolean(HomeActivity.NIAGARA_BUTTON_ICON, !prefs.getBoolean(HomeActivity.NIAGARA_BUTTON_ICON, false)).apply();
                break;
            case SHORTCUT_PIN_AND_ADD_TO_APP_LIST:
                // The row's shortcut, or else the item, joins home's items.
                homeItems().addShortcut(option.target != null ? option.target : item);
                showHome(context);
                break;
            case EDIT_POP_UP_PROMINENT:
            case EDIT_POP_UP_EXPANDED:
                // The app's pop-up: a folder that holds it, saved by hand and shown among home's items.
                LauncherItem target = option.target != null ? option.target : item;
                if (target instanceof StoredItem && ((StoredItem) target).className != null && context instanceof HomeActivity) {
                    ItemRepository items = homeItems();
                    // The folder that holds the app already is saved again in place.
                    String component = new ComponentName(target.appInfo.packageName, ((StoredItem) target).className).flattenToShortString();
                    // For example, with 4 slots and no folder holding the app, the folder gets id
                    // 4; if several hold it, the last one's id wins.
                    int id = items.slots.length;
                    for (FolderItem slot : items.slots) {
                        if (slot != null && slot.getBoostFolder().apps.contains(component)) {
                            id = slot.itemKey.id;
                        }
                    }
                    BoostFolder folder = new BoostFolder(id, target.label, Collections.singletonList(component));
                    FolderItem folderItem = new FolderItem(new SlotSpec(folder, FolderItem.TYPE, 0, items.appLookup.params), items.layoutConfig.width, items.layoutConfig.height);
                    new LinkAction(new BoostFolderOwner(AppDependencyFactory.get(ManualFolderService.class)), 16, AppDependencyFactory.get(SharedAppItemCache.class)).invoke(folderItem);
                    items.addSlot(folderItem);
                    // Cleared after addSlot, so getSortedItems rebuilds its list with the new
                    // folder.
                    items.clearSortedCache();
                    ((HomeActivity) context).workspace.showItems(items.getSortedItems());
                }
                break;
            case WIDGET_ADD:
                showWidgetPicker(context);
                break;
            case WIDGET_REMOVE:
                // The widget leaves home, the database and the widget host.
                homeItems().removeWidget((WidgetItem) item);
                AppDependencyFactory.get(WidgetManager.class).widgetHost.deleteAppWidgetId(((WidgetItem) item).widgetId);
                showHome(context);
                break;
            case WIDGET_EDIT:
                // The widget's own configuration screen, to set it up again, as a host starts it for a new widget.
                int widgetId = ((WidgetItem) item).widgetId;
                // Started for a result, so the answer comes back to the activity under request
                // code 2.
                PromptDialog.activityOf(context).startActivityForResult(new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                        .setComponent(AppWidgetManager.getInstance(context).getAppWidgetInfo(widgetId).configure).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId), 2);
                break;
            case WIDGET_FILL_SCREEN:
            case WIDGET_TWO_COLUMNS:
                // The widget takes home's whole height, or a column of two; a second tap gives it its own size again.
                String key = (option.type == ActionType.WIDGET_FILL_SCREEN ? Workspace.FILL_SCREEN : Workspace.TWO_COLUMNS) + ((WidgetItem) item).widgetId;
                AppsPanel.prefs(context).edit().putBoolean(key, !AppsPanel.prefs(context).getBoolean(key, false)).apply();
                showHome(context);
                break;
            case WIDGET_REPLACE_CLOCK:
                // The widget shows first on home in the clock's place, or the clock again where it already does.
                SharedPreferences layout = AppsPanel.prefs(context);
                // A toggle. With 0 stored, widget 17 stores 17; when 17 is stored, tapping it
                // again stores 0, bringing back the clock.
                int clock = layout.getInt(Workspace.REPLACE_CLOCK, 0) == ((WidgetItem) item).widgetId ? 0 : ((WidgetItem) item).widgetId;
                layout.edit().putInt(Workspace.REPLACE_CLOCK, clock).apply();
                showHome(context);
                break;
            case WIDGET_RESIZE:
            case WIDGET_MOVE_AND_RESIZE:
                // The widget's height, typed in dp into its prompt.
                PromptHolder size = new PromptHolder(context);
                size.inputFocused = true;
                PromptRenderer.header(size, context.getString(R.string.app_option_widget_resize), false, false, 6);
                PromptRenderer.addTextInput(size, null, null, null, 0, InputType.TYPE_CLASS_NUMBER, true, null, null, height -> {
                    // One to four digits only, so 0 to 9999: no sign, no blank, and never more
                    // than parseInt can hold.
                    if (!height.toString().trim().matches("\\d{1,4}")) {
                        return Boolean.FALSE;
                    }
                    AppsPanel.prefs(context).edit().putInt(Workspace.HEIGHT + ((WidgetItem) item).widgetId, Integer.parseInt(height.toString().trim())).apply();
                    showHome(context);
                    return Boolean.TRUE;
                }, null, 0);
                PromptDialog.show(size);
                break;
            case LAUNCHER_SETTINGS:
                SettingsActivity.Companion.openSettings(context, view);
                break;
            case LAUNCHER_PRO_SCREEN:
                view.getContext().startActivity(new Intent(view.getContext(), PurchaseProActivity.class));
                break;
            default:
                // Unlisted types return without closing the sheet.
                return;
        }
        // Every handled type but MORE closes the sheet, even when its action did nothing.
        screen.close();
    }
}
