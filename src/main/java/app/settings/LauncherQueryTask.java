/*
 * Packs many unrelated no-argument computations into one class: invoke switches on caseId and
 * casts firstArg and secondArg to whatever types that branch expects. The largest branch asks the
 * package manager, through ResolverHost, which apps answer a fixed set of intents and categories,
 * and returns an ordered map from long bit keys to package names. Other branches build
 * kotlinx.serialization descriptors and JSON name indexes, load icons, drawables and layouts,
 * flush a listener cache, locate a DataStore file, or forward a value to a listener, animator,
 * activity or button. caseId and both arguments are final and set by the constructors, so each
 * instance runs the same branch on every call.
 */
package app.settings;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionActivity;
import dralalio.launcher.util.exception.ServerConnectionException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PolymorphicKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNames;

public final class LauncherQueryTask extends LambdaBase
        implements IterableSource {
    /**
     * Chooses the branch of invoke; values 0 to 15 have their own case, and any other value falls
     * to the default click dispatch.
     */
    public final int caseId;
    /**
     * Meaning and type depend on caseId; each branch casts it, so a mismatched object fails with
     * ClassCastException when invoke runs, not when the task is constructed.
     */
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final Object invoke() {
        // Starts as null so that case 4 returns null when loading the icon throws.
        Drawable drawable = null;
        // Only case 12 uses this, as the scan position in the text.
        int offset = 0;
        switch (caseId) {
            case 0: {
            // A LinkedHashMap keeps the keys in the order they are added below, so readers of the
            // result see the same order on every run; each key is a distinct power of two, so
            // addEntry never overwrites an earlier entry.
            LinkedHashMap map = new LinkedHashMap<>();
            Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse("http://example.org/"));
            ResolverHost host = (ResolverHost) this.secondArg;
            ResolverHost.addEntry(host, map, 64L, host.queryActivities(intent));
            ResolverHost.addEntry(host, map, 512L, host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.APP_GALLERY")));
            ResolverHost.addEntry(host, map, 256L, host.queryActivities(new Intent("android.media.action.IMAGE_CAPTURE")));
            ResolverHost.addEntry(host, map, 4096L, host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.APP_MESSAGING")));
            ResolverHost.addEntry(host, map, 32768L, host.queryActivities(new Intent("android.intent.action.SHOW_ALARMS")));
            ResolverHost.addEntry(host, map, 8192L, host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.APP_EMAIL")));
            ResolverHost.addEntry(host, map, 1024L, host.queryActivities(new Intent("android.intent.action.DIAL")));
            ResolverHost.addEntry(host, map, 16384L, host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.APP_CALENDAR")));
            ResolverHost.addEntry(host, map, 16L, host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.APP_MUSIC")));
            ResolverHost.addEntry(host, map, 524288L, host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.APP_MAPS")));
            ResolverHost.addEntry(host, map, 2097152L, host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.APP_MARKET")));
            ResolverHost.addEntry(host, map, 2048L, host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.APP_CONTACTS")));
            ResolverHost.addEntry(host, map, 1048576L, host.queryActivities(new Intent("com.google.android.gms.actions.CREATE_NOTE")));
            ResolverHost.addEntry(host, map, 262144L, host.queryActivities(new Intent("android.intent.action.SET_WALLPAPER")));

            // Icon pack apps are found by a list of intent actions read from a string array
            // resource, not by one fixed intent.
            Iterable actions = Arrays.asList(((Context) this.firstArg).getResources().getStringArray(R.array.icon_pack_launchers));
            // The list is presized to the size of the actions, or to 10 when sizeOrDefault cannot
            // tell the size.
            int capacity = IterableUtils.sizeOrDefault(actions, 10);
            ArrayList intents = new ArrayList<>(capacity);
            for (String action : (Iterable<String>) actions) {
                intents.add(new Intent(action));
            }

            ArrayList iconPackApps = new ArrayList<>();
            // Results are concatenated without removing repeats, so a package matching two of
            // these actions is listed twice.
            for (Intent iconPackIntent : (ArrayList<Intent>) intents) {
                CollectionsKt.addAll(iconPackApps, host.queryActivities(iconPackIntent));
            }
            ResolverHost.addEntry(host, map, 131072L, iconPackApps);

            // Input methods are services, not activities, so this query goes through the service
            // API instead of queryActivities. The same useQueryApi flag picks the newer or older
            // call.
            Intent inputMethod = new Intent("android.view.InputMethod");
            Intent inputMethodQuery = new Intent(inputMethod);
            Iterable inputMethods = (BuildFlags.useQueryApi ? PackageCompat.queryServices(host.packageManager, inputMethodQuery, PackageCompat.noResolveInfoFlags()) : host.packageManager.queryIntentServices(inputMethodQuery, 0));
            ArrayList keyboardApps = new ArrayList<>();
            // A ResolveInfo without serviceInfo is skipped. Packages are not deduplicated here, so
            // an app offering two keyboards appears twice.
            for (ResolveInfo resolveInfo : (Iterable<ResolveInfo>) inputMethods) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                String packageName;
                if (serviceInfo != null) {
                    packageName = serviceInfo.packageName;
                } else {
                    packageName = null;
                }
                if (packageName != null) {
                    keyboardApps.add(packageName);
                }
            }
            ResolverHost.addEntry(host, map, 8388608L, keyboardApps);

            ArrayList settingsApps = host.queryActivities(new Intent("android.settings.SETTINGS"));
            ResolverHost.addEntry(host, map, 4194304L, settingsApps);
            // The home entry merges HOME-category activities with the settings activities found
            // just above, so settingsApps must be queried before this line.
            ResolverHost.addEntry(host, map, 65536L, CollectionsKt.union(host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.HOME")), CollectionsKt.toList(settingsApps)));

            return map;
        }
        case 1:
    {
        // The pending set is read and changed only while holding the cache's lock, so a listener
        // leaving on another thread cannot race the emptiness check.
        ResultCache cache = ((ResultCacheHolder) this.secondArg).cache;
        Listener listener = (Listener) this.firstArg;
        synchronized (cache.lock) {
            // flush runs only when this call really removed the listener and that left the set
            // empty. Removing a listener that is absent, or removing it again, returns false and
            // never flushes.
            if (cache.pending.remove(listener) && cache.pending.isEmpty()) {
                cache.flush();
            }
        }
        return Unit.INSTANCE;
    }
        case 2:
    return (Drawable) ((DrawableProvider) this.secondArg).loader.load((Context) this.firstArg);

        case 3:
    {
        // A descriptor already set on the holder is returned as is; otherwise a new EnumDescriptor
        // is built from the constants.
        EnumSerializerHolder holder = (EnumSerializerHolder) this.secondArg;
        SerialDescriptor descriptor = holder.descriptor;
        if (descriptor == null) {
            Enum[] values = holder.values;
            int length = values.length;
            String serialName = (String) this.firstArg;
            EnumDescriptor builder = new EnumDescriptor(serialName, length);
            descriptor = builder;
            // Elements are added in the constants' array order, so element index i names
            // values[i]; the false argument marks each element as not optional.
            for (Enum e : values) {
                builder.addElement(e.name(), false);
            }
        }
        return descriptor;
    }
        case 4:
    {
        LauncherActivityInfo info = (LauncherActivityInfo) this.secondArg;
        int iconResId = ((IconRequest) this.firstArg).iconResId;
        // The icon is loaded for the density given in iconResId. A security, missing-resource or
        // index failure is caught, so callers must accept a null drawable.
        try {
            drawable = info.getIcon(iconResId);
        } catch (SecurityException | Resources.NotFoundException | IndexOutOfBoundsException unused) {
            // icon could not be loaded; null is returned
        }
        return drawable;
    }
        case 5:
    {
        LinkedHashMap map = new LinkedHashMap<>();
        Map map1 = map;
        Json json = (Json) this.firstArg;
        // Lowercasing is used only when the Json configuration decodes enums case-insensitively
        // and the descriptor is an enum; a class is always matched exactly.
        boolean enabled = json.getConfiguration().getDecodeEnumsCaseInsensitive();
        SerialDescriptor descriptor = (SerialDescriptor) this.secondArg;
        int lowercase;
        if (enabled && Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE)) {
            lowercase = 1;
        } else {
            lowercase = 0;
        }
        NameIndex.register(json, descriptor);
        int elementsCount = descriptor.getElementsCount();
        // Each element contributes the aliases from its single JsonNames annotation and, in
        // case-insensitive mode, its own lowercased name. With no annotation or more than one,
        // singleOrNull yields null and no aliases are added.
        for (int index = 0; index < elementsCount; index++) {
            Iterable annotations = descriptor.getElementAnnotations(index);
            ArrayList jsonNames = new ArrayList();
            for (Object annotation : annotations) {
                if (annotation instanceof JsonNames) {
                    jsonNames.add(annotation);
                }
            }
            JsonNames alternateNames = (JsonNames) CollectionsKt.singleOrNull(jsonNames);
            if (alternateNames != null) {
                String[] aliases = alternateNames.names();
                if (aliases != null) {
                    for (String name : aliases) {
                        if (lowercase != 0) {
                            name = name.toLowerCase(Locale.ROOT);
                        }
                        NameIndex.putIndex(map, descriptor, name, index);
                    }
                }
            }
            // In case-sensitive mode the plain element name is not stored here; the index holds
            // only the alternative names.
            String name;
            if (lowercase != 0) {
                name = descriptor.getElementName(index).toLowerCase(Locale.ROOT);
            } else {
                name = null;
            }
            if (name != null) {
                NameIndex.putIndex(map, descriptor, name, index);
            }
        }
        // An index with no names is swapped for the shared empty map.
        if (map1.isEmpty()) {
            map1 = MapsKt.emptyMap();
        }
        return map1;
    }
        case 6:
    // Builds an OBJECT descriptor with no type parameters, named by secondArg; the constructor
    // that takes only an ObjectSerializer passes kotlin.Unit as that name.
    return SerialDescriptorsKt.buildSerialDescriptor((String) this.secondArg, StructureKind.OBJECT.INSTANCE, new SerialDescriptor[0], (Function1) new LauncherTaskContinuation(11, (ObjectSerializer) this.firstArg));
        case 7:
    // Resolves under the application context's files directory, so the path is the same whichever
    // context is passed. For a config named settings the file is
    // datastore/settings.preferences_pb.
    return new File(((Context) this.firstArg).getApplicationContext().getFilesDir(), "datastore/" + (((DataStoreConfig) this.secondArg).name + ".preferences_pb"));
        case 8:
    {
        ThemedIconHolder holder = (ThemedIconHolder) this.firstArg;
        Drawable icon = holder.icon;
        FloatingActionButton fab = (FloatingActionButton) this.secondArg;
        // The drawable is set before the tint is applied, so the tint acts on the new icon.
        fab.setImageDrawable(icon);
        holder.applyTint(fab, ((dralalio.launcher.theming.TintProvider) holder.tintProvider).getTint());
        return Unit.INSTANCE;
    }
        case 9:
    // Builds a sealed polymorphic descriptor named by secondArg; its elements come from
    // ElementsBuilder, which hands the builder to the serializer's describe method.
    return SerialDescriptorsKt.buildSerialDescriptor((String) this.secondArg, PolymorphicKind.SEALED.INSTANCE, new SerialDescriptor[0], (Function1) new ElementsBuilder((PushDataSerializer) this.firstArg, 1));
        case 10:
    {
        ((ListenerHolder) this.secondArg).listener.dispatch((LauncherState) this.firstArg);
        return Unit.INSTANCE;
    }
        case 11:
    {
        ((AnimatorConfig) this.secondArg).apply((AnimatorParams) this.firstArg);
        return Unit.INSTANCE;
    }
        case 12:
    {
        // A list given as secondArg is returned unchanged; the marker positions are computed only
        // when it is null.
        List result = (List) this.secondArg;
        if (result == null) {
            ItemCompanion companion = ItemContainer.Companion;
            String text = ((ItemContainer) this.firstArg).text;
            companion.getClass();
            ArrayList starts = new ArrayList();
            int marks = 0;
            result = starts;
            int codePoint;
            // positions of U+0017 markers, counted as if the earlier markers were removed
            for (; offset < text.length(); offset += Character.charCount(codePoint)) {
                codePoint = Character.codePointAt(text, offset);
                if (codePoint == 23) {
                    starts.add(Integer.valueOf(offset - marks));
                    marks++;
                }
            }
        }
        return result;
    }


        case 13:
    {
        WallpaperCompanion companion = WallpaperCollectionActivity.Companion;
        WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) this.secondArg;
        // The server error is first passed to the check on the activity's view model, then a
        // wallpaper collection job is launched in the activity's lifecycle scope, so it stops with
        // that lifecycle.
        Assertions.assertErrorShown((ErrorNotifier) wallpaperCollectionActivity.viewModelLazy.getValue(), (ServerConnectionException) this.firstArg);
        CoroutineUtils.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(wallpaperCollectionActivity), null, new WallpaperCollectionJob(wallpaperCollectionActivity, null), 3);
        return Unit.INSTANCE;
    }
        case 14:
    {
        boolean enabled = ((BooleanState) this.firstArg).enabled;
        WallpaperCompanion companion = WallpaperCollectionActivity.Companion;
        ((WallpaperCollectionActivity) this.secondArg).setSelectionEnabled(enabled);
        return Unit.INSTANCE;
    }
        case 15:
    // Goes through the static helper, which calls the loader's own load with the same context.
    return LayoutLoader.load((LayoutLoader) this.secondArg, (Context) this.firstArg);
        default:
    {
        ((Dispatcher) ((DispatcherHolder) this.secondArg).dispatcher).dispatch((ClickData) this.firstArg);
        return Unit.INSTANCE;
    }
    }
}

    /**
     * The second argument comes first and caseId second in this constructor; the object passed
     * first is stored as secondArg.
     */
    public LauncherQueryTask(Object secondArg, int caseId, Object firstArg) {
        super(0);
        this.caseId = caseId;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    /**
     * Builds the case 7 task that locates the preferences file for the given config.
     */
    public LauncherQueryTask(Context context, DataStoreConfig config) {
        super(0);
        this.caseId = 7;
        this.firstArg = context;
        this.secondArg = config;
        };

    /**
     * Builds the case 6 task whose object descriptor is named kotlin.Unit.
     */
    public LauncherQueryTask(ObjectSerializer holder) {
        super(0);
        this.caseId = 6;
        this.secondArg = "kotlin.Unit";
        this.firstArg = holder;
        };

    /**
     * Builds the case 9 task whose sealed descriptor carries the fully qualified PushData class
     * name.
     */
    public LauncherQueryTask(PushDataSerializer serializer) {
        super(0);
        this.caseId = 9;
        this.secondArg = "dralalio.launcher.backend.push.data.model.PushData";
        this.firstArg = serializer;
        };

    /** Finds the apps that handle an intent: their package names. */
    public static final class ResolverHost {
        public final android.content.pm.PackageManager packageManager;

        public ResolverHost(android.content.pm.PackageManager packageManager) {
            this.packageManager = packageManager;
        }

        public ArrayList<String> queryActivities(Intent intent) {
            // The useQueryApi flag picks between the compatibility call and the plain
            // queryIntentActivities call; both pass no extra resolve flags.
            List<ResolveInfo> infos = BuildFlags.useQueryApi ? PackageCompat.queryActivities(packageManager, intent, PackageCompat.noResolveInfoFlags()) : packageManager.queryIntentActivities(intent, 0);
            ArrayList<String> packages = new ArrayList<>();
            for (ResolveInfo info : infos) {
                // Entries without activityInfo are skipped, and contains keeps only the first
                // occurrence of each package, so the list holds each package once in resolver
                // order.
                if (info.activityInfo != null && !packages.contains(info.activityInfo.packageName)) {
                    packages.add(info.activityInfo.packageName);
                }
            }
            return packages;
        }

        /** A launcher intent of the category, such as APP_MAPS. */
        public static Intent categoryIntent(ResolverHost host, String category) {
            // Builds a MAIN action intent with the category added, as used for the launcher
            // categories in case 0.
            return new Intent(Intent.ACTION_MAIN).addCategory(category);
        }

        /** The packages under the category's bit. */
        public static void addEntry(ResolverHost host, Map map, long mask, Collection packages) {
            // put replaces any list already stored under the same mask.
            map.put(mask, packages);
        }
    }

    // Kind 1: a cache flushed once its last pending listener is gone.
    public abstract static class ResultCache {
        /**
         * Guards pending; case 1 locks it while removing a listener and checking for emptiness.
         */
        public final Object lock = new Object();
        /**
         * Insertion order is kept, and a listener can be present only once.
         */
        public final java.util.Set<Listener> pending = new java.util.LinkedHashSet<>();

        public abstract void flush();
    }

    public static final class ResultCacheHolder {
        public ResultCache cache;
    }

    // Kind 2: a drawable loaded for a context.
    public interface DrawableLoader {
        Object load(Context context);
    }

    public static final class DrawableProvider {
        public DrawableLoader loader;
    }

    // Kind 3: an enum serializer's descriptor, given or made from the constants.
    public static final class EnumSerializerHolder {
        public SerialDescriptor descriptor;
        public Enum[] values;
    }

    // Kind 5: the names a JSON decoder matches an element by.
    public static final class NameIndex {
        /** The naming strategy a class's properties are read with; none for other kinds. */
        public static kotlinx.serialization.json.JsonNamingStrategy register(Json json, SerialDescriptor descriptor) {
            // Only CLASS descriptors return the configured naming strategy; every other kind,
            // enums included, returns null.
            return Intrinsics.areEqual(descriptor.getKind(), StructureKind.CLASS.INSTANCE) ? json.getConfiguration().getNamingStrategy() : null;
        }

        /**
         * Maps a name to the element index that owns it, throwing when any element already claimed
         * the name. If an enum constant Red has the alias red and lowercasing is on, the alias
         * stores red first, then the lowercased element name red collides and
         * SerializationException is thrown.
         */
        public static void putIndex(Map<String, Integer> map, SerialDescriptor descriptor, String name, int index) {
            // The word enum value or property is used only to word the error message.
            String entity = Intrinsics.areEqual(descriptor.getKind(), SerialKind.ENUM.INSTANCE) ? "enum value" : "property";
            if (map.containsKey(name)) {
                throw new SerializationException("The suggested name '" + name + "' for " + entity + " " + descriptor.getElementName(index)
                        + " is already one of the names for " + entity + " " + descriptor.getElementName(map.get(name)) + " in " + descriptor);
            }
            map.put(name, index);
        }
    }

    // Kind 7: a preferences DataStore's name.
    public static final class DataStoreConfig {
        public String name;
    }

    // Kind 8: a floating button's themed icon.
    public abstract static class ThemedIconHolder {
        public Drawable icon;
        public dralalio.launcher.theming.TintProvider tintProvider;

        /**
         * Case 8 calls this after setting the icon, passing the tint read from tintProvider.
         */
        public abstract void applyTint(FloatingActionButton fab, int tint);
    }

    // Kind 9: a custom serializer's descriptor elements.
    public interface PushDataSerializer {
        void describe(ClassSerialDescriptorBuilder builder);
    }

    public static final class ElementsBuilder extends LambdaBase implements Function1<Object, Object> {
        final PushDataSerializer serializer;

        public ElementsBuilder(PushDataSerializer serializer, int kind) {
            super(1);
            this.serializer = serializer;
        }

        @Override
        public Object invoke(Object builder) {
            // Called by buildSerialDescriptor while the sealed descriptor of case 9 is being
            // built; the serializer adds its elements to the builder it is given.
            serializer.describe((ClassSerialDescriptorBuilder) builder);
            return Unit.INSTANCE;
        }
    }

    // Kind 10: the launcher state handed to its listener.
    public interface NoticeListener {
        void dispatch(LauncherState notice);
    }

    public static final class ListenerHolder {
        public NoticeListener listener;
    }

    // Kind 11: animator settings applied to their parameters.
    public interface AnimatorConfig {
        void apply(AnimatorParams params);
    }

    public static final class AnimatorParams {
    }

    // Kind 15: a layout loaded for a context.
    public abstract static class LayoutLoader {
        public static Object load(LayoutLoader loader, Context context) {
            return loader.load(context);
        }

        public abstract Object load(Context context);
    }

    // Default kind: a click handed to its dispatcher.
    public interface Dispatcher {
        void dispatch(ClickEvent event);
    }

    public interface ClickEvent {
    }

    public static class ClickData implements ClickEvent {
    }

    public static final class DispatcherHolder {
        public Object dispatcher;
    }
}
