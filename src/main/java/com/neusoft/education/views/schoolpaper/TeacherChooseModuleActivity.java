/*
 * Teacher version of the module page. It shows the teacher's name from AppState.teacherInfo, gives
 * each module button a listener from this package, and opens links from replies in onDataLoaded.
 * isSyncClassroom decides whether a reply's tongLink or bbVideoLink is used and which fail or
 * timeout message is shown. flag comes from the starting intent and only sets where the back key
 * leads.
 */
package com.neusoft.education.views.schoolpaper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.TongLinkResponse;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.views.SettingActivity;

/**
 * 教师选择功能点页面.
 *
 */
public class TeacherChooseModuleActivity extends BaseActivity {

	/**
	 * 同屏课堂.
	 */
	protected boolean isSyncClassroom;
	/**
	 * 教师姓名.
	 */
	private TextView teacherName;
	/**
	 * 返回按钮.
	 */
	private Button backButton;
	/**
	 * 家校沟通.
	 */
	private ImageButton homeSchoolButton;
	/**
	 * 同屏课堂.
	 */
	private ImageButton syncClassroomButton;
	/**
	 * 更多.
	 */
	private ImageButton otherButton;
	/**
	 * 幼儿园视频.
	 */
	private ImageButton kindergartenVideoButton;
	/**
	 * click return key.flag to determine which activity to back to.
	 */
	int flag;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.teacher_choose_module);

		this.backButton = (Button) findViewById(R.id.back_btn);
		this.homeSchoolButton = (ImageButton) findViewById(R.id.home_school);
		this.syncClassroomButton = (ImageButton) findViewById(R.id.sync_classroom);
		this.otherButton = (ImageButton) findViewById(R.id.other);
		this.kindergartenVideoButton = (ImageButton) findViewById(R.id.kindergarten_vedio);
		this.teacherName = (TextView) findViewById(R.id.teacher_name);
		
		// flag
		flag = getIntent().getIntExtra("flag", 0);
		
		// AppState.teacherInfo must be set before this page opens. LoginActivity sets it on a
		// successful teacher login before starting this page.
		this.teacherName.setText(AppState.teacherInfo.teacherName);
		// 设置监听器
		this.backButton.setOnClickListener(new TeacherBackListener(
				this));
		this.homeSchoolButton.setOnClickListener(new TeacherHomeSchoolListener(
				this));
		this.syncClassroomButton
				.setOnClickListener(new TeacherSynchronousClassroomListener(this));
		this.kindergartenVideoButton
				.setOnClickListener(new TeacherVideoListener(this));
		// The extra other button gets TeacherOaListener, a module the parent page lacks.
		this.otherButton.setOnClickListener(new TeacherOaListener(this));

	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		// Null and timeout results only show a message chosen by isSyncClassroom; nothing is
		// opened.
		if (response == null) {
			if (this.isSyncClassroom) {
				this.showToast(R.string.xxt_get_synchronous_classroom_fail);
			} else {
				this.showToast(R.string.xxt_get_kindergarten_video_fail);
			}
		} else if (response instanceof TimeoutResponse) {
			if (this.isSyncClassroom) {
				this.showToast(R.string.xxt_get_synchronous_classroom_timeout);
			} else {
				this.showToast(R.string.xxt_get_kindergarten_video_timeout);
			}
		} else {
			// Any other response is cast to TongLinkResponse. Only retCode "00" opens a link, and
			// any other code shows retMsg.
			TongLinkResponse returnObj = (TongLinkResponse) response;
			if ("00".equals(returnObj.retCode)) {
				if (this.isSyncClassroom) {
					// The sync-classroom link is opened in an ACTION_VIEW intent, so an app that
					// handles the URI shows it.
					Uri uri = Uri.parse(returnObj.tongLink);
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
				} else {
					// A null or empty video link on success shows retMsg instead. For example,
					// "00" with bbVideoLink null only shows the server message.
					if (returnObj.bbVideoLink == null
							|| "".equals(returnObj.bbVideoLink)) {

						showToast(returnObj.retMsg);
					} else {
						Uri uri = Uri.parse(returnObj.bbVideoLink);
						startActivity(new Intent(Intent.ACTION_VIEW, uri));
					}
				}
			} else {
				showToast(returnObj.retMsg);
			}
		}
	}

	/**
	 * 按返回键跳转到主页
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// flag comes from LoginActivity. 1 returns to settings and anything else, including
			// the default 0, goes home. Unlike LoginActivity, there is no value that only
			// finishes. Returning true consumes the back key.
			if (flag == 1) {
				// 返回设置页
				Intent intent = new Intent(TeacherChooseModuleActivity.this, SettingActivity.class);
				startActivity(intent);
			}else {
				// 再返回到Home页
				Intent intent = new Intent(TeacherChooseModuleActivity.this, HomeActivity.class);
				startActivity(intent);
			}
			
			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Both toast helpers use LENGTH_LONG. This overload first resolves a string resource.
	 */
	private void showToast(int messageId) {
		Toast.makeText(this, this.getString(messageId), Toast.LENGTH_LONG)
				.show();
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Reports the pause to the analytics agent; onResume reports the matching resume.
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();

		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

}
