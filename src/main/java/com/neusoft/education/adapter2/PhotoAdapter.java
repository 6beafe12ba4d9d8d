/*
 * Feeds an AdapterView with one album row per EducationItem in a caller-supplied list. getCount
 * and getItem read that list directly, and getView fills an itemstyle_of_photo row with a
 * thumbnail, name and details from the element at the given position. The constructor keeps the
 * caller's list itself, so later edits to it are what these methods see.
 */
package com.neusoft.education.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.vo.forum.EducationItem;

import java.util.List;

/**
 * @purpose 大相册列表适配器
 */
public final class PhotoAdapter extends BaseAdapter {

	private Context context;

	private List items;

	public PhotoAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	public final int getCount() {
		// A null list reports zero rows instead of throwing.
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	public final Object getItem(int position) {
		// Null or empty lists give null; otherwise a position outside the list throws from
		// List.get.
		if (items == null || items.size() <= 0) {
			return null;
		}
		return items.get(position);
	}

	public final long getItemId(int position) {

		// The id is just the position, so ids shift when elements are inserted or removed.
		return position;
	}

	/**
	 * Builds one album row from a fresh inflate on every call. Items must be EducationItem objects, since
	 * each element is cast without a check.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout photoLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.itemstyle_of_photo, null);

		EducationItem photo = (EducationItem) items.get(position);

		WebImageView smallImage = (WebImageView) photoLayout
				.findViewById(R.id.item_photo_small_all);

		// A null or empty URL falls back to a bundled drawable set as the background; only a
		// non-empty URL starts a load.
		if (photo.getImageUrl() == null || "".equals(photo.getImageUrl())) {
			smallImage.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.colorful_report_small));
		} else {
			smallImage.setImageUrl(photo.getImageUrl());
			smallImage.loadImage();
		}
		TextView couserName = (TextView) photoLayout
				.findViewById(R.id.list_eduction_name);
		couserName.setText(photo.getName());

		TextView courserDesc = (TextView) photoLayout
				.findViewById(R.id.list_education_short_detial);
		courserDesc.setText(photo.getDetails());

		return photoLayout;
	}
}
