/*
 * Closes the camera popup and starts the system picker over external images with request code 1,
 * so the chosen image returns to ColorAttendActivity's onActivityResult under that code.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * 图库点击事件监听器
 */
final class ColorAttendAlbumClickListener implements View.OnClickListener {
	private ColorAttendActivity activity;

	ColorAttendAlbumClickListener(ColorAttendActivity colorAttend) {
		this.activity = colorAttend;
	}

	public final void onClick(View view) {
		// 打开图库，选择图片
		activity.cameraPopup.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		activity.startActivityForResult(intent, 1);
	}
}
