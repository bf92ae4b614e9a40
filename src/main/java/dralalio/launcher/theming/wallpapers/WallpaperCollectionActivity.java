package dralalio.launcher.theming.wallpapers;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.ErrorNotifier;
import app.settings.PreviewJobsKt;
import app.settings.UrlUtils;
import app.settings.WallpaperAdapter;
import app.settings.SelectionController;
import app.settings.WallpaperCompanion;
import dralalio.launcher.R;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The wallpaper collection: a grid of thumbnails and, above it, the full preview a tapped
 * thumbnail opens into. While a preview opens, taps on the grid are off (interactionEnabled) and
 * the selection controller shows it is busy; sourceImageView is the thumbnail the preview came
 * from. The grid and preview sit in motionLayout, whose transition to its end opens the grid out
 * when the collection scrolls to a wallpaper (TaskRunnable kind 4).
 */
public class WallpaperCollectionActivity extends AppCompatActivity {
    public static final WallpaperCompanion Companion = new WallpaperCompanion();
    /**
     * Tells the user of an error of this screen (the collection could not be fetched).
     */
    public final Lazy<ErrorNotifier> viewModelLazy = LazyKt.lazy(() -> (error, extra) ->
            Toast.makeText(this, R.string.error_unknown, Toast.LENGTH_SHORT).show());
    public boolean interactionEnabled = true;
    public RecyclerView recyclerView;
    public ImageView previewImageView;
    public ImageView sourceImageView;
    public SelectionController selectionController;
    public MotionLayout motionLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        this.recyclerView = new RecyclerView(this);
        // Two thumbnails per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        root.addView(this.recyclerView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.previewImageView = new AppCompatImageView(this);
        this.previewImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // INVISIBLE rather than GONE keeps the preview laid out at full size, ready to open over
        // the grid.
        this.previewImageView.setVisibility(View.INVISIBLE);
        root.addView(this.previewImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progress = new ProgressBar(this);
        progress.setVisibility(View.GONE);
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The controller shows it is busy through this spinner, centred over grid and preview.
        this.selectionController = new SelectionController(progress);
        this.motionLayout = new MotionLayout(this);
        // The whole frame goes in motionLayout, so its transition moves the grid and the preview
        // together.
        this.motionLayout.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(this.motionLayout);
        // The grid lists the collection that the wallpaper host gives, loaded in the background.
        WallpaperAdapter adapter = new WallpaperAdapter(this::fetchCollection);
        this.recyclerView.setAdapter(adapter);
        // Launched in the lifecycle scope, so the load is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> PreviewJobsKt.loadWallpapers(adapter, this, (Continuation) continuation));
    }

    /**
     * The collection as the wallpaper host lists it ({"path", "name"} each); when it cannot be
     * fetched, the screen tells of the error and lists nothing.
     */
    public List<WallpaperInfo> fetchCollection(Context context) {
        List<WallpaperInfo> wallpapers = new ArrayList<>();
        // This blocks on the network and must run off the main thread, where Android refuses
        // network use.
        try (InputStream in = new URL(UrlUtils.join("https://wallpapers.example/", "collection")).openStream()) {
            // "\\A" reads the whole body as one token; an empty body throws here and the list
            // stays empty.
            JSONArray list = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < list.length(); i++) {
                // A missing "path" or "name" throws; the wallpapers read before it are still
                // returned.
                JSONObject wallpaper = list.getJSONObject(i);
                String path = wallpaper.getString("path");
                // The tile caches its thumbnail under the path, which the full preview shows first.
                wallpapers.add(new WallpaperInfo(path, path, wallpaper.getString("name")));
            }
        } catch (Exception e) {
            // The notifier shows a toast, so it is posted to the UI thread.
            runOnUiThread(() -> viewModelLazy.getValue().onFailure(e, null));
        }
        return wallpapers;
    }

    /**
     * The owner whose resumed state results shown on this screen wait for.
     */
    public LifecycleOwner resultOwner() {
        return this;
    }

    /**
     * The preview has opened: it stays over the grid, and the controller is no longer busy.
     */
    public void onPreviewOpened() {
        // Taps stay off here; only closePreview turns them back on.
        this.selectionController.setBusy(false);
    }

    /**
     * Whether the grid takes taps.
     */
    public void setSelectionEnabled(boolean enabled) {
        this.interactionEnabled = enabled;
    }

    /**
     * Back to the grid: the preview is hidden and the grid takes taps again.
     */
    public void closePreview() {
        this.previewImageView.setVisibility(View.INVISIBLE);
        // Cleared so the screen no longer holds the thumbnail the preview came from.
        this.sourceImageView = null;
        this.interactionEnabled = true;
        this.selectionController.setBusy(false);
    }
}
