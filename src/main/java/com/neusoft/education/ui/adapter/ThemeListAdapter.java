/*
 * Shows the topic list with four text fields per row and does its own binding in place of
 * SimpleAdapter's. getView inflates themelist_item on every call and copies the map values for the
 * first four keys into the views named by the first four ids. keys and ids must each hold at least
 * four entries in matching order, and each row must be a Map.
 */
package com.neusoft.education.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.neusoft.education.R;

import java.util.List;
import java.util.Map;

/**
 * 主题列表  适配器
 */ 
public final class ThemeListAdapter extends SimpleAdapter {

	
	private Context context;
	private List items;
	private String[] keys;
	private int[] ids;
	private Map dataMap;
	/**
	 * These view fields and dataMap are overwritten for each row and carry nothing between calls.
	 */
	private TextView nameView;
	private TextView timeView;
	private TextView contentView;
	private TextView replyCountView;
	private int layoutId;

	public ThemeListAdapter(Context context, List items, String[] keys,
			int[] ids) {
		// The same list goes to the superclass, so its count and item lookup match the rows drawn
		// here.
		super(context, items, R.layout.themelist_item, keys, ids);
		this.context = context;
		this.items = items;
		this.layoutId = R.layout.themelist_item;
		this.keys = keys;
		this.ids = ids;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout rowLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(layoutId, null);
		nameView = (TextView) rowLayout.findViewById(ids[0]);
		timeView = (TextView) rowLayout.findViewById(ids[1]);
		contentView = (TextView) rowLayout.findViewById(ids[2]);
		replyCountView = (TextView) rowLayout.findViewById(ids[3]);
		// Row i of the list fills row i of the view; each value must be a CharSequence for the
		// casts below.
		dataMap = (Map) items.get(position);
		nameView.setText((CharSequence) dataMap.get(keys[0]));
		timeView.setText((CharSequence) dataMap.get(keys[1]));
		contentView.setText((CharSequence) dataMap.get(keys[2]));
		// The fourth key and id pair fill the reply count view, so the count must already be text,
		// such as a String.
		replyCountView.setText((CharSequence) dataMap.get(keys[3]));
		return rowLayout;
	}

}
