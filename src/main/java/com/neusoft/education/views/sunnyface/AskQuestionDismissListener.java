/*
 * Makes the ask activity's commit button clickable again whenever the attached dialog is
 * dismissed, however it was closed.
 */
package com.neusoft.education.views.sunnyface;

import android.content.DialogInterface;

final class AskQuestionDismissListener implements DialogInterface.OnDismissListener {
	
	private AskQuestionActivity activity;
	
	AskQuestionDismissListener(AskQuestionActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.activity.commitButton.setClickable(true);
	}

}
