/*
 * Lists items through SoftListAdapter and opens AnimationDetailActivity for the tapped row,
 * passing the row position as the "softId" extra. The back image closes this screen through
 * CloseClickListener, and the home image is hidden here.
 */
package com.neusoft.education.views.animation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.emoticon.SoftListAdapter;
import com.neusoft.education.utils.AppManager;

/**
 * 动漫课堂
 * @See {@link AnimationDetailActivity}
 */
public class AnimationActivity extends Activity implements AdapterView.OnItemClickListener {
	private ImageView backImageView;
	private ImageView homeImageView;
	private ListView listView;
	private TextView titleView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.ani_main);
		backImageView = (ImageView) findViewById(R.id.ani_return_imageView);
		homeImageView = (ImageView) findViewById(R.id.homeIv1);
		// INVISIBLE hides the image but keeps its space in the layout.
		homeImageView.setVisibility(View.INVISIBLE);
		titleView = (TextView) findViewById(R.id.ani_title);
		titleView.setText(getString(R.string.animationTitle));
		listView = (ListView) findViewById(R.id.lv1);
		backImageView.setOnClickListener(new CloseClickListener(this));
		SoftListAdapter adapter = new SoftListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, AnimationDetailActivity.class);
		// The position is the index into AnimationDetailActivity's string arrays and its ten image
		// names, so the row order must match those arrays. For example, the third row sends 2.
		intent.putExtra("softId", position);
		startActivity(intent);
	}
}
