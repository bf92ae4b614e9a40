/*
 * On every scroll callback, calls ScrollSyncUtil.sync with the list and the header and anchor
 * views; scroll state changes are ignored.
 */
package app.settings;

import android.view.View;
import android.widget.AbsListView;

public final class ScrollSyncListener implements AbsListView.OnScrollListener
{
	public final View headerView;
	public final View anchorView;

	public ScrollSyncListener( View headerView, View anchorView )
	{
		this.headerView = headerView;
		this.anchorView = anchorView;
	}

	@Override
	public final void onScrollStateChanged( AbsListView view, int scrollState )
	{
	}

	@Override
	public final void onScroll( AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount )
	{
		// The visible and total item counts are not forwarded; only the list view itself is
		// passed.
		ScrollSyncUtil.sync( view, headerView, anchorView );
	}
}
