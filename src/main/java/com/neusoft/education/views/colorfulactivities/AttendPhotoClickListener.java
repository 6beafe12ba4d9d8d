package com.neusoft.education.views.colorfulactivities;

import android.app.AlertDialog;
import android.view.View;

import com.neusoft.education.R;

final class AttendPhotoClickListener implements View.OnClickListener {
	private ColorAttendActivity colorAttend;

	AttendPhotoClickListener(ColorAttendActivity colorAttend) {
		this.colorAttend = colorAttend;
	}

	/**
	 * The sex popup is closed first so it never stays open under the dialog or the camera popup.
	 */
	public final void onClick(View arg0) {
		if (colorAttend.sexPopup != null && colorAttend.sexPopup.isShowing()) {
			colorAttend.sexPopup.dismiss();
		}
		// a photo is already chosen: offer to delete it or choose again
		if (""!=colorAttend.imagePath) {
			// Delete clears the photo, choosing again goes through showCameraPopup, and cancel only
			// closes the dialog.
			new AlertDialog.Builder(colorAttend)
					.setMessage(
							colorAttend.getResources().getString(
									R.string.color_please_choice))
					.setPositiveButton(
							colorAttend.getResources().getString(
									R.string.color_delete),
							new ColorAttendClearPhotoListener(colorAttend))
					.setNegativeButton(
							colorAttend.getResources().getString(
									R.string.send_canle), null)
					.setNeutralButton(
							colorAttend.getResources().getString(
									R.string.color_rechoice),
							new DialogNeutralClickListener(colorAttend))
					.create().show();
		} else {
			// With no photo, a tap closes an open camera popup. Otherwise it calls showCameraPopup.
			if (colorAttend.cameraPopup != null && colorAttend.cameraPopup.isShowing()) {
				colorAttend.cameraPopup.dismiss();
			} else {
				ColorAttendActivity.showCameraPopup(colorAttend);
			}

		}

	}
}
