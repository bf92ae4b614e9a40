/*
 * Mutable holder for one view's size, position, type, alpha, visibility, flags and attached
 * objects, with no behaviour.
 */
package app.settings;

import android.view.View;

public final class ViewState {
    public int height;
    public Object data;
    public Object payload;
    public int width;
    public Object tag;
    public int viewType;
    public View itemView;
    public float alpha;
    public boolean visible;
    public int position;
    public int flags;
}
