/*
 * Opens QuestionDetialActivity with the tapped topic's questionId, read from items at the same
 * position.
 */
package com.neusoft.education.views.sunnyface;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.education.vo.forum.TopicInfo;

final class GambitClassificationItemClickListener implements AdapterView.OnItemClickListener {
	
	private GambitClassificationActivity activity;
	
	GambitClassificationItemClickListener(GambitClassificationActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		// Skips the footer row. With 10 topics and a footer, getCount is 11, so a tap at position
		// 10 is ignored. The same tap with no footer present opens normally.
		if(position != (this.activity.listView.getCount()-1) || this.activity.listView.getFooterViewsCount() <= 0)
		{
			Intent intent = new Intent(this.activity, QuestionDetialActivity.class);
			intent.putExtra("questionId", ((TopicInfo)this.activity.items.get(position)).getQuestionId());
			this.activity.startActivity(intent);
		}
		
	}

}
