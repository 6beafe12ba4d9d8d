/*
 * Click listener whose onClick is empty, so clicks on the view it is set on have no effect.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

final class NoopClickListener implements View.OnClickListener {
	private MyLocation location;

	NoopClickListener(MyLocation location) {
		this.location = location;
	}

	@Override
	public void onClick(View view) {
	}
}
