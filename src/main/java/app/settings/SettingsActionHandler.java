/*
 * Acts as a two-argument Kotlin function whose invoke runs one of several unrelated bodies, chosen
 * by the variant fixed at construction and fed three captured objects. Each body casts p1, p2 and
 * the captures to the types it needs. It then does one of these: writes SharedPreferences, logs
 * analytics events, launches coroutine tasks, binds a view, or records character-type boundaries
 * into a list. Every body returns Unit.INSTANCE, so callers get no result back, and captures that
 * do not match the variant make the casts throw.
 */
package app.settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import dralalio.launcher.R;

import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public final class SettingsActionHandler extends LambdaBase implements Function2<Object, Object, Object> {
    // selects which body invoke runs
    public final int variant;
    /**
     * Their types depend on the variant, and invoke casts them per case, so a capture of the wrong
     * type fails only when that case runs, with ClassCastException.
     */
    public final Object firstCapture;
    public final Object thirdCapture;
    public final Object secondCapture;

    /**
     * Builds the icon-size handler of variant 6: the owner becomes the first capture, the preview
     * item the second and the value label the third.
     */
    public SettingsActionHandler(SettingsOwner settingsOwner, IconPreviewItem previewItem, SeekBar seekBar, TextView valueView) {
        super(2);
        this.variant = 6;
        this.firstCapture = settingsOwner;
        this.secondCapture = previewItem;
        this.thirdCapture = valueView;
    }

    /**
     * The three objects must match the casts made by the case that variant selects in invoke;
     * variants outside 0 to 8 reach the default case.
     */
    public SettingsActionHandler(Object first, Object second, Object third, int variant) {
        super(2);
        this.variant = variant;
        this.firstCapture = first;
        this.secondCapture = second;
        this.thirdCapture = third;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Unit unitResult = Unit.INSTANCE;
        Object third = this.thirdCapture;
        Object second = this.secondCapture;
        Object first = this.firstCapture;
        switch (this.variant) {
            case 0:
                ListHolder listHolder = (ListHolder) p1;
                List list = (List) p2;
                // Nothing is written while the captured flag is off; apply saves to disk
                // asynchronously, so the file may not be updated when invoke returns.
                if (((BooleanState) first).enabled) {
                    // The distinct ids of p2 are appended after the captured ids, and toSet
                    // removes repeats only within p2, so with captured ids a and list b, b, a the
                    // stored ids are a, b, a.
                    List ids = kotlin.collections.CollectionsKt.plus((Iterable) third, kotlin.collections.CollectionsKt.toSet((Iterable) list));
                    ResourceProvider resourceProvider = (ResourceProvider) second;
                    String joined = CollectionUtils.joinToString(ids, ",", null, null, null, 62);
                    SharedPreferences.Editor edit = resourceProvider.preferences.edit();
                    edit.putString("dralalio.launcher.key.CALENDAR_ID_FILTER", joined);
                    edit.apply();
                }
                return unitResult;
            case 1:
                Scope2 scope2 = (Scope2) p1;
                View view = (View) p2;
                // The event is logged before the optional callback runs; a null callback is just
                // skipped.
                Analytics.logEvent(((ContainerRef) first).context, "changelog_blogpost_opened");
                kotlin.jvm.functions.Function1 animatorConfig = (kotlin.jvm.functions.Function1) second;
                if (animatorConfig != null) {
                    animatorConfig.invoke((ChangelogEntry) third);
                }
                return unitResult;
            case 2:
                ListHolder listHolder2 = (ListHolder) p1;
                List list2 = (List) p2;
                // A ResetSignal anywhere in the list wins: NavTask is launched and no item is
                // inspected.
                boolean contains = list2.contains(ResetSignal.INSTANCE);
                SearchIndex searchIndex = (SearchIndex) first;
                Continuation2Holder continuation2Holder = (Continuation2Holder) second;
                if (contains) {
                    CoroutineUtils.launch(searchIndex.scope, null, new NavTask(continuation2Holder, null), 3);
                } else {
                    Iterable iterable = (Iterable) list2;
                    // Only the first DataItem in the list counts; other elements are ignored.
                    ArrayList arrayList = new ArrayList();
                    for (Object item : iterable) {
                        if (item instanceof DataItem) {
                            arrayList.add(item);
                        }
                    }
                    DataItem dataItem = (DataItem) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
                    // Index entries of kind 1 and 3 go to IndexTask with 1 and 2 respectively and
                    // return at once; any other kind falls through to the selection check.
                    if (dataItem instanceof IndexEntry) {
                        int entryKind = ((IndexEntry) dataItem).kind;
                        if (entryKind == 1) {
                            IndexTask.run((Provider) continuation2Holder.dialogs, new IndexTask((SearchIndex) continuation2Holder.target, continuation2Holder, 1));
                            return unitResult;
                        } else if (entryKind == 3) {
                            IndexTask.run((Provider) continuation2Holder.dialogs, new IndexTask((SearchIndex) continuation2Holder.target, continuation2Holder, 2));
                            return unitResult;
                        }
                    }
                    // SelectTask is launched only when the item differs from the captured entry;
                    // an empty filtered list gives null, which still launches it unless the
                    // captured entry is null too.
                    if (!kotlin.jvm.internal.Intrinsics.areEqual((IndexEntry) third, dataItem)) {
                        CoroutineUtils.launch(searchIndex.scope, null, new SelectTask(dataItem, searchIndex, continuation2Holder, null), 3);
                    }
                }
                return unitResult;
            case 3:
                HostBase host = (Host) p1;
                View view2 = (View) p2;
                // The event name is optional; the link in the third capture is opened with an
                // ACTION_VIEW intent either way.
                String eventName = (String) first;
                if (eventName != null) {
                    Analytics.logEvent(((HelpArticles) second).context, eventName);
                }
                ActivityLauncher.start(host.anchor, new Intent("android.intent.action.VIEW", Uri.parse((String) third)), null);
                return unitResult;
            case 4:
                Host host2 = (Host) p1;
                View view3 = (View) p2;
                ((BooleanState) first).enabled = true;
                // The captured flag is set to true before TaskA is launched.
                Menu menu2 = (Menu) second;
                CoroutineUtils.launch(menu2.scope, null, new TaskA(menu2, (Menu2) third, null), 3);
                return unitResult;
            case 5:
                Host host3 = (Host) p1;
                View view4 = (View) p2;
                // The coroutine scope comes from the context in the first capture, and the host
                // from p1 is handed on to TaskB.
                CoroutineUtils.launch(ScopeUtils.scopeOf((android.content.Context) first), null, new TaskB((Holder2) second, (Entry2) third, host3, null), 3);
                return unitResult;
            case 6:
                // p1 is the progress and p2 says whether to persist: true writes the last computed
                // value, false computes a new one.
                int progress = ((Number) p1).intValue();
                boolean commit = (Boolean) p2;
                SettingsOwner settingsOwner = (SettingsOwner) first;
                // A commit writes settingsOwner.value, which only the non-commit branch updates,
                // so progress calls must come before the commit; with null preferences nothing is
                // saved.
                if (commit) {
                    int value = settingsOwner.value;
                    SharedPreferences sharedPreferences = settingsOwner.preferences;
                    if (sharedPreferences != null) {
                        SharedPreferences.Editor edit2 = sharedPreferences.edit();
                        edit2.putInt(settingsOwner.key, value);
                        edit2.apply();
                    }
                } else {
                    int min = settingsOwner.min;
                    // Progress counts steps above min: progress 3 with step 5 and min 50 gives 65.
                    int newValue = progress * settingsOwner.step + min;
                    SizeChangeListener changeListener = settingsOwner.listener;
                    // Without a listener the preview refresh, observer call, analytics and
                    // preference write are skipped, but value and label below still change.
                    if (changeListener != null) {
                        PreviewItem previewItem = (IconPreviewItem) second;
                        IconSizeController controller = (IconSizeController) changeListener.owner;
                        if (previewItem != null) {
                            View preview = previewItem.view;
                            if (preview != null) {
                                ((PreviewContainer) controller.previewContainer).refresh(preview);
                            }
                        }
                        ItemStore store = controller.store;
                        ((StoreObserver) controller.observer).onChanged(store);
                        // The flag limits the analytics event to the first size change seen by
                        // this controller.
                        if (!controller.sizeChangeLogged) {
                            Analytics.logEvent(controller.context, "icon_size_changed");
                            controller.sizeChangeLogged = true;
                        }
                        SharedPreferences.Editor edit3 = controller.preferences.edit();
                        // This path saves every intermediate size under its own key at once, while
                        // the commit path writes settingsOwner.key only when p2 is true.
                        edit3.putInt("dralalio.launcher.key.ICON_SIZE_PERCENTAGE", newValue);
                        edit3.apply();
                    }
                    settingsOwner.value = newValue;
                    // The label shows the formatter's text for the new value, not the raw
                    // progress.
                    CharSequence text = (CharSequence) settingsOwner.formatter.invoke(newValue);
                    ((TextView) third).setText(text);
                }
                return unitResult;
            case 7:
                Host host4 = (Host) p1;
                View view5 = (View) p2;
                android.content.Context environment = host4.anchor;
                // Two dimensions are read here and material16 twice more inline, so applySpacing
                // gets three material16 values and one material8 value, in that argument order.
                int padding16 = ResourceProvider2.dimensionPixels(environment, R.dimen.material16);
                int padding8 = ResourceProvider2.dimensionPixels(environment, R.dimen.material8);
                ViewUtils.applySpacing(view5, ResourceProvider2.dimensionPixels(environment, R.dimen.material16), ResourceProvider2.dimensionPixels(environment, R.dimen.material16), padding16, padding8);
                Function2 clickHandler = (Function2) first;
                // A click listener is attached only when a handler was captured.
                if (clickHandler != null) {
                    view5.setOnClickListener(new ViewClickTask(clickHandler, host4, view5, 4));
                }
                // The binder is created from the host, the view, the third capture and five fields
                // of the second capture, and no reference to it is kept.
                new ItemViewBinder(host4, view5, host4.target, (Holder6) third, false, null, ((Holder5) second).config, ((Holder5) second).loader, ((Holder5) second).style, ((Holder5) second).handler, ((Holder5) second).tracker);
                return unitResult;
            case 8:
                // p1 is the index to record and p2 the code point there; the two Holder8 captures
                // carry the previous and current character type between calls, so calls must come
                // in text order.
                int index = ((Number) p1).intValue();
                int codePoint = ((Number) p2).intValue();
                Holder8 holder8 = (Holder8) second;
                ((Holder8) first).type = holder8.type;
                // The second holder now holds this character's type and the first holds the type
                // before it.
                byte type = (byte) Character.getType(codePoint);
                holder8.type = type;
                // After unassigned (0) or a space, line or paragraph separator, any non-separator
                // starts a run. Otherwise a break is kept when an uppercase or titlecase letter
                // follows anything but uppercase, a lowercase letter follows a non-letter, a digit
                // or other number follows a non-number, or the character is a math or currency
                // symbol, dash or other punctuation. In fooBar the index of B is kept.
                byte previousType = ((Holder8) first).type;
                // keep the index where the character type breaks from the previous one
                if (previousType == 0 || previousType == 12 || previousType == 13 || previousType == 14
                        ? !kotlin.collections.ArraysKt.contains(new byte[]{12, 13, 14}, type)
                        : !(type == 1 || type == 3 ? previousType == 1
                        : type == 2 ? previousType <= 5 && previousType > 0
                        : type == 9 || type == 10 || type == 11 ? previousType == 9 || previousType == 10 || previousType == 11
                        : type != 25 && type != 26 && type != 24 && type != 20)) {
                    ((List) third).add(Integer.valueOf(index));
                }
                return unitResult;
            default:
                // Every variant other than 0 to 8 lands here, launching TaskC in the scope of the
                // row host's owner with the view and all three captures.
                RowHost rowHost = (RowHost) p1;
                View view6 = (View) p2;
                CoroutineUtils.launch(ScopeUtils.scopeOf(rowHost.owner), null, new TaskC(rowHost, view6, (AppContext) first, (GestureService) second, (ErrorNotifier) third, null), 3);
                return unitResult;
        }
    }
}
