/*
 * Publishes and edits topics with a 1200dp-tall screen. submit fills the title and content and
 * clicks submit. publish also confirms and, for a new topic only, waits for a second
 * ThreeButtonDialog and answers it. The teacher test picks the second class, checks four
 * validation toasts, and publishes a title of exactly 50 characters. It then opens the topic from
 * My posts, edits it, and returns to the class list on that class. The parent test does the same
 * in the school community and checks the edited title after the hub is paused and resumed.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import static com.neusoft.education.views.schoolpaper.homeschool.SchoolPaperPath.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ListView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.commons.widget.ThreeButtonDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Publishing and editing a topic, and My posts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PublishPostTest extends AppTestBase {

	private static void submit(PublishPostActivity form, String title, String content) {
		type(form, R.id.editPost_themeEdit, title);
		type(form, R.id.editPost_contentEdit, content);
		form.findViewById(R.id.editPost_subimtBtn).performClick();
	}

	/** Fills and sends the form and confirms; a new topic then waits for the done message and answers it. */
	private static void publish(PublishPostActivity form, String title, String content) {
		submit(form, title, content);
		// confirm is kept because getLatestDialog keeps returning it until a newer dialog shows.
		Dialog confirm = ShadowDialog.getLatestDialog();
		pressDialogButton(0);
		// The form's intent action marks an edit, and this helper answers no second dialog then.
		if (!"editPost".equals(form.getIntent().getAction())) {
			TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ThreeButtonDialog && ShadowDialog.getLatestDialog() != confirm);
			pressDialogButton(0);
		}
	}

	private static String repeat(int n) {
		// n NUL chars, each replaced, so repeat(3) is three copies of the same character and the
		// length is always n.
		return new String(new char[n]).replace('\0', '字');
	}

	@Test
	public void teacherPublishesInTheChosenClassAndEditsTheTopic() throws Exception {
		ClassCommunityActivity cc = child(homeSchool(0, "T1001", "111111", R.id.community_classCommBtn).get(), "ClassCommunityActivity");
		waitShows(cc, "三年级(1)班春游通知");
		cc.classNameText.performClick();
		ListView classes = (ListView) cc.popupWindow.getContentView();
		classes.getAdapter().getView(1, null, classes).performClick();
		cc.findViewById(R.id.community_publishPostBtn).performClick();
		PublishPostActivity form = TestSupport.next(cc, PublishPostActivity.class);
		// Each row holds a title, content and the expected toast's string resource name. A 51-char
		// title and 10001-char content are refused, while 50 chars pass later.
		String[][] wrong = { { "", "x", "xxt_please_input_title" }, { repeat(51), "x", "xxt_title_too_long" },
				{ "标题", " ", "xxt_please_input_content" }, { "标题", repeat(10001), "xxt_content_too_long" } };
		for (String[] w : wrong) {
			submit(form, w[0], w[1]);
			// getIdentifier looks the string up by name at run time. It returns 0 for an unknown
			// name, and getString(0) then throws.
			assertEquals(form.getString(form.getResources().getIdentifier(w[2], "string", form.getPackageName())), ShadowToast.getTextOfLatestToast());
		}
		// A title at the 50-character limit is accepted.
		publish(form, repeat(50), "二班下周一升旗仪式，请穿校服。");
		TestSupport.waitFor(form::isFinishing);
		MyPostActivity myPost = open(form, MyPostActivity.class).get();
		ClassPostActivity mine = child(myPost, "ClassPostActivity");
		waitShows(mine, repeat(50));
		// The new topic is expected in row 0.
		tapRow(mine.postListView, 0);
		PostDetailActivity detail = TestSupport.next(mine, PostDetailActivity.class);
		waitShows(detail, "二班下周一升旗仪式，请穿校服。");
		detail.findViewById(R.id.postDetail_editPostBtn).performClick();
		form = TestSupport.next(detail, PublishPostActivity.class);
		// The edit form opens filled with the current title.
		assertEquals(repeat(50), ((EditText) form.findViewById(R.id.editPost_themeEdit)).getText().toString());
		publish(form, "二班升旗仪式改到周二", "二班升旗仪式改到周二，请穿校服。");
		TestSupport.waitFor(form::isFinishing);
		// After an edit, the form starts the detail again.
		waitShows(TestSupport.next(form, PostDetailActivity.class), "二班升旗仪式改到周二，请穿校服。");

		myPost.findViewById(R.id.myPost_backBtn).performClick();
		// My posts' back starts the hub, whose class tab must reopen on the second class.
		ClassCommunityActivity list = child(open(myPost, HomeSchoolActivity.class).get(), "ClassCommunityActivity");
		waitShows(list, "二班升旗仪式改到周二");
		assertEquals("三年级(2)班", list.classNameText.getText().toString());
	}

	@Test
	public void parentPublishesInTheSchoolCommunityAndEditsTheTopic() throws Exception {
		ActivityController<HomeSchoolActivity> hs = homeSchool(1, "13600000001", "111111", R.id.community_schoolCommBtn);
		SchoolCommunityActivity sc = child(hs.get(), "SchoolCommunityActivity");
		waitShows(sc, "校门口接送秩序的建议");
		sc.findViewById(R.id.community_publishPostBtn).performClick();
		PublishPostActivity form = TestSupport.next(sc, PublishPostActivity.class);
		publish(form, "建议增加课后托管", "希望学校开设课后托管班。");
		TestSupport.waitFor(form::isFinishing);
		MyPostActivity myPost = open(form, MyPostActivity.class).get();
		SchoolPostActivity mine = child(myPost, "SchoolPostActivity");
		waitShows(mine, "建议增加课后托管");
		tapRow(mine.listView, 0);
		PostDetailActivity detail = TestSupport.next(mine, PostDetailActivity.class);
		waitShows(detail, "希望学校开设课后托管班。");
		detail.findViewById(R.id.postDetail_editPostBtn).performClick();
		form = TestSupport.next(detail, PublishPostActivity.class);
		publish(form, "建议开设课后托管班", "希望学校开设课后托管班，费用公开。");
		TestSupport.waitFor(form::isFinishing);
		waitShows(TestSupport.next(form, PostDetailActivity.class), "希望学校开设课后托管班，费用公开。");

		myPost.findViewById(R.id.myPost_backBtn).performClick();
		// The back button finishes My posts.
		assertTrue(myPost.isFinishing());
		// The school list is checked only after this pause and resume of the hub.
		hs.pause().resume();
		waitShows(sc, "建议开设课后托管班");
	}
}
