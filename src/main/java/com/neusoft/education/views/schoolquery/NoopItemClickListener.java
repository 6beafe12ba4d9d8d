/*
 * Item click listener whose onItemClick is empty, so clicking an item in the adapter view it is
 * attached to has no effect.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;
import android.widget.AdapterView;

final class NoopItemClickListener implements AdapterView.OnItemClickListener {
	private MyLocation location;

	NoopItemClickListener(MyLocation location) {
		this.location = location;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
	}
}
