/*
 * Shows ReporterDetailItem rows from the list given to setItems, inflating
 * colorful_reporter_detail_item when no recycled view is passed in. It writes the title, time,
 * like count and content into the row. The count here is display-only, with no tap handling.
 */
package com.neusoft.education.adapter.colorful;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.vo.colorful.ReporterDetailItem;

import java.util.ArrayList;
import java.util.List;

public final class ReporterDetailAdapter extends BaseAdapter {
	/**
	 * Starts empty, so no rows show before setItems is called; setItems stores the given list
	 * reference rather than a copy.
	 */
	private List items = new ArrayList();
	private LayoutInflater inflater;

	public ReporterDetailAdapter(Context pContext) {
		inflater = LayoutInflater.from(pContext);
	}

	public void setItems(List items) {
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		// The row id is just its position.
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.colorful_reporter_detail_item,
					null);
		} else {
			view = convertView;
		}

		ReporterDetailItem item = (ReporterDetailItem) getItem(position);

		((TextView) view.findViewById(R.id.reporter_detail_title))
				.setText(item.getTitle());
		((TextView) view.findViewById(R.id.reporter_detail_time))
				.setText(item.getTime());
		((TextView) view.findViewById(R.id.colorful_top_no)).setText(item.getGoodCount());
		((TextView) view.findViewById(R.id.reporter_detail_content))
				.setText(item.getContent());

		return view;
	}
}
