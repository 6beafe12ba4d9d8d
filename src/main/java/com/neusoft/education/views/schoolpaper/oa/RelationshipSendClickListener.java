/*
 * Checks that recipients are chosen and text is entered on RelationshipOAActivity, then shows a
 * confirm dialog whose two buttons send or dismiss. Each failed check shows a tip and returns
 * without opening a dialog.
 */
package com.neusoft.education.views.schoolpaper.oa;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.neusoft.education.R;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

import java.util.List;

/**
 * 关系OA发送方法，选择人员
 * 
 */
final class RelationshipSendClickListener implements View.OnClickListener {

    private RelationshipOAActivity activity;

    RelationshipSendClickListener(RelationshipOAActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View arg0) {
        // A null or empty selectedMobiles stops here, before the message text is checked, so with
        // neither set only the recipient tip appears.
        if (activity.selectedMobiles == null || activity.selectedMobiles.size() == 0) {//对于向谁发送
            RelationshipOAActivity.showTips(activity, activity.getString(R.string.xxt_get_addressee_people));
            return;
        }
        // TextUtils.isEmpty returns true for null or zero-length text, so text made only of spaces
        // still passes.
        if (TextUtils.isEmpty(activity.contentsEditText.getText())) {
            RelationshipOAActivity.showTips(activity, activity.getString(R.string.xxt_input_message));
            return;
        } else {
            ThreeButtonDialog threeButtonDialog = new ThreeButtonDialog(activity, 2, null,
                    activity.getString(R.string.addConfirmation), new String[] {
                            activity.getString(R.string.send_sure), activity.getString(R.string.send_canle) });
            threeButtonDialog.show();
            Button firstButton = (Button) threeButtonDialog.buttons.get(0);
            Button secondButton = (Button) threeButtonDialog.buttons.get(1);
            // The confirm listener holds this exact list object, so assigning a new list to
            // selectedMobiles while the dialog is open does not change who the message goes to.
            final List selectedPersons = activity.selectedMobiles;
            firstButton.setOnClickListener(new ConfirmSubmitListener(activity, threeButtonDialog, selectedPersons));//确认发送
            secondButton.setOnClickListener(new DismissDialogListener(activity, threeButtonDialog));//取消发送
        }
    }

}
