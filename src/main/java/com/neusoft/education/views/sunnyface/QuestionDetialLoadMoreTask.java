/*
 * Fetches the next page of replies for activity.questionId in the background and appends it to the
 * reply list. doInBackground sets isLoading and advances pageNumber before sending the request.
 * onPostExecute undoes the advance on failure. On success it appends the replies and refreshes the
 * adapter, and it stops paging when a page is short or empty. isLoading is cleared at the end on
 * every path.
 */
package com.neusoft.education.views.sunnyface;

import android.os.AsyncTask;

import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.TopicDetailResponse;
import com.neusoft.education.forum.ReplyListRequest;

final class QuestionDetialLoadMoreTask extends AsyncTask {

	private QuestionDetialActivity activity;
	
	QuestionDetialLoadMoreTask(QuestionDetialActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	protected final Object doInBackground(Object... params) {
		activity.isLoading = true;
		ReplyListRequest replyListRequest = new ReplyListRequest();
		replyListRequest.setQuestionId(this.activity.questionId);
		// Advanced before the request so that the page after the last loaded one is asked for. For
		// example, after the first load pageNumber goes from 1 to 2.
		activity.pageNumber=activity.pageNumber+1;
		replyListRequest.setCurPage(String.valueOf(activity.pageNumber));
		replyListRequest.setPageCount(String.valueOf(activity.pageSize));
		ApiClient.getInstance();
		BaseResponse response = ApiClient.execute2(replyListRequest);
		return response;
	}

	protected final void onPostExecute(Object result) {
		BaseResponse response = (BaseResponse)result;
		super.onPostExecute(response);
		if(null == response)
		{
			// Rolled back so that a later scroll asks for the same page again.
			activity.pageNumber=activity.pageNumber-1;
			this.activity.handler.sendEmptyMessage(2);
		}else if(response instanceof TimeoutResponse)
		{
			activity.pageNumber=activity.pageNumber-1;
			this.activity.handler.sendEmptyMessage(2);
		}else
		{
			TopicDetailResponse questionDetialResponse = (TopicDetailResponse)result;
			if(questionDetialResponse.replyList != null && questionDetialResponse.replyList.size() > 0)
			{
				 activity.questionReplies.addAll(questionDetialResponse.replyList);
				 activity.replyAdapter.notifyDataSetChanged();
				// Example: a page of 6 replies is under pageSize 10, so it is the last page.
				if(questionDetialResponse.replyList.size() < activity.pageSize)
				{
					QuestionDetialActivity.stopLoadMore(activity);
					if(activity.replyListView.getFooterViewsCount() > 0)
					{
						activity.replyListView.removeFooterView(activity.footerView);
					}
				}
			}else 
			{
				QuestionDetialActivity.stopLoadMore(this.activity);
				// A count of 1 matches the single footer added in onCreate.
				if(this.activity.replyListView != null && activity.replyListView.getFooterViewsCount() == 1)
				{
					this.activity.replyListView.removeFooterView(this.activity.footerView);
				}
			}
		}
		activity.isLoading = false;
	}
	
}
