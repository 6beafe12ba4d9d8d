/*
 * Turns a list of forum replies into itemstyle_of_detials rows showing the poster name, time and
 * content, with the name colour chosen by poster type. Counts and items come straight from the
 * caller's list, and each getView call inflates a new row.
 */
package com.neusoft.education.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.vo.forum.ReplyItem;

import java.util.List;

/**
 * Reply rows. Every element of items must be a ReplyItem, since getView casts each one unchecked.
 */
public final class ReplyAdapter extends BaseAdapter {

	private Context context;

	private List items;

	public ReplyAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
	}

	public final int getCount() {
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	public final Object getItem(int position) {
		// Gives null for a null or empty list; any other out-of-range position throws from
		// List.get.
		if (items == null || items.size() <= 0) {
			return null;
		}
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout replyLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.itemstyle_of_detials, null);
		ReplyItem reply = (ReplyItem) items.get(position);
		
		// This is the same view as reply_username below, so the colour set here becomes the name's
		// text colour.
		TextView title = (TextView)replyLayout.findViewById(R.id.reply_username);
		
		// Only poster type "1" gets the first colour; every other value, null included, gets the
		// second, since equals is called on the literal.
		if("1".equals(reply.getPosterType())){
			title.setTextColor(Color.rgb(73, 146, 198));
		}else{
			title.setTextColor(Color.rgb(248, 161, 108));
		}
		
		TextView reply_username = (TextView) replyLayout
				.findViewById(R.id.reply_username);
		reply_username.setText(reply.getUserName());
		TextView reply_time = (TextView) replyLayout
				.findViewById(R.id.reply_time);
		reply_time.setText(reply.getTime());
		TextView reply_content = (TextView) replyLayout
				.findViewById(R.id.reply_content);
		reply_content.setText(reply.getContent());
		return replyLayout;
	}
}
