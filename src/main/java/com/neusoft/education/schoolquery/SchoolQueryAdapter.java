/*
 * Adapter that shows each PoiItem as a row with its title, phone number and snippet text. It
 * reuses recycled row views through a ViewHolder stored in each view's tag.
 */
package com.neusoft.education.schoolquery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.sydedex.mapapi.core.PoiItem;
import com.neusoft.education.R;

import java.util.List;

/**
 * 搜索内容adapter
 *
 */
public final class SchoolQueryAdapter extends ArrayAdapter<PoiItem>{

	/**
	 * item layout id
	 */
	private int layoutId = R.layout.schoolquery_item;

	/**
	 * Constructor
	 *
	 * @param context
	 * @param objects
	 */
	public SchoolQueryAdapter(Context context, List<PoiItem> objects) {
		super(context, R.layout.schoolquery_item, objects);
	}

	/**
	 * A recycled view already carries its ViewHolder in its tag, so the findViewById lookups
	 * happen only when a new row is inflated.
	 */
	public final View getView(int position, View view, ViewGroup parent){
		PoiItem item = getItem(position);
		if (item == null) {
			return null;
		}
		ViewHolder holder;
		if(view != null) {
			holder = (ViewHolder) view.getTag();
		} else {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(layoutId, parent, false);
			holder = new ViewHolder(this);
			holder.titleView = (TextView)view.findViewById(R.id.schoolTitle);
			holder.telView = (TextView)view.findViewById(R.id.schoolTel);
			holder.addressView = (TextView) view.findViewById(R.id.schoolAddress);
			view.setTag(holder);
		}

		// Each text view is optional: if an id is missing from the layout, findViewById returns
		// null and that field is simply left unset.
		if(holder.titleView != null) {
			holder.titleView.setText(item.getTitle());
		}
		if(holder.telView != null) {
			holder.telView.setText(item.getTel());
		}
		if(holder.addressView != null) {
			holder.addressView.setText(item.getSnippet());
		}
		return view;
	}
}
