/*
 * Hosts three embedded screens, leave-messages, class community and school community, inside one
 * ActivityGroup and swaps them into the body layout. onCreate picks the role's notes-button
 * drawables. The "whichComm" extra then picks the first screen and its button highlight, and click
 * listeners handle later switches. Back leaves for the role's module-choose screen, and pause and
 * resume are passed on to the embedded activity through the LocalActivityManager.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.schoolpaper.ParentChooseModuleActivity;
import com.neusoft.education.views.schoolpaper.TeacherChooseModuleActivity;

/**
 * 家校互动 内部是留言、学校社区和班级社区切换的标签
 * 
 * */
@SuppressWarnings("deprecation")
public class HomeSchoolActivity extends ActivityGroup {
	/** 箭头返回按钮 */
	private Button backBtn;
	/** 切换子女的布局 */
	private LinearLayout changeChildLayout;
	/** 这里是Layout的家长bar中 */
	private LinearLayout changeChild;
	/** 留言标签按钮 */
	Button notesBtn;
	// 默认留言的图标，选中和不选中的图片
	int noteBtnRes;
	/**
	 * Notes button drawable used while another tab is selected; noteBtnRes is its selected form.
	 */
	int unNoteBtnRes;
	/**班级社区按钮*/
	Button classCommBtn;
	/**学校社区按钮*/
	Button schoolCommBtn;
	/** 家长上部的孩子名字 */
	private TextView childName;
	
	/**内部界面切换*/
	private LocalActivityManager activityManager;
	/**
	 * Container whose only child is the decor view of the embedded activity being shown.
	 */
	private LinearLayout bodyLayout;
	
	/**
	 * Removing the old views first keeps a single screen in the body; the tag names the embedded
	 * activity inside activityManager, and its window's decor view is what gets shown.
	 */
	final void switchTab(String tag,Intent intent){
		bodyLayout.removeAllViews();
		bodyLayout.addView(activityManager.startActivity(tag, intent).getDecorView());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		this.setContentView(R.layout.homeschool_layout);
		
		activityManager = getLocalActivityManager();
		
		// 建立内部的控件
		backBtn = (Button) findViewById(R.id.community_backBtn);
		changeChildLayout = (LinearLayout) findViewById(R.id.change_child_linearlayout);
		changeChild = (LinearLayout) findViewById(R.id.change_child);
		notesBtn = (Button) findViewById(R.id.community_NotesBtn);
		classCommBtn = (Button) findViewById(R.id.community_classCommBtn);
		schoolCommBtn = (Button) findViewById(R.id.community_schoolCommBtn);
		bodyLayout = (LinearLayout) findViewById(R.id.body);
		childName = (TextView) findViewById(R.id.child_name);
		
		if (AppState.loginRole == 0) {// 老师
			changeChildLayout.setVisibility(View.INVISIBLE);
		}
		// Parents get the teacher_note drawables and teachers the parent_note ones. For any other
		// loginRole both stay 0, and setBackgroundResource(0) leaves the notes button
		// without a background.
		if (AppState.loginRole == 1) {// 家长
			childName.setText(AppState.currentChild.getName());
			noteBtnRes = R.drawable.teacher_note_btn;
			unNoteBtnRes = R.drawable.un_teacher_note_btn;
		} else if (AppState.loginRole == 0) {// 老师
			noteBtnRes = R.drawable.parent_note_btn;
			unNoteBtnRes = R.drawable.un_parent_note_btn;
		}

		Intent intent = this.getIntent();
		// 0 opens class community, 1 school community, and anything else, including the default -1
		// when the extra is missing, opens leave-messages.
		int whichComm = intent.getIntExtra("whichComm", -1);
		if (whichComm == 0) {
			schoolCommBtn.setBackgroundResource(R.drawable.un_schoolcommunity_btn);
			classCommBtn.setBackgroundResource(R.drawable.classcommunity_btn);
			notesBtn.setBackgroundResource(unNoteBtnRes);
			//启动班级社区界面
			intent.setClass(this, ClassCommunityActivity.class);
			intent.putExtra("whichComm", 0);
			this.switchTab("ClassCommunityActivity", intent);
		} else if (whichComm == 1) {
			schoolCommBtn.setBackgroundResource(R.drawable.schoolcommunity_btn);
			classCommBtn.setBackgroundResource(R.drawable.un_classcommunity_btn);
			notesBtn.setBackgroundResource(unNoteBtnRes);
			//启动学校社区界面
			intent.setClass(this, SchoolCommunityActivity.class);
			intent.putExtra("whichComm", 1);
			this.switchTab("SchoolCommunityActivity", intent);
		} else {//留言界面处于被选中的情况
			schoolCommBtn.setBackgroundResource(R.drawable.un_schoolcommunity_btn);
			classCommBtn.setBackgroundResource(R.drawable.un_classcommunity_btn);
			notesBtn.setBackgroundResource(noteBtnRes);
			//启动留言界面
			Intent notes = new Intent(this, LeaveMsgTabActivity.class);
			this.switchTab("LeaveMsgTabActivity", notes);
		}
		
		backBtn.setOnClickListener(new HomeSchoolModuleClickListener(this));
		notesBtn.setOnClickListener(new LeaveMsgTabClickListener(this));
		classCommBtn.setOnClickListener(new ClassCommunityTabClickListener(this));
		schoolCommBtn.setOnClickListener(new SchoolCommunityTabClickListener(this));
		changeChild.setOnClickListener(new ToChooseChildrenClickListener(this));

	}

	/**
	 * 按下返回键时回到选择模块界面
	 * */
	@Override
	public  boolean onKeyDown(int keyCode, KeyEvent event) {
		// A new module-choose screen is started for the role and this activity is finished.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent data = new Intent();
			if (AppState.loginRole == 0) {
				data.setClass(this, TeacherChooseModuleActivity.class);
			} else if (AppState.loginRole == 1) {
				data.setClass(this, ParentChooseModuleActivity.class);
			}
			startActivity(data);
			this.finish();
		}
		// Back is consumed here; every other key goes to the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/** 页面暂停 */
	@Override
	protected void onPause() {
	    AnalyticsAgent.onPause(this);//统计日志
		// false tells the embedded activity it is pausing, not finishing.
		activityManager.dispatchPause(false);
		super.onPause();
	}

	/** 页面恢复 */
	@Override
	protected void onResume() {
		super.onResume();
	    AnalyticsAgent.onResume(this);//统计日志
		// Resumes the embedded activity that is currently shown.
		activityManager.dispatchResume();
	}

}
