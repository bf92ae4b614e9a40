package app.settings;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A wallpaper tile: its thumbnail view.
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public final ImageView imageView;

    public ImageHolder(ImageView imageView) {
        super(imageView);
        this.imageView = imageView;
    }
}
