/*
 * Lets a teacher pick classes. onCreate requests the teacher's class list, and onDataLoaded fills
 * a checkbox list with the class names. When a student list response arrives with code "00", it is
 * returned to the caller in a bundle and the screen closes. The fetchingClassrooms flag is cleared
 * once classes load successfully, and it decides whether null or timeout responses are reported as
 * class failures or student failures. pendingClasses starts empty in onCreate and is
 * package-visible to the listeners attached there.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.ClassListRequest;
import com.neusoft.education.api.ClassListResponse;
import com.neusoft.education.api.StudentListResponse;
import com.neusoft.education.ui.adapter.ClassCheckboxAdapter;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.schoolpaper.ClassVO;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级选择页面
 * 
 */
public class ChooseClassesActivity extends BaseActivity {

	private Button backButton;
	private Button submitButton;

	// 待选班级所在的ListView
	private ListView classesList;

	// 拿到的班级列表
	List classes;

	// 已选定的班级
	ArrayList pendingClasses;

	private ClassCheckboxAdapter classAdapter;

	/**
	 * 当前是否拿到了该老师的班级
	 */
	private boolean fetchingClassrooms = true;

	/**
	 * 显示长时间的Toast
	 * 
	 * @param id
	 *            要显示的信息的id
	 */
	private void showToast(int id) {
		Toast.makeText(this, this.getString(id), Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示长时间的Toast
	 * 
	 * @param message
	 *            要显示的信息
	 */
	private void showToast(String message) {
		Toast.makeText(this, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 提示用户选择班级
	 */
	static void showChooseClassroomToast(ChooseClassesActivity activity) {
		// A static wrapper that lets other classes in the package show the please-choose-class
		// message through the private showToast.
		activity.showToast(R.string.xxt_please_choice_classroom);
	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		// A null response means the request failed; the message depends on which request is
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
			// Only retCode "00" counts as success; any other code shows the server's retMsg
			// instead.
			if ("00".equals(classResponse.retCode)) {
				// 之后的请求为获取学生信息
				fetchingClassrooms = false;
				// A null or empty class list leaves the list view without an adapter, even though
				// fetchingClassrooms has already been set to false.
				classes = classResponse.classes;
				// 拿到班级后进行设置
				if (classes == null || classes.isEmpty()) {
				} else {// 有班级结构则进入该分支
					// Rows follow the order of classes, so row i shows the name of classes.get(i).
					int size = classes.size();
					String[] data = new String[size];
					for (int i = 0; i < size; i++) {
						data[i] = ((ClassVO) classes.get(i)).getName();
					}
					classAdapter = new ClassCheckboxAdapter(ChooseClassesActivity.this, data);
					classesList.setAdapter(classAdapter);
				}
			} else {
				showToast(classResponse.retMsg);
			}
		} else if (response instanceof StudentListResponse) {
			StudentListResponse studentResponse = (StudentListResponse) response;
			if ("00".equals(studentResponse.retCode)) {
				// 返回
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				bundle.putSerializable("response", studentResponse);
				intent.putExtra("bundle", bundle);
				
				// The student list goes back inside a Bundle stored under the extra "bundle" with
				// key "response". The result code passed is RESULT_CANCELED, which the caller must
				// check for.
				this.setResult(RESULT_CANCELED,intent);
				this.finish();
			} else {
				showToast(studentResponse.retMsg);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.choose_classes);
		backButton = (Button) findViewById(R.id.back_btn);
		submitButton = (Button) findViewById(R.id.submit);
		classesList = (ListView) findViewById(R.id.classes);

		// This is created before the listeners below are attached, so it already exists when any
		// of them runs.
		pendingClasses = new ArrayList();

		ClassListRequest request = new ClassListRequest();
		request.setTeacherId(AppState.teacherInfo.teacherId);
		request.setXxCode(AppState.teacherInfo.schoolCode);
		// The class request is the first one sent, which matches fetchingClassrooms starting as
		// true.
		loadData(request, getString(R.string.xxt_get_classroom));

		backButton.setOnClickListener(new ChooseClassesCloseListener(this));
		submitButton.setOnClickListener(new ClassSubmitClickListener(this));
		classesList.setOnItemClickListener(new ClassCheckItemClickListener(this));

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
