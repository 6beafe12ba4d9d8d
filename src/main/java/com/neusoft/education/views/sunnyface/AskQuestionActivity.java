/*
 * Collects a question with a title, a detail text and two choices picked from popup lists, checks
 * the text and asks for confirmation before sending. onCreate sends a user who is not logged in to
 * the login screen, then inflates the layout and both popups and routes the header buttons and
 * pickers to onClick. The commit case checks the trimmed text, disables the commit button and
 * shows a confirm dialog whose listeners are built with this activity. startSending shows a
 * spinner and starts the send thread for the activity it is given. Touches that reach the activity
 * close both popups.
 */
package com.neusoft.education.views.sunnyface;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.views.WieelessCityLoginActivity;

public class AskQuestionActivity extends Activity implements OnClickListener{
    
    private ImageView returnButton;
    ImageView commitButton;
    
    // 标题内容
    private EditText titleEditText;
    // 详细内容
    private EditText detailsEditText;
    /**
     * Hold the trimmed form text from the last commit click; they are package-private, so other
     * classes in this package that are handed the activity can read them.
     */
    String title;
    String details;
    
    /** 选择宝宝的age的text */
    TextView ageTextView;
    // 选择宝宝优点
    TextView hotspotTextView;
    // 宝宝age的复选框
    PopupWindow agePopup;
    /** 宝宝优势 */
    PopupWindow hotspotPopup;

    /**
     * Option views of the age popup, looked up from its content view on each click that leaves the
     * popup showing.
     */
    private TextView ageOption1;
    private TextView ageOption2;
    private TextView ageOption3;
    private TextView ageOption4;
    private TextView ageOption5;
    
    /**
     * Option views of the hotspot popup, six in all, found the same way as the age options.
     */
    private TextView hotspotOption1;
    private TextView hotspotOption2;
    private TextView hotspotOption3;
    private TextView hotspotOption4;
    private TextView hotspotOption5;
    private TextView hotspotOption6;
    
    /** 宝宝的age */
    String selectedAge = "0";
    /** 宝宝优势 */
    String selectedHotspot = "0";

    /** 宝宝的age文字列表 */
    String[] ageTexts;
    /** 热点话题类型 */
    String[] hotTexts;

    /** 进度条 */
    ProgressDialog progressDialog;
    
    /**
     * Built when the activity is, so it already exists before startSending launches a send thread
     * with this activity.
     */
    Handler handler = new AskQuestionHandler(this);

    /**
     * Each popup is checked for null and for being shown first, so calling this when neither is
     * open does nothing.
     */
    final void dismiss()
    {
	if(agePopup!= null && agePopup.isShowing())
	    agePopup.dismiss();
	if(hotspotPopup!= null && hotspotPopup.isShowing())
	    hotspotPopup.dismiss();
    }
    /**
     * 显示消息提示
     */
    final void showMessage(String message , boolean needFinish)
    {
	Toast.makeText(AskQuestionActivity.this, message, Toast.LENGTH_LONG).show();
	// needFinish closes this screen right after the toast is queued; the validation messages in
	// onClick pass false so the form stays open for correction.
	if(needFinish)
	    finish();
    }
    /**
     * 显示发送进度并开始发送
     */
    static void startSending(AskQuestionActivity activity)
    {
	// The dialog is kept in the activity field rather than a local, so other code holding the
	// activity can reach it once the send thread is running.
	activity.progressDialog = new ProgressDialog(activity);
	activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	activity.progressDialog.setMessage(activity.getResources().getString(R.string.please_wait_for_send));
	activity.progressDialog.show();
	// The spinner is already on screen before the thread starts, and the thread receives the
	// activity itself.
	new AskQuestionSendThread(activity).start();
    }
    @Override
    public void onClick(View v)
    {
	switch (v.getId())
	{
	    // 返回
	    case R.id.return_list_button:
	    {
		finish();
		break;
	    }
	    // 宝宝年 age列表
	    case R.id.age_textview:
	    {
		// Popup position depends on screen height: x is width/6 and y is height/20*11+30 minus 200
		// below 1280 pixels or minus 300 otherwise, all in integer division. For a 480x800 screen
		// that gives x 80 and y 800/20=40, 40*11=440, 440+30-200=270; for 720x1280 it gives x 120
		// and y 704+30-300=434.
		if(getWindowManager().getDefaultDisplay().getHeight() < 1280)
		{
		    if(agePopup != null && !agePopup.isShowing())
			agePopup.showAtLocation((View) findViewById(R.id.age_textview), Gravity.NO_GRAVITY, getWindowManager().getDefaultDisplay().getWidth()/6 , getWindowManager().getDefaultDisplay().getHeight()/20*11+30-200);
		}
		else
		{
		    if(agePopup != null && !agePopup.isShowing())
			agePopup.showAtLocation((View) findViewById(R.id.age_textview), Gravity.NO_GRAVITY, getWindowManager().getDefaultDisplay().getWidth()/6 , getWindowManager().getDefaultDisplay().getHeight()/20*11+30-300);
		}
		// Runs whenever the popup is visible after the click, including when it was already open,
		// so a fresh listener is attached to each of the five options every time.
		if(agePopup.isShowing())
		{
		    ageOption1 = (TextView) agePopup.getContentView().findViewById(R.id.text_bt_1);
		    ageOption1.setOnClickListener(new AskQuestionPrivateOptionListener(this));
		    ageOption2 = (TextView) agePopup.getContentView().findViewById(R.id.text_bt_2);
		    ageOption2.setOnClickListener(new AskQuestionPublicOptionListener(this));
		    ageOption3 = (TextView) agePopup.getContentView().findViewById(R.id.text_bt_3);
		    ageOption3.setOnClickListener(new AskQuestionCategoryOption2Listener(this));
		    ageOption4 = (TextView) agePopup.getContentView().findViewById(R.id.text_bt_4);
		    ageOption4.setOnClickListener(new AskQuestionCategoryOption3Listener(this));
		    ageOption5 = (TextView) agePopup.getContentView().findViewById(R.id.text_bt_5);
		    ageOption5.setOnClickListener(new AskQuestionCategoryOption4Listener(this));
		}
		break;
	    }
	    // 宝宝优点列表
	    case R.id.young_textview:
	    {
		// Same placement rule as the age popup except x is width/8*5, which puts it further right;
		// for a 480-wide screen that is 60*5=300.
		if(getWindowManager().getDefaultDisplay().getHeight() < 1280)
		{
		    if(hotspotPopup != null && !hotspotPopup.isShowing())
			hotspotPopup.showAtLocation((View) findViewById(R.id.young_textview), Gravity.NO_GRAVITY, getWindowManager().getDefaultDisplay().getWidth()/8*5 , getWindowManager().getDefaultDisplay().getHeight()/20*11+30-200);
		}
		else
		{
		    if(hotspotPopup != null && !hotspotPopup.isShowing())
			hotspotPopup.showAtLocation((View) findViewById(R.id.young_textview), Gravity.NO_GRAVITY, getWindowManager().getDefaultDisplay().getWidth()/8*5 , getWindowManager().getDefaultDisplay().getHeight()/20*11+30-300);
		}
		// As with the age popup, the six option listeners are replaced on every click that leaves
		// the popup showing.
		if(hotspotPopup.isShowing())
		{
		    hotspotOption1 = (TextView) hotspotPopup.getContentView().findViewById(R.id.yug_tv_bt1);
		    hotspotOption1.setOnClickListener(new AskQuestionLevelOption0Listener(this));
		    hotspotOption2 = (TextView) hotspotPopup.getContentView().findViewById(R.id.yug_tv_bt2);
		    hotspotOption2.setOnClickListener(new AskQuestionLevelOption1Listener(this));
		    hotspotOption3 = (TextView) hotspotPopup.getContentView().findViewById(R.id.yug_tv_bt3);
		    hotspotOption3.setOnClickListener(new AskQuestionLevelOption2Listener(this));
		    hotspotOption4 = (TextView) hotspotPopup.getContentView().findViewById(R.id.yug_tv_bt4);
		    hotspotOption4.setOnClickListener(new AskQuestionLevelOption3Listener(this));
		    hotspotOption5 = (TextView) hotspotPopup.getContentView().findViewById(R.id.yug_tv_bt5);
		    hotspotOption5.setOnClickListener(new AskQuestionLevelOption4Listener(this));
		    hotspotOption6 = (TextView) hotspotPopup.getContentView().findViewById(R.id.yug_tv_bt6);
		    hotspotOption6.setOnClickListener(new AskQuestionLevelOption5Listener(this));
		}
		break;
	    }
	    // 提交这个宝贝的信息
	    case R.id.commit_button:
	    {
		// Trimming first means text made only of spaces counts as empty, and the length limits
		// below apply to the trimmed text.
		title = titleEditText.getText().toString().trim();
		details = detailsEditText.getText().toString().trim();
		if("".equals(title))
		{
		    showMessage(getResources().getString(R.string.please_input_title) , false);
		    break;
		}
		if("".equals(details))
		{
		    showMessage(getResources().getString(R.string.please_input_detial) , false);
		    break;
		}
		// Titles must be 3 to 20 characters, so "ab" or a 21-character title is rejected and "abc"
		// passes; details then need at least 10 characters.
		if(title.length()<3 || title.length()>20)
		{
		    showMessage(getResources().getString(R.string.input_title_warm) , false);
		    break;
		}
		if(details.length() < 10)
		{
		    showMessage(getResources().getString(R.string.input_detial_warm) , false);
		    break;
		}
		// The commit button stops taking clicks before the dialog opens, so a second tap cannot
		// open another confirm dialog.
		commitButton.setClickable(false);
		AlertDialog dialog = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.addConfirmation)).setNegativeButton(R.string.send_canle, new AskQuestionCancelListener(AskQuestionActivity.this)).setPositiveButton(R.string.send_sure, new AskQuestionConfirmListener(this)).create();
		// A dismiss listener is attached besides the two button listeners, so it runs however the
		// dialog closes, including by the back key.
		dialog.setOnDismissListener(new AskQuestionDismissListener(this));
		dialog.show();
		break;
	    }
	    default:
	    {
		break;
	    }
	}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	super.onCreate(savedInstanceState);
	AppManager.getInstance();
	AppManager.addActivity(this);
	// finish() does not return from onCreate, so a redirected instance still inflates the layout
	// and wires its views below.
	if(!AppState.isWirelessLoggedIn){
	    Intent loginIntent = new Intent(this,WieelessCityLoginActivity.class);
	    loginIntent.putExtra("sunnyFace",1);
	    startActivity(loginIntent);
	    finish();
	}
	setContentView(R.layout.ask_question);
	returnButton = (ImageView)findViewById(R.id.return_list_button);
	commitButton = (ImageView)findViewById(R.id.commit_button);
	titleEditText = (EditText)findViewById(R.id.title_edittext);
	detailsEditText = (EditText)findViewById(R.id.detials_edittext);
	ageTextView = (TextView)findViewById(R.id.age_textview);
	hotspotTextView = (TextView)findViewById(R.id.young_textview);
	// Both popups are created once here and only shown or hidden later; onClick looks up their
	// option views after showing them.
	LayoutInflater inflate = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
	agePopup = new PopupWindow(inflate.inflate(R.layout.popupwindow2, null) , LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
	hotspotPopup = new PopupWindow(inflate.inflate(R.layout.popupwindow3, null) , LayoutParams.WRAP_CONTENT , LayoutParams.WRAP_CONTENT);
	
	ageTexts = getResources().getStringArray(R.array.age_text_array);
	hotTexts = getResources().getStringArray(R.array.hot_text_array);
	
	returnButton.setOnClickListener(this);
	commitButton.setOnClickListener(this);
	ageTextView.setOnClickListener(this);
	hotspotTextView.setOnClickListener(this);
	// The two edit fields get separate focus listeners, each constructed with this activity.
	titleEditText.setOnFocusChangeListener(new AskQuestionSecondFocusListener(this));
	detailsEditText.setOnFocusChangeListener(new AskQuestionEditFocusListener(this));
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
	// A touch that reaches the activity rather than a view first closes whichever popup is open,
	// then gets the default handling.
	dismiss();
	return super.onTouchEvent(event);
    }
    
    
}
