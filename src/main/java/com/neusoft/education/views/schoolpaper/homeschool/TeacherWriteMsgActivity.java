/*
 * Lets a teacher pick message recipients and write a message. A name search returns a
 * StudentListResponse2, which opens ChooseStudentsActivity for a result. Results under either
 * request code come back to onActivityResult, which turns the returned positions into StudentVO
 * records. showStudents then lays them out as name views and fills selectedStudents. The
 * sendingMessage flag tells onDataLoaded whether a failure belongs to a send or a search.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.commons.widget.DialogFactory;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.StatusResponse2;
import com.neusoft.education.api.StudentListResponse;
import com.neusoft.education.api.StudentListResponse2;
import com.neusoft.education.api.SearchStudentRequest;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.StudentVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherWriteMsgActivity extends BaseActivity {
	/**
	 * Request codes that tell onActivityResult which chooser replied: code 1 returns a whole list,
	 * and code 2 returns a search result with chosen positions.
	 */
	private final int requestChoose = 1;
	private final int requestSearch = 2;
	private Button backButton;
	private Button searchButton;
	private Button classesButton;
	private Button scanButton;
	private Button supplyButton;
	TextView studentsCountText;
	EditText nameEdit;
	EditText msgBodyEdit;
	/**
	 * Set by markSending and cleared by searchStudents, so the toasts in onDataLoaded name the
	 * operation started last.
	 */
	boolean sendingMessage;
	/**
	 * Recipients keyed by display index, with student ids as values. The map is replaced whole on
	 * each non-empty showStudents call and stays null until the first one.
	 */
	HashMap selectedStudents;
	/**
	 * The last search reply. onActivityResult falls back to its studentList when the chooser
	 * returns no response.
	 */
	private StudentListResponse2 queryResponse;
	private LinearLayout studentNamesLayout;

	void showToast(int resourceId) {
		Toast.makeText(this, getString(resourceId), Toast.LENGTH_LONG).show();
	}

	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	// 按姓名查询学生
	void searchStudents(CharSequence name) {
		// Sends a keyword search scoped to the logged-in teacher and school, so
		// AppState.teacherInfo must be set.
		SearchStudentRequest request = new SearchStudentRequest();
		request.setKeyword(name.toString());
		request.setTeacherId(AppState.teacherInfo.teacherId);
		request.setXxCode(AppState.teacherInfo.schoolCode);
		// Cleared so that failures of this request are reported as search failures.
		sendingMessage = false;
		loadData(request, getString(R.string.xxt_query_student_information));
	}

	/**
	 * A null or empty list returns early and keeps the recipients already shown. Otherwise the
	 * layout and selectedStudents are rebuilt from scratch.
	 */
	private void showStudents(List students) {
		if (students == null || students.isEmpty()) {
			return;
		}

		studentNamesLayout.removeAllViews();
		selectedStudents = new HashMap();

		LayoutInflater inflater = LayoutInflater.from(this);
		RemoveRecipientClickListener listener = new RemoveRecipientClickListener(
				this);

		int size = students.size();
		for (int i = 0; i < size; i++) {
			StudentVO student = (StudentVO) students.get(i);
			// The index i is both the map key and the name view's id, which ties each shown name
			// to its entry.
			selectedStudents.put(i, student.getId());

			TextView nameView = (TextView) inflater.inflate(
					R.layout.student_name_item, null);
			nameView.setText(student.getName());
			nameView.setId(i);
			nameView.setOnClickListener(listener);

			studentNamesLayout.addView(nameView);
		}

		// Shows the size of this list through the xxt_choice_people_no format string, for example
		// 3 for three students.
		studentsCountText
				.setText(String
						.format(getString(R.string.xxt_choice_people_no),
								new Object[] { Integer.valueOf(size) }));
	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		if (response == null) { // 失败处理
			if (sendingMessage) {
				showToast(R.string.xxt_leave_message_fail);
			} else {
				showToast(R.string.xxt_query_student_fail);
			}
		} else if (response instanceof TimeoutResponse) {
			if (sendingMessage) {
				showToast(R.string.xxt_leave_message_timeout);
			} else {
				showToast(R.string.xxt_get_student_information_timeout);
			}
		} else if (response instanceof StatusResponse2) { // 发送留言的响应
			StatusResponse2 sendMsgResp = (StatusResponse2) response;

			// Codes "00" and "02" both count as sent: the screen moves to MyLeaveMsgActivity and
			// finishes. The server message is shown as a toast for every code.
			if ("00".equals(sendMsgResp.retCode) || "02".equals(sendMsgResp.retCode)) {
				Intent intent = new Intent(this, MyLeaveMsgActivity.class);
				startActivity(intent);
				this.finish();
			}

			showToast(sendMsgResp.retMsg);
		} else if (response instanceof StudentListResponse2) {
			queryResponse = (StudentListResponse2) response;
			// A failed code or a zero count stops here with a no-result toast, so the chooser
			// opens only when there is at least one match.
			if (!"00".equals(queryResponse.retCode) || queryResponse.count <= 0) {
				showToast(R.string.xxt_query_no_result);
				return;
			}

			showToast(queryResponse.retMsg);
			Intent intent = new Intent(this, ChooseStudentsActivity.class);
			Bundle data = new Bundle();
			// The whole reply goes to the chooser as a Serializable inside a nested bundle.
			// fromSearch marks the search path, and the result returns under requestSearch.
			data.putSerializable("response", queryResponse);
			intent.putExtra("bundle", data);
			intent.putExtra("fromSearch", true);
			startActivityForResult(intent, requestSearch);
		}
	}

	// 发送留言：失败提示改为发送的提示(进度框由loadData显示)
	void markSending() {
		// Must be called before a send, so onDataLoaded reports send failures rather than search
		// failures.
		sendingMessage = true;
	}

	protected final boolean isBodyEmpty() {
		// Text that contains only whitespace counts as empty.
		return TextUtils.isEmpty(msgBodyEdit.getText().toString().trim());
	}

	protected final boolean hasSelectedStudents() {
		// False until showStudents has stored at least one recipient.
		return selectedStudents != null && !selectedStudents.isEmpty();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.teacher_write_msg);

		backButton = (Button) findViewById(R.id.back_btn);// 返回上一页
		searchButton = (Button) findViewById(R.id.search);// 搜索
		classesButton = (Button) findViewById(R.id.classes_choice);// 班级选择
		scanButton = (Button) findViewById(R.id.scan_list);// 浏览列表
		supplyButton = (Button) findViewById(R.id.suply);// 补发

		studentsCountText = (TextView) findViewById(R.id.students_count); // 当前选择了几个家长
		nameEdit = (EditText) findViewById(R.id.name_edittext);// 搜索框
		msgBodyEdit = (EditText) findViewById(R.id.msg_body);// 留言输入框
		studentNamesLayout = (LinearLayout) findViewById(R.id.student_names); // 留言接收者的姓名

		// 返回上一页面
		backButton.setOnClickListener(new CloseActivityClickListener(this));
		// 搜索学生
		searchButton.setOnClickListener(new StudentSearchClickListener(this));
		// 班级选择：选择某班级的全部学生
		classesButton.setOnClickListener(new ChooseClassesClickListener(this));
		// 浏览学生列表
		scanButton.setOnClickListener(new ChooseStudentsClickListener(this));
		// 发布留言信息
		supplyButton.setOnClickListener(new SendMessageClickListener(this));
	}

	// 浏览列表中选择家长返回列表时，调用此函数
	@Override
	protected void onActivityResult(final int requestCode, int resultCode,
			final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A null result changes nothing and shows no progress dialog.
		if (data != null) {

			Dialog dialog = DialogFactory.showProgress(this, "正在初始化学生名单...");
			dialog.show();
			if (requestCode == requestChoose) {
				Bundle bData = data.getBundleExtra("bundle");
				StudentListResponse classResponse = (StudentListResponse) bData
						.getSerializable("response");
				List students = classResponse.students;
				showStudents(students);
			} else if (requestCode == requestSearch) {
				Bundle bData = data.getBundleExtra("bundle");
				StudentListResponse classResponse = (StudentListResponse) bData
						.getSerializable("response");
				// isChooseAll picks between all of the students and only the positions listed in
				// chooseIds.
				boolean chooseAll = bData.getBoolean("isChooseAll");

				ArrayList<Integer> chooseIds = bData
						.getIntegerArrayList("chooseIds");
				if (chooseAll == false) {
					List students;
					// When the chooser sends no list back, the stored search reply supplies the
					// students.
					if (classResponse == null) {
						students = queryResponse.studentList;
					} else {
						students = classResponse.students;
					}
					List chooseStudents = new ArrayList(); // 选择了那些学生
					int chooseSize = chooseIds.size(); // 选择了几个学生

					int studentCount;
					if (students == null || students.size() <= 0) {
						studentCount = 0;
					} else {
						studentCount = students.size(); // 查询到的学生数
					}

					// The outer loop runs over the choices, so pick order is kept. For example,
					// chooseIds [4, 1] yields student 4 and then student 1. Any id at or past
					// studentCount matches nothing and is skipped.
					for (int i = 0; i < chooseSize; i++) {
						for (int j = 0; j < studentCount; j++) {
							// 此时保存学生按选择顺序排列
							if (j == chooseIds.get(i)) {
								StudentVO student = (StudentVO) students.get(j);
								chooseStudents.add(student);
								break;
							}
						}
					}
					showStudents(chooseStudents);
				} else {
					if (classResponse == null) {
						showStudents(queryResponse.studentList);
					} else {
						showStudents(classResponse.students);
					}
				}
			}
			dialog.dismiss();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Reports this screen's pause, and below its resume, to the analytics agent.
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}
}
