/*
 * On confirming image removal, puts the camera placeholder back in the image view and resets
 * imagePath to the empty string. The attach and submit listeners test imagePath against that empty
 * string to decide whether an image is chosen.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.DialogInterface;

import com.neusoft.education.R;

/**
 * 该监听器用于已选择图片后，点击弹出窗的"确定"选项后清除图片。
 */
final class MainReportClearImageListener implements
		DialogInterface.OnClickListener {

	private ColorMainReportActivity activity;
	
	MainReportClearImageListener (ColorMainReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		activity.cameraView.setImageResource(R.drawable.colorful_camera);
		activity.imagePath = "";
	}

}
