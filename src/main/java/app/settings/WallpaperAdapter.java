package app.settings;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import coil.Coil;
import coil.memory.MemoryCache;
import coil.request.ImageRequest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

/**
 * A list of wallpaper thumbnails. The loader gives the wallpapers for a context (it is run off the
 * main thread); each thumbnail loads from the wallpaper host and is kept in the memory cache
 * under the wallpaper's preview key, where the full preview finds it as its placeholder.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<ImageHolder> {
    public final ArrayList<WallpaperInfo> items = new ArrayList<>();
    public final Function1<Context, List<WallpaperInfo>> loader;
    /**
     * The context of the last load, which a reload uses; null until the first load.
     */
    public Context context;

    public WallpaperAdapter(Function1<Context, List<WallpaperInfo>> loader) {
        this.loader = loader;
    }

    public void submit(List<WallpaperInfo> wallpapers) {
        this.items.clear();
        this.items.addAll(wallpapers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppCompatImageView imageView = new AppCompatImageView(parent.getContext());
        int size = (int) (96 * parent.getResources().getDisplayMetrics().density);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImageHolder holder, int position) {
        WallpaperInfo info = this.items.get(position);
        ImageRequest.Builder builder = new ImageRequest.Builder(holder.imageView.getContext());
        builder.data(UrlUtils.join("https://wallpapers.example/", info.path));
        builder.target(holder.imageView);
        builder.memoryCacheKey(info.previewKey != null ? new MemoryCache.Key(info.previewKey, MapsKt.emptyMap()) : null);
        Coil.imageLoader(holder.imageView.getContext()).enqueue(builder.build());
    }
}
