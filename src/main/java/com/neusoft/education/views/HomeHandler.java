package com.neusoft.education.views;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.forum.TopicListRequest;
import com.neusoft.education.api.ParentHistoryRequest;
import com.neusoft.education.api.TeacherHistoryRequest;
import com.neusoft.education.utils.update.ForceUpdateDialog;

import java.util.HashMap;

/**
 * 首页消息处理
 * 
 */
final class HomeHandler extends Handler {

	/**
	 * 首页
	 */
	final HomeActivity homeActivity;

	/**
	 * 构造方法
	 * 
	 * @param paramActivity
	 */
	HomeHandler(HomeActivity paramActivity) {
		this.homeActivity = paramActivity;
	}

	@Override
	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		default: {
			return;
		}

		// 显示顶部列表
		case 1:
			HomeActivity.showTopList(this.homeActivity);
			return;

		case 2:
			// Requests the first page of 6 items of date range "4". This happens only when the
			// teacher tab is selected and a teacher user exists.
			if (AppState.loginRole == 0 && AppState.teacherInfo != null) {
				TeacherHistoryRequest teacherRequest = new TeacherHistoryRequest();
				teacherRequest.setCurPage("1");
				teacherRequest.setPageCount("6");
				teacherRequest.setDateRange("4");
				teacherRequest.setTeacherId(AppState.teacherInfo.teacherId);
				teacherRequest.setXxCode(AppState.teacherInfo.schoolCode);
				homeActivity.loadData(teacherRequest);
			}
			return;

		case 3:
			// The parent request needs a parent user and a current child. Without them nothing is
			// sent.
			if (AppState.loginRole == 1 && AppState.currentChild != null
					&& AppState.parentInfo != null) {
				ParentHistoryRequest parentRequest = new ParentHistoryRequest();
				parentRequest.setCurPage("1");
				parentRequest.setPageCount("6");
				parentRequest.setDateRange("4");
				parentRequest.setParentMobile(AppState.parentInfo.parentMobile);
				parentRequest.setXxCode(AppState.currentChild.getXxCode());
				parentRequest.setStudentId(AppState.currentChild.getStudentId());
				homeActivity.loadData(parentRequest);
			}
			return;

		case 4:
			// The topic list is requested with topic status "2" and an empty hotspot and age.
			// This fetches the first page of 6.
			TopicListRequest topicRequest = new TopicListRequest();
			topicRequest.setTopicStatus("2");
			topicRequest.setHotspot("");
			topicRequest.setAge("");
			topicRequest.setCurPage("1");
			topicRequest.setPageCount("6");
			homeActivity.loadData(topicRequest);
			return;

		case 5:
			// The first launch plays the start animation once and clears the flag. Later launches
			// only hide the start image.
			if (AppState.isFirstLaunch) {
				HomeActivity.playStartAnimation(homeActivity);
				AppState.isFirstLaunch = false;
			} else {
				homeActivity.startImage.setVisibility(View.GONE);
			}
			if (AppState.homeCache != null) {
				// Cached data is reused only when all of these hold: shownLoggedIn equals
				// isLoggedIn, shownLoginRole still equals the login role, and shownStudentId
				// and shownUserId still match the current student id and login name. Any change
				// triggers a new request.
				if (AppState.shownLoggedIn != AppState.isLoggedIn) {
					homeActivity.requestHomeData();
				} else if (!((AppState.shownLoginRole != AppState.loginRole)
						|| (null == AppState.homeCache) || (!AppState.shownStudentId
						.equals(HomeActivity.getCurrentStudentId())) || (!AppState.shownUserId
						.equals(HomeActivity.getLoginName())))) {
					// 状态未变化时使用缓存数据
					homeActivity.restoreCachedData();
					homeActivity.homeHandler
							.sendEmptyMessage(1);
				} else {
					homeActivity.requestHomeData();
				}
			} else {
				// The filter map is created before the first request, so later messages take the
				// cached-data check above.
				AppState.homeCache = new HashMap<>();
				homeActivity.requestHomeData();
			}
			return;

		case 6:
			homeActivity.downloadUrl = (String) paramMessage.obj;
			homeActivity.updateDialog = new ThreeButtonDialog(homeActivity,
					2, homeActivity.getResources()
							.getString(R.string.home_page_alert),
					homeActivity.getResources().getString(
							R.string.have_new_version),
					new String[] {
							homeActivity.getResources().getString(
									R.string.begin_update),
							homeActivity.getResources().getString(
									R.string.later) });
			// The dialog is not shown while the activity is finishing. Its buttons exist only once it
			// is shown, so the listeners are attached only then.
			if (!homeActivity.isFinishing()) {
				homeActivity.updateDialog.show();
				((Button) homeActivity.updateDialog.buttons.get(1))
						.setOnClickListener(new DialogDismissListener(this));
				((Button) homeActivity.updateDialog.buttons.get(0))
						.setOnClickListener(new DialogLogoutListener(this));
			}
			return;

		case 7:
			homeActivity.homeHandler
					.sendEmptyMessage(5);
			return;

		case 8:
			new ForceUpdateDialog(homeActivity, (String) paramMessage.obj)
					.showUpdateDialog();
			return;
		}
	}

}
