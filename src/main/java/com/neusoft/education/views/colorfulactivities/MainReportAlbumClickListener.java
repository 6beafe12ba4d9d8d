/*
 * Album button handler: dismisses cameraPopup, then opens the image picker on external storage
 * with request code 1; the chosen image's URI comes back to ColorMainReportActivity's
 * onActivityResult with that code.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 图库点击事件监听器
 */
final class MainReportAlbumClickListener implements
	View.OnClickListener{

	private ColorMainReportActivity activity;
	
	MainReportAlbumClickListener(ColorMainReportActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		// 打开图库，选择图片
		activity.cameraPopup.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 1);
	}
}
