/*
 * Opens PostDetailActivity with the action "myPost" for the post tapped in ClassPostActivity,
 * passing only the PostInfo.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.schoolpaper.PostInfo;

final class ClassPostItemClickListener implements AdapterView.OnItemClickListener {
	private ClassPostActivity activity;

	ClassPostItemClickListener(ClassPostActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// A tap on the sole footer row, which sits at the last position, is ignored.
		if (position == activity.postListView.getCount() - 1
				&& activity.postListView.getFooterViewsCount() == 1)
			return;

		// 取得主题列表Item
		PostInfo postItem = (PostInfo) activity.topicList.get(position);

		Intent intent = new Intent();
		intent.setAction("myPost");
		intent.putExtra("postItem", postItem);
		intent.setClass(activity, PostDetailActivity.class);

		activity.startActivity(intent);
	}
}
