/*
 * Renders forum topics as itemstyle rows: a coloured title with a question-mark icon, the content,
 * the time, read and reply counts with fixed icons, and an answered marker. Poster type picks the
 * colour, the icon and whether the title gets a text prefix, and the answered flag decides whether
 * the marker stays. Each getView call inflates a fresh row from the caller's list, and the size of
 * that list drives getCount.
 */
package com.neusoft.education.adapter2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.vo.forum.TopicInfo;

import java.util.List;

/**
 * Forum topic rows in R.layout.itemstyle. Every element of items must be a TopicInfo, because getView
 * casts each one unchecked.
 */
public final class TopicAdapter extends BaseAdapter {

	private Context context;
	private List items;

	public TopicAdapter(Context context, List items) {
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
		// Null or empty lists return null; other out-of-range positions throw from List.get.
		if (items == null || items.size() <= 0) {
			return null;
		}
		return items.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout topicLayout = (LinearLayout) LayoutInflater
				.from(context).inflate(R.layout.itemstyle,
						null);
		TopicInfo topic = (TopicInfo) items
				.get(position);

		TextView topicTitle = (TextView) topicLayout
				.findViewById(R.id.itemstyle_top_view_title);

		// Poster type "1" gets the first colour, the blue_question_mark icon and the bare title;
		// any other value, null included, gets the second colour, the orange icon and the title
		// prefixed with the education_icon string.
		if ("1".equals(topic.getPosterType())) {
			topicTitle.setTextColor(Color.rgb(73, 146, 198));
			ImageView iv = (ImageView) topicLayout
					.findViewById(R.id.wenhao_image);
			iv.setImageDrawable(context.getResources().getDrawable(R.drawable.blue_question_mark));
			topicTitle.setText(topic.getTitle());
		} else {
			topicTitle.setTextColor(Color.rgb(248, 161, 108));
			ImageView iv = (ImageView) topicLayout
					.findViewById(R.id.wenhao_image);
			iv.setImageDrawable(context.getResources().getDrawable(R.drawable.orange_question_mark));
			topicTitle.setText(context.getResources()
					.getString(R.string.education_icon)
					+ topic.getTitle());
		}

		TextView desc = (TextView) topicLayout
				.findViewById(R.id.itemstyle_middle_view_text);
		desc
				.setText(topic.getContent());

		TextView time = (TextView) topicLayout
				.findViewById(R.id.itemstyle_bottom_view_time);
		time.setText(topic.getTime());

		TextView read = (TextView) topicLayout
				.findViewById(R.id.itemstyle_bottom_readcount);
		// The label and count join by string concatenation, so label L and count 5 show as L5; the
		// reply line below works the same way.
		read.setText(context.getResources().getString(R.string.test_text3)
				+ topic.getReadCount() + "");

		TextView reply = (TextView) topicLayout
				.findViewById(R.id.itemstyle_bottom_replycount);
		reply.setText(context.getResources().getString(R.string.test_text4)
				+ topic.getReplyCount() + "");
		
		ImageView read_icon = (ImageView)topicLayout.findViewById(R.id.read_icon);
		read_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.has_read_button));
		
		ImageView reply_icon = (ImageView)topicLayout.findViewById(R.id.reply_icon);
		reply_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.answer_button));
		
		// Only flag "0" hides the answered marker; 8 is View.GONE, so the marker also gives up its
		// space. Any other flag, null included, leaves the marker as the layout defines it.
		if("0".equals(topic.getAnsweredFlag())){
			ImageView answeredIv = (ImageView)topicLayout.findViewById(R.id.answered);
			answeredIv.setVisibility(8);
		}
		return topicLayout;
	}
}
