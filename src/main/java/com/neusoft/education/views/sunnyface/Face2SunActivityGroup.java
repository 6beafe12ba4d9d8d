/*
 * Hosts a tabbed screen whose body is another activity's window: onCreate starts the topic list
 * activity through the local activity manager and adds its decor view to the shared content
 * container. The three tab buttons get listener objects constructed with this group, while return
 * and write are handled in onClick, write opening the question form. Touches that reach the group
 * close the topic list's static popup.
 */
package com.neusoft.education.views.sunnyface;

import android.app.ActivityGroup;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.neusoft.education.R;
import com.neusoft.education.utils.AppManager;

public class Face2SunActivityGroup extends ActivityGroup implements OnClickListener {
    /** 返回按钮 */
    private ImageView returnButton;
    /** 发出问题 */
    private ImageView writeButton;
    /** 主要显示的Content的容器Layout */
    public static LinearLayout contentContainer;
    /** 热点话题 */
    ImageView gambitButton;
    /** 我的问题 */
    ImageView myQuestionButton;
    /** 教育专家 */
    ImageView specialistButton;

    /**
     * Reads the static popup of the topic list activity directly, checking null and visibility so
     * it does nothing when no popup is open.
     */
    static void dismissGambitPopup()
    {
	if(GambitClassificationActivity.popupWindow != null && GambitClassificationActivity.popupWindow.isShowing())
	    GambitClassificationActivity.popupWindow.dismiss();
    }

    @Override
    public void onClick(View v)
    {
	switch (v.getId())
	{
	    case R.id.face_to_sun_return_button :
	    {
		finish();
		break;
	    }
	    case R.id.face_to_sun_write_button :
	    {
		Intent intent = new Intent(Face2SunActivityGroup.this ,AskQuestionActivity.class);
		startActivity(intent);
		break;
	    }
	    default:
		break;
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	// The activity is registered with AppManager before super.onCreate runs, unlike the other
	// screens in this package.
	AppManager.getInstance();
	AppManager.addActivity(this);
	super.onCreate(savedInstanceState);
	setContentView(R.layout.face_to_sun);
	// Kept in a public static field, so code outside this instance can reach the container once
	// onCreate has set it.
	contentContainer = (LinearLayout) findViewById(R.id.face_to_sun_body);
	final Intent intent = new Intent(this , GambitClassificationActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	// The id "gambit_classification" names the embedded activity inside this group's local
	// activity manager.
	Window w0 = getLocalActivityManager().startActivity("gambit_classification", intent);
	View v0 = w0.getDecorView();
	// The embedded activity's decor view becomes the body content, so its screen is drawn inside
	// this layout.
	contentContainer.addView(v0);
	gambitButton = (ImageView)findViewById(R.id.face_to_sun_gambit_classification_button);
	myQuestionButton = (ImageView)findViewById(R.id.face_to_sun_my_question_button);
	specialistButton = (ImageView)findViewById(R.id.face_to_sun_education_specialist_button);
	returnButton = (ImageView)findViewById(R.id.face_to_sun_return_button);
	writeButton = (ImageView)findViewById(R.id.face_to_sun_write_button);
	returnButton.setOnClickListener(this);
	writeButton.setOnClickListener(this);
	// Each tab listener receives this group rather than a shared handler in onClick.
	gambitButton.setOnClickListener(new Face2SunGambitTabListener(this));
	myQuestionButton.setOnClickListener(new Face2SunMyQuestionTabListener(this));
	specialistButton.setOnClickListener(new Face2SunEducationSpecialistTabListener(this));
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
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
	// Any open topic popup is closed first, and the event still gets the default handling.
	dismissGambitPopup();
	return super.onTouchEvent(event);
    }
    
    
}
