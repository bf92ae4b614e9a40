package app.settings;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A settings row: key, title, summary, enabled state and how its view is built.
 */
public class PreferenceItem {
    public final String key;
    // Title and summary as string resources, or as text (text and description) where given.
    public int title;
    public int summary;
    public CharSequence text;
    public String description;
    public Drawable icon;
    public int iconRes;
    public AppAction clickListener;

    public PreferenceItem(String key) {
        this.key = key;
    }

    /** A text row: the icon at the start, the title over the summary; a tap runs the row's action. */
    public View createView(ViewGroup viewHost) {
        TextView view = new TextView(viewHost.getContext());
        CharSequence title = getTitle() != null ? getTitle() : viewHost.getContext().getText(this.title);
        String summary = getSummary() != null ? getSummary() : this.summary != 0 ? viewHost.getContext().getString(this.summary) : null;
        view.setText(summary == null ? title : title + "\n" + summary);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(icon != null ? icon : iconRes != 0 ? viewHost.getContext().getDrawable(iconRes) : null, null, null, null);
        view.setPadding(48, 24, 48, 24);
        view.setEnabled(isEnabled());
        if (clickListener != null) {
            view.setOnClickListener(v -> clickListener.onClick(new ActionCallback(v)));
        }
        return view;
    }

    public String getKey() {
        return key;
    }

    public CharSequence getTitle() {
        return text;
    }

    public String getSummary() {
        return description;
    }

    public boolean isEnabled() {
        return true;
    }
}
