/*
 * Hosts the colorful section as an ActivityGroup: a header holds two tab images, a more link and a
 * return button, and a container below shows an embedded child activity's window. onCreate embeds
 * ColorGroupOneActivity under the id "Module1" and gives each header listener this activity.
 * selectTab swaps the two tab images. Pause and resume are passed on to the embedded activities
 * through the local activity manager.
 */
package com.neusoft.education.views.colorfulactivities;

import android.app.ActivityGroup;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.utils.AppManager;

public class ColorMainActivity extends ActivityGroup {
	LinearLayout container;
	private ImageView reportTab;
	private TextView moreText;
	private ImageView returnButton;
	private ImageView activityTab;

	/**
	 * which 1 marks the report tab selected and 2 the activity tab; any other value leaves both
	 * images unchanged.
	 */
	public final void selectTab(int which) {
		if (which == 1) {
			reportTab.setImageResource(R.drawable.colorful_report_top_selected);
			activityTab
					.setImageResource(R.drawable.colorful_threelove_top_notselected);
		} else if (which == 2) {
			reportTab
					.setImageResource(R.drawable.colorful_report_top_notselected);
			activityTab.setImageResource(R.drawable.colorful_threelove_top_selected);
		}
	}

	@Override
	final protected void onCreate(final android.os.Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(ColorMainActivity.this);
		setContentView(R.layout.colorful_main);
        reportTab = (ImageView) findViewById(R.id.colorful_main_report);
		activityTab = (ImageView) findViewById(R.id.colorful_main_activity);
		container = (LinearLayout) findViewById(R.id.colorful_main);
		moreText = (TextView) findViewById(R.id.colorful_more_text);
		returnButton = (ImageView) findViewById(R.id.colorful_return);
		// The container is emptied first, so only the decor view of the child just started is
		// shown in it.
		container.removeAllViews();
		container.addView(getLocalActivityManager()
				.startActivity("Module1",
						new Intent(this, ColorGroupOneActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
				.getDecorView());
		reportTab.setOnClickListener(new MainModuleOneClickListener(this));
		activityTab.setOnClickListener(new MainModuleTwoClickListener(this));
		moreText.setOnClickListener(new MainMoreClickListener(this));
		returnButton.setOnClickListener(new MainHomeClickListener(this));
	};

	@Override
	protected void onPause() {
		com.analytics.agent.AnalyticsAgent.onPause(this);
		super.onPause();
		// The false argument tells the embedded activities that this pause is not part of
		// finishing.
		getLocalActivityManager().dispatchPause(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.analytics.agent.AnalyticsAgent.onResume(this);
		getLocalActivityManager().dispatchResume();
	}
}
