/*
 * Validates the report form and asks for confirmation before submitting. The submit button is
 * disabled first, and each failed check shows a hint and re-enables it. When all checks pass, a
 * confirm dialog opens. Its two buttons receive this listener, and its dismiss listener receives
 * the activity.
 */
package com.neusoft.education.views.colorfulactivities;

import android.app.AlertDialog;
import android.view.View;

import com.neusoft.education.R;

/**
 * 提交报料请求的事件监听器中用于提示用户提交信息并等待用户确定。
 */
final class MainReportSubmitClickListener implements View.OnClickListener {

	final ColorMainReportActivity activity;

	MainReportSubmitClickListener (ColorMainReportActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// 标题为空、内容不足10个字或未选择图片时提示；数据填写完整则询问用户是否确认提交
		activity.submitButton.setEnabled(false);
		// Title and content are stored trimmed on the activity, so other parts of the activity can
		// read them after this click.
		activity.title = activity.titleEdit.getText().toString().trim();
		activity.content = activity.messageEdit.getText().toString().trim();
		if ("".equals(activity.title)) {
			activity.showToast(activity.getString(R.string.newsTitleNull));
			activity.submitButton.setEnabled(true);
		} else if ("".equals(activity.content) || activity.content.length()<10) {
			activity.showToast(activity.getString(R.string.newsNull));
			activity.submitButton.setEnabled(true);
		} else if ("" == activity.imagePath) {
			activity.showToast(activity.getString(R.string.pleaseChose));
			activity.submitButton.setEnabled(true);
		} else {
			// 弹出是否提交确定框
			AlertDialog sureDialog = new AlertDialog.Builder(activity)
			.setMessage(activity.resources.getString(R.string.sendConfirmation))
			.setNegativeButton(activity.resources.getString(R.string.send_canle), new ColorMainReportCancelListener(this))
			.setPositiveButton(activity.resources.getString(R.string.send_sure), new ColorMainReportDialogClickListener(this))
			.create();
			sureDialog.setOnDismissListener(new ColorMainReportDismissListener(activity));
			sureDialog.show();
			
			
		}
		
	}
	
}
