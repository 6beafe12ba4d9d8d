/*
 * Shows one check box per label for picking several classes, taking each box's state from the
 * public checked array that runs parallel to labels. The boxes cannot be clicked or focused, so a
 * box never toggles by itself; its look changes only when checked is changed and the list is
 * redrawn.
 */
package com.neusoft.education.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.neusoft.education.R;

/**
 *班级多选适配器
 */ 
public final class ClassCheckboxAdapter extends BaseAdapter {

	private Context context;
	private String[] labels;
	public boolean[] checked;

	public ClassCheckboxAdapter(Context context, String[] labels) {
		this.context = context;
		this.labels = labels;
		// One flag per label, all false at first; labels must be non-null here because its length
		// sizes the array.
		this.checked = new boolean[labels.length];
	}

	@Override
	public final int getCount() {
		return labels != null ? labels.length : 0;
	}

	@Override
	public final Object getItem(int position) {
		if (labels != null && labels.length >= position) {
			return labels[position];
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
		CheckBox checkBox = (CheckBox) LayoutInflater.from(context).inflate(
				R.layout.choose_classes_item, null);
		checkBox.setText(labels[position]);
		checkBox.setChecked(checked[position]);
		// With clicks and focus off, a tap goes to the list row instead of the box, so the list's
		// item click still fires.
		checkBox.setClickable(false);
		checkBox.setFocusable(false);
		return checkBox;
	}
}
