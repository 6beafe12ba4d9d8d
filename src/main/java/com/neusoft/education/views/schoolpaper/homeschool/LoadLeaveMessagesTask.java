/*
 * Loads one page of message history in the background and appends it to the tab screen's list. The
 * request depends on AppState.loginRole. A parent request uses the parent's mobile number and the
 * current child's school code and student id; a teacher request uses the teacher's id and school
 * code. Both send date range "4", page activity.pageIndex and 10 rows per page. onPostExecute runs
 * on the UI thread and updates pageIndex, the message list, the adapter and the loading footer.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import android.os.AsyncTask;

import com.neusoft.education.R;
import com.neusoft.education.api.ParentHistoryRequest;
import com.neusoft.education.api.ParentWordHistoryResponse;
import com.neusoft.education.api.TeacherHistoryRequest;
import com.neusoft.education.api.TeacherWordHistoryResponse;
import com.neusoft.education.commons.session.AppState;
import com.neusoft.education.network.ApiClient;
import com.neusoft.education.network.BaseResponse;
import com.neusoft.education.network.TimeoutResponse;

import java.util.List;

/**
 * 加载教师或家长留言数据的异步任务
 */
final class LoadLeaveMessagesTask extends AsyncTask<Object, Integer, BaseResponse> {

    /**
     * The task keeps no paging state of its own; the page number, the loading flag, the message
     * lists, the list view and the footer all live on this activity.
     */
    private LeaveMsgTabActivity activity;

    /**
     * 构造函数
     * @param activity 当前Activity实例
     */
    LoadLeaveMessagesTask(final LeaveMsgTabActivity activity) {
        this.activity = activity;
    }

    /**
     * loading is set true before the request, on the UI thread so that a scroll cannot start the
     * same page twice, and onPostExecute sets it false at the end on every path.
     */
    @Override
    protected final void onPreExecute() {
        // 开始加载留言
        activity.loading = true;
    }

    @Override
    protected final BaseResponse doInBackground(final Object... objects) {
        // loginRole 1 queries as the parent and 0 as the teacher. Any other value returns
        // null, which is handled as a failure.
        if (AppState.loginRole == 1) {
            // 创建家长留言历史查询请求
            ParentHistoryRequest request = new ParentHistoryRequest();
            // 时间范围
            request.setDateRange("4");
            // 家长手机号
            request.setParentMobile(AppState.parentInfo.parentMobile);
            // 学校code
            request.setXxCode(AppState.currentChild.getXxCode());
            // 学生id
            request.setStudentId(AppState.currentChild.getStudentId());
            // 当前页数
            request.setCurPage(Integer.toString(activity.pageIndex));
            // 每页显示条数
            request.setPageCount(Integer.toString(10));
            // execute2 blocks this worker thread until a response comes back, and its result goes
            // straight to onPostExecute. The page size of 10 must match the words.size() < 10
            // checks in onPostExecute, which treat a short page as the last one.
            return ApiClient.getInstance().execute2(request);
        }
        if (AppState.loginRole == 0) {
            // 创建教师留言历史查询请求
            TeacherHistoryRequest request = new TeacherHistoryRequest();
            // 时间范围
            request.setDateRange("4");
            // 当前页数
            request.setCurPage(Integer.toString(activity.pageIndex));
            // 每页显示条数
            request.setPageCount(Integer.toString(10));
            // 教师id
            request.setTeacherId(AppState.teacherInfo.teacherId);
            // 学校code
            request.setXxCode(AppState.teacherInfo.schoolCode);
            // The teacher request also asks for 10 rows, so the same short-page rule applies to
            // it.
            return ApiClient.getInstance().execute2(request);
        }
        return null;
    }

    @Override
    protected void onPostExecute(final BaseResponse response) {
        super.onPostExecute(response);
        // Null and timeout both end paging the same way: setFooterMessages runs, the loading
        // footer is removed and pageIndex does not move.
        if (response == null) {
            activity.showToast(R.string.xxt_get_message_fail);
            activity.setFooterMessages();
            // Checking the footer count skips the removal once the footer has already gone, on any
            // end-of-list path.
            if (activity.tabListView.getFooterViewsCount() > 0) {
                activity.tabListView.removeFooterView(activity.footView);
            }
        } else if (response instanceof TimeoutResponse) {
            activity.showToast(R.string.xxt_get_message_timeout);
            activity.setFooterMessages();
            if (activity.tabListView.getFooterViewsCount() > 0) {
                activity.tabListView.removeFooterView(activity.footView);
            }
        } else {
            if (AppState.loginRole == 0) {
                // The cast depends on loginRole matching the branch taken in
                // doInBackground.
                ParentWordHistoryResponse historyResponse = (ParentWordHistoryResponse) response;
                // Only retCode "00" counts as success. Any other code shows retMsg and leaves
                // pageIndex, the lists and the footer as they were, so the next request asks for
                // the same page again.
                if ("00".equals(historyResponse.retCode)) {
                    // pageIndex moves up on every successful reply, even an empty one, before the
                    // rows are checked.
                    activity.pageIndex++;
                    List words = historyResponse.words;
                    if (words != null && !words.isEmpty()) {
                        // 将新查到的留言添加到列表中
                        activity.parentMessages.addAll(words);
                        activity.listAdapter.notifyDataSetChanged();
                        // A short page marks the end. For example, 7 rows are appended and the
                        // footer is then removed, while exactly 10 rows keep the footer so another
                        // page can still be loaded.
                        if (words.size() < 10) {
                            activity.setFooterMessages();
                            if (activity.tabListView.getFooterViewsCount() > 0) {
                                activity.tabListView.removeFooterView(activity.footView);
                            }
                        }
                    } else {
                        // A null or empty word list on success ends paging just like a short page.
                        activity.setFooterMessages();
                        if (activity.tabListView.getFooterViewsCount() > 0) {
                            activity.tabListView.removeFooterView(activity.footView);
                        }
                    }
                } else {
                    activity.showToast(historyResponse.retMsg);
                }
            } else if (AppState.loginRole == 1) {
                // This branch fills teacherMessages from the items field, while the loginRole 0
                // branch fills parentMessages from words; the paging and footer steps are the
                // same.
                TeacherWordHistoryResponse historyResponse = (TeacherWordHistoryResponse) response;
                if ("00".equals(historyResponse.retCode)) {
                    activity.pageIndex++;
                    List words = historyResponse.items;
                    if (words != null && !words.isEmpty()) {
                        // 将新查到的留言添加到列表中
                        activity.teacherMessages.addAll(words);
                        activity.listAdapter.notifyDataSetChanged();
                        if (words.size() < 10) {
                            activity.setFooterMessages();
                            if (activity.tabListView.getFooterViewsCount() > 0) {
                                activity.tabListView.removeFooterView(activity.footView);
                            }
                        }
                    } else {
                        activity.setFooterMessages();
                        if (activity.tabListView.getFooterViewsCount() > 0) {
                            activity.tabListView.removeFooterView(activity.footView);
                        }
                    }
                } else {
                    activity.showToast(historyResponse.retMsg);
                }
            }
        }
        // 结束加载留言
        activity.loading = false;
    }
}
