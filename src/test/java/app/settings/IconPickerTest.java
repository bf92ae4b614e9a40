package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.ComponentName;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Process;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Icon-picker suggestions for a folder: the pack's default, reused custom names, then index hits. */
@RunWith(RobolectricTestRunner.class)
public class IconPickerTest {
    @Test
    public void folderSuggestionsRankTheDefaultThenReusedNamesThenIndexHits() throws Exception {
        Map<String, Drawable> icons = new HashMap<>();
        for (String name : Arrays.asList("folder_default", "star", "com.example.files", "com.example.notes")) {
            icons.put(name, new ColorDrawable());
        }
        LauncherApi pack = new LauncherApi() {
            public String getDefaultIconName() { return "folder_default"; }
            public String getIppn() { return "pack"; }
            public String getActivityIcon(ComponentName component) { return null; }
            public String getPackageIcon(String packageName) { return null; }
        };
        IconSettings settings = new IconSettings() {
            public LauncherApi getLauncherApi() { return pack; }
            public String lookupKey(String name) { return null; }
            public IconSettings.Index database() {
                return () -> query -> {
                    query.getResults().add(new SearchHit(new AppInfo("com.example.notes", Process.myUserHandle()), 1));
                    query.getResults().add(new SearchHit(new AppInfo("com.example.files", Process.myUserHandle()), 5));
                };
            }
            public Drawable loadIcon(String name) { return icons.get(name); }
        };
        IconSource remote = new IconSource() {
            public List<String> fetchNames(String name) { return Collections.emptyList(); }
            public List<String> searchNames(String name, boolean isExact) { return Collections.emptyList(); }
        };
        DatabaseSource database = new DatabaseSource() {
            public List<String> getReusedCustomIconNames(String ippn) { return Arrays.asList("star", "missing"); }
            public List<AppKey> getShortcutComponents(ItemKey key) { return Collections.emptyList(); }
        };
        CustomIconResolver resolver = new CustomIconResolver(settings, remote, (name, flag) -> name.toString(), RuntimeEnvironment.getApplication(), database);

        LinkedHashSet<IconEntry> results = new LinkedHashSet<>();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> resolver.collectFolderIcons(results, continuation));

        List<Drawable> shown = new ArrayList<>();
        for (IconEntry entry : results) {
            assertEquals(shown.size(), entry.getMatch().getRank());
            shown.add(entry.getIcon());
        }
        assertEquals(Arrays.asList(icons.get("folder_default"), icons.get("star"), icons.get("com.example.files"), icons.get("com.example.notes")), shown);
    }
}
