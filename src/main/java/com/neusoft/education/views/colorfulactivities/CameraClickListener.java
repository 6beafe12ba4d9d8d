/*
 * Dismisses the attend screen's camera popup and launches the system camera with
 * ACTION_IMAGE_CAPTURE and request code 0; the result is delivered to the activity's
 * onActivityResult.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class CameraClickListener implements View.OnClickListener {
	private ColorAttendActivity activity;

	CameraClickListener(ColorAttendActivity colorAttend) {
		this.activity = colorAttend;
	}

	public final void onClick(View view) {
		activity.cameraPopup.dismiss();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		activity.startActivityForResult(intent, 0);
	}
}
