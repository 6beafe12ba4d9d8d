/*
 * Closes the given ThreeButtonDialog if it is showing and sends nothing; a null dialog or one
 * already hidden leaves the click without effect.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

final class DismissDialogListener implements View.OnClickListener {
	private RelationshipOAActivity activity;

	DismissDialogListener(RelationshipOAActivity activity,
			ThreeButtonDialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}
	/**确认dialog*/
	private final ThreeButtonDialog dialog;

	@Override
	public final void onClick(View view) {
		if (this.dialog == null)
			return;
		if (this.dialog.isShowing())
			this.dialog.dismiss();
	}
}
