/*
 * Toggles the detail page's first detail text between up to 100 full lines and two lines ending in
 * an ellipsis. It tracks the state in detailExpanded and swaps the button's right-hand arrow
 * drawable to match.
 */
package com.neusoft.education.views.animation;

import android.text.TextUtils;
import android.view.View;

import com.neusoft.education.R;

final class ExpandFirstDetailListener implements View.OnClickListener {
	
	private AnimationDetailActivity activity;
	
	ExpandFirstDetailListener(AnimationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {
		if (!activity.detailExpanded) {
			activity.detailText.setEllipsize(null); // 取消省略
			activity.detailText.setMaxLines(100); // 设置最多显示行数
			activity.detailExpanded = true;
			// The arguments are left, top, right and bottom, and 0 means no drawable, so only the
			// right-side arrow is set.
			activity.expandDetailButton.setCompoundDrawablesWithIntrinsicBounds(
					0, 0, R.drawable.ani_two_detail_up, 0);
		} else {
			activity.detailText.setEllipsize(TextUtils.TruncateAt.END); // 省略
			activity.detailText.setMaxLines(2); // 设置显示固定的行数
			activity.detailExpanded = false;
			activity.expandDetailButton.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ani_two_detail_down, 0);
		}
	}
}
