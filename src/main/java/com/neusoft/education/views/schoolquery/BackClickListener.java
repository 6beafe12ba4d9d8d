/*
 * Handles a back click by calling onBackPressed on the MyLocation activity it was given.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	private MyLocation location;

	BackClickListener(MyLocation location) {
		this.location = location;
	}

	@Override
	public void onClick(View view) {
		location.onBackPressed();
	}
}
