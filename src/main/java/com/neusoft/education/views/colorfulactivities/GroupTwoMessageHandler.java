/*
 * Turns the results of two async requests for this group page into screen updates on
 * ColorGroupTwoActivity. The result is read from activity.response, not from the Message. msg.what
 * only picks how it is read: 1 for the activity detail and 2 for the motion list. A successful
 * detail copies the photo URL, the activity id and the advertise text into both the activity and
 * AppState, then calls startLoading. A successful list fills the image, the text and the list
 * views, preferring the AppState values. For both codes, a null or timeout result resets the image
 * to the default background, dismisses the progress and shows a message.
 */
package com.neusoft.education.views.colorfulactivities;

import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.ActivityDetailResult;
import com.neusoft.education.activity.MotionListResult;

/**
 * Handle Messages from async request.
 */
final class GroupTwoMessageHandler extends Handler {
	/**
	 * The Activity which use this Handler.
	 */
	private ColorGroupTwoActivity activity = null;

	/**
	 * create Handler for the Activity.
	 *
	 * @param activity
	 *            the Activity which use this Handler
	 */
	GroupTwoMessageHandler(ColorGroupTwoActivity activity) {
		// Keeps the activity so handleMessage can read its response and update its views. The
		// handler holds no other state.
		this.activity = activity;

	}

	/**
	 * handle Message from activity.
	 *
	 * @param msg
	 *            the Message
	 */
	@Override
	public final void handleMessage(Message msg) {
		// Any other what value is ignored. Within each code, a response of an unexpected type is
		// ignored too, and the progress stays shown.
		if (msg.what == 1) {
			if (activity.response == null) {
				activity.webImage
						.setBackgroundResource(R.drawable.colorful_detial_bg_big);
				activity.dismissProgress();
				activity.showToast(activity.resources
						.getString(R.string.color_grouptwo_get_fail));
			} else if (activity.response instanceof TimeoutResponse) {
				activity.webImage
						.setBackgroundResource(R.drawable.colorful_detial_bg_big);
				activity.dismissProgress();
				activity.showToast(activity.resources
						.getString(R.string.color_grouptwo_get_timeout));
			} else if (activity.response instanceof ActivityDetailResult) {
				// The detail is kept on the activity for later reads. retCode "00" means success,
				// and any other code shows the server's retMsg.
				activity.detailResponse = (ActivityDetailResult) activity.response;
				if ("00".equals(activity.detailResponse.retCode)) {
					activity.photoUrl = activity.detailResponse.bigActivityPhoto;
					AppState.groupTwoPhotoUrl = activity.photoUrl ;
					activity.activityId = activity.detailResponse.activityId;
					AppState.groupTwoActivityId = activity.activityId ;
					activity.advertise = activity.detailResponse.advertise;
					AppState.groupTwoAdvertise = activity.advertise ;
					// The progress is not dismissed on this path, unlike every other branch of
					// code 1.
					activity.startLoading();
				} else {
					activity.dismissProgress();
					activity.showToast(activity.detailResponse.retMsg);
				}
			}
		} else if (msg.what == 2) {
			if (activity.response == null) {
				activity.webImage
						.setBackgroundResource(R.drawable.colorful_detial_bg_big);
				activity.dismissProgress();
				activity.showToast(activity.resources
						.getString(R.string.color_grouptwo_get_fail));
			} else if (activity.response instanceof TimeoutResponse) {
				activity.webImage
						.setBackgroundResource(R.drawable.colorful_detial_bg_big);
				activity.dismissProgress();
				activity.showToast(activity.resources
						.getString(R.string.color_grouptwo_get_timeout));
			} else if (activity.response instanceof MotionListResult) {
				activity.motionListResult = (MotionListResult) activity.response;
				if ("00".equals(activity.motionListResult.retCode)) {
					// A non-empty AppState.groupTwoPhotoUrl wins over activity.photoUrl as the image URL.
					// Otherwise activity.photoUrl is used and written back to AppState.groupTwoPhotoUrl.
					if (!"".equals(activity.photoUrl)) {
						if (!"".equals(AppState.groupTwoPhotoUrl) && AppState.groupTwoPhotoUrl != null) {
							activity.webImage.setImageUrl(AppState.groupTwoPhotoUrl);
							activity.webImage.loadImage();
						}else {
							AppState.groupTwoPhotoUrl = activity.photoUrl ;
							activity.webImage.setImageUrl(activity.photoUrl);
							activity.webImage.loadImage();
						}
					} else {
						activity.webImage
								.setBackgroundResource(R.drawable.colorful_detial_bg_big);
					}
					// The same order applies to the text: a non-empty AppState.groupTwoAdvertise first,
					// otherwise activity.advertise.
					if (!"".equals(AppState.groupTwoAdvertise) && AppState.groupTwoAdvertise != null) {
						activity.advertiseView.setText(AppState.groupTwoAdvertise);
					}else {
						activity.advertiseView.setText(activity.advertise);
					}
					// The shared items list is cleared before it is refilled, so entries from an
					// earlier response never remain. When motionList is null, the adapter is not
					// set again.
					activity.items.clear();
					if (!"".equals(activity.motionListResult.motionList)
							&& activity.motionListResult.motionList != null) {
						activity.items.addAll(activity.motionListResult.motionList);
						activity.adapter.setItems(activity.items);
						activity.listView.setAdapter(activity.adapter);
					}
					activity.dismissProgress();
				} else {
					activity.dismissProgress();
					activity.showToast(activity.motionListResult.retMsg);
				}
			}
		}
	}
}
