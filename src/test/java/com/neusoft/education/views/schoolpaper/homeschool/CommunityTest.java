/*
 * Tests the class and school communities of the home-school module for teacher and parent logins.
 * Tests reach a community screen through the SchoolPaperPath helpers, then check which topics it
 * shows and which detail a tapped topic opens. The paging tests first add topics, and replies,
 * through the API client before any screen opens. This makes the lists longer than one page, and
 * the tests then scroll to the bottom to load the rest.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import static com.neusoft.education.views.schoolpaper.homeschool.SchoolPaperPath.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.api.ReplyNoteSaveRequest;
import com.neusoft.education.api.SendNoteRequest;
import com.neusoft.education.network.ApiClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The class and school communities. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest extends AppTestBase {

	@Test
	public void teacherPicksAClassAndOpensTheTappedTopic() throws Exception {
		HomeSchoolActivity hs = homeSchool(0, "T1002", "222222", R.id.community_classCommBtn).get();
		ClassCommunityActivity cc = child(hs, "ClassCommunityActivity");
		waitShows(cc, "三年级(1)班春游通知");
		assertTrue(TestSupport.shows(cc, "求推荐适合三年级的课外书"));
		// The class name opens a popup whose content is a ListView of classes. Row 1 is built
		// through its adapter and tapped to switch class.
		cc.classNameText.performClick();
		ListView classes = (ListView) cc.popupWindow.getContentView();
		classes.getAdapter().getView(1, null, classes).performClick();
		waitShows(cc, "四年级(1)班英语单词竞赛");
		assertEquals("四年级(1)班", cc.classNameText.getText().toString());
		// After switching, the first class's topics must be gone, not merged with the new class's
		// topics.
		assertFalse(TestSupport.shows(cc, "三年级(1)班春游通知"));
		tapRow(cc.themeListView, 0);
		PostDetailActivity detail = TestSupport.next(cc, PostDetailActivity.class);
		waitShows(detail, "本周五举行英语单词竞赛，请同学们做好复习。");
	}

	@Test
	public void parentSeesTheChildsClassAndTheSchoolTopics() throws Exception {
		HomeSchoolActivity hs = homeSchool(1, "13600000001", "111111", R.id.community_classCommBtn).get();
		ClassCommunityActivity cc = child(hs, "ClassCommunityActivity");
		waitShows(cc, "三年级(1)班春游通知");
		// A parent sees only the child's class, so the class chooser is hidden and another class's
		// topics do not appear.
		assertEquals(View.GONE, cc.findViewById(R.id.community_chooseClassLayout).getVisibility());
		assertFalse(TestSupport.shows(cc, "四年级(1)班英语单词竞赛"));
		hs.findViewById(R.id.community_schoolCommBtn).performClick();
		SchoolCommunityActivity sc = child(hs, "SchoolCommunityActivity");
		waitShows(sc, "校门口接送秩序的建议");
		// School topics are kept apart from class topics.
		assertFalse(TestSupport.shows(sc, "三年级(1)班春游通知"));
		tapTopic(sc.themeListView, "校门口接送秩序的建议");
		PostDetailActivity detail = TestSupport.next(sc, PostDetailActivity.class);
		waitShows(detail, "放学时校门口车辆较多，建议家长错峰接送，尽量步行或乘坐公交。");
	}

	@Test
	public void parentPagesThroughTheChildsClassOnly() throws Exception {
		// Eleven topics are posted to the child's class, more than the first page of at least 10
		// that the test waits for.
		for (int i = 1; i <= 11; i++) {
			post("T1006", "0501", "五年级(1)班值日安排" + i);
		}
		ClassCommunityActivity cc = child(homeSchool(1, "13600000101", "111111", R.id.community_classCommBtn).get(), "ClassCommunityActivity");
		TestSupport.waitFor(() -> cc.topicList.size() >= 10);
		// Selecting row 10 scrolls to the bottom, which asks for the next page.
		cc.themeListView.setSelection(10);
		TestSupport.waitFor(() -> cc.topicList.size() > 10);
		// Exactly 11 topics means the second page added only this class's remaining post and
		// nothing from other classes. Row 10 is the oldest one, post 1, because the list is newest
		// first.
		assertEquals(11, cc.topicList.size());
		assertEquals("五年级(1)班值日安排1", HomeSchoolInboxTest.text(cc.themeListView, 10, R.id.themelist_themeText));
	}

	private static void post(String teacher, String classNo, String title) {
		// Builds a topic from a teacher in a class, with a fixed content, and sends it through the
		// API client.
		SendNoteRequest topic = new SendNoteRequest();
		topic.setTeacherId(teacher);
		topic.setClassNo(classNo);
		topic.setPostType("0");
		topic.setTitle(title);
		topic.setContent("今日食谱");
		ApiClient.execute2(topic);
	}

	@Test
	public void topicsAndRepliesLoadPageByPage() throws Exception {
		// Each loop pass adds one topic to class K201 and one reply to topic T5006, so both lists
		// need more than one page.
		for (int i = 1; i <= 11; i++) {
			post("T1003", "K201", "中二班每日食谱" + i);
			ReplyNoteSaveRequest reply = new ReplyNoteSaveRequest();
			reply.setTeacherId("T1003");
			reply.setTopicId("T5006");
			reply.setContent("手工材料清单" + i);
			ApiClient.execute2(reply);
		}
		ClassCommunityActivity cc = child(homeSchool(0, "T1003", "333333", R.id.community_classCommBtn).get(), "ClassCommunityActivity");
		TestSupport.waitFor(() -> cc.topicList.size() >= 10);
		cc.themeListView.setSelection(10);
		// The 11 new topics plus one the class already has make 12. Newest first, row 0 is post 11
		// and row 11 is that existing topic, which the test opens.
		TestSupport.waitFor(() -> cc.topicList.size() == 12);
		assertEquals("中二班每日食谱11", HomeSchoolInboxTest.text(cc.themeListView, 0, R.id.themelist_themeText));
		tapRow(cc.themeListView, 11);
		PostDetailActivity detail = TestSupport.next(cc, PostDetailActivity.class);
		waitShows(detail, "本周六上午举行亲子手工活动，请家长带上废旧纸盒。");
		// A visible footer shows that the replies have more pages to load.
		assertEquals(View.VISIBLE, detail.footerView.getVisibility());
		detail.replyListView.setSelection(11);
		// Scrolling to row 11 loads the next page of replies. The adapter count of 14 is the full
		// list, so the footer must then be hidden.
		TestSupport.waitFor(() -> detail.replyListView.getAdapter().getCount() == 14);
		assertEquals(View.GONE, detail.footerView.getVisibility());
	}
}
