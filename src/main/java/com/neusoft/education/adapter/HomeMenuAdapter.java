/*
 * Supplies one row view per icon resource id, inflating home_menu_item only when no recycled view
 * is passed in and then setting that row's image from the array.
 */
package com.neusoft.education.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.neusoft.education.R;

public final class HomeMenuAdapter extends BaseAdapter {
	private int[] icons;
	private Context context;
	
	public HomeMenuAdapter(Context c, int[] icons) {
		this.icons = icons;
		this.context = c;
	}
	
	/**
	 * The row count is icons.length. For every position getItem returns null and getItemId returns
	 * 0, so the icons reach the screen only through getView.
	 */
	public int getCount() {
		return icons.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(this.context);
			view = inflater.inflate(R.layout.home_menu_item, null);
		} else {
			view = convertView;
		}
		
		ImageView img = (ImageView) view.findViewById(R.id.homeMenuIcon);
		img.setImageResource(icons[position]);
		
		return view;
	}


}
