/*
 * Fills a popup list with plain text options from a String array. Each row's id is set to its
 * position and all rows share one click listener, so that listener can read the clicked view's id
 * to find which label was chosen.
 */
package com.neusoft.education.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.education.R;

/**
 *文字选项弹出列表 适配器
 */ 
public final class StringPopupAdapter extends BaseAdapter {


	private Context context;
	private String[] labels;
	private View.OnClickListener listener;

	public StringPopupAdapter(Context context, String[] labels,
			View.OnClickListener listener) {
		this.context = context;
		this.labels = labels;
		this.listener = listener;
	}

	@Override
	public final int getCount() {
		return labels != null ? labels.length : 0;
	}

	@Override
	public final Object getItem(int position) {
		if (labels != null && labels.length >= position) {
			return labels[position];
		} else {
			return null;
		}
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A recycled view is reused, and its text, id and listener are all reset below, so a view
		// moved from row 5 to row 2 reports id 2.
		TextView textView = (TextView) convertView;
		if (textView == null) {
			textView = (TextView) LayoutInflater.from(context).inflate(
					R.layout.popuwindow_list_item, null);
		}
		textView.setText(labels[position]);
		// The id doubles as the row index for the shared listener.
		textView.setId(position);
		textView.setOnClickListener(listener);
		return textView;
	}

}
