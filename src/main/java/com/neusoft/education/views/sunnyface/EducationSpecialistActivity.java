/*
 * Lists education experts in two tabs: one with a small photo list beside a large photo and the
 * details of the chosen expert, and one with a full list. Each onStart shows a spinner and runs a
 * load thread with this activity, and tapping the all tab does the same with a count thread; the
 * threads and the handler receive the activity, whose package-private lists and views they can
 * reach. showSpecialists fills the first tab from keZuoSpecialists and selects its first entry,
 * and tapping the large photo opens the detail screen for selectedIndex.
 */
package com.neusoft.education.views.sunnyface;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.adapter2.PhotoAdapter;
import com.neusoft.education.adapter2.SmallPhotoAdapter;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.vo.forum.EducationItem;

import java.util.List;

public class EducationSpecialistActivity extends Activity implements
		OnClickListener {
	/** 可作专家选项 */
	private ImageView keZuoButton;
	/** 所有专家选项 */
	private ImageView suoYouButton;
	/** 可作专家的列表容器 */
	private LinearLayout keZuoLayout;

	/** 所有专家的列表 */
	ListView suoYouList;
	/** 所有专家列表的适配器 */
	PhotoAdapter suoYouAdapter;
	/** 可作专家的照片列表 */
	ListView photoList;
	/** 可作专家的照片列表的适配器 */
	SmallPhotoAdapter photoAdapter;
	/** 个人详细信息描述 */
	TextView detailsText;
	/** 个人名字 */
	TextView nameText;
	/** 个人照片显示窗口 */
	WebImageView bigPhotoView;
	/** 个人照片的边框 */
	ImageView photoFrame;
	/** 进度条 */
	ProgressDialog progressDialog;
	/** 可作专家的列表 */
	List keZuoSpecialists;
	/** 所有专家的列表 */
	List suoYouSpecialists;
	/** 详细信息中的人员头衔介绍 */
	TextView nameAndTitleText;
	/** 当前选中的专家类型 */
	String selectedType = "1";
	/** 当前的在列表中的位置信息 */
	int selectedIndex = 0;
	/**
	 * Created with the field initialisers, so it exists before onStart launches the first load
	 * thread.
	 */
	Handler handler = new EducationSpecialistHandler(this);

	/** 显示可作专家的列表和第一位专家的信息 */
	static void showSpecialists(EducationSpecialistActivity activity) {
		// Does nothing for a null or empty list, leaving the previous adapter and details in
		// place.
		if (activity.keZuoSpecialists != null && activity.keZuoSpecialists.size() > 0) {
			activity.photoAdapter = new SmallPhotoAdapter(activity, activity.keZuoSpecialists);
			activity.photoList.setAdapter(activity.photoAdapter);
			// Entries of the raw List are cast to EducationItem, and the index is reset to 0 so a
			// photo click matches the expert now shown.
			EducationItem first = (EducationItem) activity.keZuoSpecialists.get(0);
			activity.selectedIndex = 0;
			// Only a non-empty URL makes the large photo clickable here; with no picture the
			// placeholder is shown and no click listener is set.
			if (!"".equals(first.getPictureUrl()) && first.getPictureUrl() != null) {
				activity.bigPhotoView.setImageUrl(first.getPictureUrl());
				activity.bigPhotoView.loadImage();
				activity.bigPhotoView.setOnClickListener(activity);
			} else {
				activity.bigPhotoView.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.education_big_bg));
			}
			activity.photoFrame.setVisibility(View.VISIBLE);
			activity.detailsText.setText(first.getDetails());
			// The name label is a fixed string resource followed by the name, and the caption is
			// position, " : ", then name, so a position "Lecturer" and a name "X" give "Lecturer :
			// X".
			activity.nameText.setText(activity.getResources().getString(R.string.zhuanjiajieshao) + first.getName());
			activity.nameAndTitleText.setText(first.getPosition() + " : " + first.getName());
			activity.nameAndTitleText.setBackgroundColor(activity.getResources().getColor(R.color.touming_black));
			// The item click listener is handed the activity, so list taps can reach selectedIndex
			// and the views set above.
			activity.photoList.setOnItemClickListener(new EducationSpecialistItemClickListener(activity));
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// 点击专家照片
		case R.id.photo_big: {
			Intent intent = new Intent(this, EducationDetialsActivity.class);
			// A null entry at selectedIndex sends empty strings for both extras, which the detail
			// screen shows as the placeholder with no text.
			if ((keZuoSpecialists.get(selectedIndex) == null)|| "".equals(keZuoSpecialists.get(selectedIndex))) {
				intent.putExtra("educationPictrue", "");
				intent.putExtra("educationDetials", "");
			}else{
				intent.putExtra("educationPictrue", ((EducationItem) keZuoSpecialists.get(selectedIndex)).getPictureUrl());
				intent.putExtra("educationDetials", ((EducationItem) keZuoSpecialists.get(selectedIndex)).getDetails());
				}
			startActivity(intent);
			break;
		}
		// 可作专家
		case R.id.ke_zuo_button: {
			// The two tab images swap between their a and b drawables to mark the active tab, and
			// only the matching container stays visible.
			keZuoButton.setImageDrawable(getResources().getDrawable(R.drawable.kezuozhuanjia_a));
			suoYouButton.setImageDrawable(getResources().getDrawable(R.drawable.suoyouzhuanjia_b));
			suoYouList.setVisibility(View.GONE);
			keZuoLayout.setVisibility(View.VISIBLE);
			// Switching back to this tab starts no load; it shows whatever the last onStart load
			// produced.
			selectedType = "1";
			break;
		}
		// 所有专家
		case R.id.suo_you_button: {
			keZuoButton.setImageDrawable(getResources().getDrawable(R.drawable.kezuozhuanjia_b));
			suoYouButton.setImageDrawable(getResources().getDrawable(R.drawable.suoyouzhuanjia_a));
			suoYouList.setVisibility(View.VISIBLE);
			keZuoLayout.setVisibility(View.GONE);
			// Type "2" marks the all tab, and each tap on it starts a new count thread behind a
			// fresh spinner.
			selectedType = "2";
			progressDialog = new ProgressDialog(EducationSpecialistActivity.this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(getResources().getString(R.string.please_waiting));
			progressDialog.show();
			new EducationSpecialistCountThread(this).start();
			break;
		}
		default: {
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance();
		AppManager.addActivity(this);
		setContentView(R.layout.educationspecialist);

		keZuoButton = (ImageView) this.findViewById(R.id.ke_zuo_button);
		suoYouButton = (ImageView) this.findViewById(R.id.suo_you_button);
		bigPhotoView = (WebImageView) this.findViewById(R.id.photo_big);
		keZuoLayout = (LinearLayout) this.findViewById(R.id.ll2);
		photoList = (ListView) this.findViewById(R.id.listView_photoes);
		suoYouList = (ListView) this.findViewById(R.id.list4);
		// The all list starts hidden so the first tab is the one shown on entry.
		suoYouList.setVisibility(View.GONE);
		detailsText = (TextView) this.findViewById(R.id.education_detials);
		nameText = (TextView) this.findViewById(R.id.education_name);
		photoFrame = (ImageView) this.findViewById(R.id.image1);
		nameAndTitleText = (TextView) findViewById(R.id.education_nameandpostion);

		keZuoButton.setOnClickListener(this);
		suoYouButton.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing a spinner that is still open when the activity is destroyed keeps its window
		// from outliving the activity.
		if (progressDialog != null) {
			if (progressDialog.isShowing())
				progressDialog.dismiss();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on every return to the foreground, including coming back from the detail
		// screen. The keZuo list is therefore reloaded each time.
		progressDialog = new ProgressDialog(EducationSpecialistActivity.this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage(getResources().getString(
				R.string.please_waiting));
		progressDialog.show();
		new EducationSpecialistLoadThread(this).start();
	}

}
