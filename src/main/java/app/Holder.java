/*
 * Holder packs many unrelated roles into one class: the kind set by each constructor decides how
 * the two untyped slots, primary and secondary, are read, and each method casts them to the types
 * its role stored there. Roles include wrapping an upstream data source factory with the
 * application context, a task continuation that starts a service state and then drives its store
 * and listener, a reader of dot-separated path parts, a weight map with sorted keys, two ordered
 * rule maps applied with rollback, a cached settings lookup through a content resolver, and a
 * backend-factory registry built on first use. A method called on a holder built for another role
 * fails at its casts. The only state shared between holders is the static cache read by get for
 * kind 18.
 */
package app;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Handler;
import android.view.WindowInsetsAnimation;

import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.graphics.Insets;

import okio.Buffer;
import okio.ByteString;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.serialization.SerializationException;

public final class Holder implements SuccessContinuation, DataSource.Factory, ValueSupplier {
    // Selects which role this holder plays; the meaning of primary and secondary depends on it.
    public final int kind;
    /**
     * First slot; what it holds depends on kind, for example a Context, a Handler, a rule TreeMap
     * or a weight ArrayMap.
     */
    public Object primary;
    /**
     * Second slot; also typed by kind, for example an upstream factory, a PartDeque, a key list or
     * a lazily built backend map.
     */
    public Object secondary;

    /**
     * Creates the two empty rule maps that applyRules walks: primary for rules that may be rolled
     * back, secondary for trailing rules.
     */
    public Holder() {
        kind = 16;
        primary = new TreeMap<>();
        secondary = new TreeMap<>();
    }

    /**
     * Leaves both slots null, so a caller must fill them before any method that casts them.
     */
    public Holder(int kind) {
        this.kind = kind;
    }

    /**
     * The marker argument is ignored; only kind and the two slots are stored.
     */
    public Holder(int kind, Object secondary, Object primary, boolean marker) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * A null secondary is how backendFactory knows its registry has not been built yet.
     */
    public Holder(Context context) {
        kind = 9;
        secondary = null;
        primary = context;
    }

    /**
     * Keeps the application context rather than the given one, so each DefaultDataSource made by
     * createDataSource holds a context that lives as long as the app.
     */
    public Holder(Context context, DataSource.Factory upstreamFactory) {
        kind = 5;
        primary = context.getApplicationContext();
        secondary = upstreamFactory;
    }

    /**
     * Lower bound goes in primary and upper bound in secondary, the order toString prints for kind
     * 15.
     */
    public Holder(WindowInsetsAnimation.Bounds bounds) {
        kind = 15;
        primary = Insets.toCompatInsets(bounds.getLowerBound());
        secondary = Insets.toCompatInsets(bounds.getUpperBound());
    }

    public Holder(TargetOwner owner) {
        kind = 0;
        primary = owner;
        secondary = new OwnerAction(owner, 13);
    }

    /**
     * A synchronized map is used so that several threads can read and write the shared entries.
     */
    public Holder(EntrySource source) {
        kind = 11;
        secondary = Collections.synchronizedMap(new HashMap<>());
        primary = source;
    }

    /**
     * Only secondary is set; setShadowPadding reads the viewport from there.
     */
    public Holder(Viewport viewport) {
        kind = 3;
        secondary = viewport;
    }

    /**
     * Argument order is primary, kind, secondary, unlike the four-argument constructor;
     * jsonOptions uses this one.
     */
    public Holder(Object primary, int kind, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 13 parses the whole path with KeyParser; any other kind stores the path for error
     * messages and queues its parts for nextPart.
     */
    public Holder(String path, int kind) {
        this.kind = kind;
        switch (kind) {
            case 13:
                primary = path;
                secondary = KeyParser.parse(path);
                return;
            default:
                {
                    // Example: "root.a.b" drops "root." and splits "a.b" into ["a", "b"]; a path
                    // shorter than five characters throws StringIndexOutOfBoundsException.
                    primary = path;
                    // The first five characters are a prefix; the rest is split into dot-separated parts.
                    Collection parts = kotlin.text.StringsKt.split(path.substring(5),
                            new String[]{"."}, false, 0);
                    // The parts array becomes the deque's backing storage directly, so nextPart
                    // hands them out front to back.
                    PartDeque deque = new PartDeque(0);
                    Object[] elements = parts.toArray(new Object[0]);
                    deque.elements = elements;
                    deque.size = elements.length;
                    if (elements.length == 0) {
                        deque.elements = PartDeque.EMPTY_ELEMENTS;
                    }
                    secondary = deque;
                    return;
                }
        }
    }

    /**
     * The options argument is not stored; name goes in secondary and callback in primary.
     */
    public Holder(String name, Callback callback, Options options) {
        kind = 1;
        secondary = name;
        primary = callback;
    }

    /**
     * Example: {a=0.5, b=2.0, c=0.0} keeps a=0.5 and b=1.0 and drops c; a null value fails when it
     * is unboxed.
     */
    public Holder(Map map) {
        kind = 6;
        SimpleArrayMap weights = new ArrayMap();
        primary = weights;
        secondary = new ArrayList<>();
        weights.ensureCapacity(map.size());
        // Keep only positive weights, capped at 1.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if ((Float) entry.getValue() <= 0.0F) {
                continue;
            }
            ((ArrayMap) primary)
                    .put((String) entry.getKey(), Math.min(1.0F, ((Float) entry.getValue()).floatValue()));
        }
        // Secondary ends up holding the kept keys, sorted by a WeightComparator that is given this
        // holder.
        ArrayList keys = (ArrayList) secondary;
        keys.clear();
        ArrayMap weightMap = (ArrayMap) primary;
        keys.ensureCapacity(weightMap.size());
        keys.addAll(weightMap.keySet());
        Collections.sort(keys, new WeightComparator(0, this));
    }

    // Builds lookup options from the JSON-quoted form of each name.
    public static Holder jsonOptions(String... names) {
        try {
            if (false) {
                throw (IOException) null;
            }
            // One buffer is shared by all names; each pass reads out everything it wrote, so the
            // buffer is empty again before the next name.
            ByteString[] quoted = new ByteString[names.length];
            Buffer buffer = new Buffer();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                String[] replacements = JsonEscapes.REPLACEMENT_CHARS;
                // The same delimiter byte is written before and after each escaped name.
                buffer.writeByte(34);
                int length = name.length();
                int last = 0;
                for (int index = 0; index < length; index++) {
                    char c = name.charAt(index);
                    String replacement;
                    // ASCII characters are looked up in the replacement table, where null means
                    // the character is copied as is; other non-ASCII characters are never escaped.
                    if (c < '\u0080') {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == '\u2028') {
                        replacement = "\\u2028";
                    } else {
                        if (c != '\u2029') {
                            continue;
                        }
                        replacement = "\\u2029";
                    }
                    if (last < index) {
                        buffer.writeUtf8(name, last, index);
                    }
                    buffer.writeUtf8(replacement);
                    last = index + 1;
                }
                if (last < length) {
                    buffer.writeUtf8(name, last, length);
                }
                buffer.writeByte(34);
                // Discards the opening delimiter, so each stored ByteString is the escaped name
                // followed by the closing delimiter only.
                buffer.readByte();
                quoted[i] = buffer.readByteString(buffer.size());
            }
            // Names are cloned so later changes to the caller's array do not reach the holder; the
            // quoted strings share their indices with the names.
            return new Holder(names.clone(), 8, okio.Options.of(quoted));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public Task then(Object input) {
        Task task;
        if ((TaskInput) input == null) {
            task = Tasks.forResult(null);
        } else {
            ServiceContainer container = (ServiceContainer) secondary;
            // Starting the state comes first so the store and listener below are only used on a
            // started state.
            ServiceState.ensureStarted((ServiceState) ((ValuePair) container.components).second);
            ValuePair components = (ValuePair) container.components;
            ((ValueStore) ((ServiceState) components.second).store)
                    .update(null, (Executor) primary);
            ((ValueListener) ((ServiceState) components.second).listener)
                    .onValue(null);
            task = Tasks.forResult(null);
        }
        return task;
    }

    public void clear() {
        // After this, any method that casts a slot sees null and fails.
        primary = null;
        secondary = null;
    }

    // Takes the next dot-separated part, failing when none are left.
    public String nextPart() {
        // Example: after the path "root.a.b" this returns "a", then "b", then throws with the full
        // path in the message.
        PartDeque parts = (PartDeque) secondary;
        String part = (String) (parts.isEmpty() ? null : parts.removeFirst());
        if (part == null) {
            throw new SerializationException("No more parts: " + (String) primary);
        }
        return part;
    }

    public void applyRules(Scope scope, EvalContext context) {
        // One ContextArgument wraps the context and is passed to every rule in both maps.
        ContextArgument argument = new ContextArgument(context);
        TreeMap rules = (TreeMap) primary;
        // TreeMap keys iterate in ascending order, so rules run from the lowest priority number to
        // the highest.
        for (Integer priority : (Set<Integer>) rules.keySet()) {
            // A clone of the state is taken before each rule so the rule's changes can be undone.
            StateSnapshot snapshot = (StateSnapshot) ((StateSnapshot) context.state)
                    .clone();
            EvalResult result = ((Rule) rules.get(priority)).evaluate(scope, Collections.singletonList(argument));
            int status;
            if (result instanceof StatusResult) {
                status = StatusCodes.toStatus(((StatusResult) result).code);
            } else {
                status = -1;
            }
            // Only status 2 and -1, which includes any result that is not a StatusResult, reach
            // the rollback; every other status keeps the rule's changes.
            if (status != 2 && status != -1) {
                continue;
            }
            // Restore the state the rule started from.
            context.state = snapshot;
        }
        // Trailing rules run after all primary rules, without snapshots, so their changes to the
        // state are always kept.
        TreeMap trailingRules = (TreeMap) secondary;
        for (Integer priority : (Set<Integer>) trailingRules.keySet()) {
            EvalResult result = ((Rule) trailingRules.get(priority))
                    .evaluate(scope, Collections.singletonList(argument));
            if (result instanceof StatusResult) {
                StatusCodes.toStatus(((StatusResult) result).code);
            }
        }
    }

    public void dispatch(Event event) {
        synchronized (event) {}
        // With no handler the event is dropped; otherwise a DispatchTask carrying this holder runs
        // it later on the handler's thread.
        Handler handler = (Handler) primary;
        if (handler != null) {
            handler.post(new DispatchTask(this, event, 1));
        }
    }

    public void setShadowPadding(int left, int top, int right, int bottom) {
        Viewport viewport = (Viewport) secondary;
        // The raw insets are recorded as given, while the applied padding adds them to the base
        // padding.
        viewport.insetBounds.set(left, top, right, bottom);
        Rect padding = viewport.basePadding;
        // Example: base padding (4, 4, 4, 4) and insets (2, 3, 2, 3) apply padding (6, 7, 6, 7).
        Viewport.applyPadding(viewport, left + padding.left,
                top + padding.top, right + padding.right, bottom + padding.bottom);
    }

    @Override
    public String toString() {
        // Kinds 6, 14 and 15 print their slots; every other kind falls back to Object's default
        // form.
        switch (kind) {
            case 6:
                return ((ArrayMap) primary).toString();
            case 14:
                return (String) primary + ", " + (String) secondary;
            case 15:
                return "Bounds{lower=" + (Insets) primary + " upper=" + (Insets) secondary
                        + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public DataSource createDataSource() {
        // A fresh upstream source is made for each call and wrapped together with the stored
        // context.
        DataSource upstream = ((DataSource.Factory) secondary).createDataSource();
        Context context = (Context) primary;
        return new DefaultDataSource(context, upstream);
    }

    @Override
    public Object get() {
        switch (kind) {
            case 18:
                {
                    // Reads a Gservices value, using and refreshing the shared cache.
                    ValuePair pair = (ValuePair) primary;
                    String key = (String) secondary;
                    ContentResolver contentResolver = ((Context) pair.first).getContentResolver();
                    // The cache is static and shared, so every step that reads or changes it runs
                    // under its lock.
                    GservicesCache cache = GservicesAccess.cache;
                    if (contentResolver == null) {
                        throw new IllegalStateException("ContentResolver needed with GservicesDelegateSupplier.init()");
                    }
                    Object version;
                    String result;
                    synchronized (cache) {
                        // First use creates the maps and the version token and registers a
                        // CacheObserver on the content URI, including descendant URIs.
                        if (cache.values == null) {
                            ((AtomicBoolean) cache.invalidated).set(false);
                            cache.values = new HashMap<>(16, 1.0F);
                            cache.version = new Object();
                            contentResolver.registerContentObserver(GservicesUris.contentUri, true,
                                    new CacheObserver(4, cache));
                        } else if (((AtomicBoolean) cache.invalidated).getAndSet(false)) {
                            ((HashMap) cache.values).clear();
                            ((HashMap) cache.firstTypedCache).clear();
                            ((HashMap) cache.secondTypedCache).clear();
                            ((HashMap) cache.thirdTypedCache).clear();
                            ((HashMap) cache.fourthTypedCache).clear();
                            // A new version object makes any query that started before the reset
                            // skip its write-back below.
                            cache.version = new Object();
                            cache.prefixesPreloaded = false;
                        }
                        version = cache.version;
                        boolean containsKey = ((HashMap) cache.values)
                                .containsKey(key);
                        result = null;
                        // A cached null is still a hit: the key was looked up before and had no
                        // value, so null is returned with no new query.
                        if (containsKey) {
                            String cached = (String) ((HashMap) cache.values)
                                    .get(key);
                            if (cached != null) {
                                result = cached;
                            }
                            return result;
                        }
                        String[] prefixes = (String[]) cache.preloadPrefixes;
                        // Keys under a preload prefix are never queried one by one: they are
                        // served from the batch load, or null is returned.
                        for (String prefix : prefixes) {
                            if (key.startsWith(prefix)) {
                                if (!cache.prefixesPreloaded) {
                                    String[] preloadPrefixes = (String[]) cache.preloadPrefixes;
                                    preload: {
                                        HashMap map;
                                        try {
                                            // All preload prefixes are fetched in one query the
                                            // first time any matching key is asked for.
                                            ResultMapFactory mapFactory = new ResultMapFactory(17);
                                            map = GservicesQuery.queryByPrefixes(contentResolver,
                                                    preloadPrefixes, mapFactory);
                                        } catch (zzgf e) {
                                            // On a query failure prefixesPreloaded stays false, so
                                            // the next matching key tries the batch load again.
                                            break preload;
                                        }
                                        // Keys already held in any typed cache are removed from
                                        // the batch before it is merged.
                                        if (!map.isEmpty()) {
                                            Set keys = map.keySet();
                                            keys.removeAll(((HashMap) cache.firstTypedCache).keySet());
                                            keys.removeAll(((HashMap) cache.secondTypedCache).keySet());
                                            keys.removeAll(((HashMap) cache.thirdTypedCache).keySet());
                                            keys.removeAll(((HashMap) cache.fourthTypedCache).keySet());
                                        }
                                        if (!map.isEmpty()) {
                                            // An empty values map is replaced by the loaded map
                                            // itself; otherwise the batch is merged in.
                                            if (((HashMap) cache.values).isEmpty()) {
                                                cache.values = map;
                                            } else {
                                                ((HashMap) cache.values).putAll(map);
                                            }
                                        }
                                        cache.prefixesPreloaded = true;
                                    }
                                    if (((HashMap) cache.values)
                                            .containsKey(key)) {
                                        String preloaded = (String) ((HashMap) cache.values)
                                                .get(key);
                                        if (preloaded != null) {
                                            result = preloaded;
                                        }
                                        return result;
                                    }
                                }
                                // A matching key that is not found after preloading returns null
                                // without a single-key query.
                                return result;
                            }
                        }
                    }
                    String fetched;
                    query: {
                        try {
                            // The query runs outside the lock so other callers are not blocked;
                            // the key is passed as the only selection argument.
                            Cursor cursor = contentResolver.query(GservicesUris.contentUri, null, null,
                                    new String[]{key}, null);
                            empty: {
                                try {
                                    if (cursor == null) {
                                        // A null cursor throws zzgf, which passes through the
                                        // close handler and is caught below, so get returns null.
                                        throw new zzgf("Failed to connect to GservicesProvider");
                                    }
                                    // No row means no value: fetched becomes null and that null is
                                    // cached like a real value.
                                    if (!cursor.moveToFirst()) {
                                        break empty;
                                    }
                                    // The value is read from the row's second column.
                                    fetched = cursor.getString(1);
                                } catch (Throwable e) {
                                    // The cursor is closed before any error is rethrown; a failure
                                    // while closing is attached as suppressed.
                                    if (cursor != null) {
                                        try {
                                            cursor.close();
                                        } catch (Throwable closeError) {
                                            e.addSuppressed(closeError);
                                        }
                                    }
                                    throw e;
                                }
                                cursor.close();
                                break query;
                            }
                            cursor.close();
                            fetched = null;
                        } catch (zzgf e) {
                            return result;
                        }
                    }
                    if (fetched != null && fetched.equals(null)) {
                        fetched = null;
                    }
                    synchronized (cache) {
                        // Only store the value if the cache was not reset meanwhile.
                        if (version == cache.version) {
                            ((HashMap) cache.values).put(key, fetched);
                        }
                    }
                    // Result is still null here, so the fetched value, or null, is returned.
                    if (fetched != null) {
                        result = fetched;
                    }
                    return result;
                }
            default:
                {
                    // The context comes through the module's holder and is checked for null before
                    // use.
                    Context context = ((ContextModule) primary).holder.context;
                    if (context == null) {
                        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                    }
                    // The dependency is fetched from the secondary supplier on every call, and a
                    // new ProvidedComponent is built each time.
                    Object dependency = ((ValueSupplier) secondary).get();
                    return new ProvidedComponent(context, (ComponentDependency) dependency);
                }
        }
    }

    // Resolves the backend factory class registered in the discovery service's metadata.
    public CctBackendFactory backendFactory(String name) {
        // The registry is built on first call and kept in secondary, so metadata is read at most
        // once per holder.
        if (secondary == null) {
            Context context = (Context) primary;
            BaseBundle metaData;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(new ComponentName(context,
                            TransportBackendDiscovery.class), PackageManager.GET_META_DATA);
                    if (serviceInfo != null) {
                        metaData = serviceInfo.metaData;
                    } else {
                        metaData = null;
                    }
                } else {
                    metaData = null;
                }
            } catch (PackageManager.NameNotFoundException e) {
                metaData = null;
            }
            Map backends;
            if (metaData == null) {
                backends = Collections.emptyMap();
            } else {
                HashMap found = new HashMap<>();
                for (String metaKey : metaData.keySet()) {
                    Object value = metaData.get(metaKey);
                    // Only string values under keys that start with "backend:" count; the rest of
                    // the key is the class name.
                    if (value instanceof String && metaKey.startsWith("backend:")) {
                        // Example: key "backend:pkg.MyFactory" with value "cct, ,alt" maps both
                        // "cct" and "alt" to "pkg.MyFactory"; blank pieces are skipped after
                        // trimming.
                        String[] backendNames = ((String) value).split(",", -1);
                        for (String backendName : backendNames) {
                            String trimmed = backendName.trim();
                            if (!trimmed.isEmpty()) {
                                found.put(trimmed, metaKey.substring(8));
                            }
                        }
                    }
                }
                backends = found;
            }
            secondary = backends;
        }
        // An unknown backend name returns null.
        String className = (String) ((Map) secondary).get(name);
        if (className == null) {
            return null;
        }
        try {
            // The class must extend CctBackendFactory and have a no-argument constructor; any
            // reflective failure ends in the null return below.
            return (CctBackendFactory) Class.forName(className).asSubclass(CctBackendFactory.class)
                    .getDeclaredConstructor(null).newInstance(null);
        } catch (ClassNotFoundException e) {
            new StringBuilder("Class ").append(className).append(" is not found.");
        } catch (IllegalAccessException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        } catch (InstantiationException e) {
            new StringBuilder("Could not instantiate ").append(className).append(".");
        } catch (NoSuchMethodException e) {
            "Could not instantiate ".concat(className);
        } catch (InvocationTargetException e) {
            "Could not instantiate ".concat(className);
        }
        return null;
    }

    public boolean sameItems(int oldPosition, int newPosition) {
        // Primary is the old list and secondary the new one; each position must be in range for
        // its own list.
        ListEntry oldEntry = (ListEntry) ((List) primary).get(oldPosition);
        ListEntry newEntry = (ListEntry) ((List) secondary).get(newPosition);
        // Entries count as the same item when their keys are equal under ==.
        return oldEntry.key == newEntry.key;
    }
}
