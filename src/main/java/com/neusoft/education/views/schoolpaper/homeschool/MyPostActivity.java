/*
 * Hosts the class and school post lists as child activities inside one ActivityGroup and swaps
 * them into the body layout. onCreate reads the "community" extra and colours the two tab buttons
 * to mark the active one. It then embeds the matching activity through startTab, passing along the
 * incoming intent. For role 1 it shows the current child's name and wires the child switcher only
 * when the parent has more than one student. Pause and resume reach the embedded activities
 * through the LocalActivityManager.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;

/**
 * 我的帖子
 * 
 */
public class MyPostActivity extends ActivityGroup {

    /**
     * 0 selects the class tab, 1 the school tab, and -1 means the extra was missing.
     */
    private int community;       // 区分班级圈和校圈

    private LocalActivityManager activityManager;

    private Button backButton;      // 返回按钮

    private LinearLayout bodyLayout;
    private ImageView childImage;
    private LinearLayout changeChildLayout;
    private TextView parentNameText;

    Button classButton;
    Button schoolButton;

    /**
     * Removes the old views first, so only the newly started child's decor view shows; the tag
     * names the child inside the LocalActivityManager.
     */
    final void startTab(String tag, Intent intent) {
        bodyLayout.removeAllViews();
        bodyLayout.addView(activityManager.startActivity(tag, intent)
                .getDecorView());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppManager.getInstance();
        AppManager.addActivity(this);
        setContentView(R.layout.my_post);

        activityManager = getLocalActivityManager();
        Intent intent = getIntent();

        // With the default -1, neither branch below runs, so the body stays empty until a tab
        // button is pressed.
        community = intent.getIntExtra("community", -1);

        backButton = (Button) findViewById(R.id.myPost_backBtn);
        classButton = (Button) findViewById(R.id.myPost_classCommBtn);
        schoolButton = (Button) findViewById(R.id.myPost_schoolCommBtn);
        changeChildLayout = (LinearLayout) findViewById(R.id.myPost_changeChildLayout);
        bodyLayout = (LinearLayout) findViewById(R.id.body);
        childImage = (ImageView) findViewById(R.id.childImage);
        if (AppState.loginRole == 0) {
        	childImage.setVisibility(View.GONE);
            changeChildLayout.setVisibility(View.GONE);
        }else if(AppState.loginRole==1){
             // Looked up only for role 1, so the field stays null for other roles.
             parentNameText = (TextView) findViewById(R.id.myPost_parentNameText);
            parentNameText.setText(AppState.currentChild.getName());

           // Requires AppState.parentInfo to be loaded. With a single student, the switcher stays
           // visible but gets no click handler.
           if (AppState.parentInfo.students.size() > 1) {
                changeChildLayout.setOnClickListener(new MyPostChooseChildrenClickListener(this));
           }
        }
        if (community == 0) {
            classButton.setBackgroundResource(R.drawable.classcommunity_btn);
            schoolButton
                    .setBackgroundResource(R.drawable.un_schoolcommunity_btn);
            // Reuses the incoming intent, so its extras, including "community", reach the embedded
            // activity.
            intent.setClass(this, ClassPostActivity.class);
            startTab("ClassPostActivity", intent);
        } else if (community == 1) {
            classButton
                    .setBackgroundResource(R.drawable.un_classcommunity_btn);
            schoolButton.setBackgroundResource(R.drawable.schoolcommunity_btn);
            intent.setClass(this, SchoolPostActivity.class);
            startTab("SchoolPostActivity", intent);
        }
        backButton.setOnClickListener(new MyPostCloseClickListener(this));
        classButton.setOnClickListener(new ClassPostTabListener(this));
        schoolButton.setOnClickListener(new MyPostTabListener(this));
     }

    @Override
    protected void onPause() {
        // Passes false for isFinishing, so the children are paused without being destroyed; this
        // runs before this activity's own onPause.
        activityManager.dispatchPause(false);
        AnalyticsAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Resumes the embedded activities before this activity's own onResume completes.
        activityManager.dispatchResume();
        AnalyticsAgent.onResume(this);
        super.onResume();
    }
}
