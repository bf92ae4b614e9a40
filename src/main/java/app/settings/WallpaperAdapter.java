package app.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import dralalio.launcher.R;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;
import kotlin.jvm.functions.Function1;

/**
 * A list of wallpaper thumbnails. The loader gives the wallpapers for a context (it is run off the
 * main thread); each shows in a tile (ItemViewHolder).
 */
public class WallpaperAdapter extends RecyclerView.Adapter<ItemViewHolder> implements ItemListAdapter {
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
        // Replaces the list wholesale. notifyDataSetChanged then rebinds every tile, with no
        // per-item animations.
        this.items.clear();
        this.items.addAll(wallpapers);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Counts the current list, which is empty until submit is first called.
        return this.items.size();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, because RecyclerView
        // attaches it itself.
        return new ItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.wallpaper_tile, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.bind(this.items.get(position));
    }

    /**
     * The tiles' colours: a light name with a dark shadow and scrim over the thumbnail.
     */
    public static ThemeColors getColors(WallpaperAdapter adapter, Context context) {
        // 0x33FFFFFF is white at alpha 0x33, which is 51 of 255, about 20% opaque.
        return new ThemeColors(Color.WHITE, Color.BLACK, 0x33FFFFFF, Color.DKGRAY, Color.WHITE);
    }
}
