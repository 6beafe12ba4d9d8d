/*
 * Caches the three text views of one school row so SchoolQueryAdapter can refill a recycled row
 * without searching its view tree again.
 */
package com.neusoft.education.schoolquery;

import android.widget.TextView;

/**
 * 每一条记录中身包含的View
 *
 */
final class ViewHolder {

	/**
	 * 每一个item的实体type
	 */
	public TextView titleView;
	public TextView telView;
	public TextView addressView;

	/**
	 * 所属的adapter
	 */
	private SchoolQueryAdapter adapter;

	/**
	 * Constructor
	 * @param adapter
	 */
	ViewHolder(SchoolQueryAdapter adapter) {
		this.adapter = adapter;
	}
}
