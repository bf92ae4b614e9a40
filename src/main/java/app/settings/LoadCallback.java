package app.settings;

import android.view.View;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;

/**
 * Follows a thumbnail's load; kind 8: a wallpaper tile (an ItemViewHolder), whose no-connection
 * icon shows while its thumbnail could not be loaded.
 */
public final class LoadCallback implements ImageRequest.Listener {
    public final int kind;
    public final ItemViewHolder holder;

    public LoadCallback(int kind, ItemViewHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onError(ImageRequest request, ErrorResult result) {
        // The kind is not checked: every instance shows the icon on error and hides it on success.
        holder.bodyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        holder.bodyView.setVisibility(View.GONE);
    }
}
