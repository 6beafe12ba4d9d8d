/*
 * Binds NewsItem rows for a report list and gives each row two taps. The image opens a reporter
 * screen through ReportOpenClickListener, and the colorful_top area starts a like request through
 * ReportClickListener. That request runs on ReportRequestThread, which locks this adapter while it
 * reuses the shared request and response fields. It then posts the new count to handler, a
 * ReportHandler that writes it into the row's count text.
 */
package com.neusoft.education.adapter.colorful;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.activity.GoodCountResult;
import com.neusoft.education.activity.SaveGoodRequest;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.vo.colorful.NewsItem;

import java.util.ArrayList;
import java.util.List;

public final class ReportAdapter extends BaseAdapter {
	private List items = new ArrayList();
	private LayoutInflater inflater;
	Context context;

	/**
	 * request and response are package-visible and shared by every row. Request threads fill and
	 * replace them only while holding this adapter's lock.
	 */
	SaveGoodRequest request;// 点赞服务请求
	
	GoodCountResult response;// 点赞服务响应
	
	private ApiClient service;
	
	/**
	 * The handler is created during construction, so it binds to the Looper of the constructing
	 * thread, normally the UI thread. That is where handleMessage can safely touch row views.
	 */
	Handler handler = new ReportHandler(this);
	
	public ReportAdapter(Context pContext) {
		inflater = LayoutInflater.from(pContext);
		this.context = pContext;
		request = new SaveGoodRequest();
		response = new GoodCountResult();
		service = ApiClient.getInstance();
	}

	public void setItems(List items) {
		this.items = items;
	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int i) {
		return items.get(i);
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		if (convertView == null) {
			view = inflater.inflate(R.layout.colorful_report_list_item, null);
		} else {
			view = convertView;
		}

		NewsItem item = (NewsItem) getItem(position);

		WebImageView webImage = (WebImageView) view.findViewById(R.id.webimage);
		// With an empty URL nothing is loaded; the image view gets a fixed small drawable as its
		// background instead.
		if (!"".equals(item.getImageUrl().toString()) && item.getImageUrl().toString() != null) {
			webImage.setImageUrl(item.getImageUrl().toString());

			webImage.loadImage();
		} else {
			webImage.setBackgroundResource(R.drawable.colorful_report_small);
		}
		// Fresh listeners are made on every call, so a recycled row is rebound to the current item
		// and to its own count TextView.
		webImage.setOnClickListener(new ReportOpenClickListener(this,item));
		
		((TextView) view.findViewById(R.id.colorful_report_title)).setText(item
				.getTitle());
		((TextView) view.findViewById(R.id.colorful_report_time)).setText(item
				.getTime());

		LinearLayout topImg = (LinearLayout) view
				.findViewById(R.id.colorful_top);
		TextView topText = (TextView) view.findViewById(R.id.colorful_top_no);
		topText.setText(item.getGoodCount());
		topImg.setOnClickListener(new ReportClickListener(this,item,topText));
		
		
		((TextView) view.findViewById(R.id.colorful_content)).setText(item
				.getContent());

		((TextView) view.findViewById(R.id.colorful_report_name)).setText(item
				.getName());
		((TextView) view.findViewById(R.id.colorful_report_age)).setText(item
				.getAge());
		((TextView) view.findViewById(R.id.colorful_report_school))
				.setText(item.getSchool());
		((TextView) view.findViewById(R.id.colorful_report_num)).setText(item
				.getReportNum());

		return view;

		
	}


}
