/*
 * Login screen for teachers and parents. onCreate clears the session in AppState, attaches this
 * package's listeners to the role buttons, check boxes and buttons, and restores the role, the
 * account, the password and the check boxes from shared preferences. LoginClickListener then sends
 * the request through BaseActivity, and the reply arrives in onDataLoaded. A successful reply
 * saves the session in AppState and opens the teacher module page, the parent module page or the
 * child chooser, passing flag on. The back handling also uses flag to pick the page to return to.
 */
package com.neusoft.education.views.schoolpaper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.api.ParentStudentsResponse;
import com.neusoft.education.api.TeacherInfoResponse;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.utils.EncryptUtil;
import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.views.SettingActivity;
import com.neusoft.education.views.schoolpaper.homeschool.ChooseChildrenActivity;
import com.neusoft.education.vo.schoolpaper.Child;

import java.util.List;

/**
 * 登录页面.
 * 
 * 
 */
public class LoginActivity extends BaseActivity {

	/**
	 * Shared-preference keys. LoginClickListener and AutoLoginCheckListener write the same keys as
	 * literal strings, so a key changed here must also change there.
	 */
	private final String accountKey = "xxt_login_account";
	private final String passwordKey = "xxt_login_password";
	private final String autoLoginKey = "xxt_auto_login";
	private final String roleKey = "xxt_login_role";
	private final String savePasswordKey = "xxt_save_password";
	/**
	 * Role codes. They match the values RoleCheckListener puts in role and LoginClickListener
	 * stores under roleKey.
	 */
	private final int roleTeacher = 0;
	private final int roleParent = 1;

	/**
	 * 用户角色（家长or教师）
	 */
	int role = 0;
	/**
	 * 用户账号
	 */
	EditText accountInput;
	/**
	 * 账号密码
	 */
	EditText passwordInput;
	/**
	 * 返回按钮
	 */
	private Button backButton;
	/**
	 * 登录按钮
	 */
	private Button loginButton;
	/**
	 * 教师/家长选择
	 */
	private RadioGroup roleGroup;
	/**
	 * 教师按钮
	 */
	RadioButton teacherRadio;
	/**
	 * 家长按钮
	 */
	RadioButton parentRadio;
	/**
	 * 保存密码复选框
	 */
	CheckBox savePasswordBox;
	/**
	 * 自动登录复选框
	 */
	CheckBox autoLoginBox;
	/**
	 * 是否保存密码
	 */
	boolean savePassword;
	/**
	 * 是否自动登录
	 */
	boolean autoLogin;
	/**
	 * click return key.flag to determine which activity to back to.
	 */
	int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.xxt_login);

		// Any earlier session is cleared on entry, so a failed login leaves no one logged in.
		// loginRole stays at -1, matching neither role, until login is clicked.
		AppState.isLoggedIn = false;
		AppState.userId = null;
		AppState.userPassword = null;
		AppState.loginRole = -1;
		AppState.currentChild = null;
		AppState.parentInfo = null;
		AppState.teacherInfo = null;

		roleGroup = (RadioGroup) findViewById(R.id.login_role);
		accountInput = (EditText) findViewById(R.id.account);
		passwordInput = (EditText) findViewById(R.id.password);
		savePasswordBox = (CheckBox) findViewById(R.id.save_password);
		autoLoginBox = (CheckBox) findViewById(R.id.auto_login);
		loginButton = (Button) findViewById(R.id.login);
		backButton = (Button) findViewById(R.id.back_btn);
		teacherRadio = (RadioButton) findViewById(R.id.teacher);
		parentRadio = (RadioButton) findViewById(R.id.parent);

		// 设置监听器
		roleGroup.setOnCheckedChangeListener(new RoleCheckListener(this));
		savePasswordBox
				.setOnCheckedChangeListener(new SavePasswordCheckListener(this));
		autoLoginBox.setOnCheckedChangeListener(new AutoLoginCheckListener(
				this));
		backButton.setOnClickListener(new BackClickListener(this));
		loginButton.setOnClickListener(new LoginClickListener(this));

		// 得到上一页面传过来的值
		flag = getIntent().getIntExtra("flag", 0);

		System.out.println("from---->" + flag);

		// The listeners are registered before these saved values are applied. Checking the buttons
		// and boxes below therefore runs the listeners, which fill role, savePassword and
		// autoLogin.
		SharedPreferences sharedPreferences = this.getSharedPreferences(
				"sharedpreference_file", Activity.MODE_PRIVATE);

		boolean savePassword = sharedPreferences.getBoolean(savePasswordKey,
				false);
		boolean autoLogin = sharedPreferences
				.getBoolean(autoLoginKey, false);
		// A value of -1 means no role was saved. It checks neither button, so role keeps its
		// current value.
		int savedRole = sharedPreferences.getInt(roleKey, -1);
		if (savedRole == roleTeacher) {
			teacherRadio.setChecked(true);
		} else if (savedRole == roleParent) {
			parentRadio.setChecked(true);
		}
		if (savePassword) {
			// 账号
			String account = EncryptUtil.decrypt(sharedPreferences.getString(accountKey, null));
			// 密码
			String password = EncryptUtil.decrypt(sharedPreferences.getString(passwordKey, null));

			if (account != null) {
				accountInput.setText(account);
			}
			if (password != null) {
				passwordInput.setText(password);
			}
			// If the box changes, SavePasswordCheckListener sets the savePassword field. The local
			// flags above only decide what to restore.
			savePasswordBox.setChecked(true);
		}
		// Checking auto login fires AutoLoginCheckListener, which also checks save password.
		autoLoginBox.setChecked(autoLogin);
	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		// The response class follows AppState.loginRole, set to the role when login was
		// clicked. retCode "01" shows the server message, "00" logs in, and any other code does
		// nothing.
		if (response == null) {
			this.showToast(R.string.xxt_login_fail);

		} else if (response instanceof TimeoutResponse) {
			this.showToast(R.string.xxt_login_timeout);

		} else if (AppState.loginRole == roleTeacher) {
			TeacherInfoResponse returnObj = (TeacherInfoResponse) response;
			if ("01".equals(returnObj.retCode)) {
				showToast(returnObj.retMsg);
			} else if ("00".equals(returnObj.retCode)) {
				saveLoginState();
				AppState.teacherInfo = returnObj;
				AppState.isLoggedIn = true;
				Intent intent = new Intent(this,
						TeacherChooseModuleActivity.class);
				// 传递 flag 值
				intent.putExtra("flag", flag);
				startActivity(intent);
				// Finishing removes the login page from the back stack.
				finish();
			}
		} else if (AppState.loginRole == roleParent) {
			ParentStudentsResponse returnObj = (ParentStudentsResponse) response;
			if ("01".equals(returnObj.retCode)) {
				showToast(returnObj.retMsg);
			} else if ("00".equals(returnObj.retCode) && returnObj.students == null) {
				showToast(R.string.xxt_no_child);
			} else if ("00".equals(returnObj.retCode)) {
				saveLoginState();
				AppState.parentInfo = returnObj;
				AppState.isLoggedIn = true;
				int m = returnObj.students.size();
				Intent intent = new Intent();
				// With exactly one child, open the module page for that child. Otherwise look up
				// the child chosen last for this parent, e.g. mobile "abc" reads key
				// "abc_child_id". If it is found, the chooser is skipped.
				if (m == 1) {
					// 只有一个宝贝时，不需要存储上次登录的宝贝
					intent.setClass(this, ParentChooseModuleActivity.class);
					AppState.currentChild = (Child) returnObj.students.get(0);
				} else {
					// 家长多个宝贝，需要选择宝贝——存储上次登录选择的宝贝
					SharedPreferences sharedPreferences = this
							.getSharedPreferences("sharedpreference_file",
									Activity.MODE_PRIVATE);
					String lastChildId = sharedPreferences.getString(
							returnObj.parentMobile
									+ "_child_id", null);
					// A missing key gives -1 without a search. With an empty students list the
					// search also gives -1: currentChild is left unchanged and the chooser opens.
					int i = lastChildId == null ? -1
							: findChildIndex(lastChildId, returnObj.students);
					if (i < 0) {
						// With no remembered child, the first child is preselected when present,
						// and the chooser still opens.
						if (!returnObj.students.isEmpty()
								&& returnObj.students.get(0) != null) {
							AppState.currentChild = (Child) returnObj.students.get(0);
						}
						intent.setClass(this, ChooseChildrenActivity.class);
					} else {
						intent.setClass(this, ParentChooseModuleActivity.class);
						AppState.currentChild = (Child) returnObj.students.get(i);
					}
				}
				// 传递 flag 值
				intent.putExtra("flag", flag);
				startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * 按返回键跳转到主页
	 * */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == event.KEYCODE_BACK) {
			// flag 0 goes home and flag 1 goes to settings. Any other value only finishes.
			// Returning true consumes the back key; other keys go to the default handling.
			if (flag == 0) {
				Intent intent = new Intent(LoginActivity.this, HomeActivity.class);
				startActivity(intent);
			} else if (flag == 1) {
				Intent intent = new Intent(LoginActivity.this, SettingActivity.class);
				startActivity(intent);
			}

			this.finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 查找学生索引.
	 * 
	 * @param targetChildId
	 *            .
	 * @param children
	 *            .
	 * @return index.
	 */
	private static int findChildIndex(String targetChildId,
			List<Child> children) {
		// A linear search that returns the first index whose id equals targetChildId, or -1 when
		// none matches or the list is empty. targetChildId must not be null; the caller checks
		// this.
		int index = -1;
		for (int i = 0, n = children.size(); i < n; i++) {
			if (targetChildId.equals(children.get(i).getId())) {
				index = i;
				break;
			}
		}

		return index;
	}

	/**
	 * Records the trimmed inputs in AppState after a successful login.
	 */
	private void saveLoginState() {
		// Save login state
		AppState.isLoggedIn = true;
		// The trimmed values match what LoginClickListener sent in the request.
		AppState.userId = this.accountInput.getText().toString().trim();
		AppState.userPassword = this.passwordInput.getText().toString().trim();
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
