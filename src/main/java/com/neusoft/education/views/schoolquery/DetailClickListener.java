/*
 * Moves the flipper to its next child with the in and out animations and sets the buttons for
 * viewState 1: change-map hidden, back-list and location shown.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;

import com.neusoft.education.R;

/**
 * 选择地图信息项显示详细信息事件监听类
 * 
 */
final class DetailClickListener implements View.OnClickListener {
	private MyLocation location;

	DetailClickListener(MyLocation location) {
		this.location = location;
	}

	@Override
	public void onClick(View v) {
		location.flipper.setInAnimation(location, R.anim.in);
		location.flipper.setOutAnimation(location, R.anim.out);
		location.flipper.showNext();
		location.changeMapButton.setVisibility(View.GONE);
		location.backListButton.setVisibility(View.VISIBLE);
		location.locationButton.setVisibility(View.VISIBLE);
		location.viewState = 1;
	}
}
