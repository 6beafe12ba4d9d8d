/*
 * Opens PostDetailActivity under the action "community" for a post tapped in
 * SchoolCommunityActivity, passing the PostInfo and whichComm 1.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.schoolpaper.PostInfo;

final class CommunityPostItemClickListener implements AdapterView.OnItemClickListener {
	private SchoolCommunityActivity activity;

	CommunityPostItemClickListener(SchoolCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// 最后一个item是Footer不能点击
		if (position == activity.themeListView.getCount() - 1
				&& activity.themeListView.getFooterViewsCount() == 1)
			return;

		// Reads from allPosts by row position. Unlike the class community listener, it attaches no
		// class number, class name or class list.
		PostInfo postItem = (PostInfo) activity.allPosts.get(position);

		Intent intent = new Intent();
		intent.setAction("community");
		intent.putExtra("postItem", postItem);
		intent.putExtra("whichComm", 1);
		intent.setClass(activity, PostDetailActivity.class);

		activity.startActivity(intent);
	}
}
