/*
 * Drives a topic detail screen whose first row is a header for the topic and whose other rows are
 * replies. Position 0 inflates the header and fills it from the topic response that setThemeData
 * stored, chosen by AppState.loginRole; later positions read one Map per reply from items, shifted
 * by one. setThemeData for the current role, and setButtonListeners if edit and delete should
 * respond, must come before the list draws the header. setReplyTimes changes the stored response,
 * so the count changes on the next header redraw.
 */
package com.neusoft.education.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.education.R;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.api.TopicDetailResponse;
import com.neusoft.education.api.TopicDetailWithRepliesResponse;
import com.neusoft.education.vo.schoolpaper.PostInfo;

import java.util.List;
import java.util.Map;

/**
 * 主题与回复列表适配器
 */ 
public final class PostDetailAdapter extends BaseAdapter {

	
	private Context context;
	/**
	 * Reply rows as Maps keyed by the strings in keys; the header is not part of this list.
	 */
	private List items;
	/**
	 * keys and ids match by index: name goes to the parent view, time to the time view, content to
	 * the reply content view.
	 */
	private String keys[];
	private int ids[];
	/**
	 * Along with the three view fields below, these are overwritten by each reply row and carry
	 * nothing from one call to the next.
	 */
	private Map detailMap;
	private int layoutId;
	/**
	 * Supplies the poster's user id, which decides whether the edit and delete bar is shown.
	 */
	private PostInfo postInfo;
	private TextView nameView;
	private TextView timeView;
	private TextView contentView;
	private View.OnClickListener editListener, deleteListener;
	private TopicDetailResponse parentTopicDetail;
	private TopicDetailWithRepliesResponse teacherTopicDetail;

	public PostDetailAdapter(Context context, List items, PostInfo postInfo) {
		this.context = context;
		this.items = items;
		this.keys = new String[] { "name", "time", "content" };
		this.ids = new int[] { R.id.postdetailItem_parent,
				R.id.postdetailItem_time, R.id.postdetailItem_replyContent };
		this.layoutId = R.layout.post_detail_item;
		this.postInfo = postInfo;
	}

	public final void setButtonListeners(View.OnClickListener editListener, View.OnClickListener deleteListener) {
		this.editListener = editListener;
		this.deleteListener = deleteListener;
	}
	
	/**
	 * Any response that is not a TopicDetailResponse is cast to TopicDetailWithRepliesResponse, so
	 * another BaseResponse subtype throws ClassCastException. Each type has its own field, and a
	 * later call of the same type replaces it.
	 */
	public final void setThemeData(BaseResponse response){
		if(response instanceof TopicDetailResponse){
			parentTopicDetail = (TopicDetailResponse)response;
		}else{
			teacherTopicDetail = (TopicDetailWithRepliesResponse)response;
		}
	}
	
	/** The reply count that the header shows, as the server sends it with the reloaded replies. */
	public final void setReplyTimes(String replyTimes) {
		// Both stored responses are updated when present, because only the one that matches the
		// login role is shown.
		if (parentTopicDetail != null) {
			parentTopicDetail.replyTimes = replyTimes;
		}
		if (teacherTopicDetail != null) {
			teacherTopicDetail.replyTimes = replyTimes;
		}
	}

	@Override
	public final int getCount() {
		// One extra slot for the header: three replies give a count of four.
		return items.size() + 1;
	}

	@Override
	public final Object getItem(int position) {
		// Position 0 is the header and has no item; position 3 returns reply index 2.
		return position == 0 ? null : items.get(position - 1);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		//主题第一项
		View postDetailLayout;
		if (position == 0) {
			postDetailLayout = LayoutInflater.from(context).inflate(
					R.layout.details_list_head, null);
			TextView themeDetailText = ((TextView) postDetailLayout
						.findViewById(R.id.postDetail_themeDetailText));
			
			// loginRole 0 reads the teacher's topic detail and compares against the teacher id.
			// 1 reads the parent's topic detail and the parent's mobile. Any other value leaves the header
			// texts as the layout defines them.
			if(AppState.loginRole==0){
				// The button bar is shown only when the topic's user id equals the logged-in
				// teacher's id; otherwise the layout's own visibility stays.
				if(postInfo.getUserId().equals(AppState.teacherInfo.teacherId)){
					RelativeLayout btnLayout = (RelativeLayout)postDetailLayout.findViewById(R.id.postDetail_btnLayout);
					btnLayout.setVisibility(View.VISIBLE);
				}
				// For a teacher login, teacherTopicDetail must have been set through setThemeData,
				// or this read throws NullPointerException.
				themeDetailText.setText(teacherTopicDetail.content);
				((TextView) postDetailLayout
					.findViewById(R.id.postDetail_themeText)).setText(teacherTopicDetail.title);
				((TextView) postDetailLayout
					.findViewById(R.id.postDetail_spokesmanText)).setText(teacherTopicDetail.postPerson);
				((TextView) postDetailLayout
					.findViewById(R.id.postDetail_pubtimeText)).setText(teacherTopicDetail.createTime);
				((TextView) postDetailLayout
					.findViewById(R.id.postDetail_replyTimesText)).setText(teacherTopicDetail.replyTimes);
			}else if(AppState.loginRole == 1){
				// For a parent login the poster's id is compared with the parent's mobile number.
				if(postInfo.getUserId().equals(AppState.parentInfo.parentMobile)){
					RelativeLayout btnLayout = (RelativeLayout)postDetailLayout.findViewById(R.id.postDetail_btnLayout);
					btnLayout.setVisibility(View.VISIBLE);
				}
				// For a parent login, parentTopicDetail must have been set through setThemeData,
				// or this read throws NullPointerException.
				themeDetailText.setText(parentTopicDetail.content);
				((TextView) postDetailLayout
					.findViewById(R.id.postDetail_themeText)).setText(parentTopicDetail.title);
				((TextView) postDetailLayout
					.findViewById(R.id.postDetail_spokesmanText)).setText(parentTopicDetail.postPerson);
				((TextView) postDetailLayout
					.findViewById(R.id.postDetail_pubtimeText)).setText(parentTopicDetail.createTime);
				((TextView) postDetailLayout
					.findViewById(R.id.postDetail_replyTimesText)).setText(parentTopicDetail.replyTimes);
			}
			
				((TextView) postDetailLayout
						.findViewById(R.id.postDetail_checkDetail))
						.setOnClickListener(new ExpandToggleListener(this,
								themeDetailText));
				((Button) postDetailLayout
					.findViewById(R.id.postDetail_deletePostBtn))
					.setOnClickListener(deleteListener);
			((Button) postDetailLayout
					.findViewById(R.id.postDetail_editPostBtn))
					.setOnClickListener(editListener);
		} else {
			
			//回复详情
			postDetailLayout = LayoutInflater.from(context).inflate(layoutId,
					null);
			// setPadding takes raw pixels, so these gaps do not scale with screen density.
			postDetailLayout.setPadding(25, 10, 35, 0);
			nameView = (TextView) postDetailLayout.findViewById(ids[0]);
			timeView = (TextView) postDetailLayout.findViewById(ids[1]);
			contentView = (TextView) postDetailLayout.findViewById(ids[2]);
			// Reply i sits at list position i + 1, so one is subtracted to reach it.
			detailMap = (Map) items.get(position - 1);
			// Each map value is cast to CharSequence, so name, time and content must be stored as
			// strings or other CharSequences.
			nameView.setText((CharSequence) detailMap.get(keys[0]));
			timeView.setText((CharSequence) detailMap.get(keys[1]));
			contentView.setText((CharSequence) detailMap.get(keys[2]));
		}

		return postDetailLayout;
	}

}
