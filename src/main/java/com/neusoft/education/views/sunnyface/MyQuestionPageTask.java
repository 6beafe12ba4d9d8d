/*
 * Loads one page of the user's own questions and appends it to MyQuestionActivity's list.
 * doInBackground sets loading and requests page number page, 10 per page, for the session's
 * mobile. onPostExecute runs on the UI thread and posts 2 to the handler on a null or timed-out
 * response. On retCode "00" it advances page, appends the questions and refreshes the adapter,
 * then stops paging when the page is short or missing. loading is cleared at the end on every
 * path.
 */
package com.neusoft.education.views.sunnyface;

import android.os.AsyncTask;

import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.forum.MyTopicListRequest;
import com.neusoft.education.forum.QuestionListResponse;

final class MyQuestionPageTask extends AsyncTask {
	
	private MyQuestionActivity myQuestionActivity;
	
	MyQuestionPageTask(MyQuestionActivity activity)
	{
		this.myQuestionActivity = activity;
	}

	@Override
	protected final Object doInBackground(Object... params) {
		this.myQuestionActivity.loading = true;
		MyTopicListRequest myTopicListRequest = new MyTopicListRequest();
		myTopicListRequest.setUserMobile(AppState.wirelessMobile.trim());
		// page is sent as it stands and only advanced after a "00" response, so a failed page is
		// requested again next time.
		myTopicListRequest.setCurPage(String.valueOf(this.myQuestionActivity.page));
		myTopicListRequest.setPageCount("10");
		ApiClient.getInstance();
		BaseResponse response = ApiClient.execute2(myTopicListRequest);
		return response;
	}
	
	protected final void onPostExecute(Object result) {
		BaseResponse response = (BaseResponse)result;
		super.onPostExecute(response);
		if(response == null)
		{
			this.myQuestionActivity.handler.sendEmptyMessage(2);
		}else if(response instanceof TimeoutResponse)
		{
			this.myQuestionActivity.handler.sendEmptyMessage(2);
		}else
		{
			QuestionListResponse myTopicListResponse = (QuestionListResponse)result;
			if("00".equals(myTopicListResponse.retCode))
			{
				// Example: page 1 returns 10 questions, so page becomes 2 and the footer stays for
				// the next load.
				this.myQuestionActivity.page = this.myQuestionActivity.page+1;
				if(myTopicListResponse.questionList != null)
				{
					this.myQuestionActivity.questions.addAll(myTopicListResponse.questionList);
					
					this.myQuestionActivity.adapter.notifyDataSetChanged();
					// A page shorter than 10 is the last one, so paging stops, the list is
					// refreshed and the footer removed. A null list is handled the same way.
					if(myTopicListResponse.questionList.size() < 10)
					{
						MyQuestionActivity.disableLoadMore(this.myQuestionActivity);
						this.myQuestionActivity.refreshList();
						if(this.myQuestionActivity.listView.getFooterViewsCount() > 0)
						{
							this.myQuestionActivity.listView.removeFooterView(this.myQuestionActivity.footerView);
						}
					}
				}else
				{
					MyQuestionActivity.disableLoadMore(this.myQuestionActivity);
					this.myQuestionActivity.refreshList();
					if(this.myQuestionActivity.listView.getFooterViewsCount() > 0)
					{
						this.myQuestionActivity.listView.removeFooterView(this.myQuestionActivity.footerView);
					}
				}
			}
		}
		this.myQuestionActivity.loading = false;
	}

}
