/*
 * Lets the user pick one group from a radio list and returns all its members to the caller.
 * onResume requests the group list for the tab chosen by "whichOA". onDataLoaded stores the reply,
 * and renderTeams draws one radio button per group. onCreate attaches the radio-group check
 * listener and the submit listener. confirmTeam sends one member request of up to 300 entries for
 * the selected group. The member reply is packed into a "chooseTeamBack" intent, set as result
 * code 10, and the activity finishes.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.api.GroupListRequest;
import com.neusoft.education.api.GroupMemberRequest;
import com.neusoft.education.api.LoverListResponse;
import com.neusoft.education.api.LoveGroupListResponse;
import com.neusoft.education.api.SchoolOAGroupListResponse;
import com.neusoft.education.api.SchoolOAGroupRequest;
import com.neusoft.education.api.SchoolOAGroupsRequest;
import com.neusoft.education.api.SchoolOATeacherListResponse;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.GroupVO;
import com.neusoft.education.vo.schoolpaper.ObjectOption;
import com.neusoft.education.vo.schoolpaper.RelationshipOAListVO;
import com.neusoft.education.vo.schoolpaper.SchoolOAListVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择班级的Activity
 * 
 * 
 */
public class ChooseTeamActivity extends BaseActivity {

	// 返回OA主界面Button
	private Button backBtn;
	// 单选组组件
	private RadioGroup rdGroup;
	// 提交按钮
	private Button submitBtn;
	// 切换标签，区分是校务的单选还是关系宝的单选
	int tabFlag;
	// 学校班级列表
	List<GroupVO> relationshipGroups;
	// 当前班级对象
	GroupVO selectedRelationshipGroup;
	// 关系班级列表
		List<ObjectOption> schoolGroups;
	// 当前班级对象
		ObjectOption selectedSchoolGroup;	
	// 当前班级组员对象数组
	private List<RelationshipOAListVO> relationshipMembers;
	/**
	 * Like relationshipMembers, filled from the member reply just before it is returned.
	 */
	private List<SchoolOAListVO> schoolMembers;

	// 当前所在页面
	String currentPage = "1";
	// 每页数据条数
	String pageSize = "300";

	/**
	 * Set in onResume from AppState.teacherInfo, which must already hold teacherId and schoolCode.
	 */
	TeacherInfoResponse response;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.chooseteam_layout);

		Intent intent = getIntent();
		tabFlag = intent.getIntExtra("whichOA", -1);
		// 返回按钮
		backBtn = (Button) findViewById(R.id.chooseteam_backBtn);
		// 单选组
		rdGroup = (RadioGroup) findViewById(R.id.chooseteam_teamgroup);
		// 提交按钮
		submitBtn = (Button) findViewById(R.id.chooseteam_submitBtn);

		// 设置返回按钮点击事件
		backBtn.setOnClickListener(new OpenOAClickListener(this));
		// 设置提交按钮点击事件
		submitBtn.setOnClickListener(new ConfirmTeamListener(this));

		rdGroup.setOnCheckedChangeListener(new ChooseTeamCheckedListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back reopens OAActivity on the same tab via "choicename". Other keys go to default
		// handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent();
			intent.putExtra("choicename", tabFlag);
			intent.setClass(ChooseTeamActivity.this, OAActivity.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		AnalyticsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);

		// onResume runs on every return to the foreground, so the group list is requested again
		// and the buttons are redrawn each time.
		response = AppState.teacherInfo;

		// 通过教师ID请求相应的班级
		if (tabFlag == 1) {
			GroupListRequest groupRequest = new GroupListRequest();
			groupRequest.setTeacherId(response.teacherId);
			groupRequest.setXxCode(response.schoolCode);
			loadData(groupRequest, getString(R.string.xxt_get_group));
		} else if (tabFlag == 0) {
			SchoolOAGroupsRequest groupRequest = new SchoolOAGroupsRequest();
			groupRequest.setTeacherId(response.teacherId);
			groupRequest.setSchoolCode(response.schoolCode);
			loadData(groupRequest, getString(R.string.xxt_get_group));
		}

	}

	/**
	 * 动态绘制班级按钮，每个按钮上的文本为班级名称，按钮的id为其在列表中的下标
	 */
	private void renderTeams() {
		// Clearing first keeps repeated renders from stacking duplicate buttons.
		rdGroup.removeAllViews();

		if (tabFlag == 1) {
			if (relationshipGroups != null && relationshipGroups.size() > 0) {
				int len = relationshipGroups.size();
				for (int i = 0; i < len; i++) {

					RadioButton radioButton = (RadioButton) LayoutInflater.from(
							ChooseTeamActivity.this).inflate(
							R.layout.chooseteam_itemlayout, null);
					radioButton.setText(relationshipGroups.get(i).getName());
					// The id is the list index, not a generated view id. The group lists are
					// replaced only in onDataLoaded, which redraws straight away, so ids and list
					// positions stay in step.
					radioButton.setId(i);
					rdGroup.addView(radioButton);
				}
			}
		} else if (tabFlag == 0) {
			if (schoolGroups != null && schoolGroups.size() > 0) {
				int len = schoolGroups.size();
				for (int i = 0; i < len; i++) {

					RadioButton radioButton = (RadioButton) LayoutInflater.from(
							ChooseTeamActivity.this).inflate(
							R.layout.chooseteam_itemlayout, null);
					radioButton.setText(schoolGroups.get(i).getName());
					radioButton.setId(i);
					rdGroup.addView(radioButton);
				}
			}
		}

	}

	/**
	 * 提交所选班级，请求该班级的组员；未选择班级时直接关闭
	 */
	void confirmTeam() {
		// response comes from onResume. Without a selected group, the activity closes with no
		// result set.
		if (tabFlag == 1) {
			if (selectedRelationshipGroup != null) {
				GroupMemberRequest groupRequest = new GroupMemberRequest();
				groupRequest.setTeacherId(response.teacherId);
				groupRequest.setGroupId(selectedRelationshipGroup.getId());
				groupRequest.setCurPage(currentPage);
				groupRequest.setPageCount(pageSize);
				// The reply reaches onDataLoaded as a member-list branch, which returns the data
				// and finishes.
				loadData(groupRequest, getString(R.string.xxt_get_people));
			} else {
				finish();
			}

		} else if (tabFlag == 0) {
			if (selectedSchoolGroup != null) {
				SchoolOAGroupRequest groupRequest = new SchoolOAGroupRequest();
				groupRequest.setTeacherId(response.teacherId);
				groupRequest.setXxCode(response.schoolCode);
				groupRequest.setGroupId(selectedSchoolGroup.getId());
				groupRequest.setCurPage(currentPage);
				groupRequest.setPageCount(pageSize);
				loadData(groupRequest, getString(R.string.xxt_get_people));
			} else {
				finish();
			}

		}

	}

	/**
	 * 显示Toast的方法
	 * 
	 * @param info
	 */
	private void showToast(String info) {
		Toast.makeText(this, info, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		// null is reported as a failed post and a TimeoutResponse as a timeout; neither closes the
		// activity.
		if (response == null) {
			showToast(getString(R.string.xxt_post_fail));
		} else if (response instanceof TimeoutResponse) {
			showToast(getString(R.string.xxt_post_timeout));
		} else if (response instanceof LoveGroupListResponse) {

			final LoveGroupListResponse groupListResponse = (LoveGroupListResponse) response;
			String retCode = groupListResponse.retCode;
			if ("00".equals(retCode)) {
				relationshipGroups = groupListResponse.groups;
				renderTeams();
			} else if ("01".equals(retCode)) {
				showToast(groupListResponse.retMsg);
			}
		}

		else if (response instanceof LoverListResponse) {

			final LoverListResponse loverListResponse = (LoverListResponse) response;
			String retCode = loverListResponse.retCode;
			if ("00".equals(retCode)) {

				relationshipMembers = loverListResponse.loverList;

				Intent backIntent = new Intent();
				backIntent.setAction("chooseTeamBack");
				backIntent.putExtra("choicename", tabFlag);
				// putParcelableArrayListExtra takes an ArrayList, hence the cast of the response
				// list.
				backIntent.putParcelableArrayListExtra("choicePerson",
						(ArrayList<? extends Parcelable>) relationshipMembers);
				backIntent.setClass(ChooseTeamActivity.this, OAActivity.class);
				// Result code 10 with action "chooseTeamBack"; "choicename" tells the receiver
				// which tab's member type is in "choicePerson".
				ChooseTeamActivity.this.setResult(10, backIntent);
				finish();
			} else if ("01".equals(retCode)) {
				showToast(loverListResponse.retMsg);
			}
		}

		else if (response instanceof SchoolOAGroupListResponse) {

			final SchoolOAGroupListResponse groupListResponse = (SchoolOAGroupListResponse) response;
			String retCode = groupListResponse.retCode;
			if ("00".equals(retCode)) {
				schoolGroups = groupListResponse.schoolOAGroups;
				renderTeams();
			} else if ("01".equals(retCode)) {
				showToast(groupListResponse.retMsg);
			}

		}

		else if (response instanceof SchoolOATeacherListResponse) {

			final SchoolOATeacherListResponse teacherListResponse = (SchoolOATeacherListResponse) response;
			String retCode = teacherListResponse.retCode;
			if ("00".equals(retCode)) {

				// Handled the same way as the relationship members, with the teacher list from the
				// school reply.
				schoolMembers = teacherListResponse.teachers;

				Intent backIntent = new Intent();
				backIntent.setAction("chooseTeamBack");
				backIntent.putExtra("choicename", tabFlag);
				backIntent
						.putParcelableArrayListExtra("choicePerson",
								(ArrayList<? extends Parcelable>) schoolMembers);
				backIntent.setClass(ChooseTeamActivity.this, OAActivity.class);
				ChooseTeamActivity.this.setResult(10, backIntent);
				finish();
			} else if ("01".equals(retCode)) {
				showToast(teacherListResponse.retMsg);
			}
		}
	}
}
