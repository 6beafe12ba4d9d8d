/*
 * Handles the free-download button on the detail page. With a mobile number, it opens the
 * animation WAP address plus that number in an external viewer through ACTION_VIEW. Without one,
 * it shows a hint dialog.
 */
package com.neusoft.education.views.animation;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.neusoft.education.R;

final class DownloadClickListener implements View.OnClickListener {
	
	private AnimationDetailActivity activity;
	
	DownloadClickListener(AnimationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View v) {
		// userMobile comes from AppState.wirelessMobile. When it is null, a hint dialog is shown
		// instead.
		if (null != activity.userMobile) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("education.animationurl", "http://203.0.113.10/ecwap/dongmankepuAction.do?method=toEmulate&menuId=&fromMainMenu=true&client=szclient&mobile=") + activity.userMobile));
			activity.startActivity(intent);
		} else {
			// Passing a null listener to the positive button means the button only closes the
			// dialog.
			new AlertDialog.Builder(activity).setMessage(activity.getString(R.string.beforeDownLoadHint))
					.setPositiveButton(activity.getString(R.string.IKnow), null).create().show();
		}
	}
}
