/*
 * Collects a sign-up form for one activity (name, age, school, sex, a declaration text and an
 * optional photo) and sends it on a background thread. onCreate reads activityId and flag from the
 * launching intent, binds the views and two popups (a sex chooser and a gallery/camera chooser),
 * and gives each widget its own listener object that holds a reference to this activity.
 * onActivityResult sets imagePath, either from a gallery pick (request code 1) or by saving the
 * camera bitmap as a JPEG on external storage (request code 0). submitAttend copies the userName,
 * sex, age, school and remark fields, which are set before it is called, into a request. It then
 * shows a spinner and starts ColorAttendQueryThread.
 */
package com.neusoft.education.views.colorfulactivities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.activity.StatusResult;
import com.neusoft.education.activity.UserInfoSubmitRequest;
import com.neusoft.education.utils.AppManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ColorAttendActivity extends Activity {

	TextView wordCountText;
	ImageView cameraImage;
	EditText nameEdit;
	EditText ageEdit;
	EditText schoolEdit;
	EditText newsEdit;
	EditText sexEdit;
	String activityId;
	String flag;
	LinearLayout chooseLayout;
	UserInfoSubmitRequest colorRequest;
	StatusResult submitResult;
	PopupWindow sexPopup;
	private TextView maleText;
	private TextView femaleText;
	private ImageView returnButton;
	ImageView submitImage;
	private ImageView albumButton;
	private ImageView cameraButton;
	PopupWindow cameraPopup;
	String retCode;
	String userName;
	String sex;
	String age;
	String school;
	String remark;
	/**
	 * Starts as "" rather than null, so a submit without a photo sends "" as the file path. Only a
	 * successful gallery pick or camera save overwrites it.
	 */
	String imagePath = "";
	ProgressDialog progressDialog;
	/**
	 * Built when the activity instance is constructed, with a reference to this activity. It is
	 * package-visible, so code outside this class in the same package can post to it.
	 */
	Handler handler = new AttendHandler(this);

	/**
	 * 关闭所有弹出窗口
	 */
	final void dismissPopups() {
		// A popup is dismissed only when it exists and is showing, so callers can use this on any
		// touch without checking popup state.
		if (sexPopup != null && sexPopup.isShowing()) {
			sexPopup.dismiss();
		}
		if (cameraPopup != null && cameraPopup.isShowing()) {
			cameraPopup.dismiss();
		}
	}

	/**
	 * 弹出提示信息
	 * 
	 * @param toastString
	 */
	final void showToast(String toastString) {
		Toast.makeText(this, toastString, Toast.LENGTH_LONG).show();
	}

	/**
	 * 在选择区域旁显示图库/拍照弹出层
	 */
	static void showCameraPopup(ColorAttendActivity activity) {
		// getLocationInWindow fills location with the window x and y of chooseLayout. With
		// NO_GRAVITY the offsets count from the window's top-left, so a layout at (40, 300) puts
		// the popup at (50, 320).
		int[] location = new int[2];
		activity.chooseLayout.getLocationInWindow(location);
		activity.cameraPopup.showAtLocation(activity.chooseLayout, Gravity.NO_GRAVITY, location[0] + 10, location[1] + 20);
	}

	/**
	 * 组装报名信息并开始提交
	 */
	static void submitAttend(ColorAttendActivity activity) {
		// A new dialog is created on each submit and replaces the field's previous reference. It
		// is shown before the request is built, so the spinner is already up while the thread
		// runs.
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getResources().getString(R.string.color_billdetail_submit));
		activity.progressDialog.show();
		activity.colorRequest = new UserInfoSubmitRequest();
		activity.colorRequest.setUserName(activity.userName);
		// 男为"1"，其他为"0"
		if (activity.getString(R.string.male).equals(activity.sex)) {
			activity.colorRequest.setUserSex("1");
		} else {
			activity.colorRequest.setUserSex("0");
		}
		activity.colorRequest.setUserAge(activity.age);
		activity.colorRequest.setUserSchool(activity.school);
		activity.colorRequest.setUserDeclaration(activity.remark);
		activity.colorRequest.setActivityId(activity.activityId);
		// The wireless-city mobile; when it is null the request's mobile is left unset.
		if (AppState.wirelessMobile != null) {
			activity.colorRequest.setUserMobile(AppState.wirelessMobile);
		}
		// This is still "" here when no photo was picked or saved.
		activity.colorRequest.setFilePath(activity.imagePath);
		// The thread starts only after every field of colorRequest is set, so the other thread
		// reads a complete request.
		new ColorAttendQueryThread(activity).start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 1 (gallery) and 0 (camera) must match the codes used by the listeners that
		// start those intents. A null data intent skips both branches, and resultCode is not
		// consulted.
		if (data != null && 1 == requestCode) {// 读取图库
			Uri uri = data.getData();
			String path = null;
			if (uri != null) {
				// The picked URI is queried for all columns, and the file path is read from the
				// MediaStore DATA column. If the cursor is null, path stays null and nothing
				// changes.
				Cursor cursor = this.getContentResolver().query(uri, null, null, null, null);
				if (cursor != null) {
					cursor.moveToFirst();
					int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					path = cursor.getString(column_index);
					cursor.close();
				}
			}
			if (path != null) {
				// The extension check is case-sensitive. "photo.JPG" fails it, shows the choosePic
				// toast, and leaves imagePath unchanged.
				if (!path.endsWith(".jpg") && !path.endsWith(".png") && !path.endsWith(".jpeg") && !path.endsWith(".bmp") && !path.endsWith(".gif")) {
					showToast(this.getString(R.string.choosePic));
				} else {
					imagePath = path;
					BitmapFactory.Options factoryOptions = new BitmapFactory.Options();
					// Android rounds inSampleSize down to a power of two, so 10 decodes at 1/8
					// width and height. A 3000x2000 image previews at about 375x250, while
					// imagePath still names the full-size file for upload.
					factoryOptions.inSampleSize = 10;
					Bitmap bm2 = BitmapFactory.decodeFile(imagePath, factoryOptions);
					cameraImage.setImageBitmap(bm2);
				}
			}
		} else if (data != null && requestCode == 0) {// 拍照
			// This early return also skips the super.onActivityResult call at the end.
			if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {// 检测sdcard是否可用
				Toast.makeText(this, getResources().getString(R.string.color_if_sdcard_can_use), Toast.LENGTH_LONG).show();
				return;
			}
			Bundle extras = data.getExtras();
			Bitmap bitmap = (Bitmap) extras.get("data");
			// The result of mkdirs is ignored. If the directory still does not exist,
			// createTempFile throws an IOException and the storage toast is shown.
			File imageDirectory = new File(Environment.getExternalStorageDirectory() + "/neuImage/");
			if (!imageDirectory.exists()) {
				imageDirectory.mkdirs();
			}
			File image;
			FileOutputStream imageOS = null;// 写入图片到文件
			try {
				// createTempFile makes a uniquely named .jpg in the directory, so each capture
				// adds a new file. Earlier files are not removed here.
				image = File.createTempFile("examplesoft", ".jpg", imageDirectory);
				imageOS = new FileOutputStream(image);
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, imageOS);
				imagePath = image.getAbsolutePath();
				// The preview is loaded from the saved file, not from the in-memory bitmap,
				// because the bitmap is recycled in the finally block.
				cameraImage.setImageURI(Uri.parse(imagePath));
			} catch (FileNotFoundException e) {
				Toast.makeText(this, getResources().getString(R.string.color_if_sdcard_can_use), Toast.LENGTH_LONG).show();
			} catch (IOException e) {
				Toast.makeText(this, getResources().getString(R.string.color_if_sdcard_can_use), Toast.LENGTH_LONG).show();
			} finally {
				// The finally block recycles the bitmap on every path after compress, then flushes
				// and closes the stream. An IOException from close is swallowed.
				try {
					bitmap.recycle();
					if (imageOS != null) {
						imageOS.flush();
						imageOS.close();
					}
				} catch (IOException e) {
				}
			}
		}
		// Both branches, and any other request code, reach the superclass call here, except the
		// unmounted-storage return.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.colorful_attend_main);
		// The launching intent must carry extras; getExtras is dereferenced directly. activityId
		// is later copied into the request at submit time.
		Bundle bundle = getIntent().getExtras();
		activityId = bundle.getString("activityId");
		flag = bundle.getString("flag");
		chooseLayout = ((LinearLayout) findViewById(R.id.chooseCameraORGallery));
		cameraImage = ((ImageView) findViewById(R.id.cameraImageView));
		wordCountText = ((TextView) findViewById(R.id.newTicketDetailTextView));
		nameEdit = ((EditText) findViewById(R.id.attendNameET));
		ageEdit = ((EditText) findViewById(R.id.attendageET));
		schoolEdit = ((EditText) findViewById(R.id.attendschoolET));
		newsEdit = ((EditText) findViewById(R.id.newsMessage));
		sexEdit = ((EditText) findViewById(R.id.colorfull_attend_sex_select));
		returnButton = ((ImageView) findViewById(R.id.returnButton));
		
		// Both popups wrap their content, are outside-touchable and are not focusable, so the
		// EditTexts keep keyboard focus while a popup is open. dismissPopups also closes them on a
		// touch-down.
		sexPopup = new PopupWindow(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.colorful_attend_sex_select, null), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		sexPopup.setOutsideTouchable(true);
		sexPopup.setFocusable(false);

		maleText = (TextView) sexPopup.getContentView().findViewById(R.id.tv_male);
		femaleText = (TextView) sexPopup.getContentView().findViewById(R.id.tv_female);

		submitImage = ((ImageView) findViewById(R.id.colorful_attend_submit_IV));

		cameraPopup = new PopupWindow(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.colorful_report_camera, null), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cameraPopup.setOutsideTouchable(true);
		cameraPopup.setFocusable(false);

		albumButton = (ImageView) cameraPopup.getContentView().findViewById(R.id.reporter_album);
		cameraButton = (ImageView) cameraPopup.getContentView().findViewById(R.id.reporter_camera);

		// 设置监听
		sexEdit.setOnTouchListener(new AttendTouchListenerE(this));
		nameEdit.setOnTouchListener(new AttendTouchListenerC(this));
		ageEdit.setOnTouchListener(new AttendTouchListenerD(this));
		schoolEdit.setOnTouchListener(new AttendTouchListener(this));
		newsEdit.setOnTouchListener(new AttendTouchListenerB(this));

		albumButton.setOnClickListener(new ColorAttendAlbumClickListener(this));
		cameraButton.setOnClickListener(new CameraClickListener(this));
		chooseLayout.setOnClickListener(new AttendPhotoClickListener(this));
		newsEdit.addTextChangedListener(new ColorAttendTextWatcher(this));
		maleText.setOnClickListener(new ColorAttendSetMaleListener(this));
		femaleText.setOnClickListener(new ColorAttendSetFemaleListener(this));
		
		sexEdit.setOnClickListener(new ColorAttendShowPopupListener(this));
		returnButton.setOnClickListener(new ColorAttendBackListener(this));
		submitImage.setOnClickListener(new ColorAttendSubmitListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	/**
	 * The activity sees only touches that no view consumed, so a touch-down on blank space closes
	 * any open popup. The superclass result is still returned.
	 */
	@Override
	public boolean onTouchEvent (MotionEvent event){
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			dismissPopups();
		}
		return super.onTouchEvent(event);
	}
}
