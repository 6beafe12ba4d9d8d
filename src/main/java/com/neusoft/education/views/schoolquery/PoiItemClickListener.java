/*
 * Handles a tap on a search result in the list: flips to the viewState 1 page and shows its
 * buttons, records the tapped item as selectedItem, then asks uiHandler to draw it.
 */
package com.neusoft.education.views.schoolquery;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.sydedex.mapapi.core.PoiItem;
import com.neusoft.education.R;

final class PoiItemClickListener implements AdapterView.OnItemClickListener {
	private MyLocation location;

	PoiItemClickListener(MyLocation location) {
		this.location = location;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		location.flipper.setInAnimation(location, R.anim.in);
		location.flipper.setOutAnimation(location, R.anim.out);
		location.flipper.showNext();
		location.changeMapButton.setVisibility(View.GONE);
		location.backListButton.setVisibility(View.VISIBLE);
		location.locationButton.setVisibility(View.VISIBLE);
		// The adapter's items must be PoiItem instances, or this cast throws ClassCastException.
		location.selectedItem = (PoiItem) ((Adapter) parent.getAdapter())
				.getItem(position);
		location.viewState = 1;
		// Message 10 makes SearchMessageHandler show a marker for selectedItem alone and open its
		// popup.
		location.uiHandler.sendEmptyMessage(10);
	}
}
