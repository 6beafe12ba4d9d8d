/*
 * Closes the camera popup and launches the system camera with an image capture intent.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 相机点击事件监听器
 */
final class MainReportCameraClickListener implements
	View.OnClickListener{

	private ColorMainReportActivity activity;
	
	MainReportCameraClickListener(ColorMainReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 打开相机，进行拍照
		activity.cameraPopup.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The picture comes back to the report activity's onActivityResult under request code 0.
		activity.startActivityForResult(intent, 0);
	
	}
}
