/*
 * Shows one expert's photo and description, taken from the launching intent's "educationPictrue"
 * and "educationDetials" string extras. The back button closes the screen and the home button
 * opens the home activity on top of it.
 */
package com.neusoft.education.views.sunnyface;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.droidfu.widgets.WebImageView;
import com.neusoft.education.R;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.HomeActivity;

public class EducationDetialsActivity extends Activity implements OnClickListener {
    // 返回
    private ImageView backButton;
    // 回到主页
    private ImageView homeButton;
    // 教育专家图片
    private WebImageView photoView;
    // 教育专家详细介绍
    private TextView detailsTextView;
    /**
     * Copied from the intent extras in onCreate; either one is null when its key is absent from
     * the bundle.
     */
    private String pictureUrl;
    private String detailsText;
    
    @Override
    public void onClick(View view) 
    {
        switch (view.getId()) 
        {
	    case R.id.teacher_detials_back_bt: 
	    {
		finish();
		break;
	    }
	    case R.id.teacther_detials_back_home_button : 
	    {
		// This screen is not finished here, so it stays in the back stack beneath the home
		// activity.
		Intent intent = new Intent(EducationDetialsActivity.this, HomeActivity.class);
		startActivity(intent);
		break;
	    }
	    default: 
	    {
		break;
	    }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) 
    {
        super.onCreate(bundle);
        AppManager.getInstance();
        AppManager.addActivity(this);
        setContentView(R.layout.education_detials);
        
        Bundle bundle2 = getIntent().getExtras();
        pictureUrl = bundle2.getString("educationPictrue");
        detailsText = bundle2.getString("educationDetials");
        
        backButton = (ImageView) findViewById(R.id.teacher_detials_back_bt);
        homeButton = (ImageView) findViewById(R.id.teacther_detials_back_home_button);
        photoView = (WebImageView) findViewById(R.id.education_deital_photo);
        detailsTextView = (TextView) findViewById(R.id.education_deital_text);
        backButton.setOnClickListener(EducationDetialsActivity.this);
        homeButton.setOnClickListener(EducationDetialsActivity.this);
        
        // A null or empty URL shows the built-in large placeholder and starts no network load;
        // otherwise setImageUrl is called before loadImage so the load uses the new address.
        if (pictureUrl == null || "".equals(pictureUrl)) 
        {
	    photoView.setBackgroundDrawable(getResources().getDrawable(R.drawable.education_big_bg));
        } 
        else 
        {
    	photoView.setImageUrl(pictureUrl);
    	photoView.loadImage();
        }
        // A null description leaves the text view empty.
        detailsTextView.setText(detailsText);
        
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计sdk函数，保证正常统计Activity的启动和关闭时间
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计sdk函数，保证正常统计Activity的启动和关闭时间
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }
}
