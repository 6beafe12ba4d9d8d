/*
 * Lists review messages in the shared leave_msg_item row, showing each ReviewMessage's name, date
 * and content. Rows are recycled: a convertView handed back by the list is reused, and its three
 * text fields are rewritten on every call so no text from an earlier row remains.
 */
package com.neusoft.education.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.vo.schoolpaper.ReviewMessage;

import java.util.List;

/**
 *审核消息列表   适配器
 */ 
public final class ReviewMessageAdapter extends BaseAdapter {


	private Context context;
	private List items;

	public ReviewMessageAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public final Object getItem(int position) {
		if (items != null && items.size() >= position) {
			return items.get(position);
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
		// The cast relies on the list only handing back views this adapter built, which are
		// LinearLayout rows.
		LinearLayout messageLayout = (LinearLayout) convertView;
		if (messageLayout == null) {
			messageLayout = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.leave_msg_item, null);
		}
		// The date fills the row's time view; each item must be a ReviewMessage, or the cast
		// throws ClassCastException.
		ReviewMessage msg = (ReviewMessage) items.get(position);
		((TextView) messageLayout.findViewById(R.id.name)).setText(msg
				.getName());
		((TextView) messageLayout.findViewById(R.id.time)).setText(msg
				.getDate());
		((TextView) messageLayout.findViewById(R.id.msg_body)).setText(msg
				.getContent());
		return messageLayout;
	}

}
