/*
 * Starts a school search when MyLocation reports a search keyword, first storing a new
 * ProgressDialog in its progressDialog field; with no keyword it only shows a short toast asking
 * for one.
 */
package com.neusoft.education.views.schoolquery;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.Toast;

import com.neusoft.education.R;

/**
 * 搜索地图信息按钮点击事件监听类
 * 
 */
final class SearchClickListener implements View.OnClickListener {
	private MyLocation location;

	SearchClickListener(MyLocation location) {
		this.location = location;
	}

	@Override
	public void onClick(View v) {
		if (location.hasSearchKeyword()) {
			location.progressDialog = new ProgressDialog(location);

			if (!location.progressDialog.isShowing()) {
				location.startSearch();
			}
		} else {
			Toast.makeText(
					location,
					location.getResources().getString(
							R.string.please_input_search_key),
					Toast.LENGTH_SHORT).show();
		}
	}
}
