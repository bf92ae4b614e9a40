package app.settings;

/**
 * The appearance settings as the clock reads them: the clock's font.
 */
public class SearchIndex implements SearchEngine {
    public TypefaceHolder format;
    /** The scope the search-index pick runs in. */
    public kotlinx.coroutines.CoroutineScope scope;

    /**
     * format and scope start null with either constructor.
     */
    public SearchIndex() {
    }

    /** The DI graph's definition (ComponentFactory kind 16); the dependencies go unused here. */
    public SearchIndex(AppSettings scope, android.content.Context context, android.content.SharedPreferences preferences, Appearance appearance, KeyValueStore keyValueStore, AppContext appContext, Analytics analytics) {
    }
}
