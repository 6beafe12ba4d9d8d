package com.neusoft.education.commons.widget;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * Dialog related Factory class.
 *
 */
public final class DialogFactory {

	/**
	 * Create and display a progress dialog
	 *
	 * @param context Application Context
	 * @param content Dialog main text content
	 *
	 */
	public static Dialog showProgress(Context context, String content) {
		// Indeterminate and cancelable, so the back key can close it. ProgressDialog.show has
		// already displayed it when it is returned.
		final Dialog diag = ProgressDialog.show(context, null, content, true, true);
		return diag;
	}
}
