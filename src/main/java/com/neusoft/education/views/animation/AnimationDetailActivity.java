/*
 * Shows one item's detail page, chosen by the "softId" extra, by reading parallel resource string
 * arrays (names, download counts, system text, details) and a ten-entry image-name list at the
 * same index. It loads the overview image from a base URL plus that name and fills a gallery
 * through GalleryAdapter. It also attaches its buttons to listeners in the same package, which
 * read and change its package-private fields: the two expand toggles with their flags, and
 * userMobile for downloading.
 */
package com.neusoft.education.views.animation;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.emoticon.GalleryAdapter;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;

public class AnimationDetailActivity extends Activity{
	/**
	 * Taken from "softId" and 0 when absent. It must be a valid index for every array below,
	 * including the ten image names (0 to 9), or indexing throws ArrayIndexOutOfBoundsException.
	 */
	private int selectedIndex;
	private WebImageView overViewImage;
	private TextView softNameView;//安装包名
	private TextView downloadTimesView;//下载次数
	private TextView methodTextView;//适配系统
	private TextView softDetailView;//详细介绍
	private ImageView backImageView;
	private ImageView homeImageView;
	private TextView titleView;
	private Gallery gallery;
	private ImageView freeDownloadButton;
	String userMobile;
	private Intent intent;
	
	/**
	 * First detail text, its toggle and its expanded state, all changed by
	 * ExpandFirstDetailListener. The text starts collapsed.
	 */
	TextView detailText;
	TextView expandDetailButton;
	boolean detailExpanded = false;
	
	/**
	 * Second detail text, its toggle and its expanded state, all changed by
	 * ExpandSecondDetailListener.
	 */
	TextView detailText2;
	TextView expandDetailButton2;
	boolean detail2Expanded = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.ani_two);
		intent=getIntent();
		Resources resource = getResources();
		String[] ars = resource.getStringArray(R.array.strSoftName);
		String[] downloadTimes = resource.getStringArray(R.array.downLoadTimes);
		selectedIndex=intent.getIntExtra("softId", 0);
		String[] overViewImageStrings=new String[]{
			"em1.gif","em10.gif",
			"em11.gif","em12.gif",	
			"em13.gif","em14.gif",	
			"em15.gif","em16.gif",	
			"em17.gif","em18.gif"	
		};
		String[] methodArray=resource.getStringArray(R.array.systemAdapter);
		String[] softDetailTexts = resource.getStringArray(R.array.softDetail);
		
		homeImageView = (ImageView) findViewById(R.id.homeIv1);
		backImageView=(ImageView) findViewById(R.id.ani_return_imageView);
		detailText = (TextView) findViewById(R.id.tvdetail);
		expandDetailButton = (TextView) findViewById(R.id.tvexpand1);		
		detailText2 = (TextView) findViewById(R.id.tvdetai2);
		expandDetailButton2= (TextView) findViewById(R.id.tvexpand2);
		gallery=(Gallery) findViewById(R.id.gallery1);
		freeDownloadButton=(ImageView) findViewById(R.id.ani_two_freedownload);
		overViewImage=(WebImageView) findViewById(R.id.IV_overView);
		softNameView=(TextView) findViewById(R.id.TVsoftName);
		downloadTimesView=(TextView) findViewById(R.id.TVdownLoadTimes);
		// Same view id as detailText, so the first expand toggle acts on this text.
		methodTextView=(TextView) findViewById(R.id.tvdetail);
		// Same view id as detailText2, so the second expand toggle acts on this text.
		softDetailView=(TextView) findViewById(R.id.tvdetai2);
		GalleryAdapter adapter = new GalleryAdapter(this,selectedIndex);
		gallery.setAdapter(adapter);
		
		titleView = (TextView) findViewById(R.id.ani_title);
		titleView.setText(getString(R.string.animationDetail));
		
		// With selectedIndex 1, the URL is the base (the education.imagebase property or the
		// default) followed by em10.gif.
		overViewImage.setImageUrl(System.getProperty("education.imagebase", "http://www.media-files.example/mszcity-files/emulate/")+overViewImageStrings[selectedIndex]);
		overViewImage.loadImage();
		softNameView.setText(ars[selectedIndex]);
		downloadTimesView.setText(getString(R.string.downloadTimes)+downloadTimes[selectedIndex]);
		methodTextView.setText(getString(R.string.methordAdapte)+methodArray[selectedIndex]);
		softDetailView.setText(softDetailTexts[selectedIndex]);
		// Read once at creation. DownloadClickListener checks it for null.
		userMobile=AppState.wirelessMobile;
		homeImageView.setOnClickListener(new GoHomeClickListener(this));
		backImageView.setOnClickListener(new DetailCloseListener(this));
		expandDetailButton.setOnClickListener(new ExpandFirstDetailListener(this));
		expandDetailButton2.setOnClickListener(new ExpandSecondDetailListener(this));
		freeDownloadButton.setOnClickListener(new DownloadClickListener(this));
	}
	
}
