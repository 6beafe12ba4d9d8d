/*
 * Writes messages from the inbox's write button for each role. A teacher picks recipients in
 * choosers started for a result. choose takes the pending intent, builds the chooser, lets the
 * lambda act, waits for it to finish and delivers its result code and intent to the write screen.
 * The teacher test walks every refusal and then a send that stores one message per chosen student.
 * Offline chooser loads must toast a failure. The parent test picks a teacher from a popup. The
 * last test pages the sent list and widens its date range.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import static com.neusoft.education.TestSupport.next;
import static com.neusoft.education.TestSupport.offline;
import static com.neusoft.education.TestSupport.shows;
import static com.neusoft.education.TestSupport.waitFor;
import static com.neusoft.education.views.schoolpaper.homeschool.HomeSchoolInboxTest.firstMessage;
import static com.neusoft.education.views.schoolpaper.homeschool.HomeSchoolInboxTest.hub;
import static com.neusoft.education.views.schoolpaper.homeschool.HomeSchoolInboxTest.kept;
import static com.neusoft.education.views.schoolpaper.homeschool.HomeSchoolInboxTest.tab;
import static com.neusoft.education.views.schoolpaper.homeschool.SchoolPaperPath.pressDialogButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/** Writing to parents, writing to a teacher, and my sent messages. */
@RunWith(RobolectricTestRunner.class)
public class WriteMessageTest extends AppTestBase {

	/** The write screen, opened from the inbox's write button. */
	private static <T extends Activity> T write(Class<T> type, boolean parent, String account, String password) {
		// Reuses the hub and tab helpers from HomeSchoolInboxTest.
		LeaveMsgTabActivity inbox = (LeaveMsgTabActivity) tab(hub(parent, account, password));
		inbox.findViewById(R.id.suply_msg).performClick();
		return next(inbox, type);
	}

	/** Clicks an item of a list or grid once its rows are there. */
	private static void tick(AdapterView<?> list, int position) {
		// getChildCount counts only laid-out rows, so position must be on screen; the click passes
		// that real row view.
		waitFor(() -> list.getChildCount() > position);
		list.performItemClick(list.getChildAt(position), position, 0);
	}

	/** Runs a chooser that the write screen opened for a result and hands its result back. */
	private static <T extends Activity> void choose(TeacherWriteMsgActivity write, Class<T> type, java.util.function.Consumer<T> user) {
		// Waits until the next for-result start targets this chooser class.
		waitFor(() -> shadowOf(write).peekNextStartedActivityForResult() != null
				&& type.getName().equals(shadowOf(write).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
		IntentForResult started = shadowOf(write).getNextStartedActivityForResult();
		// Robolectric also records a for-result start as a plain start. Taking it off keeps later
		// peekNextStartedActivity waits from seeing the chooser instead of MyLeaveMsgActivity.
		shadowOf(write).getNextStartedActivity();
		T chooser = Robolectric.buildActivity(type, started.intent).setup().get();
		user.accept(chooser);
		waitFor(chooser::isFinishing);
		// receiveResult calls the write screen's onActivityResult with what the chooser set.
		shadowOf(write).receiveResult(started.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
	}

	/** Picks a class from the student chooser's class list. */
	private static void pickClass(ChooseStudentsActivity browse, int index) {
		browse.findViewById(R.id.choose_classes).performClick();
		ListView classes = (ListView) browse.popupWindow.getContentView();
		classes.getAdapter().getView(index, null, classes).performClick();
	}

	private static String toastAfter(View button) {
		// Counting first means the text read is the toast this click produced, not an earlier one.
		int toasts = ShadowToast.shownToastCount();
		button.performClick();
		waitFor(() -> ShadowToast.shownToastCount() > toasts);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void teacherWritesToParents() throws Exception {
		TeacherWriteMsgActivity write = write(TeacherWriteMsgActivity.class, false, "T1001", "111111");
		View send = write.findViewById(R.id.suply);
		// Sending with no student chosen is refused first.
		assertEquals(write.getString(R.string.xxt_not_choice_student), toastAfter(send));
		TextView name = (TextView) write.findViewById(R.id.name_edittext);
		name.setText("王");
		// A name with no match gives the no-result toast.
		assertEquals(write.getString(R.string.xxt_query_no_result), toastAfter(write.findViewById(R.id.search)));

		name.setText("子");
		write.findViewById(R.id.search).performClick();
		// The search opens the student chooser on the matches.
		choose(write, ChooseStudentsActivity.class, found -> {
			waitFor(() -> shows(found, "周子涵"));
			tick((AdapterView<?>) found.findViewById(R.id.students), 0);
			found.findViewById(R.id.submit).performClick();
		});
		assertTrue(shows(write, "周子涵") && shows(write, "已选择1人"));

		write.findViewById(R.id.classes_choice).performClick();
		// Ticking rows 0 and 1 of the class list adds their students; the write screen then
		// reports seven.
		choose(write, ChooseClassesActivity.class, classes -> {
			tick((AdapterView<?>) classes.findViewById(R.id.classes), 0);
			tick((AdapterView<?>) classes.findViewById(R.id.classes), 1);
			classes.findViewById(R.id.submit).performClick();
		});
		assertTrue(shows(write, "许佳怡") && shows(write, "已选择7人"));

		write.findViewById(R.id.scan_list).performClick();
		choose(write, ChooseStudentsActivity.class, browse -> {
			waitFor(() -> shows(browse, "三年级(1)班") && shows(browse, "郑可欣"));
			AdapterView<?> students = (AdapterView<?>) browse.findViewById(R.id.students);
			tick(students, 0);
			pickClass(browse, 1);
			waitFor(() -> shows(browse, "许佳怡"));
			tick(students, 1);
			// After the class switch, selectedStudents holds only row 1, the row ticked in this
			// class.
			assertEquals(Arrays.asList(1), browse.selectedStudents);
			pickClass(browse, 0);
			waitFor(() -> shows(browse, "郑可欣"));
			// Choose-all followed by a tick on row 3 ends with one student of this class left out.
			browse.findViewById(R.id.choose_all).performClick();
			tick(students, 3);
			browse.findViewById(R.id.submit).performClick();
		});
		assertTrue(shows(write, "刘小雨") && !shows(write, "郑可欣") && shows(write, "已选择3人"));

		// Students chosen, but an empty body is refused.
		assertEquals(write.getString(R.string.xxt_not_leave_message), toastAfter(send));
		((TextView) write.findViewById(R.id.msg_body)).setText("明天上午九点开家长会。");
		// Whatever offline returns is compared with the send-failure text.
		assertEquals(write.getString(R.string.xxt_leave_message_fail), offline(() -> {
			send.performClick();
			pressDialogButton(0);
		}));
		// With the network back, the same send succeeds.
		send.performClick();
		pressDialogButton(0);
		waitFor(() -> shadowOf(write).peekNextStartedActivity() != null);
		assertEquals("明天上午九点开家长会。", firstMessage(next(write, MyLeaveMsgActivity.class)));
		// Each chosen student gets a stored row of its own, and S0004 gets none.
		for (String id : new String[] { "S0001", "S0002", "S0003" }) {
			assertTrue(id, kept("from", "t", "teacherid", "T1001", "studentid", id, "msg", "明天上午九点开家长会。"));
		}
		assertFalse(kept("from", "t", "teacherid", "T1001", "studentid", "S0004", "msg", "明天上午九点开家长会。"));
	}

	@Test
	public void choosersReportFailedStudentLoads() {
		TeacherWriteMsgActivity write = write(TeacherWriteMsgActivity.class, false, "T1001", "111111");
		String fail = write.getString(R.string.xxt_get_student_information_fail);
		write.findViewById(R.id.classes_choice).performClick();
		choose(write, ChooseClassesActivity.class, classes -> {
			tick((AdapterView<?>) classes.findViewById(R.id.classes), 1);
			// Loading the ticked class's students fails offline. The back button then finishes the
			// chooser so choose's wait can end.
			assertEquals(fail, offline(() -> classes.findViewById(R.id.submit).performClick()));
			classes.findViewById(R.id.back_btn).performClick();
		});
		write.findViewById(R.id.scan_list).performClick();
		choose(write, ChooseStudentsActivity.class, browse -> {
			waitFor(() -> shows(browse, "郑可欣"));
			// Switching class offline fails the same way.
			assertEquals(fail, offline(() -> pickClass(browse, 1)));
			browse.findViewById(R.id.back_btn).performClick();
		});
	}

	@Test
	public void parentWritesToATeacher() throws Exception {
		ParentWriteMsgActivity write = write(ParentWriteMsgActivity.class, true, "13600000001", "111111");
		TextView teachers = (TextView) write.findViewById(R.id.teachers);
		// The first teacher fills the field once the teacher list loads.
		waitFor(() -> "张丽华_T1001(语文)".equals(teachers.getText().toString()));
		View send = write.findViewById(R.id.submit);
		assertEquals(write.getString(R.string.xxt_not_leave_message), toastAfter(send));
		teachers.performClick();
		ListView popup = (ListView) write.teacherPopup.getContentView();
		// Row 1 of the popup replaces the default teacher.
		popup.getAdapter().getView(1, null, popup).performClick();
		assertEquals("王建国_T1002(数学)", teachers.getText().toString());
		((TextView) write.findViewById(R.id.msg_body)).setText("王老师，口算本明天带去。");
		send.performClick();
		pressDialogButton(0);
		waitFor(() -> shadowOf(write).peekNextStartedActivity() != null);
		assertEquals("王老师，口算本明天带去。", firstMessage(next(write, MyLeaveMsgActivity.class)));
		// The message is stored for the picked teacher, with the parent's mobile.
		assertTrue(kept("from", "p", "teacherid", "T1002", "studentid", "S0001", "parentmobile", "13600000001", "msg", "王老师，口算本明天带去。"));
	}

	private static boolean lists(ListView list, String message) {
		// Sent-message lists have no header row, so the search starts at 0.
		return HomeSchoolInboxTest.lists(list, 0, R.id.msg_body, message);
	}

	@Test
	public void mySentMessagesPageAndFilter() {
		LeaveMsgTabActivity inbox = (LeaveMsgTabActivity) tab(hub(false, "T1005", "555555"));
		inbox.findViewById(R.id.my_leave_msg).performClick();
		// The teacher's sent list must page up to 11 distinct rows.
		HomeSchoolInboxTest.all((ListView) next(inbox, MyLeaveMsgActivity.class).findViewById(R.id.leave_msg_list), 11);

		inbox = (LeaveMsgTabActivity) tab(hub(true, "13600000001", "111111"));
		inbox.findViewById(R.id.my_leave_msg).performClick();
		MyLeaveMsgActivity my = next(inbox, MyLeaveMsgActivity.class);
		ListView list = (ListView) my.findViewById(R.id.leave_msg_list);
		// The last page must be in before the absence check, or the older message may just not be
		// loaded yet.
		HomeSchoolInboxTest.loaded(list);
		String old = "王老师，孩子的口算练习已经签字了。";
		assertTrue(lists(list, "张老师您好，小雨这两天感冒了，明天请假一天。") && !lists(list, old));
		// Range index 4 brings the older message into the list.
		HomeSchoolInboxTest.range(my, 4);
		HomeSchoolInboxTest.loaded(list);
		assertTrue(lists(list, old));
	}
}
