/*
 * Toggles the detail page's second detail text between up to 100 full lines and two lines ending
 * in an ellipsis. It tracks the state in detail2Expanded and swaps the second button's right-hand
 * arrow to match.
 */
package com.neusoft.education.views.animation;

import android.text.TextUtils;
import android.view.View;

import com.neusoft.education.R;

final class ExpandSecondDetailListener implements View.OnClickListener {
	
	private AnimationDetailActivity activity;
	
	ExpandSecondDetailListener(AnimationDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(final View view) {
		if (!activity.detail2Expanded) {
			activity.detailText2.setEllipsize(null); // 取消省略
			activity.detailText2.setMaxLines(100); // 设置最多显示行数
			activity.detail2Expanded = true;
			// The arguments are left, top, right and bottom, and 0 means no drawable, so only the
			// right-side arrow is set.
			activity.expandDetailButton2.setCompoundDrawablesWithIntrinsicBounds(
					0, 0, R.drawable.ani_two_detail_up, 0);
		} else {
			activity.detailText2.setEllipsize(TextUtils.TruncateAt.END); // 省略
			activity.detailText2.setMaxLines(2); // 设置显示固定的行数
			activity.detail2Expanded = false;
			activity.expandDetailButton2.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.ani_two_detail_down, 0);
		}
	}
}
