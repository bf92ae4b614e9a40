/*
 * Mutable scroll bookkeeping for a RecyclerView; unset fields keep Java's defaults of zero, false
 * and null.
 */
package app.settings;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollState {
  public boolean enabled;
  public int scrollOffset;
  public RecyclerView recyclerView;
  public int count;
  public int position;
}
