/*
 * Shows the details of one activity and offers a join button. onCreate only reads "activityid" and
 * "indexactivity" from the intent. Each onResume binds the views, hides the optional place and
 * date rows, attaches listeners and requests the details through BaseActivity.loadData, so the
 * data is fetched again every time the screen returns to the foreground. onDataLoaded fills the
 * title, photo and text, and shows a place or date row only when that value is non-empty. When
 * indexActivity is "2", the join button is hidden.
 */
package com.neusoft.education.views.colorfulactivities;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.ActionDetailRequest;
import com.neusoft.education.activity.ActivityDetailResult;
import com.neusoft.education.activity.AuthorityCheckRequest;
import com.neusoft.education.activity.UserAuditResult;
import com.neusoft.education.utils.AppManager;

public class ColorDetailActivity extends BaseActivity {
	private TextView placeText;
	private LinearLayout placeLayout;
	private TextView startDateText;
	private LinearLayout startDateLayout;
	private TextView endDateText;
	private LinearLayout endDateLayout;
	private ImageView backButton;
	private ImageView mainImage;
	private ImageView joinImage;
	private TextView titleText;
	private TextView messageText;
	private String imageUrl;
	private String title;
	private String content;
	private String placeValue;
	private String startDateValue;
	private String endDateValue;
	WebImageView webImage;
	String indexActivity;
	String activityId;
	AuthorityCheckRequest authorityRequest;
	UserAuditResult auditResult;
	Resources resources;

	static void showMessage(ColorDetailActivity activity, String message) {
		activity.showToast(message);
	}

	private void showToast(String toastString) {
		Toast.makeText(this, toastString, Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onDataLoaded(BaseResponse response) {
		super.onDataLoaded(response);
		if (response == null) {
			// On a failed or timed-out fetch, the fallback background stands in for the activity
			// photo.
			webImage.setBackgroundResource(R.drawable.colorful_detial_bg);
			showToast(resources.getString(R.string.color_detail_get_report_fail));
		} else if (response instanceof TimeoutResponse) {
			webImage.setBackgroundResource(R.drawable.colorful_detial_bg);
			showToast(resources.getString(R.string.color_detail_get_report_timeout));
		} else {
			ActivityDetailResult dataResult = (ActivityDetailResult) response;
			if ("00".equals(dataResult.retCode)) {
				title = dataResult.activityTitle;
				titleText.setText(title);
				imageUrl = dataResult.activityPhoto;
				// An empty photo URL leaves the fallback background in place instead of starting a
				// web image load.
				if (!"".equals(imageUrl)) {
					webImage.setImageUrl(imageUrl);
					webImage.loadImage();
				} else {
					webImage.setBackgroundResource(R.drawable.colorful_detial_bg);
				}
				content = dataResult.activityContent;
				messageText.setText(content);
				placeValue = dataResult.activityPlace;
				// onResume hid this row before the request was sent. A null or empty place
				// therefore keeps it hidden, and only a real value makes it visible. The same
				// holds for both date rows.
				if (!"".equals(placeValue) && placeValue != null) {
					placeText.setText(placeValue);
					placeLayout.setVisibility(View.VISIBLE);
				}
				startDateValue = dataResult.startDate;
				if (!"".equals(startDateValue) && startDateValue != null) {
					startDateText.setText(startDateValue);
					startDateLayout.setVisibility(View.VISIBLE);
				}
				endDateValue = dataResult.endDate;
				if (!"".equals(endDateValue) && endDateValue != null) {
					endDateText.setText(endDateValue);
					endDateLayout.setVisibility(View.VISIBLE);
				}
			} else {
				showToast(dataResult.retMsg);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.colorful_detail);
		Bundle bundle = getIntent().getExtras();
		activityId = bundle.getString("activityid");
		indexActivity = bundle.getString("indexactivity");
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onResume(this);
		// Views are looked up and listeners attached in onResume rather than onCreate, so each
		// resume repeats the lookups and replaces the listeners.
		resources = getResources();
		placeLayout = (LinearLayout) findViewById(R.id.detail_placeLy);
		startDateLayout = (LinearLayout) findViewById(R.id.detail_start_dateLy);
		endDateLayout = (LinearLayout) findViewById(R.id.detail_end_dateLy);
		placeText = ((TextView) findViewById(R.id.activityplaceTv));
		startDateText = ((TextView) findViewById(R.id.activitystartdateTv));
		endDateText = ((TextView) findViewById(R.id.activityenddateTv));
		backButton = ((ImageView) findViewById(R.id.colorful_return));
		messageText = ((TextView) findViewById(R.id.detail_message));
		mainImage = ((ImageView) findViewById(R.id.colorful_main));
		webImage = (WebImageView) findViewById(R.id.webimage);
		titleText = ((TextView) findViewById(R.id.detail_title));
		joinImage = (ImageView) findViewById(R.id.joinImageView);

		// Only the exact string "2" hides the join button. Any other value, including null, leaves
		// it visible.
		if ("2".equals(indexActivity)) {
			joinImage.setVisibility(View.GONE);
		}
		// All three optional rows start hidden, so values left over from an earlier response do
		// not stay visible before new data arrives.
		placeLayout.setVisibility(View.GONE);
		startDateLayout.setVisibility(View.GONE);
		endDateLayout.setVisibility(View.GONE);

		backButton.setOnClickListener(new DetailCloseClickListener(this));
		mainImage.setOnClickListener(new DetailHomeClickListener(this));
		joinImage.setOnClickListener(new DetailJoinClickListener(this));
		ActionDetailRequest detailRequest = new ActionDetailRequest();
		// A null or empty id is normalised to "" before it goes into the request.
		if (!"".equals(activityId) && activityId != null) {
			detailRequest.setActivityId(activityId);
		} else {
			detailRequest.setActivityId("");
		}
		// indexActivity is passed through unchanged, even when null.
		detailRequest.setIndexActivity(indexActivity);
		loadData(detailRequest, resources.getString(R.string.color_detail_query_detail));
	}

	/**
	 * Created with the instance, holding a reference to this activity. It is package-visible for
	 * use by other classes in this package.
	 */
	Handler handler3 = new DetailReportHandler(this);

}
