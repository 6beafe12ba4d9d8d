/*
 * Feeds a list with ActivityItem rows taken from the list given to setItems. It reuses convertView
 * when there is one and otherwise inflates the recent-activity row layout. Each call fills the
 * title, content and location text, starts a WebImageView load from the item's image URL, and
 * shortens the time to its first ten characters.
 */
package com.neusoft.education.adapter.colorful;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.vo.colorful.ActivityItem;

import java.util.ArrayList;
import java.util.List;

public final class ActivityRecentAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount is zero before setItems is called; setItems stores the given list
	 * reference rather than a copy.
	 */
	private List items = new ArrayList();
	private LayoutInflater inflater;

	public ActivityRecentAdapter(Context pContext) {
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
			view = inflater.inflate(R.layout.colorful_more_recent_list_item,
					null);
		} else {
			view = convertView;
		}

		ActivityItem item = (ActivityItem) getItem(position);

		((TextView) view.findViewById(R.id.activityTitle)).setText(item.getTitle());

		WebImageView webImage = (WebImageView) view
				.findViewById(R.id.webimage);
		webImage.setImageUrl(item.getImageUrl().toString());
		webImage.loadImage();

		((TextView) view.findViewById(R.id.avtivityContent)).setText(item
				.getContent());

		TextView txtTime = (TextView) view.findViewById(R.id.activityTime);
		// An empty time clears the field, which also removes text left over in a recycled row. Any
		// other value needs at least ten characters, and only indexes 0 to 9 are shown; a
		// 16-character value, for example, loses its last six.
		if(!"".equals(item.getTime()))
		{
			txtTime.setText(item.getTime().substring(0, 10));
		}
		else
		{
			txtTime.setText("");
		}

		((TextView) view.findViewById(R.id.activityLocation)).setText(item
				.getLocation());

		return view;
	}
}
