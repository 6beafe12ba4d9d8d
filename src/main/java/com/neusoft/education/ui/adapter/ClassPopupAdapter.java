/*
 * Fills a popup list with class names, one TextView per ClassVO item, inflating a fresh view on
 * each call. Each view's id is set to its row position and every row gets the same click listener,
 * so that one listener can read the clicked view's id to learn which position was picked.
 */
package com.neusoft.education.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.vo.schoolpaper.ClassVO;

import java.util.List;

//班级  适配器
public final class ClassPopupAdapter extends BaseAdapter {

	
	private Context context;
	private List items;
	private View.OnClickListener listener;

	public ClassPopupAdapter(Context context, List items,
			View.OnClickListener listener) {
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	@Override
	public final int getCount() {
		if (items != null && items.size() > 0) {
			return items.size();
		} else {
			return 0;
		}
	}

	@Override
	public final Object getItem(int position) {
		if (items != null && items.size() > 0) {
			return items.get(position);
		} else {
			return null;
		}
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		TextView tv = (TextView) LayoutInflater.from(context).inflate(
				R.layout.popuwindow_list_item, null);
		tv.setText(((ClassVO) items.get(position)).getName());
		// The id doubles as the row index for the shared listener; row 3 gets id 3.
		tv.setId(position);
		tv.setOnClickListener(listener);
		return tv;
	}

}
