/*
 * Opens a class topic by title and checks its detail screen. Row 0 of replyListView is the topic
 * header holding the reply count, and replies follow from row 1. A blank comment is refused with a
 * toast and no confirm dialog. A confirmed comment raises the count by one, empties the edit box
 * and reaches the backend topics table. The author's edit and delete buttons show only on the
 * user's own topic. The delete test seeds a topic in another class through ApiClient, cancels
 * once, deletes, and follows the return to the hub.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import static com.neusoft.education.views.schoolpaper.homeschool.SchoolPaperPath.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.api.SendNoteRequest;
import com.neusoft.education.commons.widget.ThreeButtonDialog;
import com.neusoft.education.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A topic with its replies, comments, and the author's edit and delete. */
@RunWith(RobolectricTestRunner.class)
public class PostDetailTest extends AppTestBase {

	private static PostDetailActivity openTopic(ClassCommunityActivity cc, String title) {
		// Waiting for the title first means the adapter data already holds the topic when tapTopic
		// looks.
		waitShows(cc, title);
		tapTopic(cc.themeListView, title);
		return TestSupport.next(cc, PostDetailActivity.class);
	}

	/** Whether a reply row of the detail holds this text, rows below the screen's edge included. */
	private static boolean hasReply(PostDetailActivity detail, String text) {
		// Starting at 1 skips the header row.
		return HomeSchoolInboxTest.lists(detail.replyListView, 1, R.id.postdetailItem_replyContent, text);
	}

	private static void comment(PostDetailActivity detail, String text) {
		type(detail, R.id.postDetail_addCommentEdit, text);
		detail.findViewById(R.id.postDetail_publishCommentBtn).performClick();
	}

	/** The reply count that the topic's header shows. */
	private static int replyCount(PostDetailActivity detail) {
		// parseInt throws NumberFormatException if the header text is not a plain integer.
		return Integer.parseInt(HomeSchoolInboxTest.text(detail.replyListView, 0, R.id.postDetail_replyTimesText));
	}

	private static boolean authorButtons(PostDetailActivity detail) {
		return detail.findViewById(R.id.postDetail_btnLayout).getVisibility() == View.VISIBLE;
	}

	@Test
	public void teacherCommentsAndSeesTheAuthorButtonsOnlyOnOwnTopic() throws Exception {
		ClassCommunityActivity cc = child(homeSchool(0, "T1001", "111111", R.id.community_classCommBtn).get(), "ClassCommunityActivity");
		PostDetailActivity detail = openTopic(cc, "三年级(1)班春游通知");
		waitShows(detail, "下周三全班去深圳湾公园春游，请家长为孩子准备午餐和水，穿运动鞋。");
		assertTrue(TestSupport.shows(detail, "张丽华"));
		assertTrue(hasReply(detail, "孩子很期待这次春游。"));
		assertTrue(authorButtons(detail));
		// Spaces only must count as empty.
		comment(detail, "   ");
		Dialog shown = ShadowDialog.getLatestDialog();
		// The latest dialog may be an older one already closed, so only a showing
		// ThreeButtonDialog counts as a confirm.
		assertFalse(shown instanceof ThreeButtonDialog && shown.isShowing());
		assertEquals(detail.getString(R.string.xxt_please_input_content), ShadowToast.getTextOfLatestToast());
		// Read before sending, so the check is relative to whatever replies the fixture holds.
		int replies = replyCount(detail);
		comment(detail, "请大家准时到校集合");
		pressDialogButton(0);
		waitShows(detail, "请大家准时到校集合");
		assertEquals(replies + 1, replyCount(detail));
		assertEquals("", detail.commentEdit.getText().toString());
		assertTrue(TestSupport.backendTable("schoolpaper", "topics").contains("请大家准时到校集合"));
		// T1001 did not write this second topic, so no author buttons.
		detail = openTopic(cc, "求推荐适合三年级的课外书");
		waitShows(detail, "推荐《夏洛的网》《小王子》和《昆虫记》。");
		assertFalse(authorButtons(detail));
	}

	@Test
	public void parentCommentIsSavedAndShown() throws Exception {
		ClassCommunityActivity cc = child(homeSchool(1, "13600000001", "111111", R.id.community_classCommBtn).get(), "ClassCommunityActivity");
		PostDetailActivity detail = openTopic(cc, "三年级(1)班春游通知");
		waitShows(detail, "下周三全班去深圳湾公园春游，请家长为孩子准备午餐和水，穿运动鞋。");
		assertTrue(hasReply(detail, "孩子很期待这次春游。"));
		assertFalse(authorButtons(detail));
		int replies = replyCount(detail);
		comment(detail, "我们会准备好午餐");
		pressDialogButton(0);
		waitShows(detail, "我们会准备好午餐");
		assertEquals(replies + 1, replyCount(detail));
		assertTrue(TestSupport.shows(detail, "刘芳"));
		// The parent's comment shows the same name as the author of this topic, so here the
		// buttons show.
		detail = openTopic(cc, "求推荐适合三年级的课外书");
		waitShows(detail, "刘芳");
		assertTrue(authorButtons(detail));
	}

	@Test
	public void authorDeletesTopicAndTheClassListGoesOnWithoutIt() throws Exception {
		// Seeded straight through ApiClient before login. The topic then shows once the popup's
		// second class is picked.
		SendNoteRequest topic = new SendNoteRequest();
		topic.setTeacherId("T1001");
		topic.setSchoolCode("440304001");
		topic.setClassNo("0302");
		topic.setPostType("0");
		topic.setTitle("二班周末作业说明");
		topic.setContent("周末完成练习册第十页。");
		ApiClient.execute2(topic);
		ClassCommunityActivity cc = child(homeSchool(0, "T1001", "111111", R.id.community_classCommBtn).get(), "ClassCommunityActivity");
		waitShows(cc, "三年级(1)班春游通知");
		cc.classNameText.performClick();
		ListView classes = (ListView) cc.popupWindow.getContentView();
		classes.getAdapter().getView(1, null, classes).performClick();
		PostDetailActivity detail = openTopic(cc, "二班周末作业说明");
		waitShows(detail, "周末完成练习册第十页。");
		detail.findViewById(R.id.postDetail_deletePostBtn).performClick();
		// The second button must leave the screen open; only the first deletes.
		pressDialogButton(1);
		assertFalse(detail.isFinishing());
		detail.findViewById(R.id.postDetail_deletePostBtn).performClick();
		pressDialogButton(0);
		TestSupport.waitFor(detail::isFinishing);
		assertFalse(TestSupport.backendTable("schoolpaper", "topics").contains("二班周末作业说明"));
		// Finishing the detail starts HomeSchoolActivity with CLEAR_TOP set.
		HomeSchoolActivity back = open(detail, HomeSchoolActivity.class).get();
		assertTrue((back.getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		ClassCommunityActivity list = child(back, "ClassCommunityActivity");
		// The checks wait until the class list's page field is 2; the list must still be on the
		// second class.
		TestSupport.waitFor(() -> list.page == 2);
		assertEquals("三年级(2)班", list.classNameText.getText().toString());
		assertFalse(TestSupport.shows(list, "二班周末作业说明"));
	}
}
