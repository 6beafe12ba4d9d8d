/*
 * Lists ten emoticon entries. Each row pairs an emoticon image fetched from a base URL with a
 * name, a download count, a supported system and a shortened detail, all taken by position from
 * four string-array resources. Rows are reused through convertView, and each call looks up the
 * row's child views into shared fields.
 */
package com.neusoft.education.emoticon;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;

public final class SoftListAdapter extends BaseAdapter {

	private String[] softNames;
	private String[] downloadTimes;
	private String[] systemAdapters;
	private String[] details;
	private String[] emoticonFiles = {"em1.gif","em10.gif",
			"em11.gif","em12.gif",
			"em13.gif","em14.gif",
			"em15.gif","em16.gif",
			"em17.gif","em18.gif"};

	private Context context;
	private WebImageView iconView;
	private TextView nameView;
	private TextView downloadTimesView;
	private TextView systemView;
	private TextView detailView;

	public SoftListAdapter(Context context) {
		this.context = context;
		Resources resources = context.getResources();
		// The four arrays are indexed by the same position as emoticonFiles, so each needs at
		// least ten entries.
		softNames = resources.getStringArray(R.array.strSoftName);
		downloadTimes = resources.getStringArray(R.array.downLoadTimes);
		systemAdapters = resources.getStringArray(R.array.systemAdapter);
		details = resources.getStringArray(R.array.softDetail);
	}

	public final int getCount() {
		return emoticonFiles.length;
	}

	public final Object getItem(int position) {
		return emoticonFiles[position];
	}

	public final long getItemId(int position) {

		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {

		View resultView;
		// A recycled row already has the ani_listview structure, so only its content is rebound
		// below.
		if (convertView == null) {
			resultView = LayoutInflater.from(context).inflate(R.layout.ani_listview, null);
		} else {
			resultView = convertView;
		}
		
		// These fields hold the views of the row bound most recently and are overwritten on each
		// call.
		iconView = (WebImageView)resultView.findViewById(R.id.ani_list_iv);
		nameView = (TextView)resultView.findViewById(R.id.softNameTv);
		downloadTimesView = (TextView)resultView.findViewById(R.id.downloadTimesTv);
		systemView = (TextView)resultView.findViewById(R.id.systemAdapterTv);
		detailView = (TextView)resultView.findViewById(R.id.tv2);
		
		iconView.setImageUrl(System.getProperty("education.imagebase", "http://media.example/files/emulate/") + emoticonFiles[position]);
		iconView.loadImage();
		nameView.setText(softNames[position]);
		downloadTimesView.setText(context.getString(R.string.downloadTimes) + downloadTimes[position]);
		systemView.setText(context.getString(R.string.adaptSystem) + systemAdapters[position]);
		// Keeps the first 17 characters and appends an ellipsis, so each detail string must have
		// at least 17 characters or subSequence throws.
		detailView.setText(details[position].subSequence(0, 17) + "...");
		return resultView;
	}
}
