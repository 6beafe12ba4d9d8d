/*
 * Watches the comment field in PostDetailActivity. After each change it shows the publish button
 * and binds a fresh PublishCommentClickListener to it; the other two callbacks do nothing.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;

final class CommentTextWatcher implements TextWatcher {
	private PostDetailActivity activity;

	CommentTextWatcher(PostDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {

		// The button is looked up again on every change and stored on the activity, so
		// activity.publishCommentButton is set once the user types.
		activity.publishCommentButton = (Button) activity
				.findViewById(R.id.postDetail_publishCommentBtn);
		activity.commentEdit.setBackgroundResource(R.drawable.publish_bg);
		if (activity.publishCommentButton.getVisibility() == View.GONE)
			activity.publishCommentButton.setVisibility(View.VISIBLE);
		// Each change replaces the previous listener with a new one.
		activity.publishCommentButton
				.setOnClickListener(new PublishCommentClickListener(activity));
	}
}
