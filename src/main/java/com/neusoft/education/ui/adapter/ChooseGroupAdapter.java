/*
 * Backs a list whose rows each show up to two check boxes for a pair of groups held in one
 * GroupChoice item. Each call inflates a fresh row, labels the first box from getFirst and the
 * second from getSecond, and restores each box's state from checkedStates by a flat index: row
 * position times two for the first box, plus one for the second. Both boxes share the caller's
 * change listener, and each box's id is set to its flat index.
 */
package com.neusoft.education.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.neusoft.education.R;
import com.neusoft.education.vo.schoolpaper.GroupChoice;

import java.util.ArrayList;
import java.util.List;

//标签 适配器 
public final class ChooseGroupAdapter extends BaseAdapter {

	
	private Context context;
	public List items;
	/**
	 * Flat Boolean flags, two slots per row; it starts empty, so the caller must store a Boolean
	 * at every index getView reads, e.g. indexes 0 to 5 for three full rows.
	 */
	public List checkedStates;
	private CompoundButton.OnCheckedChangeListener listener;

	public ChooseGroupAdapter(Context context, List items,
			CompoundButton.OnCheckedChangeListener listener) {
		this.context = context;
		this.items = items;
		this.checkedStates = new ArrayList();
		this.listener = listener;
	}

	@Override
	public final int getCount() {
		if (items != null) {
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
		// The layout is inflated anew on each call and convertView is not used, so the ids and
		// listeners set below always go on fresh boxes.
		View view = LayoutInflater.from(context).inflate(
				R.layout.choose_person_itemlayout, null);
		CheckBox secondBox = (CheckBox) view.findViewById(R.id.odd_number);
		CheckBox firstBox = (CheckBox) view.findViewById(R.id.even_number);

		// 每行两项：偶数 id 为第一项，奇数 id 为第二项
		firstBox.setText(((GroupChoice) items.get(position))
					.getFirst().getName());
		firstBox.setChecked(((Boolean) checkedStates.get(position * 2))
					.booleanValue());
		// The id is overwritten only after both findViewById lookups have run, so the listener can
		// map a box to its slot: row 2 gives ids 4 and 5.
		firstBox.setId(position * 2);
		firstBox.setOnCheckedChangeListener(listener);

		// A pair with no second entry hides the second box, and its slot in checkedStates is never
		// read.
		if (((GroupChoice) items.get(position)).getSecond() == null) {
			secondBox.setVisibility(View.GONE);
		} else {
			secondBox.setText(((GroupChoice) items.get(position)).getSecond().getName());
			secondBox.setId(position * 2 + 1);
			secondBox.setChecked((Boolean) checkedStates.get(position * 2 + 1));
			secondBox.setOnCheckedChangeListener(listener);
		}
		return view;
	}

}
