/*
 * A RecyclerView view holder that looks up the icon ImageView once, at creation, and keeps it in a
 * field for later binds. The field is null if the item layout lacks icon_image_view.
 */
package app.settings;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import dralalio.launcher.R;

public final class IconViewHolder extends ViewHolder {

    public final ImageView iconImageView;

    public IconViewHolder(View itemView) {
        super(itemView);
        this.iconImageView = itemView.findViewById(R.id.icon_image_view);
    }
}
