/*
 * Shows one school chosen on the map screen and loads its extra details. onCreate fills in the
 * name, address and phone from the PoiItem passed as the "item" extra. It turns that item's E6
 * point into degree strings, shows a spinner and starts SchoolDetailLoader, which later posts to
 * resultHandler and dismisses the spinner. The route button receives both that item and the
 * "currentPoint" extra.
 */
package com.neusoft.education.views.schoolquery;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.school.SchoolDetailResult;
import com.neusoft.education.utils.AppManager;

public class SchoolQueryDetailsActivity extends BaseActivity {
	ProgressDialog progressDialog;
	/**
	 * Degree strings read by SchoolDetailLoader, so they must be set before that loader starts.
	 */
	String longitude;
	String latitude;
	/**
	 * Written by SchoolDetailLoader on its own thread before it posts 1.
	 */
	SchoolDetailResult schoolDetail;
	private ImageView otherButton = null;
	private TextView schoolNameText = null;
	private TextView schoolAddressText = null;
	TextView detailText = null;
	private TextView telText = null;
	private ImageView backButton = null;
	private TextView titleText = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		this.setContentView(R.layout.schoolquery_details);
		this.titleText = (TextView) this.findViewById(R.id.title);
		this.titleText.setText(this.getResources().getString(R.string.school_detail));
		this.schoolNameText = (TextView) this.findViewById(R.id.schoolName);
		this.schoolAddressText = (TextView) this.findViewById(R.id.schoolAddress);
		this.telText = (TextView) this.findViewById(R.id.schoolTel);
		this.detailText = (TextView) this.findViewById(R.id.context);
        this.backButton = (ImageView) this.findViewById(R.id.back);
        this.backButton.setOnClickListener(new SchoolQueryDetailsBackListener(this));
        Intent startIntent = this.getIntent();
		// Requires the "item" extra. Without it, the first getPoint call throws
		// NullPointerException.
		PoiItem currentItem = (PoiItem) startIntent.getParcelableExtra("item");
		GeoPoint currentPoint = (GeoPoint) startIntent.getParcelableExtra("currentPoint");
		// Divides by 1E6 to get degrees. For example, longitudeE6 113500000 becomes 113.5, and
		// then the string "113.5".
		this.longitude = Double.valueOf(currentItem.getPoint().getLongitudeE6() / 1E6).toString();
		this.latitude = Double.valueOf(currentItem.getPoint().getLatitudeE6() / 1E6).toString();
		this.schoolNameText.setText(currentItem.getTitle());
		this.schoolAddressText.setText(currentItem.getSnippet());
		this.telText.setText(currentItem.getTel());
		this.otherButton = (ImageView) this.findViewById(R.id.otherBt);
    	this.otherButton.setBackgroundResource(R.drawable.gray_road_index);
    	// The listener keeps both points, so a route from currentPoint to the school can be
    	// requested later.
    	this.otherButton.setOnClickListener(new DetailsRouteClickListener(this, currentPoint, currentItem));
    	this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        this.progressDialog.setMessage(this.getResources().getString(R.string.school_query_waitData));
        // The spinner blocks the screen until SchoolDetailLoader dismisses it after its request
        // returns.
        this.progressDialog.show();
        Thread detailLoader = new SchoolDetailLoader(this);
        detailLoader.start();
	}

	@Override
	protected void onPause() {
		super.onPause();		
		AnalyticsAgent.onPause(this);
	}	
    
	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsAgent.onResume(this);
    }

	/**
	 * Created at construction on the main thread, before onCreate starts the loader, so it exists
	 * when the loader posts and its messages run on the main thread.
	 */
	Handler resultHandler = new SchoolQueryDetailsHandler(this);
}
