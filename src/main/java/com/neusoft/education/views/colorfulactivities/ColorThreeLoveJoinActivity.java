/*
 * Lets the user submit an essay to a themed activity. onCreate reads the activityId extra, binds
 * the name, school, title and content fields, and attaches close, submit and text-watcher
 * listeners. submitJoin builds a LoveApplyRequest from the trimmed inputs, checks lengths and asks
 * for confirmation through a dialog whose buttons get this activity. onDataLoaded closes the
 * screen when a SimpleResult with code 00 arrives.
 */
package com.neusoft.education.views.colorfulactivities;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.activity.LoveApplyRequest;
import com.neusoft.education.activity.SimpleResult;
import com.neusoft.education.utils.AppManager;

/*****************************************************************************
 * 
 * 参与三爱主题征文
 * 
 ****************************************************************************/
public class ColorThreeLoveJoinActivity extends BaseActivity
{

    // 取消按钮
    private ImageView backButton;

    // 提交按钮
    private ImageView submitButton;

    // 参与征文请求参数
    LoveApplyRequest joinRequest;

    // 参与人姓名
    private EditText nameEdit;

    // 所在学校
    private EditText schoolEdit;

    // 文章标题
    private EditText titleEdit;

    // 参与征文内容
    EditText contentEdit;

    // 用户输入的用户姓名
    private String name;

    // 用户输入的所在学校
    private String school;

    // 用户输入的文章标题
    private String title;

    // 用户输入的参与征文内容
    private String content;

    // 活动ID
    private String activityId;

    // 输入字数统计
    TextView textNumView;

    /**
     * Set in onCreate before any listener is attached, so submitJoin and onDataLoaded can read
     * their messages from it.
     */
    Resources resources;

    private void showToast(String msg)
    {
        Toast toast = Toast.makeText(this, msg, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * 提交参与征文内容.
     */
    public final void submitJoin()
    {
        // The request is rebuilt from the current input on every call, before validation, so
        // joinRequest holds the latest values even when a rule then rejects them.
        joinRequest = new LoveApplyRequest();
        name = nameEdit.getText().toString().trim();
        school = schoolEdit.getText().toString().trim();
        title = titleEdit.getText().toString().trim();
        content = contentEdit.getText().toString().trim();
        joinRequest.setUsername(name);
        // Age is not asked for on this form and is sent as "0"; the mobile number comes from
        // AppState.wirelessMobile rather than from the form.
        joinRequest.setUserAge("0");
        joinRequest.setUserSchool(school);
        joinRequest.setUserMobile(AppState.wirelessMobile);
        joinRequest.setMotionTitle(title);
        joinRequest.setMotionContent(content);
        joinRequest.setActivityId(activityId);
        // Rules run in order and only the first failure is shown: name 1 to 20 characters, school
        // 1 to 50, title 1 to 20, content 1 to 1000. A 21-character name reports the name length
        // even when the school is also empty.
        if (name.length() > 20)
        {
            showToast(resources.getString(R.string.color_verification_name_length));
        }
        else if (name.length() <= 0)
        {
            // Inputs are trimmed, so a name made only of spaces counts as empty here.
            showToast(resources.getString(R.string.color_verification_name));
        }
        else if (school.length() > 50)
        {
            showToast(resources.getString(R.string.color_verification_school_length));
        }
        else if (school.length() <= 0)
        {
            showToast(resources.getString(R.string.color_verification_school));
        }
        else if (title.length() > 20)
        {
            showToast(resources.getString(R.string.color_verification_title_length));
        }
        else if (title.length() <= 0)
        {
            showToast(resources.getString(R.string.color_verification_title));
        }
        else if (content.length() > 1000)
        {
            showToast(resources.getString(R.string.color_verification_content_length));
        }
        else if (content.length() <= 0)
        {
            showToast(resources.getString(R.string.color_verification_content));
        }
        else
        {
            // All rules passed and nothing is sent yet. The dialog hands this activity to
            // JoinConfirmClickListener for the confirm button and to JoinCancelClickListener for
            // the cancel button.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.addConfirmation);
            builder.setNegativeButton(resources.getText(R.string.send_canle), new JoinCancelClickListener(this))
                    .setPositiveButton(resources.getText(R.string.send_sure), new JoinConfirmClickListener(this))
                    .create().show();
        }
    }

    @Override
    public final void onDataLoaded(BaseResponse response)
    {
        super.onDataLoaded(response);
        // A null response and a timeout only show a toast and keep the form open for another try.
        if (response == null)
        {
            // 获取色彩校园数据失败
            showToast(resources.getString(R.string.color_threelove_get_fail));
        }
        else
        {
            if (response instanceof TimeoutResponse)
            {
                // 连接超时
                showToast(resources.getString(R.string.color_threelove_get_timeout));
            }
            else if (response instanceof SimpleResult)
            {
                // 参与征文已进入解析
                SimpleResult simpleResult = (SimpleResult) response;
                // Code 00 shows the server message and closes the form, and any other code shows
                // retMsg and leaves the input in place; response types other than SimpleResult are
                // ignored.
                if ("00".equals(simpleResult.retCode))
                {
                    showToast(simpleResult.retMsg);
                    finish();
                }
                else
                {
                    showToast(simpleResult.retMsg);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // 把当前Activity加入到AppManager中
        AppManager.getInstance().addActivity(this);
        setContentView(R.layout.colorful_threelove_join);
        // activityId comes from the activityId extra and is copied into every request that
        // submitJoin builds.
        activityId = getIntent().getExtras().getString("activityId");
        resources = this.getResources();
        textNumView = (TextView) this.findViewById(R.id.threeLoveTextNum);
        backButton = (ImageView) this.findViewById(R.id.join_return);
        submitButton = (ImageView) this.findViewById(R.id.joinImageView);
        nameEdit = (EditText) this.findViewById(R.id.threelovename);
        schoolEdit = (EditText) this.findViewById(R.id.threeloveschool);
        titleEdit = (EditText) this.findViewById(R.id.threelovetitle);
        contentEdit = (EditText) this.findViewById(R.id.threelovecontent);
        backButton.setOnClickListener(new JoinCloseClickListener(this));
        submitButton.setOnClickListener(new JoinSubmitClickListener(this));
        // JoinTextWatcher is attached to the content field only; textNumView and contentEdit are
        // package-visible to code that holds this activity.
        contentEdit.addTextChangedListener(new JoinTextWatcher(this));
    }

    @Override
    public void onPause()
    {
        super.onPause();
        com.analytics.agent.AnalyticsAgent.onPause(this);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        com.analytics.agent.AnalyticsAgent.onResume(this);
    }

}
