/*
 * Validates a new post before asking to publish it. It reads the title and content edits into the
 * activity's theme and content fields and trims them. Emptiness and length are then checked, and
 * the first failure shows a toast and stops. Only valid input reaches the confirmation dialog,
 * whose buttons get PublishConfirmListener and PublishDialogCancelListener.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

import java.io.UnsupportedEncodingException;

final class PublishPostClickListener implements View.OnClickListener {
	private PublishPostActivity activity;

	PublishPostClickListener(PublishPostActivity a) {
		activity = a;
	}

	public final void onClick(View v) {
		try {
			// Text is encoded with the default charset and decoded as UTF-8. The results go into
			// activity fields rather than locals.
			activity.theme = new String(activity.themeEdit.getText().toString()
					.getBytes(), "UTF-8");
			activity.theme = activity.theme.trim();
			activity.content = new String(activity.contentEdit.getText()
					.toString().getBytes(), "UTF-8");
			activity.content = activity.content.trim();
		} catch (UnsupportedEncodingException e) {
		}
		if (TextUtils.isEmpty(activity.theme)) {
			activity.showToast(activity
					.getString(R.string.xxt_please_input_title));
			return;
		}
		// Length is counted in chars after trimming, so a 50-char title passes and a 51-char title
		// is rejected.
		if (activity.theme.length() > 50) {
			activity.showToast(activity.getString(R.string.xxt_title_too_long));
			return;
		}
		if (TextUtils.isEmpty(activity.content)) {
			activity.showToast(activity
					.getString(R.string.xxt_please_input_content));
			return;
		}
		// Content follows the same rule with a 10000-char limit, checked only after the title
		// passes.
		if (activity.content.length() > 10000) {
			activity.showToast(activity
					.getString(R.string.xxt_content_too_long));
			return;
		}
		final ThreeButtonDialog bDialog = new ThreeButtonDialog(activity, 2,
				null, activity.getString(R.string.addConfirmation),
				new String[] { activity.getString(R.string.send_sure),
						activity.getString(R.string.send_canle) });
		bDialog.show();
		// Index 0 is confirm and 1 is cancel, following the label array order.
		Button sendButton = (Button) bDialog.buttons.get(0);
		Button cancelButton = (Button) bDialog.buttons.get(1);
		sendButton.setOnClickListener(new PublishConfirmListener(activity,
				bDialog));
		cancelButton.setOnClickListener(new PublishDialogCancelListener(
				activity, bDialog));

	}
}
