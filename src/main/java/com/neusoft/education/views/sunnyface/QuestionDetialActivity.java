/*
 * Shows one question with its paged replies and lets a logged-in user post a reply. onStart calls
 * loadData, which shows a spinner and starts QuestionDetialLoadThread. showQuestionDetail then
 * fills the views from the activity's string fields and questionReplies. Scrolling near the end
 * starts QuestionDetialLoadMoreTask, which is gated by hasMore and isLoading and appends the next
 * page to questionReplies. A reply must pass a login check and a length check and be confirmed
 * before sendReply starts QuestionDetialSubmitThread.
 */
package com.neusoft.education.views.sunnyface;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.adapter2.ReplyAdapter;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.views.WieelessCityLoginActivity;

import java.util.List;

/**
 * Handles its own button clicks and the reply list's scroll events.
 */
public class QuestionDetialActivity extends Activity implements View.OnClickListener, AbsListView.OnScrollListener{
	
	private ImageView returnButton, homeButton;
	ImageView sendButton,questionMarkIcon,phoneIcon,timeIcon,readIcon,answerIcon,listTitleIcon;
	TextView titleText,contentText,askerNameText,dateText,readCountText,replyCountText,listTitleText;
	EditText replyEditText;
	View divider1,divider2;
	ReplyAdapter replyAdapter;
	ListView replyListView;
	LinearLayout footerView;
	/**
	 * The replies shown in the list. showQuestionDetail hands this list to a new ReplyAdapter, and
	 * QuestionDetialLoadMoreTask appends later pages to it.
	 */
	List questionReplies;
	ProgressDialog progressDialog;
	/**
	 * Receives messages from the worker threads and tasks. QuestionDetialLoadMoreTask posts 2 here
	 * when a page fails to load.
	 */
	Handler handler = new QuestionDetialHandler(this);
	/**
	 * The question text fields shown by showQuestionDetail. replyContent holds the trimmed reply
	 * read in onClick.
	 */
	String questionId,questionTitle,questionDetails,askerName,questionDate,readCount,replyCount,replyContent,posterType;
	/**
	 * pageSize stays 10. The "fewer than pageSize" checks here and in QuestionDetialLoadMoreTask
	 * mark the last page.
	 */
	int pageNumber,pageSize = 10;
	/**
	 * hasMore and isLoading gate onScroll, so no load-more starts after the last page or while
	 * another is running.
	 */
	boolean hasMore = true,isLoading;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		this.setContentView(R.layout.question_detial);
		// Reset to 1 by each loadData, and each load-more asks for the page after it.
		pageNumber = 1;
		
		replyEditText = (EditText)this.findViewById(R.id.edit1);
		sendButton = (ImageView)this.findViewById(R.id.send_button);
		returnButton = (ImageView)this.findViewById(R.id.face_to_sun_return_button);
		homeButton = (ImageView)this.findViewById(R.id.return_to_home_button);
		questionMarkIcon = (ImageView)this.findViewById(R.id.question_detial_mark);
		phoneIcon = (ImageView)this.findViewById(R.id.question_detial_phone_num_mark);
		timeIcon = (ImageView)this.findViewById(R.id.question_detial_time_mark);
		readIcon = (ImageView)this.findViewById(R.id.question_detial_has_read_mark);
		answerIcon = (ImageView)this.findViewById(R.id.question_detial_answer_mark);
		listTitleIcon = (ImageView)this.findViewById(R.id.question_detial_list_title_mark);
		listTitleText = (TextView)this.findViewById(R.id.question_detial_list_title_text);
		divider1 = this.findViewById(R.id.question_detila_line_1);
		divider2 = this.findViewById(R.id.question_detila_line_2);
		titleText = (TextView)this.findViewById(R.id.question_detial_title);
		contentText = (TextView)this.findViewById(R.id.question_detials);
		askerNameText = (TextView)this.findViewById(R.id.questionPhoneNumberText);
		dateText = (TextView)this.findViewById(R.id.questionDataText);
		readCountText = (TextView)this.findViewById(R.id.readCount);
		replyCountText = (TextView)this.findViewById(R.id.replyCount);
		replyListView = (ListView)this.findViewById(R.id.listView_of_detials);
		LayoutInflater inflater = LayoutInflater.from(this);
		footerView = (LinearLayout)inflater.inflate(R.layout.footview, null);
		// The footer is added before showQuestionDetail sets any adapter, since older ListView
		// versions accept footers only before setAdapter. The count check avoids adding a second
		// footer.
		if(replyListView.getFooterViewsCount()==0)
		{
			replyListView.addFooterView(footerView);
		}
		replyListView.setOnScrollListener(this);
		
		
		this.returnButton.setOnClickListener(this);
		this.homeButton.setOnClickListener(this);
		this.sendButton.setOnClickListener(this);
		
		this.replyEditText.addTextChangedListener(new QuestionDetialTextWatcher(this));
		
		// The starting intent must carry extras holding questionId, as the one built by
		// GambitClassificationItemClickListener does. QuestionDetialLoadMoreTask sends this id.
		this.questionId = this.getIntent().getExtras().getString("questionId");
	}

	@Override
	public void onClick(View view) {
		switch(view.getId())
		{
		case R.id.return_to_home_button:
			this.startActivity(new Intent(this, HomeActivity.class));
			break;
		case R.id.face_to_sun_return_button:
			this.finish();
			break;
		case R.id.send_button:
			// Without a wireless login the user is sent to the login screen instead, with the
			// sunnyFace extra set to 0. onStart reloads the question on return.
			if(!AppState.isWirelessLoggedIn)
			{
				
				Intent intent = new Intent(this, WieelessCityLoginActivity.class);
				intent.putExtra("sunnyFace", 0);
				this.startActivity(intent);
			}else
			{
				// The text is trimmed first, so a reply made only of spaces counts as empty.
				replyContent = this.replyEditText.getText().toString().trim();
				if("".equals(this.replyContent))
				{
					this.showToast(this.getResources().getString(R.string.reply_context));
				}else if(this.replyContent.length() < 10)
				{
					this.showToast(this.getResources().getString(R.string.input_detial_warm1));
				}
				else
				{
					// Only a reply of 10 or more characters reaches this confirmation dialog. The
					// send itself is left to the positive button's listener.
					AlertDialog.Builder builder = new AlertDialog.Builder(this);
					builder.setMessage(this.getResources().getString(R.string.addConfirmation));
					builder.setNegativeButton(R.string.send_canle, new QuestionDetialCancelListener(this));
					builder.setPositiveButton(this.getResources().getText(R.string.send_sure), new QuestionDetialConfirmListener(this));
					builder.create().show();
				}
			}
			break;
		default:break;	
		}
	}
	
	/**
	 * Runs from onStart, so the question reloads whenever the screen becomes visible again.
	 * hasMore and pageNumber are reset so paging resumes from page 1.
	 */
	final void loadData()
	{
		this.hasMore = true;
		this.pageNumber = 1;
		// A new dialog is made on each load and replaces the field's reference, so onDestroy can
		// close only the latest one.
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);;
		this.progressDialog.setMessage(this.getResources().getString(R.string.please_waiting));
		this.progressDialog.show();
		// The load runs off the UI thread, and the spinner stays until something dismisses
		// progressDialog.
		new QuestionDetialLoadThread(this).start();
	}
	
	/**
	 * Shows the message in a dialog with a single button labeled send_sure. Its
	 * QuestionDetialFinishListener receives the success flag.
	 */
	static void showResultDialog(QuestionDetialActivity activity, String message, boolean success)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(message);
		builder.setNegativeButton(R.string.send_sure, new QuestionDetialFinishListener(activity, success)).create().show();
	}
	
	final void showToast(String content)
	{
		Toast.makeText(this, content, Toast.LENGTH_LONG).show();
	}	
	
	/**
	 * A posterType of "1" gets a blue title shown as given. Any other value, null included, gets
	 * an orange title prefixed with the education_icon string.
	 */
	static void showQuestionDetail(QuestionDetialActivity activity)
	{
		if("1".equals(activity.posterType))
		{
			activity.titleText.setTextColor(Color.rgb(73, 146, 198));
			activity.questionMarkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.blue_question_mark));
			activity.titleText.setText(activity.questionTitle);
		}else
		{
			activity.titleText.setTextColor(Color.rgb(248, 161, 108));
			activity.questionMarkIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.orange_question_mark));
			activity.titleText.setText(activity.getResources().getString(R.string.education_icon) + activity.questionTitle);
		}
		activity.contentText.setText(activity.questionDetails);
		activity.askerNameText.setText(activity.askerName);
		activity.dateText.setText(activity.questionDate);
		activity.readCountText.setText(activity.readCount);
		activity.replyCountText.setText(activity.replyCount);
		activity.phoneIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.phone_num_icon));
		activity.timeIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.time_icon));
		activity.readIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.has_read_button));
		activity.answerIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.answer_button));
		activity.listTitleIcon.setImageDrawable(activity.getResources().getDrawable(R.drawable.question_answer_icon));
		activity.listTitleText.setText(R.string.question_recover);
		activity.divider1.setBackgroundColor(activity.getResources().getColor(R.color.divide_line_color));
		activity.divider2.setBackgroundColor(activity.getResources().getColor(R.color.divide_line_color));
		// The adapter is built only when replies exist, so an empty or null list leaves any
		// earlier adapter in place and the footer shown. Example: 4 replies is under pageSize 10,
		// so the footer is removed. Exactly 10 replies keeps it for load-more.
		if(activity.questionReplies != null && activity.questionReplies.size() > 0)
		{
			activity.replyAdapter = new ReplyAdapter(activity, activity.questionReplies);
			activity.replyListView.setAdapter(activity.replyAdapter);
			if(activity.questionReplies.size() < activity.pageSize && activity.replyListView.getFooterViewsCount() > 0)
			{
				activity.replyListView.removeFooterView(activity.footerView);
			}
		}
	}
	
	// no further pages of replies to load
	static void stopLoadMore(QuestionDetialActivity activity)
	{
		activity.hasMore = false;
	}
	
	/**
	 * Shows a send spinner and starts QuestionDetialSubmitThread. progressDialog is replaced here
	 * just as in loadData.
	 */
	static void sendReply(QuestionDetialActivity activity)
	{
		activity.progressDialog = new ProgressDialog(activity);
		activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		activity.progressDialog.setMessage(activity.getResources().getString(R.string.please_wait_for_send));
		activity.progressDialog.show();
		new QuestionDetialSubmitThread(activity).start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Closing a dialog that is still showing keeps its window from outliving the activity.
		if(this.progressDialog!= null && this.progressDialog.isShowing()) this.progressDialog.dismiss();
	}


	@Override
	protected void onStart() {
		super.onStart();
		// Reloading here refreshes the question and its first page of replies each time the screen
		// becomes visible, for example after returning from the login screen.
		this.loadData();
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		if(keycode == KeyEvent.KEYCODE_BACK)
		{
			this.finish();
		}
		return super.onKeyDown(keycode, event);
	}
	
	@Override
	public void onPause() {
	    super.onPause();
	    // Reports this screen's pause to the analytics agent, and onResume reports its resume.
	    com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume() {
	    super.onResume();
	    com.analytics.agent.AnalyticsAgent.onResume(this);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// totalItemCount includes the footer. Example: 10 replies plus the footer gives 11; with
		// first 0 and 8 visible, 0+8 equals 11-3, so one task starts. The test is an equality, so
		// it fires only when the visible end sits exactly three rows before the total, and only
		// while hasMore is set and no load is running.
		if(firstVisibleItem + visibleItemCount == totalItemCount-3&&totalItemCount!=0&&this.hasMore&&!this.isLoading)
		{
			 new QuestionDetialLoadMoreTask(this).execute();
		}
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}
	

}
