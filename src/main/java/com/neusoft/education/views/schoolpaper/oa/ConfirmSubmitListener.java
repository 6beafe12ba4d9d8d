/*
 * Confirm button of the submit dialog: while the dialog shows, it sends the recipient list
 * captured at construction through RelationshipOAActivity.sendMessage and then dismisses the
 * dialog.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.view.View;

import com.neusoft.education.commons.widget.ThreeButtonDialog;

import java.util.List;

final class ConfirmSubmitListener implements View.OnClickListener {
	private RelationshipOAActivity activity;
	private final ThreeButtonDialog dialog;
	private final List selectedPersons;

	ConfirmSubmitListener(RelationshipOAActivity activity,
			ThreeButtonDialog dialog, List list) {
		this.activity = activity;
		this.dialog = dialog;
		this.selectedPersons = list;
	}

	@Override
	public final void onClick(View view) {
		// A null dialog makes the click do nothing, and once the dialog is hidden further clicks
		// send nothing.
		if (this.dialog == null)
			return;
		if (this.dialog.isShowing()) {
			RelationshipOAActivity.sendMessage(this.activity, this.selectedPersons);
			this.dialog.dismiss();
		}
	}
}
