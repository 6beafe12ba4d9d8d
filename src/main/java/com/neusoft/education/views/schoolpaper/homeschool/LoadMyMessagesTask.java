package com.neusoft.education.views.schoolpaper.homeschool;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.api.MyWordListResponse;
import com.neusoft.education.api.MyWordPageResponse;
import com.neusoft.education.api.ParentMyWordRequest;
import com.neusoft.education.api.TeacherMyWordRequest;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;
import com.neusoft.education.vo.schoolpaper.Child;

import java.util.List;

/**
 * 加载我的留言数据的异步任务
 */
final class LoadMyMessagesTask extends AsyncTask<Object, Integer, BaseResponse> {

    private MyLeaveMsgActivity activity;

    /**
     * Constructor
     * @param activity Activity instance.
     */
    LoadMyMessagesTask(final MyLeaveMsgActivity activity) {
        this.activity = activity;
    }

    /**
     * Chooses the request by AppState.loginRole: 1 queries as the current child's parent
     * and 0 as the teacher. Any other value returns null, which onPostExecute treats as a load
     * failure.
     */
    @Override
    protected BaseResponse doInBackground(final Object... params) {
        if (AppState.loginRole == 1) {
            // The parent branch needs AppState.currentChild set, or getStudentId throws on the
            // background thread.
            Child child = AppState.currentChild;

            // 创建留言请求
            ParentMyWordRequest request = new ParentMyWordRequest();
            // 时间范围
            request.setDateRange(String.valueOf(activity.dateRange));
            // 家长手机号
            request.setParentMobile(AppState.parentInfo.parentMobile);
            // 学生id
            request.setStudentId(child.getStudentId());
            // 学校code
            request.setXxCode(child.getXxCode());
            // 当前页数
            request.setCurPage(String.valueOf(activity.currentPage));
            // 每页显示条数
            request.setPageCount(activity.pageSizeText);
            // Whatever execute2 returns, including a TimeoutResponse, goes unchanged to
            // onPostExecute.
            return ApiClient.getInstance().execute2(request);
        }

        if (AppState.loginRole == 0) {

            // 创建留言请求
            TeacherMyWordRequest request = new TeacherMyWordRequest();
            // 时间范围
            request.setDateRange(String.valueOf(activity.dateRange));
            // 老师id
            request.setTeacherId(AppState.teacherInfo.teacherId);
            // 学校code
            request.setXxCode(AppState.teacherInfo.schoolCode);
            // 当前页数
            request.setCurPage(String.valueOf(activity.currentPage));
            // 每页显示条数
            request.setPageCount(activity.pageSizeText);
            return ApiClient.getInstance().execute2(request);
        }

        return null;
    }

    /**
     * Runs on the UI thread. A null result and a timeout both stop paging and drop the footer. The
     * footer count check avoids removing a footer that is already gone.
     */
    @Override
    protected void onPostExecute(final BaseResponse response) {
        super.onPostExecute(response);
        if (response == null) {
            activity.showToast(R.string.xxt_get_message_fail);
            activity.hasMore = false;
            if (activity.leaveMsgList.getFooterViewsCount() > 0) {
                activity.leaveMsgList.removeFooterView(activity.footView);
            }
        } else if (response instanceof TimeoutResponse) {
            activity.showToast(R.string.xxt_get_message_timeout);
            activity.hasMore = false;
            if (activity.leaveMsgList.getFooterViewsCount() > 0) {
                activity.leaveMsgList.removeFooterView(activity.footView);
            }
        } else {
            if (AppState.loginRole == 1) {
                // The cast relies on loginRole being unchanged since doInBackground. The
                // parent branch expects MyWordListResponse and the teacher branch
                // MyWordPageResponse.
                MyWordListResponse listResponse = (MyWordListResponse) response;
                // Only retCode "00" counts as success. Any other code shows retMsg, keeps the
                // current page and allows the next scroll to load again.
                if ("00".equals(listResponse.retCode)) {
                    // 控制加载更多
                    activity.currentPage++;
                    // currentPage is sent as the page number and was advanced just above only on
                    // success, so a failed load asks for the same page again.
                    List words = listResponse.wordList;
                    if (words != null && !words.isEmpty()) {
                        // 判断是否还有更多数据
                        if (words.size() == Integer.parseInt(activity.pageSizeText)) {
                            // Set when a full page of pageSizeText rows arrives. parseInt throws
                            // if pageSizeText is not a number.
                            activity.canLoadMore = true;
                        }

                        // 将查到的数据添加到列表中显示
                        activity.messages.addAll(words);
                        // Rows are appended, so messages grows across pages and is never cleared
                        // here.
                        activity.listAdapter.notifyDataSetChanged();

                        // 判断是否还有更多数据
                        if (words.size() < 10) {
                            // Fewer than 10 rows marks the last page. For example, 7 rows are
                            // shown, then paging stops and the footer is removed.
                            activity.hasMore = false;
                            if (activity.leaveMsgList.getFooterViewsCount() > 0) {
                                activity.leaveMsgList.removeFooterView(activity.footView);
                            }
                        }
                    } else {
                        // A null or empty list also ends paging.
                        activity.hasMore = false;
                        if (activity.leaveMsgList.getFooterViewsCount() > 0) {
                            activity.leaveMsgList.removeFooterView(activity.footView);
                        }
                    }
                } else {
                    activity.showToast(listResponse.retMsg);
                    activity.canLoadMore = true;
                }
            } else if (AppState.loginRole == 0) {
                // Same rules as the parent branch, with the teacher response type.
                MyWordPageResponse pageResponse = (MyWordPageResponse) response;
                if ("00".equals(pageResponse.retCode)) {
                    // 控制加载更多
                    activity.currentPage++;
                    List words = pageResponse.wordList;
                    if (words != null && !words.isEmpty()) {
                        // 判断是否还有更多数据
                        if (words.size() == Integer.parseInt(activity.pageSizeText)) {
                            activity.canLoadMore = true;
                        }

                        // 将查到的数据添加到列表中显示
                        activity.messages.addAll(words);
                        activity.listAdapter.notifyDataSetChanged();

                        // 判断是否还有更多数据
                        if (words.size() < 10) {
                            activity.hasMore = false;
                            if (activity.leaveMsgList.getFooterViewsCount() > 0) {
                                activity.leaveMsgList.removeFooterView(activity.footView);
                            }
                        }
                    } else {
                        activity.hasMore = false;
                        if (activity.leaveMsgList.getFooterViewsCount() > 0) {
                            activity.leaveMsgList.removeFooterView(activity.footView);
                        }
                    }
                } else {
                    activity.showToast(pageResponse.retMsg);
                    activity.canLoadMore = true;
                }
            }
        }
    }
}
