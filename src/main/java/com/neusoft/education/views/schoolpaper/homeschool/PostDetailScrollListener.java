/*
 * Loads the next reply page in PostDetailActivity when the reply list has been scrolled to its end
 * while the footer is visible.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.view.View;
import android.widget.AbsListView;

final class PostDetailScrollListener implements AbsListView.OnScrollListener {
	private PostDetailActivity activity;

	PostDetailScrollListener(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

		// The end is reached when first plus visible equals total, e.g. 0 + 8 == 8. A zero total
		// is skipped so that an empty list does not load.
		if (firstVisibleItem + visibleItemCount == totalItemCount
				&& totalItemCount != 0
				&& activity.footerView.getVisibility() == View.VISIBLE) {
			if (activity.replyListView.getFooterViewsCount() == 1)
				activity.loadPage(activity.pageIndex);
		}
	}
}
