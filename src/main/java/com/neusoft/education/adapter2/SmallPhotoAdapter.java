/*
 * Binds the EducationItem elements of a caller-owned list to cells inflated from
 * itemstyle_of_small_photo, one FrameLayout per call. getCount and getItem read the list directly,
 * and getView picks a picture source for each element before setting the name.
 */
package com.neusoft.education.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.vo.forum.EducationItem;

import java.util.List;

/**
 * @purpose 大相册下适配器
 */
public final class SmallPhotoAdapter extends BaseAdapter {

	private Context context;

	private List items;

	public SmallPhotoAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
	}

	public final int getCount() {
		// A null list reports zero cells rather than throwing.
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	public final Object getItem(int position) {
		
		// Null for a null or empty list; a bad position in a non-empty list throws from List.get.
		if (items == null || items.size() <= 0) {
			return null;
		}
		return items.get(position);
	}

	public final long getItemId(int position) {

		return position;
	}

	/**
	 * Each cell shows only the picture and the name; the EducationItem details are not shown. A new
	 * layout is inflated per call, and items must hold EducationItem objects.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {

		FrameLayout smallPhotoLayout = (FrameLayout) LayoutInflater.from(
				context).inflate(R.layout.itemstyle_of_small_photo, null);

		EducationItem smallPhoto = (EducationItem) items.get(position);

		WebImageView smallImage = (WebImageView) smallPhotoLayout
				.findViewById(R.id.item_photo_small);

		// Without a URL the cell shows the bundled drawable as its background and loads nothing;
		// with one, the URL is set before loadImage so the load uses it.
		if (smallPhoto.getImageUrl() == null || "".equals(smallPhoto.getImageUrl())) {
			smallImage.setBackgroundDrawable(context.getResources().getDrawable(
					R.drawable.colorful_report_small));
		} else {
			smallImage.setImageUrl(smallPhoto.getImageUrl());
			smallImage.loadImage();
		}
		TextView teacherName = (TextView) smallPhotoLayout
				.findViewById(R.id.teacher_name);
		teacherName.setText(smallPhoto.getName());

		return smallPhotoLayout;
	}
}
