/*
 * Supplies one group of emoticon GIFs to a Gallery. The group index fixed at construction selects
 * a row of displayFiles, which sets the count and the items. getView turns each file name into a
 * fixed-size WebImageView loaded from a base URL, with a background taken from the theme.
 */
package com.neusoft.education.emoticon;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.StyleableIds;

public final class GalleryAdapter extends BaseAdapter {

	private Context context;

	private int backgroundResId;
	
	private int groupIndex;

	/**
	 * There are ten groups: the first two hold one file each and the rest hold three, so
	 * groupIndex must be 0 to 9.
	 */
	private String[][] displayFiles = { { "dis1_1.gif" }, { "dis10_1.gif" },
			{ "dis11_1.gif", "dis11_2.gif", "dis11_3.gif" },
			{ "dis12_1.gif", "dis12_2.gif", "dis12_3.gif" },
			{ "dis13_1.gif", "dis13_2.gif", "dis13_3.gif" },
			{ "dis14_1.gif", "dis14_2.gif", "dis14_3.gif" },
			{ "dis15_1.gif", "dis15_2.gif", "dis15_3.gif" },
			{ "dis16_1.gif", "dis16_2.gif", "dis16_3.gif" },
			{ "dis17_1.gif", "dis17_2.gif", "dis17_3.gif" },
			{ "dis18_1.gif", "dis18_2.gif", "dis18_3.gif" },
	};
	
	public GalleryAdapter(Context context, int groupIndex) {
		this.context = context;
		this.groupIndex = groupIndex;
		TypedArray attributes = context.obtainStyledAttributes(StyleableIds.androidAttrs);
		// Reads the first attribute of StyleableIds.androidAttrs, or 0 when the theme gives none;
		// the array is recycled once it has been read.
		backgroundResId = attributes.getResourceId(0, 0);
		attributes.recycle();
	}

	public final int getCount() {
		return displayFiles[groupIndex].length;
	}

	public final Object getItem(int position) {
		return displayFiles[groupIndex][position];
	}

	public final long getItemId(int position) {

		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		
		// The base comes from the education.imagebase system property or a built-in default; the
		// file name is appended as is, so the base needs a trailing slash.
		String emoticonUrl = System.getProperty("education.imagebase", "http://media.example/files/emulate/") + displayFiles[groupIndex][position];

		WebImageView imageView = new WebImageView(context, emoticonUrl, true);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);

		// fixed size for every gallery item
		imageView.setLayoutParams(new Gallery.LayoutParams(288, 192));

		imageView.setBackgroundResource(backgroundResId);

		return imageView;
	}
}
