/*
 * Screen where a user types a suggestion and an optional email address and submits them.
 * submitFeedback checks the input and passes a SuggestionRequest to the inherited loadData. The
 * reply comes back through onDataLoaded, which shows a toast and closes the screen on success. The
 * activity registers itself with AppManager when created and reports pause and resume to
 * AnalyticsAgent.
 */
package com.neusoft.education.views;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.analytics.agent.AnalyticsAgent;
import com.neusoft.education.R;
import com.neusoft.education.commons.base.BaseActivity;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.account.ResultResponse;
import com.neusoft.education.account.SuggestionRequest;
import com.neusoft.education.utils.AppManager;
import com.neusoft.education.utils.EmailValidator;

public class FeedbackActivity extends BaseActivity {

    private TextView titleView = null;
    private ImageView otherButton = null;
    EditText suggestEdit = null;
    EditText mailEdit = null;
    private Button submitButton = null;
    private ImageView backButton = null;

    // Validates the input and sends the feedback; an empty mail address is allowed and goes as the
    // contact (p_mobile)
    static void submitFeedback(FeedbackActivity activity) {
        SuggestionRequest request = new SuggestionRequest();
        // Input is trimmed first, so a suggestion made only of spaces counts as empty and nothing
        // is sent.
        if (TextUtils.isEmpty(activity.suggestEdit.getText().toString().trim())) {
            activity.showToast(activity.getResources().getString(R.string.suggest_empty));
        }
        else {
            EmailValidator validator = new EmailValidator();
            // The email is checked with EmailValidator only when it is non-empty; an empty address
            // passes and is sent as an empty string.
            if (!TextUtils.isEmpty(activity.mailEdit.getText().toString().trim())
                    && !validator.isValid(activity.mailEdit.getText().toString().trim())) {
                activity.showToast(activity.getResources().getString(R.string.email_type_error));
            }
            else {
                request.setEmail(activity.mailEdit.getText().toString().trim());
                request.setContent(activity.suggestEdit.getText().toString().trim());
                activity.loadData(request,
                        activity.getResources().getString(R.string.color_billdetail_submit));
            }
        }
    }

    /**
     * A long-duration toast is used for both validation messages and server replies.
     */
    private void showToast(String message) {
        Toast toast = Toast.makeText(FeedbackActivity.this, message, Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public final void onDataLoaded(BaseResponse data) {
        super.onDataLoaded(data);
        // A null reply is treated as a failed submission.
        if (data == null) {
            String submitFail = getResources().getString(R.string.submit_fail);
            showToast(submitFail);
        }
        else if (data instanceof TimeoutResponse) {
            String submitTimeout = getResources().getString(R.string.submit_timeout);
            showToast(submitTimeout);
        }
        else {
            // Any reply other than null or a timeout is cast to ResultResponse.
            ResultResponse result = (ResultResponse) data;
            // retCode "01" shows the server's retMsg and keeps the screen open, "00" shows the
            // success text and finishes, and any other code shows nothing.
            if ("01".equals(result.retCode)) {
                showToast(result.retMsg);
            }
            else if ("00".equals(result.retCode)) {
                String submitSuccess = getResources().getString(R.string.submit_success);
                showToast(submitSuccess);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance();
        AppManager.addActivity(this);
        setContentView(R.layout.setting_feedback);
        titleView = (TextView) findViewById(R.id.title);
        String feedback = getResources().getString(R.string.feedback);
        titleView.setText(feedback);
        otherButton = (ImageView) findViewById(R.id.otherBt);
        // The shared title bar's secondary button is hidden on this screen.
        otherButton.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new FeedbackBackListener(this));
        suggestEdit = (EditText) findViewById(R.id.suggest);
        mailEdit = (EditText) findViewById(R.id.sendSuggestMail);
        submitButton = (Button) findViewById(R.id.suggestSubmit);
        submitButton.setOnClickListener(new FeedbackSubmitListener(this));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume are reported to AnalyticsAgent in matching pairs.
        AnalyticsAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AnalyticsAgent.onResume(this);
    }
}
