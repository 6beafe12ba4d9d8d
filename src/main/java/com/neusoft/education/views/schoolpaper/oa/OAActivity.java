/*
 * Hosts either SchoolOAActivity or RelationshipOAActivity inside its body layout, chosen by the
 * "choicename" extra (1 for relationship, anything else for school), and sets the two tab buttons'
 * backgrounds to match. The incoming intent is retargeted to the child class and passed on, so its
 * action and extras such as "choicePerson" reach the child. startSubActivity swaps the child's
 * window view into the body layout. Back leaves for TeacherChooseModuleActivity.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.schoolpaper.TeacherChooseModuleActivity;
import com.neusoft.education.vo.schoolpaper.RelationshipOAListVO;
import com.neusoft.education.vo.schoolpaper.SchoolOAListVO;

/**
 * OA主界面，通过LocalActivityManager动态切换子Activity来切换OA类型（校务OA与关系OA）
 * 
 * 
 */
public class OAActivity extends ActivityGroup {

	// "返回"键
	private Button backButton;

	Button schoolOAButton;

	Button relationshipOAButton;

	private LinearLayout bodyLayout;

	/**
	 * Read from "choicename"; -1 when the extra is absent, which falls through to the school tab.
	 */
	private int choiceType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.oa_layout);
		// (1)"返回"键
		backButton = (Button) findViewById(R.id.oa_backBtn);
		// 校务OA按钮
		schoolOAButton = (Button) findViewById(R.id.oa_schoolOABtn);
		// 关系宝OA按钮
		relationshipOAButton = (Button) findViewById(R.id.oa_relationshipOABtn);
		// OA切换组件
		bodyLayout = (LinearLayout) findViewById(R.id.body);

		// 返回按钮
		backButton.setOnClickListener(new OpenTeacherModuleListener(this));

		// 校务OA点击监听
		schoolOAButton.setOnClickListener(new OpenSchoolOAListener(this));

		// 关系宝OA点击监听
		relationshipOAButton
				.setOnClickListener(new RelationshipTabClickListener(this));

		Intent intent = getIntent();
		if ("chooseTeamBack".equals(intent.getAction())) {
			intent.setAction("chooseTeamBack");
			if (choiceType == 1) {
				intent.putParcelableArrayListExtra("choicePerson",
						intent.<RelationshipOAListVO> getParcelableArrayListExtra("choicePerson"));
			} else if (choiceType == 0) {
				intent.putParcelableArrayListExtra("choicePerson",
						intent.<SchoolOAListVO> getParcelableArrayListExtra("choicePerson"));
			}

		}

		choiceType = intent.getIntExtra("choicename", -1);
		if (choiceType == 1) {
			schoolOAButton.setBackgroundResource(R.drawable.un_schooloa_btn);
			relationshipOAButton
					.setBackgroundResource(R.drawable.relationshipoa_btn);
			// The same intent is reused; only its target class changes, so the extras carry over
			// to the child.
			intent.setClass(OAActivity.this, RelationshipOAActivity.class);
			startSubActivity("RelationshipOA", intent);
		} else {
			schoolOAButton.setBackgroundResource(R.drawable.schooloa_btn);
			relationshipOAButton
					.setBackgroundResource(R.drawable.un_relationshipoa_btn);
			intent.setClass(OAActivity.this, SchoolOAActivity.class);
			startSubActivity("SchoolOA", intent);
		}
	}

	/**
	 * 返回键返回到主界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always leaves for TeacherChooseModuleActivity. Other keys go on to default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.setClass(OAActivity.this, TeacherChooseModuleActivity.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 通过LocalActivityManager切换Activity视图
	 * 
	 * @param id
	 *            登记在LocalActivityManager中的活动的唯一id。
	 * @param intent
	 */
	final void startSubActivity(String id, Intent intent) {
		// Order matters: the current child is paused and its view removed before the new window is
		// attached, and dispatchResume runs only after the new view is in place.
		LocalActivityManager localActivityManager = getLocalActivityManager();
		// false tells the manager the children are pausing, not finishing.
		localActivityManager.dispatchPause(false);
		bodyLayout.removeAllViews();
		// Registered under id ("SchoolOA" or "RelationshipOA") in the LocalActivityManager; its
		// decor view becomes the body content.
		Window window = localActivityManager.startActivity(id, intent);
		View windowDecorView = window.getDecorView();
		// 添加到外围ActivityGroup的LinearLayout中
		bodyLayout.addView(windowDecorView);
		localActivityManager.dispatchResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
	}

}
