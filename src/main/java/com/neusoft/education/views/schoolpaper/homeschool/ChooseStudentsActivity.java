/*
 * Lets a teacher pick students, either from a list passed in by a search or class by class. In the
 * class path, onCreate asks for the teacher's classes. onDataLoaded then labels the class button
 * with the first class, requests that class's students, and builds a popup list of all class names
 * whose items go to StudentClassItemListener. Student responses are kept in the response field and
 * shown as a checkbox grid. fetchingClassrooms is cleared before every student request and picks
 * the wording of failure and timeout toasts.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.ClassListRequest;
import com.neusoft.education.api.ClassListResponse;
import com.neusoft.education.api.StudentListRequest;
import com.neusoft.education.api.StudentListResponse;
import com.neusoft.education.api.StudentListResponse2;
import com.neusoft.education.ui.adapter.ClassCheckboxAdapter;
import com.neusoft.education.ui.adapter.StringPopupAdapter;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.ClassVO;
import com.neusoft.education.vo.schoolpaper.StudentVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生选择页面
 * 
 */
public class ChooseStudentsActivity extends BaseActivity {

	/**
	 * 返回上一个页面的按钮
	 */
	private Button backButton;
	/**
	 * 提交所选项的按钮
	 */
	private Button submitButton;
	/**
	 * 选择班级的按钮
	 */
	Button classesButton;
	/**
	 * 选择全部的多选框
	 */
	CheckBox selectAllBox;
	/**
	 * 用来显示学生列表的GridView
	 */
	GridView studentsGrid;

	/**
	 * Raw list of ClassVO from the last successful class response, in the same order as the
	 * popup's names.
	 */
	List classes;
	ClassCheckboxAdapter studentAdapter;

	/**
	 * The last student list response, kept even when its retCode is not "00".
	 */
	StudentListResponse response;
	/**
	 * 全选的标记
	 */
	boolean allSelected;

	/**
	 * 当前是否拿到了该老师的班级
	 */
	boolean fetchingClassrooms = true;

	ArrayList selectedStudents = new ArrayList();

	boolean autoChecking = false;

	/**
	 * Stays null until a non-empty class list arrives, so touch handling checks for null first.
	 */
	protected PopupWindow popupWindow;

	private void showToast(int id) {
		Toast.makeText(this, this.getString(id), Toast.LENGTH_LONG).show();
	}

	private void requestStudents(String className) {
		StudentListRequest request = new StudentListRequest();
		request.setTeacherId(AppState.teacherInfo.teacherId);
		request.setXxCode(AppState.teacherInfo.schoolCode);
		request.setClassNo(className);
		// Marks the next response as a student response before sending, so a failure or timeout on
		// this request shows the student message.
		markFetchingStudents(this);
		loadData(request, getString(R.string.xxt_get_student_information));
	}

	/**
	 * A null or empty list still installs an adapter with no entries, which clears any students
	 * shown for a previous class.
	 */
	private void displayStudents(List studentList) {
		if (studentList != null && !studentList.isEmpty()) {
			int classCount = studentList.size();
			String[] data = new String[classCount];
			for (int i = 0; i < classCount; i++) {
				StudentVO student = (StudentVO) studentList.get(i);
				data[i] = student.getName();
			}
			studentAdapter = new ClassCheckboxAdapter(ChooseStudentsActivity.this, data);
			studentsGrid.setAdapter(studentAdapter);

		} else {
			studentAdapter = new ClassCheckboxAdapter(ChooseStudentsActivity.this, new String[0]);
			studentsGrid.setAdapter(studentAdapter);
		}
	}

	/**
	 * 按班级名称调整班级按钮的宽度
	 */
	void adjustClassTextWidth() {
		// The width is the measured text width in pixels plus left and right padding; for example,
		// text measuring 120 with padding 10 and 10 gives 140.
		classesButton.setWidth((int) classesButton.getPaint().measureText(classesButton.getText().toString())
				+ classesButton.getPaddingLeft() + classesButton.getPaddingRight());
	}

	/**
	 * 请求指定班级的学生
	 */
	static void loadStudents(ChooseStudentsActivity activity, String classNo) {
		// A package-level entry point so other classes can request a class's students through the
		// private requestStudents.
		activity.requestStudents(classNo);
	}

	/**
	 * 显示长时间的Toast
	 * 
	 * @param message
	 *            要显示的信息
	 */
	final void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 标记之后的请求为获取学生信息
	 */
	static void markFetchingStudents(ChooseStudentsActivity activity) {
		activity.fetchingClassrooms = false;
	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		// Null means failure; the wording depends on which request fetchingClassrooms says is
		// outstanding.
		if (response == null) {
			if (fetchingClassrooms) {
				showToast(R.string.xxt_get_classroom_fail);
			} else {
				showToast(R.string.xxt_get_student_information_fail);
			}
		} else if (response instanceof TimeoutResponse) {
			if (fetchingClassrooms) {
				showToast(R.string.xxt_get_classroom_timeout);
			} else {
				showToast(R.string.xxt_get_student_information_timeout);
			}
		} else if (response instanceof ClassListResponse) {
			ClassListResponse classResponse = (ClassListResponse) response;
			if ("00".equals(classResponse.retCode)) {
				classes = classResponse.classes;
				// 拿到班级后进行设置
				if (classes == null || classes.isEmpty()) {
					// With no classes, the class button is made unclickable and no popup is built,
					// so popupWindow stays null.
					classesButton.setClickable(false);
					classesButton.setFocusable(false);
				} else {// 有班级结构则进入该分支
					int size = classes.size();
					String[] data = new String[size];
					for (int i = 0; i < size; i++) {
						data[i] = ((ClassVO) classes.get(i)).getName();
					}
					// The first class is chosen by default: its name labels the button and its
					// class number drives the first student request.
					classesButton.setText(data[0]);
					requestStudents(((ClassVO) classes.get(0)).getClassNo());

					// 用于分类的popupwindow
					LayoutInflater inflater = LayoutInflater.from(this);
					View popupView = inflater.inflate(R.layout.time_condition_popupwindow, null);
					ListView popupList = (ListView) popupView;
					StringPopupAdapter popupAdapter = new StringPopupAdapter(this, data, new StudentClassItemListener(this, data));
					popupList.setAdapter(popupAdapter);

					// The popup width is the button background's minimum width plus 20 pixels; the
					// height wraps the list.
					popupWindow = new PopupWindow(popupView, classesButton.getBackground().getMinimumWidth() + 20,
							LayoutParams.WRAP_CONTENT);
					// Outside touches may dismiss it, while setFocusable(false) keeps it from
					// taking focus; onTouchEvent also closes it on touch down.
					popupWindow.setOutsideTouchable(true);
					popupWindow.setFocusable(false);
				}
			} else {
				showToast(classResponse.retMsg);
			}
		} else if (response instanceof StudentListResponse) {
			// The response is stored before the retCode check, so a failed response replaces the
			// previously kept one.
			this.response = (StudentListResponse) response;
			if ("00".equals(this.response.retCode)) {
				displayStudents(this.response.students);
			} else {
				showToast(this.response.retMsg);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.choose_students);
		backButton = (Button) findViewById(R.id.back_btn);
		submitButton = (Button) findViewById(R.id.submit);
		classesButton = (Button) findViewById(R.id.choose_classes);
		studentsGrid = (GridView) findViewById(R.id.students);
		selectAllBox = (CheckBox) findViewById(R.id.choose_all);

		Intent intent = this.getIntent();
		// From a search, a StudentListResponse2 arrives in the extra "bundle" under key
		// "response". Its students are shown at once, the class button is hidden, and no class
		// request is sent, so popupWindow and classes stay null.
		if (intent.getBooleanExtra("fromSearch", false)) {
			Bundle bundles = intent.getBundleExtra("bundle");
			StudentListResponse2 response = (StudentListResponse2) bundles.getSerializable("response");
			classesButton.setVisibility(View.INVISIBLE);
			displayStudents(response.studentList);
		} else {
			ClassListRequest request = new ClassListRequest();
			request.setTeacherId(AppState.teacherInfo.teacherId);
			request.setXxCode(AppState.teacherInfo.schoolCode);
			loadData(request, "正在获取班级信息...");
		}

		backButton.setOnClickListener(new ChooseStudentsCloseListener(this));
		submitButton.setOnClickListener(new ChooseStudentsConfirmListener(this));
		studentsGrid.setOnItemClickListener(new StudentItemClickListener(this));
		// 添加监听来处理下拉列表外部的其他事件
		studentsGrid.setOnTouchListener(new DropdownTouchListener(this));
		classesButton.setOnClickListener(new ShowDropdownListener(this));
		selectAllBox.setOnCheckedChangeListener(new SelectAllCheckListener(this));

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

	/**
	 * Closes the popup on any touch down that reaches the activity, then returns false so the
	 * event is not reported as consumed.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			if (popupWindow != null && popupWindow.isShowing()) {
				popupWindow.dismiss();
			}
		}
		return false;
	}

}
