package common;

import dralalio.launcher.ui.AppDependencyFactory;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ComponentInfo;
import android.content.pm.LauncherActivityInfo;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import app.settings.AppCategories;
import app.settings.AppInfo;
import app.settings.CategoryLookupContinuation;
import app.settings.CategoryParams;
import app.settings.CategoryRepository;
import app.settings.CategoryRequest;
import app.settings.ClassKeys;
import app.settings.LauncherItem;
import app.settings.DeepSearchCoroutineKt;
import app.settings.EventSink;
import app.settings.ItemContainer;
import app.settings.LauncherQueryTask;
import app.settings.LinkAction;
import app.settings.MatchResolver;
import app.settings.Normalizer;
import app.settings.QueryHolder;
import app.settings.ResultItem;
import app.settings.ResultItemFactory;
import app.settings.SearchHost;
import app.settings.SearchRepository;
import app.settings.SearchScope;
import app.settings.SearchSettings;
import app.settings.SearchState;
import app.settings.SettingsHolder;
import app.settings.StoredItem;
import app.settings.SuggestionsCollectorKt;
import app.settings.SuggestionsController;
import app.settings.SuggestionsList;
import app.settings.SuggestionsStateEvent;
import app.settings.SystemServices;
import app.settings.WebSuggestionsProvider;

import dralalio.launcher.R;
import dralalio.launcher.purchase.ui.PurchaseProActivity;
import dralalio.launcher.ui.HomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Home's search beyond the item list: the drawer's apps (found by their categories too), matching
 * within names, deep search (".key text") and web suggestions, shown as rows above the search bar.
 */
public final class SearchController implements EventSink, FlowCollector<Object> {
    public final HomeActivity home;
    public final LinearLayout rows;
    public final SearchState state;
    public final WebSuggestionsProvider suggestions;
    public final SearchHost deepSearch;
    private final CoroutineScope scope;
    private CategoryRepository categories;
    private List<LauncherActivityInfo> categorized;
    /**
     * The running search. A new query cancels it, so an older search's rows can't replace the
     * newer one's.
     */
    private Job job;

    public SearchController(HomeActivity home) {
        this.home = home;
        rows = new LinearLayout(home);
        rows.setOrientation(LinearLayout.VERTICAL);
        // The rows sit at the container's bottom with wrap-content height, so with no rows they
        // take no space.
        home.container.addView(rows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        scope = LifecycleOwnerKt.getLifecycleScope(home);
        SuggestionsController controller = new SuggestionsController(this);
        state = new SearchState(scope, controller);
        // This is the file Android's default shared preferences use: the package name plus
        // "_preferences".
        SharedPreferences prefs = home.getSharedPreferences(home.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        suggestions = new WebSuggestionsProvider(home.getApplicationContext(), null, new SearchSettings(prefs), new SystemServices(home), scope, state, scope);
        state.setProvider(suggestions);
        // The provider is itself the listener, so it follows changes to these preferences while it
        // stays registered.
        prefs.registerOnSharedPreferenceChangeListener(suggestions);
        // The Pro hint row is built once, here, and only wrapped by lazyOf. A tap on it opens the
        // purchase screen.
        deepSearch = new SearchHost(home, new SearchRepository(),
                AppDependencyFactory.get(SettingsHolder.class),
                LazyKt.lazyOf(new ResultItemFactory().createItem(home.getString(R.string.deep_search_premium_hint), null, true, 0L, () -> {
                    home.startActivity(new Intent(home, PurchaseProActivity.class));
                    return Unit.INSTANCE;
                })), new ResultItemFactory());
        // Collects suggestions in the lifecycle scope, with this controller as collector, for as
        // long as the scope lives.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (s, c) -> SuggestionsCollectorKt.collectSuggestions(this, controller, c));
    }

    /** The items searched: home's, then the drawer's apps under the names it shows, with their categories as other names. */
    public List<LauncherItem> catalog() {
        List<LauncherItem> catalog = new ArrayList<>(home.items.getSortedItems());
        // Categories are queried again only when the drawer's app list has changed. The copy keeps
        // later changes to the live list from equalling it.
        if (!home.appsPanel.apps.equals(categorized)) {
            categorized = new ArrayList<>(home.appsPanel.apps);
            categories = new CategoryRepository((Map) new LauncherQueryTask(new LauncherQueryTask.ResolverHost(home.getPackageManager()), 0, home).invoke());
        }
        for (LauncherActivityInfo app : home.appsPanel.apps) {
            ComponentInfo info = app.getActivityInfo();
            StoredItem item = home.appItem(info.packageName, info.name, home.appsPanel.name(info.packageName, info.name, String.valueOf(app.getLabel())), app.getUser());
            // Each app becomes a new item that carries its category labels as extra text, so a
            // query can match an app by its category.
            catalog.add(new StoredItem(info.packageName, info.name, item.itemKey, item.label, home.items.appLookup.params, app.getUser(), null, names(info.packageName)));
        }
        return catalog;
    }

    /** The labels of the app's categories, as words. */
    private ItemContainer names(String packageName) {
        StringBuilder names = new StringBuilder();
        // Labels are appended only for categories the app belongs to. An app in no category gets
        // an empty text.
        for (Long category : categories.getApps().keySet()) {
            CategoryRequest request = new CategoryRequest(categories, new CategoryParams(category), new AppInfo(packageName, null));
            // The lookup reads the repository without suspending, so it answers at once.
            Object inCategory = new CategoryLookupContinuation(request, null).invoke(scope, null);
            List<String> labels = new ArrayList<>();
            if ((Boolean) inCategory) {
                new LinkAction(new AppCategories(), 14, labels).invoke(category);
            }
            for (String label : labels) {
                names.append(ItemContainer.Companion.of(label).text);
            }
        }
        return new ItemContainer(names.toString());
    }

    /** Adds to found the items that the query matches within their names. */
    public void match(String query, List<LauncherItem> catalog, List<LauncherItem> found) {
        MatchResolver matcher = new MatchResolver(new SearchScope() {
        }, new QueryHolder(query), new QueryHolder(query), new Normalizer(), false);
        for (LauncherItem item : catalog) {
            // Items already found are skipped. No item appears twice, and earlier finds keep their
            // order.
            if (!found.contains(item) && matcher.invoke(item) != null) {
                found.add(item);
            }
        }
    }

    /** Typed text: a deep search's rows, or the web's suggestions for it. */
    public void search(String query) {
        // The earlier search is cancelled first, so its late results can't overwrite this query's
        // rows.
        if (job != null) {
            job.cancel(null);
        }
        // Rows clear at once and stay empty until this search shows its own.
        show(Collections.emptyList());
        job = BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> {
            // Leading spaces are ignored here, so "  .key" still goes to deep search. The query
            // itself passes on untrimmed.
            if (query.trim().startsWith(".")) {
                return DeepSearchCoroutineKt.DeepSearchCoroutine(this, deepSearch, query, c);
            }
            // The old query must be saved before the new one is set.
            state.setPreviousQuery(state.getQuery());
            state.setQuery(query);
            return state.reload(c);
        });
    }

    @Override
    public void post(Object event) {
        // Every event is cast to SuggestionsStateEvent. Any other type throws ClassCastException.
        show(((SuggestionsStateEvent) event).getState());
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        show(value);
        return Unit.INSTANCE;
    }

    /** Shows the rows: deep search's (the Pro hint, opening the purchase screen, and the result) or the suggestions, which a tap searches the web for. */
    private void show(Object value) {
        rows.removeAllViews();
        // A SuggestionsList gives its suggestions and a List its elements. Anything else shows no
        // rows.
        List<?> list = value instanceof SuggestionsList ? ((SuggestionsList) value).getSuggestions() : value instanceof List ? (List<?>) value : Collections.emptyList();
        for (Object row : list) {
            TextView view = new TextView(home);
            if (row instanceof ResultItem) {
                ResultItem item = (ResultItem) row;
                // A row shows its title alone, or its title and subtitle on two lines.
                view.setText(item.subtitle == null ? item.title : item.title + "\n" + item.subtitle);
                view.setOnClickListener(v -> item.onClick.invoke());
            } else {
                view.setText(String.valueOf(row));
                // Only suggestion rows search the web when tapped. Other plain rows take no click.
                if (value instanceof SuggestionsList) {
                    view.setOnClickListener(v -> home.startActivity(new Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, String.valueOf(row))));
                }
            }
            rows.addView(view);
        }
    }
}
