/*
 * Handles the results of background requests for ColorGroupOneActivity on the main thread. Each
 * worker stores its response in the shared lastResult field and posts a code: 1 expects a
 * NewsListResponse, 2 and 4 a UserAuditResult, and 3 an ActivityDetailResult. For each code, a
 * null result and a TimeoutResponse get their own toasts, while a matching typed response is cast
 * and acted on. A result of any other type is silently ignored. A successful code 3 stores the
 * detail fields and then calls loadData.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.ActivityDetailResult;
import com.neusoft.education.activity.NewsListResponse;
import com.neusoft.education.activity.UserAuditResult;

final class GroupOneHandler extends Handler {
	private ColorGroupOneActivity activity;

	GroupOneHandler(ColorGroupOneActivity colorGroupOne) {
		this.activity = colorGroupOne;
	}

	public final void handleMessage(Message msg) {
		// Code 1 is the report list. On failure the default big background replaces the header
		// image, and the progress dialog closes before the toast.
		if (msg.what == 1) {
			if (activity.lastResult == null) {
				activity.webImage
						.setBackgroundResource(R.drawable.colorful_detial_bg_big);
				activity.dismissProgress();
				ColorGroupOneActivity
						.showToast(activity,
								activity.getResources()
										.getString(
												R.string.color_groupone_get_detail_fail));
			} else if (activity.lastResult instanceof TimeoutResponse) {
				activity.webImage
						.setBackgroundResource(R.drawable.colorful_detial_bg_big);
				activity.dismissProgress();
				ColorGroupOneActivity
						.showToast(activity,
								activity.getResources()
										.getString(
												R.string.color_groupone_get_detail_timeout));
			} else if (activity.lastResult instanceof NewsListResponse) {
				activity.newsListResponse = (NewsListResponse) activity.lastResult;
				// retCode "00" marks success; any other code shows the server's retMsg instead.
				if ("00".equals(activity.newsListResponse.retCode)) {

					// Here photoUrl holds the bigActivityPhoto URL stored by the code 3 branch. A
					// URL cached in AppState.groupOnePhotoUrl wins, otherwise photoUrl is used and
					// cached.
					if (!"".equals(activity.photoUrl)) {
						// Example: with photoUrl "a" and a cached "b", "b" is loaded; with no
						// cached value, "a" is loaded and also cached.
						if (!"".equals(AppState.groupOnePhotoUrl)
								&& AppState.groupOnePhotoUrl != null) {
							activity.webImage
									.setImageUrl(AppState.groupOnePhotoUrl);
							activity.webImage.loadImage();
						} else {
							AppState.groupOnePhotoUrl = activity.photoUrl;
							activity.webImage.setImageUrl(activity.photoUrl);
							activity.webImage.loadImage();
						}

					} else {
						activity.webImage
								.setBackgroundResource(R.drawable.colorful_detial_bg_big);
					}

					// The list is cleared before refilling, so each code 1 result replaces the old
					// rows. A null newsList leaves the list empty without calling setItems or
					// setAdapter again.
					activity.dataList.clear();
					if (!"".equals(activity.newsListResponse.newsList)
							&& activity.newsListResponse.newsList != null) {
						activity.dataList
								.addAll(activity.newsListResponse.newsList);
						// The adapter is rebound on every successful result rather than just
						// notified.
						activity.listAdapter.setItems(activity.dataList);
						activity.listView.setAdapter(activity.listAdapter);

					}
					// Progress closes only after the list is bound.
					activity.dismissProgress();
				} else {
					activity.dismissProgress();
					ColorGroupOneActivity.showToast(activity,
							activity.newsListResponse.retMsg);
				}
			}
		}

		// This is a separate if, not an else-if, but msg.what holds a single value, so only one
		// code's branch runs.
		if (msg.what == 2) {
			if (activity.lastResult == null) {
				activity.dismissProgress();
				ColorGroupOneActivity
						.showToast(activity,
								activity.getResources()
										.getString(
												R.string.color_groupone_identification_fail));
			} else if (activity.lastResult instanceof TimeoutResponse) {
				activity.dismissProgress();
				ColorGroupOneActivity
						.showToast(activity,
								activity.getResources()
										.getString(
												R.string.color_groupone_identification_timeout));
			} else if (activity.lastResult instanceof UserAuditResult) {
				activity.auditResult = (UserAuditResult) activity.lastResult;
				// Progress closes before the decision, so it is gone whichever screen or toast
				// follows.
				activity.dismissProgress();
				// userAudit "2" is the only value that opens ColorMainReportActivity, with
				// activityId and flag "colorful"; any other value shows retMsg.
				if ("2".equals(activity.auditResult.userAudit)) {
					Bundle bundle = new Bundle();
					bundle.putString("activityId", activity.activityId);
					bundle.putString("flag", "colorful");
					Intent intent = new Intent();
					intent.putExtras(bundle);
					intent.setClass(activity, ColorMainReportActivity.class);
					activity.startActivity(intent);
				} else {
					ColorGroupOneActivity.showToast(activity,
							activity.auditResult.retMsg);
				}
			}
		} else if (msg.what == 3) {
			// Code 3 is the activity detail result posted by InfoRequestThread. Failures fall back
			// to the default big background, as in code 1.
			if (activity.lastResult == null) {
				activity.webImage
						.setBackgroundResource(R.drawable.colorful_detial_bg_big);
				activity.dismissProgress();
				ColorGroupOneActivity
						.showToast(activity,
								activity.getResources()
										.getString(
												R.string.color_groupone_get_detail_fail));
			} else if (activity.lastResult instanceof TimeoutResponse) {
				activity.webImage
						.setBackgroundResource(R.drawable.colorful_detial_bg_big);
				activity.dismissProgress();
				ColorGroupOneActivity
						.showToast(activity,
								activity.getResources()
										.getString(
												R.string.color_groupone_get_detail_timeout));
			} else if (activity.lastResult instanceof ActivityDetailResult) {
				activity.detailResponse = (ActivityDetailResult) activity.lastResult;
				// On success the photo, id and advertise fields are copied to both the activity
				// and AppState before loadData runs. loadData can therefore use the new activityId.
				if ("00".equals(activity.detailResponse.retCode)) {
					// Example: a response with bigActivityPhoto "p" and activityId "7" sets
					// photoUrl and the cached URL to "p" and activityId to "7", so a later code 1
					// result loads "p" from the cache.
					activity.photoUrl = activity.detailResponse.bigActivityPhoto;
					AppState.groupOnePhotoUrl = activity.photoUrl;
					activity.activityId = activity.detailResponse.activityId;
					AppState.groupOneActivityId = activity.activityId;
					activity.advertise = activity.detailResponse.advertise;
					AppState.groupOneAdvertise = activity.advertise;
					// Unlike the failure paths, this one does not dismiss the progress dialog
					// here.
					activity.loadData();
				} else {
					activity.dismissProgress();
					ColorGroupOneActivity
							.showToast(activity, activity.detailResponse.retMsg);
				}
			}
		} else if (msg.what == 4) {
			// Code 4 mirrors code 2, but it needs userAudit "3" and opens ColorAttendActivity
			// instead.
			if (activity.lastResult == null) {
				activity.dismissProgress();
				ColorGroupOneActivity
						.showToast(activity,
								activity.getResources()
										.getString(
												R.string.color_groupone_identification_fail));
			} else if (activity.lastResult instanceof TimeoutResponse) {
				activity.dismissProgress();
				ColorGroupOneActivity
						.showToast(activity,
								activity.getResources()
										.getString(
												R.string.color_groupone_identification_timeout));
			} else if (activity.lastResult instanceof UserAuditResult) {
				activity.auditResult = (UserAuditResult) activity.lastResult;
				activity.dismissProgress();
				// Only "3" passes here; "2", which opens the report screen under code 2, gets the
				// retMsg toast.
				if ("3".equals(activity.auditResult.userAudit)) {
					Bundle bundle = new Bundle();
					bundle.putString("activityId", activity.activityId);
					bundle.putString("flag", "colorful");
					Intent intent = new Intent();
					intent.putExtras(bundle);
					intent.setClass(activity, ColorAttendActivity.class);
					activity.startActivity(intent);
				} else {
					ColorGroupOneActivity.showToast(activity,
							activity.auditResult.retMsg);
				}
			}
		}
	}
}
