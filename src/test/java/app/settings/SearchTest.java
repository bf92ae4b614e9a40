package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.view.View;

import androidx.room.Room;

import common.LaunchSource;
import dralalio.launcher.R;
import dralalio.launcher.backend.SuggestServer;
import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Search: item matching, results, deep search, web suggestions and the category lookup. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LoaderParams params = new LoaderParams(app, new IconCache(), Room.inMemoryDatabaseBuilder(app, Database.class).build(), null, null, null, new UserResolver(app));

    /** An app item with other names it is found by. */
    static final class Item extends CoroutineKey {
        Item(int id, String label, String names, LoaderParams params) {
            super(new AppInfo("org.app" + id, Process.myUserHandle()), new ItemKey(id, 1), label, new ItemContainer(names), new ItemFlags(), null, params);
        }

        @Override
        public void launch(LaunchSource source, View view, LaunchOptions options, Bundle extras) {
        }

        @Override
        public Object loadDrawable(Context context, boolean forIcon, Continuation<? super Drawable> continuation) {
            return null;
        }
    }

    private static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    private Object match(String query, String fallback, CoroutineKey item) {
        return new MatchResolver(new SearchScope() {}, new QueryHolder(query), new QueryHolder(fallback), new Normalizer(), false).invoke(item);
    }

    @Test
    public void anItemMatchesByCjkTextAtAWordStartByItsOtherNamesOrWithTypos() {
        Item maps = new Item(1, "Google Maps", "", params);
        Item chrome = new Item(2, "Chrome", "\u0017Web \u0017Browser", params);
        assertEquals(new MatchResult(maps, new MatchPosition(0, 7)), match("ma", "ma", maps));
        assertEquals(new MatchResult(chrome, new MatchPosition(0, 4)), match("bro", "Bro", chrome));
        assertEquals(new MatchResult(maps, new MatchPosition(0, 0)), match("gogle maps", "gogle maps", maps));
        assertNull(match("xyzzy qwer", "xyzzy qwer", maps));
        Item chat = new Item(3, "微信", "", params);
        assertEquals(new MatchResult(chat, new MatchPosition(0, 0)), match("微信", "微信", chat));
        assertNull(match("", "", maps));
    }

    private SearchResult search(ItemCatalog catalog, String query, SearchResult last) throws InterruptedException {
        SettingsRepository typed = new SettingsRepository();
        typed.getValues().put("query", query);
        SearchRequest request = new SearchRequest(typed, "query", catalog, last);
        return (SearchResult) run((scope, c) -> new SearchResultsSuspendLambda(request, null).invoke(scope, c));
    }

    private static List<String> labels(SearchResult result) {
        List<String> labels = new ArrayList<>();
        for (Object item : result.matches) {
            labels.add(((SearchItem) item).item.label);
        }
        return labels;
    }

    @Test
    public void resultsGoByFirstLetterOrWithATypoBudgetRefiningThePreviousOnes() throws Exception {
        ItemCatalog catalog = new ItemCatalog(Arrays.asList(new Item(1, "Google Maps", "", params), new Item(2, "Gmail", "", params),
                new Item(3, "Calendar", "", params), new Item(4, "Chrome", "\u0017Web \u0017Browser", params)));
        SearchResult first = search(catalog, "g", null);
        assertEquals(Arrays.asList("Gmail", "Google Maps"), labels(first));
        assertFalse(first.fuzzy);
        assertEquals(Collections.singletonList("Chrome"), labels(search(catalog, "w", null)));

        SearchResult fuzzy = search(catalog, "gmal", null);
        assertEquals(Collections.singletonList("Gmail"), labels(fuzzy));
        assertTrue(fuzzy.fuzzy);
        SearchResult before = search(catalog, "gmai", null);
        assertEquals(Collections.singletonList("Gmail"), labels(search(catalog, "gmail", before)));
        // A longer query only re-scores what the one before found.
        assertEquals(Collections.emptyList(), labels(search(catalog, "gmail", new SearchResult("gmai", Collections.emptyList(), true))));

        SearchResult cleared = search(catalog, "", fuzzy);
        assertEquals(Collections.emptyList(), cleared.matches);
        assertFalse(cleared.fuzzy);
    }

    private List<Object> deepSearch(boolean pro, String query) throws InterruptedException {
        DeepSearchEntry wiki = new DeepSearchEntry(".w", R.string.app_name, "https://wiki.example/search?q=");
        SearchHost host = new SearchHost(app, new SearchRepository(StateFlowKt.MutableStateFlow(Collections.singletonList(wiki))),
                new SettingsHolder(new ProState(pro)), LazyKt.lazyOf("Get Pro"), new ResultItemFactory());
        List<Object> emitted = new ArrayList<>();
        FlowCollector<Object> collector = (value, c) -> {
            emitted.add(value);
            return Unit.INSTANCE;
        };
        run((scope, c) -> DeepSearchCoroutineKt.DeepSearchCoroutine(collector, host, query, c));
        return emitted;
    }

    @Test
    public void aKeyQueryGivesItsTargetsRowAfterTheProHintWithoutPro() throws Exception {
        List<?> rows = (List<?>) deepSearch(false, " .W red cats ").get(0);
        assertEquals("Get Pro", rows.get(0));
        ResultItem row = (ResultItem) rows.get(1);
        assertEquals("red cats", row.title);
        assertEquals("Search in Launcher", row.subtitle);
        row.onClick.invoke();
        assertEquals("https://wiki.example/search?q=red%20cats", shadowOf(app).getNextStartedActivity().getDataString());

        assertEquals(1, ((List<?>) deepSearch(true, ".w cats").get(0)).size());
        assertSame(ChildRegistry.EMPTY, deepSearch(false, ".x cats").get(0));
    }

    @Test
    public void webSuggestionsComeFromTheHostAfterTheWaitWhileAnEngineIsChosen() throws Exception {
        SuggestServer server = new SuggestServer();
        System.setProperty("suggest.base.url", server.url());
        try {
            String engine = "dralalio.launcher.key.WEB_SEARCH_SUGGESTIONS_ENGINE";
            SharedPreferences prefs = app.getSharedPreferences("search", Context.MODE_PRIVATE);
            prefs.edit().putInt(engine, 0).commit();
            List<Object> events = new ArrayList<>();
            SuggestionsController controller = new SuggestionsController(events::add);
            CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
            SearchState state = new SearchState(scope, controller);
            WebSuggestionsProvider provider = new WebSuggestionsProvider(app, null, new SearchSettings(prefs), new SystemServices(app), scope, state, scope);
            state.setProvider(provider);
            state.setQuery("weath");

            long start = System.currentTimeMillis();
            run((s, c) -> state.reload(c));
            assertTrue(System.currentTimeMillis() - start >= 400);
            SuggestionsList shown = new SuggestionsList(Arrays.asList("weath", "weath app", "weath news", "weath weather"));
            assertEquals(shown, controller.getState().getValue());
            assertEquals(Collections.emptyList(), run((s, c) -> provider.fetch(".w cats", "", c)));
            assertEquals(1, server.requests);

            // The shown state is posted, then each change is passed on.
            List<Object> passed = new ArrayList<>();
            FlowCollector<Object> collector = (value, c) -> {
                passed.add(value);
                throw new IllegalStateException("seen");
            };
            SuggestionsList next = new SuggestionsList(Collections.singletonList("x"));
            try {
                run((s, c) -> {
                    BuildersKt.launch(s, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s2, c2) -> {
                        controller.getState().setValue(next);
                        return Unit.INSTANCE;
                    });
                    return SuggestionsCollectorKt.collectSuggestions(collector, controller, c);
                });
            } catch (IllegalStateException expected) {
            }
            assertEquals(Collections.singletonList(new SuggestionsStateEvent(shown)), events);
            assertEquals(Collections.singletonList(next), passed);

            // A metered network with background data restricted holds the fetch back.
            ShadowConnectivityManager connectivity = shadowOf(app.getSystemService(ConnectivityManager.class));
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
            connectivity.setRestrictBackgroundStatus(ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED);
            WebSuggestionsProvider metered = new WebSuggestionsProvider(app, null, new SearchSettings(prefs), new SystemServices(app), scope, state, scope);
            assertEquals(Collections.emptyList(), run((s, c) -> metered.fetch("weather", "", c)));
            assertEquals(1, server.requests);

            prefs.edit().putInt(engine, -1).commit();
            provider.onSharedPreferenceChanged(prefs, engine);
            assertFalse(provider.getSuggestionsEnabled());
            assertEquals(Collections.emptyList(), run((s, c) -> provider.fetch("weather", "weathe", c)));
            assertEquals(1, server.requests);
        } finally {
            System.clearProperty("suggest.base.url");
            server.stop();
        }
    }

    @Test
    public void anAppIsLookedUpInTheDefaultAppCategoryMap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo browserInfo = new ResolveInfo();
        browserInfo.activityInfo = new ActivityInfo();
        browserInfo.activityInfo.packageName = "org.browser";
        browserInfo.activityInfo.name = "org.browser.Main";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setData(Uri.parse("http://example.org/")), browserInfo);
        CategoryRepository repository = new CategoryRepository((Map) new LauncherQueryTask(
                new LauncherQueryTask.ResolverHost(app.getPackageManager()), 0, app).invoke());
        CategoryRequest browser = new CategoryRequest(repository, new CategoryParams(64L), new AppInfo("org.browser", null));
        CategoryRequest other = new CategoryRequest(repository, new CategoryParams(64L), new AppInfo("org.other", null));
        assertEquals(true, run((s, c) -> new CategoryLookupContinuation(browser, null).invoke(s, c)));
        assertEquals(false, run((s, c) -> new CategoryLookupContinuation(other, null).invoke(s, c)));
    }
}
