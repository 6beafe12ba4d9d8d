/*
 * Opens PostDetailActivity for a post tapped in ClassCommunityActivity. The intent carries the
 * action "community", the post, the class number and name, and whichComm 0.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.vo.schoolpaper.PostInfo;

import java.util.ArrayList;

final class ClassCommunityItemClickListener implements AdapterView.OnItemClickListener {
	private ClassCommunityActivity activity;

	ClassCommunityItemClickListener(ClassCommunityActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// When the list has exactly one footer, the last position is the footer row, so a tap on
		// it opens nothing.
		if (position == activity.themeListView.getCount() - 1
				&& activity.themeListView.getFooterViewsCount() == 1)
			return;

		// Positions map straight onto topicList, so that list must match the rows shown above the
		// footer.
		PostInfo post = (PostInfo) activity.topicList.get(position);

		Intent intent = new Intent();
		intent.setAction("community");
		intent.putExtra("postItem", post);
		// The class list is attached only when loginRole is 0. It is cast to ArrayList and
		// must hold Parcelable elements.
		if (AppState.loginRole == 0)
			intent.putParcelableArrayListExtra("classList",
					(ArrayList) activity.classList);
		intent.putExtra("classno", activity.classNo);
		intent.putExtra("className", activity.className);
		intent.putExtra("whichComm", 0);
		intent.setClass(activity, PostDetailActivity.class);

		activity.startActivity(intent);
	}
}
