/*
 * Lets the user write a news report with a title, a message and an optional photo, then submit it.
 * Photos come back through onActivityResult. Request code 1 is handled as a picked image whose Uri
 * is resolved to a file path through the content resolver. Request code 0 is handled as a camera
 * bitmap saved as a JPEG under a folder on external storage. Either way imagePath holds the file
 * and cameraView shows a preview. A popup with camera and album buttons is built in onCreate.
 * submitReport shows a spinner, fills a NewsSubmitRequest and sends it on a separate thread.
 */
package com.neusoft.education.views.colorfulactivities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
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
import com.neusoft.education.activity.NewsSubmitRequest;
import com.neusoft.education.activity.RetStateResponse;
import com.neusoft.education.utils.AppManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ColorMainReportActivity extends Activity {
	ImageView cameraView, submitButton;
	LinearLayout photoLayout;
	TextView wordCountView;
	String retCode;
	String activityId, flag;
	ProgressDialog progressDialog;
	Resources resources;
	/**
	 * title and content start null and are read as they stand by submitReport, so they must be set
	 * before it is called.
	 */
	String title = null;
	String content = null;
	EditText titleEdit, messageEdit;
	private ImageView returnButton;
	private ImageView cameraButton, albumButton;
	PopupWindow cameraPopup;
	RetStateResponse submitResult;
	NewsSubmitRequest submitRequest;
	String imagePath = "";

	Handler handler = new MainReportHandler(this);

	final void showToast(String m) {
		Toast.makeText(this, m, Toast.LENGTH_LONG).show();
	}

	// asks whether the chosen photo should be removed or chosen again
	void showChoiceDialog() {
		new AlertDialog.Builder(this)
				.setMessage(resources.getString(R.string.color_please_choice))
				.setPositiveButton(R.string.color_delete,
						new MainReportClearImageListener(this))
				.setNegativeButton(resources.getString(R.string.send_canle),
						null)
				.setNeutralButton(resources.getString(R.string.color_rechoice),
						new MainReportPopupShowListener(this)).create()
				.show();
	}

	/**
	 * imagePath stays "" when no photo was chosen. The request is built here and sent on
	 * MainReportLoadThread, and the dialog remains showing after this returns.
	 */
	void submitReport() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(resources
				.getString(R.string.color_billdetail_submit));
		progressDialog.show();
		submitRequest = new NewsSubmitRequest();
		submitRequest.setUserMobile(AppState.wirelessMobile);
		submitRequest.setNewsTitle(title);
		submitRequest.setNewsContent(content);
		submitRequest.setFilePath(imagePath);
		submitRequest.setActivityId(activityId);
		new MainReportLoadThread(this).start();
	}

	@Override
	final protected void onCreate(final android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(ColorMainReportActivity.this);
		Bundle b = this.getIntent().getExtras();
		activityId = b.getString("activityId");
		flag = b.getString("flag");
		setContentView(R.layout.colorful_main_wantreport);
		resources = this.getResources();
		cameraView = (ImageView) this.findViewById(R.id.cameraImageView);
		wordCountView = (TextView) this.findViewById(R.id.newTicketDetailTextView);
		returnButton = (ImageView) this.findViewById(R.id.colorful_return);
		titleEdit = (EditText) this.findViewById(R.id.reportNewTitle);
		messageEdit = (EditText) this.findViewById(R.id.newsMessage);
		photoLayout = (LinearLayout) findViewById(R.id.showPhotoLayout);
		submitButton = (ImageView) this
				.findViewById(R.id.colorful_report_submit_IV);
		// The popup content is inflated once here, and both buttons are found by calling
		// findViewById on the popup's content view.
		cameraPopup = new PopupWindow(((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.colorful_report_camera, null), LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		cameraButton = (ImageView) cameraPopup.getContentView().findViewById(
				R.id.reporter_camera);
		albumButton = (ImageView) cameraPopup.getContentView().findViewById(
				R.id.reporter_album);

		titleEdit.setOnTouchListener(new MainReportTouchDismissSecondListener(
				this));
		messageEdit
				.setOnTouchListener(new MainReportTouchDismissListener(this));
		albumButton.setOnClickListener(new MainReportAlbumClickListener(this));
		cameraButton.setOnClickListener(new MainReportCameraClickListener(this));
		messageEdit.addTextChangedListener(new MainReportTextWatcher(this));
		returnButton
				.setOnClickListener(new MainReportBackClickListener(this));
		photoLayout
				.setOnClickListener(new MainReportAttachClickListener(this));
		submitButton
				.setOnClickListener(new MainReportSubmitClickListener(this));
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		FileOutputStream b = null;
		// The branch taken depends only on data being non-null and on requestCode; resultCode is
		// passed to super unchanged at the end.
		if (data != null && 1 == requestCode) {
			Uri uri = data.getData();
			if (uri != null) {
				Cursor cursor = getContentResolver().query(uri, null, null,
						null, null);
				String path = null;
				if (cursor != null) {
					cursor.moveToFirst();
					// The file path column of the first row.
					path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
					cursor.close();
				}
				if (path != null) {
					// Only these five extensions are accepted, and the match is case-sensitive, so
					// a path ending in ".JPG" gets the choosePic toast and imagePath keeps its old
					// value.
					if (path.endsWith(".jpg") || path.endsWith(".png")
							|| path.endsWith(".jpeg") || path.endsWith(".bmp")
							|| path.endsWith(".gif")) {
						imagePath = path;
						BitmapFactory.Options options = new BitmapFactory.Options();
						// The decoder rounds 10 down to the power of two 8, so a 3000x2000 photo
						// decodes to about 375x250 for the preview, while imagePath still names
						// the full file.
						options.inSampleSize = 10;
						Bitmap bitmap = BitmapFactory.decodeFile(imagePath,
								options);
						cameraView.setImageBitmap(bitmap);
					} else {
						showToast(getString(R.string.choosePic));
					}
				}
			}
		} else if (data != null && requestCode == 0) {
			String sdStatus = Environment.getExternalStorageState();
			// Without mounted external storage, the camera result is dropped with a toast and
			// imagePath keeps its earlier value.
			if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
				Toast.makeText(
						this,
						resources.getString(R.string.color_if_sdcard_can_use),
						Toast.LENGTH_LONG).show();
				return;
			}
			// The Bitmap in the "data" extra is the image that gets written to the file.
			Bitmap bitmap = (Bitmap) data.getExtras().get("data");
			File f = new File(Environment.getExternalStorageDirectory()
					+ "/neuImage/");
			if (!f.exists()) {
				f.mkdirs();
			}
			try {
				// createTempFile adds a generated unique part between "neusoft" and ".jpg", so
				// each shot gets a new file and earlier files stay in the folder.
				File imageFile = File.createTempFile("neusoft", ".jpg", f);
				b = new FileOutputStream(imageFile);
				// Quality 100 keeps the most JPEG detail, at the cost of the largest file.
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, b);
				imagePath = imageFile.getAbsolutePath();
				// The preview is read back from the saved file through a path Uri rather than from
				// the bitmap, which is recycled in finally.
				cameraView.setImageURI(Uri.parse(imagePath));
			} catch (FileNotFoundException e) {
				showToast(resources.getString(R.string.color_if_sdcard_can_use));
			} catch (IOException e) {
				showToast(resources.getString(R.string.color_if_sdcard_can_use));
			} finally {
				// The bitmap is recycled on both success and failure; the stream is flushed and
				// closed only if it was opened, and close errors are ignored.
				try {
					bitmap.recycle();
					if (b != null) {
						b.flush();
						b.close();
					}
				} catch (IOException e) {
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The popup is dismissed after the default back handling so that it does not stay up once
		// the activity goes away.
		cameraPopup.dismiss();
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

	public boolean onTouchEvent(android.view.MotionEvent event) {
		// Only ACTION_DOWN touches that reach the activity, meaning no child view consumed them,
		// close an open popup; the event still goes on to super.
		if (((((event.getAction() == MotionEvent.ACTION_DOWN) && (cameraPopup != null)) && cameraPopup.isShowing()))) {
			cameraPopup.dismiss();
		}
		return super.onTouchEvent(event);
	}
}
