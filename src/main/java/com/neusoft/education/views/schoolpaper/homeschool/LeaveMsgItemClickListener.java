/*
 * Opens LeaveMsgActivity for the conversation tapped in LeaveMsgTabActivity. The extras come from
 * the message list that matches the login role.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.vo.schoolpaper.ParentCommentVo;
import com.neusoft.education.vo.schoolpaper.ReviewMessage;

final class LeaveMsgItemClickListener implements AdapterView.OnItemClickListener {
	private LeaveMsgTabActivity activity;

	LeaveMsgItemClickListener(LeaveMsgTabActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		// A tap on the last position is ignored when the list has one footer, because that row is
		// the footer.
		if (position == activity.tabListView.getCount() - 1
				&& activity.tabListView.getFooterViewsCount() == 1)
			return;
		Intent intent = new Intent(activity, LeaveMsgActivity.class);
		// loginRole 0 reads parentMessages; 1 reads teacherMessages and takes xxCode from
		// AppState. Any other value starts LeaveMsgActivity without extras.
		if (AppState.loginRole == 0) {
			// Role 0 sends the parent's mobile, name, student id and school code, taken from the
			// ParentCommentVo at the tapped position.
			ParentCommentVo parent1 = (ParentCommentVo) activity.parentMessages
					.get(position);
			intent.putExtra("parentMobile", parent1.getParentMobile());
			intent.putExtra("name", parent1.getName());
			intent.putExtra("studentId", parent1.getStudentId());
			intent.putExtra("xxCode", parent1.getXxCode());
		} else if (AppState.loginRole == 1) {
			ReviewMessage message = (ReviewMessage) activity.teacherMessages
					.get(position);
			intent.putExtra("name", message.getName());
			intent.putExtra("teacherId", message.getTeacherId());
			// For role 1 the school code comes from the current child, not from the message.
			intent.putExtra("xxCode", AppState.currentChild.getXxCode());
		}

		activity.startActivity(intent);
	}
}
