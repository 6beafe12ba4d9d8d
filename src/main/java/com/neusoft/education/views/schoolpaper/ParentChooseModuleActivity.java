/*
 * Shows the current child's name and the parent's module buttons, and opens links from replies.
 * Each button gets a listener from this package. Replies arrive in onDataLoaded, where
 * isSyncClassroom decides whether a reply is treated as the sync-classroom link or the
 * kindergarten video link, and which fail or timeout message is shown. Back, by button or by key,
 * returns to the child chooser and finishes this page.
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
import com.neusoft.education.views.schoolpaper.homeschool.ChooseChildrenActivity;

/**
 * 家长选择模块
 *
 */
public class ParentChooseModuleActivity extends BaseActivity {

	/**
	 * 返回按钮对应的控件
	 */
	private Button backButton;
	/**
	 * 同屏课堂.
	 */
	boolean isSyncClassroom;
	/**
	 * 学生姓名
	 */
	private TextView childName;
	/**
	 * 家校沟通
	 */
	private ImageButton homeSchoolButton;
	/**
	 * 同屏课堂
	 */
	private ImageButton syncClassroomButton;
	/**
	 * 幼儿园视频.
	 */
	private ImageButton kindergartenVideoButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.parent_choose_module);

		this.backButton = (Button) findViewById(R.id.back_btn);
		this.homeSchoolButton = (ImageButton) findViewById(R.id.home_school);
		this.syncClassroomButton = (ImageButton) findViewById(R.id.sync_classroom);
		this.kindergartenVideoButton = (ImageButton) findViewById(R.id.kindergarten_vedio);
		this.childName = (TextView) findViewById(R.id.child_name);
		// AppState.currentChild must be set before this page opens. LoginActivity sets it on every
		// path that starts this page.
		this.childName.setText(AppState.currentChild.getName());
		// 设置监听器
		this.backButton.setOnClickListener(new ParentBackClickListener(this));
		this.homeSchoolButton.setOnClickListener(new HomeSchoolClickListener(
				this));
		this.syncClassroomButton
				.setOnClickListener(new ParentSynchronousClassroomListener(this));
		this.kindergartenVideoButton.setOnClickListener(new ParentVideoListener(
				this));

	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		// Null and timeout results only show a message chosen by isSyncClassroom, so the flag has
		// to be set before the request for the right text to appear.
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
			// Any other response is cast to TongLinkResponse. retCode "00" is success, and any
			// other code shows retMsg.
			TongLinkResponse returnObj = (TongLinkResponse) response;
			if ("00".equals(returnObj.retCode)) {
				if (this.isSyncClassroom) {
					// The link is passed in an ACTION_VIEW intent, so whichever installed app
					// handles the URI opens it.
					Uri uri = Uri.parse(returnObj.tongLink);
					startActivity(new Intent(Intent.ACTION_VIEW, uri));

				} else {
					// For video, a null or empty link on success shows retMsg and opens nothing.
					// For example, retCode "00" with bbVideoLink "" only shows the message.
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
		
		// Back always returns to the child chooser, however this page was reached. Only the back
		// key is consumed here.
		if (keyCode == event.KEYCODE_BACK) {
			Intent intent = new Intent(ParentChooseModuleActivity.this, ChooseChildrenActivity.class);
			startActivity(intent);
			finish();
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
