package dralalio.launcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.os.Looper;
import android.os.Process;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the app in Robolectric from its launcher intent, prints the
 * views on the screen and saves a picture of it, then opens the drawer and does the same.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The device the app starts on has a few apps installed.
        for (String app : new String[] {"Calendar", "Camera", "Clock", "Maps", "Messages"}) {
            ActivityInfo info = new ActivityInfo();
            info.packageName = "com.example." + app.toLowerCase();
            info.name = info.packageName + ".Main";
            info.nonLocalizedLabel = app;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            info.applicationInfo.nonLocalizedLabel = app;
            // LauncherActivityInfo has no public constructor, so it is built through reflection
            // around the internal info.
            shadowOf(context.getSystemService(LauncherApps.class)).addActivity(Process.myUserHandle(),
                    ReflectionHelpers.callConstructor(LauncherActivityInfo.class, ClassParameter.from(Context.class, context),
                            ClassParameter.from(LauncherActivityInfoInternal.class,
                                    new LauncherActivityInfoInternal(info, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle()))));
        }
        // The app's own launch intent is used, so whatever activity the manifest marks as the
        // launcher entry is the one started.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A class that is not an Activity fails here with ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        View screen = activity.getWindow().getDecorView();
        Thread.sleep(500); // the home screen's loads run off the main thread
        // Idling after the sleep runs what the loads posted back, so the screen is complete when
        // printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + type.getName() + " from " + intent);
        print(screen, "");
        save(screen, "start.png", "target/home.png");
        View button = screen.findViewById(R.id.floating_button);
        button.performClick();
        // Idling lets the drawer open before the second print.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("After a tap on the floating button:");
        print(screen, "");
        save(screen, "drawer.png", "target/drawer.png");
    }

    private static void save(View screen, String property, String path) throws IOException {
        // The size comes from the laid-out decor view; setup() has already measured it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(0xFF30445C); // stands for the wallpaper that the home screen shows through
        screen.draw(canvas);
        // A system property named after the file overrides the default path. The path is made
        // absolute so the printed location is the full one.
        File png = new File(System.getProperty(property, path)).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved to " + png);
    }

    private static void print(View view, String indent) throws IOException {
        // Text views show their text in quotes after the class name.
        String id = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view.getId() != View.NO_ID) {
            try {
                id += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        // Each line reads: class, text, id, [left,top widthxheight] and "hidden" when the view is
        // not shown.
        System.out.println(indent + view.getClass().getSimpleName() + id
                + " [" + view.getLeft() + "," + view.getTop() + " " + view.getWidth() + "x" + view.getHeight() + "]"
                + (view.isShown() ? "" : " hidden"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
