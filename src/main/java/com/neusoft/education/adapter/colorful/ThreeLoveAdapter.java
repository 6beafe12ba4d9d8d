/*
 * Binds ThreeLoveItem rows showing title, name, school, content and a like count, inflating
 * colorful_threelove_list_item only when no recycled view is passed in. Tapping colorful_top
 * starts a like request through ThreeLoveClickListener and ThreeLoveRequestThread. That thread
 * uses the shared request and response fields under this adapter's lock, and sends the new count
 * to handler, a ThreeLoveHandler.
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

import com.neusoft.education.R;
import com.neusoft.education.activity.GoodCountResult;
import com.neusoft.education.activity.SaveGoodRequest;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.vo.colorful.ThreeLoveItem;

import java.util.ArrayList;
import java.util.List;

public final class ThreeLoveAdapter extends BaseAdapter {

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
	 * Created during construction, so it binds to the Looper of the constructing thread, where the
	 * count view may be updated.
	 */
	Handler handler = new ThreeLoveHandler(this);

	public ThreeLoveAdapter(Context pContext) {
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
			view = inflater.inflate(R.layout.colorful_threelove_list_item, null);
		} else {
			view = convertView;
		}

		ThreeLoveItem item = (ThreeLoveItem) getItem(position);

		((TextView) view.findViewById(R.id.colorful_three_title)).setText(item
				.getTitle());

		LinearLayout topImg = (LinearLayout) view
				.findViewById(R.id.colorful_top);
		TextView topText = (TextView) view.findViewById(R.id.colorful_top_no);
		topText.setText(item.getGoodCount());
		// A new listener on every call rebinds a recycled row to the current item and its own
		// count TextView.
		topImg.setOnClickListener(new ThreeLoveClickListener(this, item,
				topText));

		((TextView) view.findViewById(R.id.colorful_three_name))
				.setText(item.getName());
		((TextView) view.findViewById(R.id.colorful_three_school))
				.setText(item.getSchool());
		((TextView) view.findViewById(R.id.colorful_content)).setText(item
				.getContent());

		return view;
	}
}
