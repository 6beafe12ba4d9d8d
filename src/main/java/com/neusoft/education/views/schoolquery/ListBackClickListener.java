/*
 * Reverses what DetailClickListener sets: flips to the next child with the same animations, shows
 * the change-map button, hides back-list and location, and sets viewState to 0.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

import com.neusoft.education.R;

final class ListBackClickListener implements View.OnClickListener {
	private MyLocation location;

	ListBackClickListener(MyLocation location) {
		this.location = location;
	}

	@Override
	public void onClick(View v) {
		location.flipper.setInAnimation(location, R.anim.in);
		location.flipper.setOutAnimation(location, R.anim.out);
		location.flipper.showNext();
		location.changeMapButton.setVisibility(View.VISIBLE);
		location.backListButton.setVisibility(View.GONE);
		location.locationButton.setVisibility(View.GONE);
		location.viewState = 0;
	}
}
