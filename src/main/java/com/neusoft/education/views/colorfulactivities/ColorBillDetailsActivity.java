/*
 * Shows one news item fetched by id and lets the user add a like to it. onCreate reads "newsid"
 * from the intent, binds the views and listeners, then calls BaseActivity.loadData with a
 * NewsInfoRequest. The response comes back through onDataLoaded, which fills the title, date, like
 * count and content. A GoodCountResult from the like control (BillDetailSubmitClickListener) is
 * handled in the same method: on success it shows the server message and closes the screen.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.GoodCountResult;
import com.neusoft.education.activity.NewsDetailResponse;
import com.neusoft.education.activity.NewsInfoRequest;
import com.neusoft.education.utils.AppManager;

public class ColorBillDetailsActivity extends BaseActivity {
	private ImageView backButton;
	private ImageView mainImage;
	private TextView timeText;
	private TextView contentText;
	private TextView numberText;
	private LinearLayout dingLayout;
	String newsId;
	private TextView titleText;
	Resources resources;

	static void showMessage(ColorBillDetailsActivity activity, String message) {
		activity.showToast(message);
	}

	private void showToast(String toastString) {
		Toast.makeText(this, toastString, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		if (response == null) {
			showToast(resources.getString(R.string.color_billdetail_get_detail_fail));
		} else if (response instanceof TimeoutResponse) {
			showToast(resources.getString(R.string.color_billdetail_get_detail_timeout));
		} else {
			if (response instanceof NewsDetailResponse) {
				NewsDetailResponse masterResult = (NewsDetailResponse) response;
				if ("00".equals(masterResult.retCode)) {
					titleText.setText(masterResult.newsTitle);
					timeText.setText(masterResult.newsDate);
					// The count is wrapped in parentheses, so a goodCount of 12 displays as
					// "(12)".
					numberText.setText("(" + masterResult.goodCount + ")");
					contentText.setText(masterResult.newsContent);
				} else {
					showToast(masterResult.retMsg);
				}
			} else if (response instanceof GoodCountResult) {
				GoodCountResult masterResult = (GoodCountResult) response;
				if ("00".equals(masterResult.retCode)) {
					showToast(masterResult.retMsg);
					// A successful like shows the message and then finishes, returning the user to
					// the previous screen.
					finish();
				} else {
					showToast(masterResult.retMsg);
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.colorful_bill_detail);
		Bundle bundle = getIntent().getExtras();
		newsId = bundle.getString("newsid");
		// This must be cached before loadData, because onDataLoaded reads resources for every
		// toast.
		resources = getResources();
		numberText = ((TextView) findViewById(R.id.reportTopNo));
		backButton = ((ImageView) findViewById(R.id.colorful_return));
		mainImage = ((ImageView) findViewById(R.id.colorful_main));
		titleText = ((TextView) findViewById(R.id.billDetailTitle));
		timeText = ((TextView) findViewById(R.id.billDetailTime));
		contentText = ((TextView) findViewById(R.id.billDetailContent));
		dingLayout = ((LinearLayout) findViewById(R.id.billDetailDing));

		backButton.setOnClickListener(new ColorBillDetailsCloseListener(this));
		mainImage.setOnClickListener(new HomeNavigationListener(this));
		dingLayout.setOnClickListener(new BillDetailSubmitClickListener(this));
		
		NewsInfoRequest newsRequest = new NewsInfoRequest();
		newsRequest.setNewsId(newsId);
		// The string is the loading message. The result arrives later in onDataLoaded.
		loadData(newsRequest, resources.getString(R.string.color_billdetail_query_billdetail));
	}

	@Override
	public void onPause() {
		super.onPause();
		com.analytics.agent.AnalyticsAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onResume(this);
	}
	
}
