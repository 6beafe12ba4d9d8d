/*
 * Drives the home-school hub under Robolectric. hub logs in for a role and clicks the module
 * menu's home-school button, and tab reads the screen the hub currently embeds. The list helpers
 * build each row's view from the adapter, so rows below the screen's edge are read too. The tests
 * cover tab switching, the inbox and a conversation for a teacher and for a parent, replies that
 * the backend table must then hold, and the conversation's date range. WriteMessageTest and
 * PostDetailTest reuse several of these package-visible statics.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import static com.neusoft.education.TestSupport.next;
import static com.neusoft.education.TestSupport.shows;
import static com.neusoft.education.TestSupport.waitFor;
import static com.neusoft.education.views.schoolpaper.homeschool.SchoolPaperPath.pressDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.neusoft.education.views.schoolpaper.ParentChooseModuleActivity;
import com.neusoft.education.views.schoolpaper.TeacherChooseModuleActivity;
import com.neusoft.education.views.schoolpaper.XxtLogin;
import com.neusoft.education.vo.schoolpaper.ParentCommentVo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The home-school hub, the inbox and the conversation with its reply. */
@RunWith(RobolectricTestRunner.class)
public class HomeSchoolInboxTest extends AppTestBase {

	/** Logs in and opens the hub from the role's module menu. */
	static HomeSchoolActivity hub(boolean parent, String account, String password) {
		// true logs in through the parent module menu with the parent flag set; false goes through
		// the teacher one.
		Activity menu = parent ? XxtLogin.as(ParentChooseModuleActivity.class, true, account, password)
				: XxtLogin.as(TeacherChooseModuleActivity.class, false, account, password);
		menu.findViewById(R.id.home_school).performClick();
		return next(menu, HomeSchoolActivity.class);
	}

	/**
	 * Which screen this returns depends on the last tab button clicked on the hub.
	 */
	static Activity tab(HomeSchoolActivity hub) {
		return hub.getLocalActivityManager().getCurrentActivity();
	}

	/** The rows a list shows, footer left out. */
	static int rows(ListView list) {
		// getCount includes footer rows such as a loading row. For example, 12 messages plus one
		// footer gives a count of 13, and this returns 12.
		return list.getCount() - list.getFooterViewsCount();
	}

	static String text(ListView list, int row, int id) {
		// A fresh view is built from the adapter instead of reading a laid-out child, so any
		// position below getCount works. The id must name a TextView in the row, or the cast or
		// findViewById fails.
		return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
	}

	/** Whether a row of the list, from this one on, holds this text in its view of this id (rows below the screen's edge included). */
	static boolean lists(ListView list, int from, int id, String text) {
		// from lets callers skip leading rows; PostDetailTest passes 1 to skip the topic header.
		for (int i = from; i < rows(list); i++) {
			if (text.equals(text(list, i, id))) {
				return true;
			}
		}
		return false;
	}

	/** Scrolls to the list's end until at least n rows show (other tests may add more), each row once. */
	static void all(ListView list, int n) {
		// Each poll selects the last row again, so the list is at its end after every page that
		// arrives, and polling stops once at least n rows exist.
		waitFor(() -> {
			list.setSelection(list.getCount() - 1);
			return rows(list) >= n;
		});
		// Each row is keyed by time plus body. If a page were appended twice, two rows would share
		// a key, the set would be smaller than the row count, and the assert fails. Two distinct
		// messages with the same time and body would fail it too.
		Set<String> seen = new HashSet<>();
		for (int i = 0; i < rows(list); i++) {
			seen.add(text(list, i, R.id.time) + text(list, i, R.id.msg_body));
		}
		assertEquals(rows(list), seen.size());
	}

	/** The rows once the list's last page is in (its footer gone). */
	static int loaded(ListView list) {
		// Rows counted while the footer is still there may be only part of the list.
		waitFor(() -> list.getFooterViewsCount() == 0);
		return rows(list);
	}

	/**
	 * The parent hub shows the child's name, and change-child opens ChooseChildrenActivity. The
	 * teacher hub starts on the inbox tab and hides the change-child row.
	 */
	@Test
	public void hubTabs() {
		HomeSchoolActivity parentHub = hub(true, "13600000001", "111111");
		assertTrue(shows(parentHub, "刘小雨"));
		parentHub.findViewById(R.id.change_child).performClick();
		next(parentHub, ChooseChildrenActivity.class);
		// The hub must finish itself once the child chooser is started.
		assertTrue(parentHub.isFinishing());

		HomeSchoolActivity hub = hub(false, "T1001", "111111");
		assertTrue(tab(hub) instanceof LeaveMsgTabActivity);
		// INVISIBLE, not GONE: the row keeps its space.
		assertEquals(View.INVISIBLE, hub.findViewById(R.id.change_child_linearlayout).getVisibility());
		// the community screens' own loads are CommunityTest's: only the switch is checked here
		hub.findViewById(R.id.community_classCommBtn).performClick();
		assertTrue(tab(hub) instanceof ClassCommunityActivity);
		hub.findViewById(R.id.community_schoolCommBtn).performClick();
		assertTrue(tab(hub) instanceof SchoolCommunityActivity);
		hub.findViewById(R.id.community_NotesBtn).performClick();
		assertTrue(tab(hub) instanceof LeaveMsgTabActivity);
	}

	/** Picks a date range from the screen's range popup. */
	static void range(Activity screen, int index) {
		// The popup is taken as the latest PopupWindow Robolectric recorded, so no other popup may
		// open between this click and the read.
		screen.findViewById(R.id.timecondition).performClick();
		ListView ranges = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// In conversationDateRange, index 1 widens the range and index 0 brings back the default's
		// empty result.
		ranges.getAdapter().getView(index, null, ranges).performClick();
	}

	/** Types a reply, sends it and waits for "my messages". */
	static MyLeaveMsgActivity reply(LeaveMsgActivity thread, String text) {
		((TextView) thread.findViewById(R.id.reply_msg)).setText(text);
		// The reply button shows a confirm dialog, and its first button sends.
		thread.findViewById(R.id.reply).performClick();
		pressDialogButton(0);
		// The send finishes asynchronously. next needs the started intent to be queued, so the
		// helper waits for it first.
		waitFor(() -> shadowOf(thread).peekNextStartedActivity() != null);
		return next(thread, MyLeaveMsgActivity.class);
	}

	/** Whether the backend keeps a message with these fields (name, value, ...). */
	static boolean kept(String... fields) throws Exception {
		// fields alternate name and value; an odd count throws at fields[f + 1]. optString yields
		// "" for a missing key, so a missing field matches only an empty value. With no fields,
		// all stays true and any row matches.
		JSONArray messages = new JSONArray(TestSupport.backendTable("schoolpaper", "messages"));
		for (int i = 0; i < messages.length(); i++) {
			boolean all = true;
			for (int f = 0; f < fields.length; f += 2) {
				// &= keeps one mismatch from being undone by a later match.
				all &= fields[f + 1].equals(messages.getJSONObject(i).optString(fields[f]));
			}
			if (all) {
				return true;
			}
		}
		return false;
	}

	static String firstMessage(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.leave_msg_list);
		// The tests expect the message just sent to be in row 0.
		waitFor(() -> rows(list) > 0);
		return text(list, 0, R.id.msg_body);
	}

	@Test
	public void teacherInboxAndConversation() throws Exception {
		LeaveMsgTabActivity inbox = (LeaveMsgTabActivity) tab(hub(false, "T1005", "555555"));
		ListView list = (ListView) inbox.findViewById(R.id.tab_leave_msg_list);
		// At least 12 distinct rows, which takes more than one page.
		all(list, 12);
		// Position 0 opens the first conversation; the view argument may be null.
		list.performItemClick(null, 0, 0);
		LeaveMsgActivity thread = next(inbox, LeaveMsgActivity.class);
		assertTrue(shows(thread, "家长留言") && shows(thread, "林涛的留言"));
		ListView messages = (ListView) thread.findViewById(R.id.leave_msg_list);
		// 23 messages must all arrive, one page after another, without duplicates.
		all(messages, 23);

		((TextView) thread.findViewById(R.id.reply_msg)).setText("");
		thread.findViewById(R.id.reply).performClick();
		assertEquals(thread.getString(R.string.xxt_not_leave_message), ShadowToast.getTextOfLatestToast());
		// thread stays usable after starting "my messages". next takes that intent off the queue,
		// so the second reply waits for a fresh start.
		reply(thread, "收到。");
		assertEquals("好的，周五见。", firstMessage(reply(thread, "好的，周五见。")));
		// The teacher's reply is stored with from "t" and the conversation's student.
		assertTrue(kept("from", "t", "teacherid", "T1005", "studentid", "S0008", "msg", "好的，周五见。"));
	}

	@Test
	public void parentInboxAndReply() throws Exception {
		LeaveMsgTabActivity inbox = (LeaveMsgTabActivity) tab(hub(true, "13600000009", "999999"));
		ListView list = (ListView) inbox.findViewById(R.id.tab_leave_msg_list);
		all(list, 11);
		list.performItemClick(null, 0, 0);
		LeaveMsgActivity thread = next(inbox, LeaveMsgActivity.class);
		assertTrue(shows(thread, "老师留言") && shows(thread, "何敏老师的留言") && shows(thread, "林子轩"));
		all((ListView) thread.findViewById(R.id.leave_msg_list), 23);
		assertEquals("谢谢老师，明天见。", firstMessage(reply(thread, "谢谢老师，明天见。")));
		// A parent's reply also carries the parent's mobile.
		assertTrue(kept("from", "p", "teacherid", "T1005", "studentid", "S0008", "parentmobile", "13600000009", "msg", "谢谢老师，明天见。"));
	}

	@Test
	public void conversationDateRange() {
		LeaveMsgTabActivity inbox = (LeaveMsgTabActivity) tab(hub(false, "T1002", "222222"));
		ListView list = (ListView) inbox.findViewById(R.id.tab_leave_msg_list);
		// parentMessages is only searched after the last page is in.
		loaded(list);
		int row = 0;
		// The row index in parentMessages is used as the list position; a missing name ends in an
		// index error.
		while (!"吴建华".equals(((ParentCommentVo) inbox.parentMessages.get(row)).getName())) {
			row++;
		}
		list.performItemClick(null, row, 0);
		LeaveMsgActivity thread = next(inbox, LeaveMsgActivity.class);
		ListView messages = (ListView) thread.findViewById(R.id.leave_msg_list);
		// the default range is the last week; the two messages are ten days old
		assertEquals(0, loaded(messages));
		// The range label changes and two rows then load.
		range(thread, 1);
		assertTrue(shows(thread, "最近一个月"));
		assertEquals(2, loaded(messages));
		range(thread, 0);
		assertEquals(0, loaded(messages));
	}
}
