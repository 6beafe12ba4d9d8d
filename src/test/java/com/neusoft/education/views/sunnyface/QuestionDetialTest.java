/*
 * Covers the question detail screen with its paged replies and the reply form. open() builds the
 * screen with a questionId extra, as a topic row does, and waits until the first page has loaded;
 * question() and replies() read the backend record and the shown reply rows. The tests check the
 * header fields and the paging, the send button following the text, and a guest being sent to the
 * login. They also check the reply rules, the two dialogs of a successful reply and a refused
 * reply.
 */
package com.neusoft.education.views.sunnyface;

import static com.neusoft.education.views.sunnyface.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.views.HomeActivity;
import com.neusoft.education.views.WieelessCityLoginActivity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** A question with its replies, and replying to it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionDetialTest extends AppTestBase {

	/** The question screen as a topic row opens it, once its first page has shown. */
	private static ActivityController<QuestionDetialActivity> open(String id) {
		// The wait requires both the dialog closed and questionTitle set, because the dialog alone
		// can be hidden before the data has arrived.
		ActivityController<QuestionDetialActivity> c = Robolectric.buildActivity(QuestionDetialActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), QuestionDetialActivity.class).putExtra("questionId", id)).setup();
		TestSupport.waitFor(() -> !c.get().progressDialog.isShowing() && c.get().questionTitle != null);
		return c;
	}

	private static JSONObject question(String id) throws Exception {
		// Throws if no record has the id, so a missing fixture fails the test here.
		return questions().stream().filter(q -> id.equals(q.optString("questionid"))).findFirst().get();
	}

	private static List<String> replies(QuestionDetialActivity screen) {
		return rows(screen.replyListView, R.id.reply_content);
	}

	@Test
	public void theQuestionShowsWithRepliesPagedAndAReloadStartsAtPageOne() throws Exception {
		ActivityController<QuestionDetialActivity> c = open("Q506");
		QuestionDetialActivity screen = c.get();
		JSONObject q = question("Q506");
		JSONArray all = q.getJSONArray("replies");
		assertEquals(q.getString("title"), text(screen, R.id.question_detial_title));
		assertEquals(q.getString("content"), text(screen, R.id.question_detials));
		// For this question the poster line is expected to show the name given here, not the
		// mobile number.
		assertEquals("赵磊", text(screen, R.id.questionPhoneNumberText));
		assertEquals(q.getString("date"), text(screen, R.id.questionDataText));
		assertEquals(q.getString("readcount"), text(screen, R.id.readCount));
		assertEquals(String.valueOf(all.length()), text(screen, R.id.replyCount));
		List<String> firstPage = replies(screen);
		// A page holds ten replies; the question has at least twelve, since the reply at index 11
		// is checked after scrolling.
		assertEquals(10, firstPage.size());
		assertEquals(all.getJSONObject(0).getString("content"), firstPage.get(0));

		scrollToEnd(screen.replyListView);
		TestSupport.waitFor(() -> replies(screen).size() == all.length());
		assertEquals(all.getJSONObject(11).getString("content"), replies(screen).get(11));
		assertFalse(screen.hasMore);

		// Coming back reloads from page one, so the list shrinks back to exactly the first ten
		// replies.
		back(c);
		TestSupport.waitFor(() -> !screen.progressDialog.isShowing());
		assertEquals(firstPage, replies(screen));

		click(screen, R.id.return_to_home_button);
		assertStarted(screen, HomeActivity.class, null, null);
	}

	@Test
	public void theSendButtonFollowsTheTextAndAGuestIsSentToTheLogin() {
		QuestionDetialActivity screen = open("Q507").get();
		// The send button shows only while the field holds text and hides again when it is
		// cleared.
		assertFalse(visible(screen.sendButton));
		type(screen, R.id.edit1, "请问");
		assertTrue(visible(screen.sendButton));
		type(screen, R.id.edit1, "");
		assertFalse(visible(screen.sendButton));
		type(screen, R.id.edit1, "请问有什么好的阅读书目推荐吗？");
		click(screen, R.id.send_button);
		// A guest who sends is sent to the login with sunnyFace set to 0.
		assertStarted(screen, WieelessCityLoginActivity.class, "sunnyFace", 0);
	}

	@Test
	public void aReplyIsCheckedConfirmedSentAndShownAfterTheReload() throws Exception {
		login("13800000001");
		QuestionDetialActivity screen = open("Q507").get();
		int before = question("Q507").getJSONArray("replies").length();
		// Spaces alone count as no reply; next, the padded text has 5 characters once trimmed,
		// which is too short and gets the second warning.
		type(screen, R.id.edit1, "   ");
		click(screen, R.id.send_button);
		assertEquals(screen.getString(R.string.reply_context), ShadowToast.getTextOfLatestToast());
		type(screen, R.id.edit1, " 读绘本挺好 ");
		click(screen, R.id.send_button);
		assertEquals(screen.getString(R.string.input_detial_warm1), ShadowToast.getTextOfLatestToast());

		String reply = "可以每天睡前陪孩子读二十分钟绘本，坚持下来就会喜欢上阅读。";
		type(screen, R.id.edit1, reply);
		click(screen, R.id.send_button);
		// After the confirmation, a "回复成功" dialog appears and is dismissed with its negative
		// button; the list then reloads and shows the new reply.
		answer(screen.getString(R.string.addConfirmation), AlertDialog.BUTTON_POSITIVE);
		answer("回复成功", AlertDialog.BUTTON_NEGATIVE);
		TestSupport.waitFor(() -> replies(screen).contains(reply));
		// After the reload the counter rises by one, the field is emptied and the send button is
		// hidden (GONE).
		assertEquals(String.valueOf(before + 1), text(screen, R.id.replyCount));
		assertEquals("", text(screen, R.id.edit1));
		assertEquals(View.GONE, screen.sendButton.getVisibility());
		JSONArray kept = question("Q507").getJSONArray("replies");
		// The new reply is kept last in the record's replies, under the logged-in user's mobile.
		assertEquals("13800000001", kept.getJSONObject(kept.length() - 1).getString("mobile"));
	}

	@Test
	public void aRefusedReplyShowsTheServersMessage() {
		// The backend refuses this mobile, so after the confirmation only the server's message is
		// expected as a toast.
		login("13000000000");
		QuestionDetialActivity screen = open("Q509").get();
		type(screen, R.id.edit1, "钢琴和画画可以先都试听一下再决定。");
		click(screen, R.id.send_button);
		answer(screen.getString(R.string.addConfirmation), AlertDialog.BUTTON_POSITIVE);
		TestSupport.waitFor(() -> "请先登录无线城市".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
	}
}
