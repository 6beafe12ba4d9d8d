/*
 * Draws school items as map markers and builds the popup shown over the selected one. onTap
 * records the tapped index, and getLayoutParam uses it to anchor the popup at that item's point,
 * raised by the marker's height so the popup sits above the icon. Each popup is inflated fresh
 * with name, phone and address. Its route button and its body get listeners that use this
 * overlay's context to start RouteDemo or the details screen.
 */
package com.neusoft.education.views.schoolquery;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sydedex.mapapi.core.PoiItem;
import com.sydedex.mapapi.map.MapView;
import com.sydedex.mapapi.map.PoiOverlay;
import com.neusoft.education.R;

import java.util.List;

public final class PoiItemOverlay extends PoiOverlay {
	/**
	 * Package-private so that the popup click listeners can start activities with it.
	 */
	Context context;
	private List items;
	private LayoutInflater inflater;
	private Drawable popupBackground;
	/**
	 * Starts at 0, so before any tap the popup anchors on the first item; the item list must not
	 * be empty.
	 */
	private int selectedIndex = 0;
	private int markerHeight;

	public PoiItemOverlay(Context c, Drawable d, List items) {
		super(d, items);
		this.context = c;
		this.items = items;
		inflater = LayoutInflater.from(c);
		markerHeight = d.getIntrinsicHeight();
	}

	@Override
	public final void addToMap(MapView mapView) {
		super.addToMap(mapView);
	}

	@Override
	protected final MapView.LayoutParams getLayoutParam(int index) {
		// The index argument is not used; selectedIndex alone decides which point the popup is
		// anchored to.
		return new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, ((PoiItem) items
						.get(selectedIndex)).getPoint(), 0, 0 - markerHeight,
				Gravity.CENTER | Gravity.BOTTOM);
	}

	@Override
	protected final Drawable getPopupBackground() {
		// The drawable is loaded again on each call and kept in the field.
		popupBackground = context.getResources().getDrawable(R.drawable.map_poi_bg);
		return popupBackground;
	}

	@Override
	protected final Drawable getPopupMarker(PoiItem item) {
		return super.getPopupMarker(item);
	}

	@Override
	protected final View getPopupView(final PoiItem item) {
		View view = inflater.inflate(R.layout.popup, null);

		TextView title = (TextView) view.findViewById(R.id.PoiName);
		TextView address = (TextView) view.findViewById(R.id.PoiAddress);
		TextView phoneNum = (TextView) view.findViewById(R.id.PoiTel);
		ImageButton routeBtn = (ImageButton) view
				.findViewById(R.id.blueRoadIndex);
		routeBtn.setOnClickListener(new PoiRouteClickListener(this, item));

		phoneNum.setText(item.getTel());
		title.setText(item.getTitle());
		String snippet = item.getSnippet();
		// A null snippet is shown as an empty address line.
		if (snippet == null || snippet.length() == 0) {
			snippet = "";
		}
		address.setText(snippet);
		
		LinearLayout linearLayoutPopup = (LinearLayout) 
				view.findViewById(R.id.LinearLayoutPopup);
		linearLayoutPopup.setOnClickListener(new PoiDetailsClickListener(this, item));

		return view;	
	}

	@Override
	protected final boolean onTap(int index) {
		// Stored before the superclass handles the tap, so the layout params built for the popup
		// already point at this item.
		selectedIndex = index;

		return super.onTap(index);
	}
}
