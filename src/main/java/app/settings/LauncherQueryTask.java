package app.settings;

import kotlin.Unit;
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

import kotlinx.serialization.descriptors.SerialDescriptor;

/**
 * One task class multiplexes many unrelated callbacks: caseId picks the branch in execute(), and
 * firstArg/secondArg are cast to whatever that branch expects, so a mismatched pair fails with
 * ClassCastException only when execute() runs.
 */
public final class LauncherQueryTask extends LambdaBase
        implements IterableSource {
    public final int caseId;
    public final Object firstArg;
    public final Object secondArg;

    @Override
    public final Object execute() {
        Drawable drawable = null;
        int i = 0;
        switch (caseId) {
            case 0: {
            LinkedHashMap map = new LinkedHashMap<>();
            // A generic http URI is used so that browsers, not handlers of one specific site, are
            // the ones resolved.
            Intent intent = new Intent("android.intent.action.VIEW").setData(Uri.parse("http://example.org/"));
            ResolverHost host = (ResolverHost) this.secondArg;
            ResolverHost.addEntry(host, map, 64L, host.queryActivities(intent));
            // Each entry pairs a single-bit mask with the activities resolving an intent; every
            // mask in this map is a distinct power of two, so a new entry needs an unused bit.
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

            // Icon pack launchers are listed as action strings in a resource array; each string
            // becomes an intent and all matches are pooled under one mask.
            Iterable iterable = (Iterable) Arrays.asList(((Context) this.firstArg).getResources().getStringArray(R.array.icon_pack_launchers));
            int i1 = IterableUtils.sizeOrDefault(iterable, 10);
            ArrayList list = new ArrayList<>(i1);
            for (String s : (Iterable<String>) iterable) {
                list.add(new Intent(s));
            }

            ArrayList list1 = new ArrayList<>();
            for (Intent intent1 : (ArrayList<Intent>) list) {
                ListUtils.addAll(list1, host.queryActivities(intent1));
            }
            ResolverHost.addEntry(host, map, 131072L, list1);

            Intent intent1 = new Intent("android.view.InputMethod");
            Intent intent2 = new Intent(intent1);
            // Input methods are services, not activities, so they are queried through the service
            // API and only their package names are kept; entries without serviceInfo or a package
            // name are dropped.
            Iterable iterable1 = (Iterable) (BuildFlags.useQueryApi ? PackageQueries.queryServices(host.packageManager, intent2, PackageQueries.defaultFlags()) : host.packageManager.queryIntentServices(intent2, 0));
            ArrayList list2 = new ArrayList<>();
            for (ResolveInfo resolveInfo : (Iterable<ResolveInfo>) iterable1) {
                ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                String packageName;
                if (serviceInfo != null) {
                    packageName = serviceInfo.packageName;
                } else {
                    packageName = null;
                }
                if (packageName != null) {
                    list2.add(packageName);
                }
            }
            ResolverHost.addEntry(host, map, 8388608L, list2);

            ArrayList list3 = host.queryActivities(new Intent("android.settings.SETTINGS"));
            ResolverHost.addEntry(host, map, 4194304L, list3);
            // The home entry merges HOME-category activities with the settings activities found
            // just above, so list3 must be queried before this line.
            ResolverHost.addEntry(host, map, 65536L, (Collection) CollectionUtils.union(host.queryActivities(ResolverHost.categoryIntent(host, "android.intent.category.HOME")), CollectionUtils.copyOf(list3)));

            return map;
        }
        case 1:
    {
        ResultCache cache = ((ViewTypeName) this.secondArg).cache;
        Listener listener = (Listener) this.firstArg;
        // Both the removal and the flush run under the cache lock so no listener can be added
        // between the emptiness check and the flush.
        synchronized (cache.lock) {
            // The cache is flushed only when this listener was actually pending and was the last
            // one; removing an unknown listener never flushes.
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
        EnumSerializerHolder holder = (EnumSerializerHolder) this.secondArg;
        SerialDescriptor descriptor = holder.descriptor;
        // A descriptor already held is returned as is; otherwise one is built from the enum
        // constant names, in declaration order, using firstArg as the serial name.
        if (descriptor == null) {
            Enum[] values = holder.values;
            int length = values.length;
            String str = (String) this.firstArg;
            EnumDescriptorBuilder builder = new EnumDescriptorBuilder(str, length);
            descriptor = builder;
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
        // Any of these exceptions yields a null icon instead of propagating, so callers must
        // handle null.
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
        ServerResponse response = (ServerResponse) this.firstArg;
        boolean enabled = response.options.enabled;
        SerialDescriptor descriptor = (SerialDescriptor) this.secondArg;
        int i1;
        // Names are lowercased only when the option is enabled and the descriptor's serial name
        // matches one of the listed kinds; otherwise only aliases are indexed, unchanged.
        if (enabled && DrawableTint.matches(descriptor.getSerialName(), SerialKinds.NAMES)) {
            i1 = 1;
        } else {
            i1 = 0;
        }
        NameIndex.register(response, descriptor);
        int elementsCount = descriptor.getElementsCount();
        for (int i2 = 0; i2 < elementsCount; i2++) {
            Iterable iterable = (Iterable) descriptor.getElementAnnotations(i2);
            ArrayList list = new ArrayList();
            for (Object o : iterable) {
                if (o instanceof AlternateNames) {
                    list.add(o);
                }
            }
            AlternateNames alternateNames = (AlternateNames) CollectionUtils.firstOrNull(list);
            if (alternateNames != null) {
                String[] aliases = alternateNames.names();
                if (aliases != null) {
                    for (String s : aliases) {
                        if (i1 != 0) {
                            s = s.toLowerCase(Locale.ROOT);
                        }
                        // Aliases are registered before the element's own name for the same index.
                        NameIndex.putIndex(map, descriptor, s, i2);
                    }
                }
            }
            String s;
            if (i1 != 0) {
                s = descriptor.getElementName(i2).toLowerCase(Locale.ROOT);
            } else {
                s = null;
            }
            if (s != null) {
                NameIndex.putIndex(map, descriptor, s, i2);
            }
        }
        // An empty index is replaced by the shared empty map instance rather than returning the
        // new empty LinkedHashMap.
        if (map1.isEmpty()) {
            map1 = EmptyMapValue.INSTANCE;
        }
        return map1;
    }
        case 6:
    return ScopeFactory.create((String) this.secondArg, SerialKindRegistry.DEFAULT, new SerialDescriptor[0], new LauncherTaskContinuation(11, (ScopeHolder) this.firstArg));
        case 7:
    // For a config named "prefs" this resolves to <filesDir>/datastore/prefs.preferences_pb; the
    // application context is used so the path does not depend on the caller's context.
    return new File(((Context) this.firstArg).getApplicationContext().getFilesDir(), DrawableTint.concat("datastore/", DrawableTint.concat(((DataStoreConfig) this.secondArg).name, ".preferences_pb")));
        case 8:
    {
        ThemedIconHolder holder = (ThemedIconHolder) this.firstArg;
        CoinDrawable icon = holder.icon;
        FloatingActionButton fab = (FloatingActionButton) this.secondArg;
        // The image is set before tinting so the tint applies to this drawable.
        fab.setImageDrawable(icon);
        holder.applyTint(fab, ((dralalio.launcher.theming.TintProvider) holder.tintProvider).getTint());
        return Unit.INSTANCE;
    }
        case 9:
    return ScopeFactory.create((String) this.secondArg, DescriptorKinds.STRUCTURE, new SerialDescriptor[0], new ElementsBuilder((PushDataSerializer) this.firstArg, 1));
        case 10:
    {
        ((ListenerHolder) this.secondArg).listener.dispatch((LocationNotice) this.firstArg);
        return Unit.INSTANCE;
    }
        case 11:
    {
        ((AnimatorConfig) this.secondArg).apply((AnimatorParams) this.firstArg);
        return Unit.INSTANCE;
    }
        case 12:
    {
        List result = (List) this.secondArg;
        // A list already supplied is returned untouched; the scan runs only when secondArg is
        // null.
        if (result == null) {
            ItemCompanion companion = ItemContainer.Companion;
            String text = ((ItemContainer) this.firstArg).text;
            companion.getClass();
            ArrayList list = new ArrayList();
            int i1 = 0;
            result = list;
            int codePointAt;
            // positions of U+0017 markers, counted as if the earlier markers were removed
            for (; i < text.length(); i += Character.charCount(codePointAt)) {
                codePointAt = Character.codePointAt(text, i);
                if (codePointAt == 23) {
                    list.add(Integer.valueOf(i - i1));
                    i1++;
                }
            }
        }
        return result;
    }


        case 13:
    {
        WallpaperCompanion companion = WallpaperCollectionActivity.Companion;
        WallpaperCollectionActivity wallpaperCollectionActivity = (WallpaperCollectionActivity) this.secondArg;
        // The error is reported to the view model before the collection job is relaunched in the
        // activity's lifecycle scope.
        Assertions.assertErrorShown((Cursor2) wallpaperCollectionActivity.viewModelLazy.getValue(), (ServerConnectionException) this.firstArg);
        CoroutineUtils.launch(ActivityOptionsKt.lifecycleScope(wallpaperCollectionActivity), null, new WallpaperCollectionJob(wallpaperCollectionActivity, null), 3);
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
    return LayoutLoader.load((LayoutLoader) this.secondArg, (Context) this.firstArg);
        default:
    {
        ((Dispatcher) ((DispatcherHolder) this.secondArg).dispatcher).dispatch((ClickEvent) ((ClickData) this.firstArg));
        return Unit.INSTANCE;
    }
    }
}

    /**
     * General constructor; note the argument order is secondArg, case, firstArg.
     */
    public LauncherQueryTask(Object secondArg, int i, Object firstArg) {
        super(0);
        this.caseId = i;
        this.secondArg = secondArg;
        this.firstArg = firstArg;
    }

    public LauncherQueryTask(Context context, DataStoreConfig config) {
        super(0);
        this.caseId = 7;
        this.firstArg = context;
        this.secondArg = config;
        };

    /**
     * Fixes case 6 with the serial name "kotlin.Unit" as secondArg.
     */
    public LauncherQueryTask(ScopeHolder holder) {
        super(0);
        this.caseId = 6;
        this.secondArg = "kotlin.Unit";
        this.firstArg = holder;
        };

    /**
     * Fixes case 9 with the PushData serial name as secondArg.
     */
    public LauncherQueryTask(PushDataSerializer serializer) {
        super(0);
        this.caseId = 9;
        this.secondArg = "dralalio.launcher.backend.push.data.model.PushData";
        this.firstArg = serializer;
        };
}
