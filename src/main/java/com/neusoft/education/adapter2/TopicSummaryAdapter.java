/*
 * Shows forum topics from a caller-supplied list as itemstyle rows with a title, content, time,
 * read and reply counts, and an answered marker. Here poster type chooses only the title colour
 * and the question-mark icon, and the answered flag decides whether the marker is removed. A new
 * row is inflated on each getView call.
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
 * Shares R.layout.itemstyle and its colours with TopicAdapter but binds TopicInfo objects, and
 * every element must be one. Unlike TopicAdapter, the title is never prefixed.
 */
public final class TopicSummaryAdapter extends BaseAdapter {

	private Context context;

	private List items;

	public TopicSummaryAdapter(Context context, List items) {
		super();
		this.context = context;
		this.items = items;
	}

	public final int getCount() {
		// A null list counts as zero rows.
		if (items != null) {
			return items.size();
		}
		return 0;
	}

	public final Object getItem(int position) {
		// Returns null when the list is null or empty; otherwise List.get throws for a position
		// out of range.
		if (items == null || items.size() <= 0) {
			return null;
		}
		return items.get(position);
	}

	public final long getItemId(int position) {

		// Ids equal positions, so they change when the list order or size changes.
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout topicLayout = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.itemstyle, null);

		TopicInfo topicSummary = (TopicInfo) items.get(position);
		
		TextView topicTitle = (TextView) topicLayout
				.findViewById(R.id.itemstyle_top_view_title);

		// Calling equals on "1" keeps a null poster type from throwing and sends it to the else
		// branch, along with every value other than "1".
		if("1".equals(topicSummary.getPosterType())){
			topicTitle.setTextColor(Color.rgb(73, 146, 198));
			ImageView iv = (ImageView)topicLayout.findViewById(R.id.wenhao_image);
			iv.setImageDrawable(context.getResources().getDrawable(R.drawable.blue_question_mark));
		}else{
			topicTitle.setTextColor(Color.rgb(248, 161, 108));
			ImageView iv = (ImageView)topicLayout.findViewById(R.id.wenhao_image);
			iv.setImageDrawable(context.getResources().getDrawable(R.drawable.orange_question_mark));
		}
		
		topicTitle.setText(topicSummary.getTitle());
		
		TextView desc = (TextView) topicLayout
				.findViewById(R.id.itemstyle_middle_view_text);
		desc.setText(topicSummary.getContent());

		TextView time = (TextView) topicLayout
				.findViewById(R.id.itemstyle_bottom_view_time);
		time.setText(topicSummary.getTime());

		TextView read = (TextView) topicLayout
				.findViewById(R.id.itemstyle_bottom_readcount);
		// The test_text3 label is joined with the count, so label L and count 12 give L12; the
		// reply line below works the same way with test_text4.
		read.setText(context.getResources().getString(R.string.test_text3)
				+ topicSummary.getReadCount() + "");

		TextView reply = (TextView) topicLayout
				.findViewById(R.id.itemstyle_bottom_replycount);
		reply.setText(context.getResources().getString(R.string.test_text4)
				+ topicSummary.getReplyCount() + "");
		
		ImageView read_icon = (ImageView)topicLayout.findViewById(R.id.read_icon);
		read_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.has_read_button));
		
		ImageView reply_icon = (ImageView)topicLayout.findViewById(R.id.reply_icon);
		reply_icon.setImageDrawable(context.getResources().getDrawable(R.drawable.answer_button));
		
		// Only "0" hides the marker; visibility 8 is View.GONE, so no gap is left. Any other flag
		// keeps the layout's default.
		if("0".equals(topicSummary.getAnsweredFlag())){
			ImageView answeredIv = (ImageView)topicLayout.findViewById(R.id.answered);
			answeredIv.setVisibility(8);
		}
		
		return topicLayout;
	}
}
