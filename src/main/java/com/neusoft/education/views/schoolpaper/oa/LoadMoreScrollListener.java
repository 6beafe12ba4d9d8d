/*
 * Asks BroseListActivity for the next page of people whenever the list is scrolled so that its
 * last row is visible.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.widget.AbsListView;

/**
 * <p>Title: LoadMoreScrollListener</p>
 * <p>Description: 滚动到底部时加载更多</p>
 */
final class LoadMoreScrollListener implements AbsListView.OnScrollListener {
	private BroseListActivity activity;

	LoadMoreScrollListener(BroseListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	    // The last row shows when first index plus visible count equals the total (10 + 5 == 15);
	    // a load also needs a non-empty list and exactly one footer view.
	    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
	      int footViewCount = this.activity.students.getFooterViewsCount();
	      if (footViewCount == 1) {
	        this.activity.isLoading = true;
	        this.activity.loadPeople();
	      }
	    }
	    else {
	      // Any scroll position short of the bottom clears isLoading.
	      this.activity.isLoading = false;
	    }
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
