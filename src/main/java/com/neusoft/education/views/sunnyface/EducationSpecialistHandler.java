/*
 * Turns the specialist load results into UI changes on EducationSpecialistActivity on the
 * handler's thread. Code 3 shows the default large background, 1 calls showSpecialists, 2 fills
 * suoYouList from suoYouSpecialists, and 4 toasts a server message carried in obj; any other code
 * is ignored.
 */
package com.neusoft.education.views.sunnyface;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.neusoft.education.R;
import com.neusoft.education.adapter2.PhotoAdapter;

/**
 * *
 * 
 * Title:EducationSpecialistHandler.java Description:处理教育专家数据加载结果
 */
final class EducationSpecialistHandler extends Handler {
	final EducationSpecialistActivity activity;

	EducationSpecialistHandler(EducationSpecialistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message message) {
		super.handleMessage(message);
		switch (message.what) {
		case 3:
			// 加载失败
			activity.bigPhotoView.setBackgroundDrawable(activity.getResources()
					.getDrawable(R.drawable.education_big_bg));
			break;
		case 1:
			// 加载成功
			EducationSpecialistActivity.showSpecialists(activity);
			break;
		case 2:
			// 全部专家加载成功
			if (activity.suoYouSpecialists != null
					&& activity.suoYouSpecialists.size() > 0) {
				activity.suoYouAdapter = new PhotoAdapter(activity,
						activity.suoYouSpecialists);
				activity.suoYouList.setAdapter(activity.suoYouAdapter);
				activity.suoYouList
						.setOnItemClickListener(new EducationItemClickListener(
								this));

			}
			break;
		case 4:
			// 服务器返回失败信息
			String errorMsg = (String) message.obj;
			Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
			break;

		default:
			break;
		}

	}

}
