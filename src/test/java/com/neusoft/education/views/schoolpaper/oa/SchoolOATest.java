/*
 * Drives the school OA tab from a teacher's login through three ways of choosing staff: search by
 * name, a whole group and a browsed list. It then sends the message and checks what was stored;
 * the static helpers here are shared with RelationshipOATest. picker pops the Intent a tab started
 * for a result, keeps its request code in a static field and builds the picker from that Intent.
 * returnTo hands that picker's result code and data back through the OA group to the named tab,
 * and chips reads the tab's chip texts and count as one string. The checks show that each picker's
 * result replaces the previous choice.
 */
package com.neusoft.education.views.schoolpaper.oa;

import static com.neusoft.education.views.schoolpaper.homeschool.SchoolPaperPath.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.app.Activity;
import android.app.ComponentCaller;
import android.app.Instrumentation;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

/** School OA messages to staff found by name, by whole group or by ticking members. */
@RunWith(RobolectricTestRunner.class)
public class SchoolOATest extends AppTestBase {

	/**
	 * Request code of the last picker started. picker sets it and returnTo reads it, so each
	 * returnTo pairs with the most recent picker call.
	 */
	private static int requestCode;

	/** The picker that an OA tab started for a result (waits for it), built from the Intent the tab sent. */
	static <T extends Activity> T picker(Activity tab, Class<T> type) {
		// The tab may start its picker asynchronously, so this waits until the next
		// started-for-result Intent exists and targets the wanted class, and only then removes it
		// from the queue.
		TestSupport.waitFor(() -> shadowOf(tab).peekNextStartedActivityForResult() != null
				&& type.getName().equals(shadowOf(tab).peekNextStartedActivityForResult().intent.getComponent().getClassName()));
		IntentForResult started = shadowOf(tab).getNextStartedActivityForResult();
		requestCode = started.requestCode;
		return Robolectric.buildActivity(type, started.intent).setup().get();
	}

	/** Hands a finished picker's result to the embedded tab that asked for it, as the group does on Android. */
	static void returnTo(OAActivity oa, String tab, Activity picker) {
		assertTrue(picker.isFinishing());
		// Calls Activity's non-public dispatchActivityResult on the group with the tab's id as the
		// who string, so the result reaches the embedded child that asked for it; the assert above
		// requires the picker to be finishing already.
		ReflectionHelpers.callInstanceMethod(Activity.class, oa, "dispatchActivityResult", from(String.class, tab), from(int.class, requestCode),
				from(int.class, shadowOf(picker).getResultCode()), from(Intent.class, shadowOf(picker).getResultIntent()), from(ComponentCaller.class, null), from(String.class, "ACTIVITY_RESULT"));
	}

	static String chips(Activity oaTab) {
		StringBuilder b = new StringBuilder();
		for (String t : start.AppLauncher.texts(oaTab.findViewById(R.id.oa_horizontalLinearLayout))) {
			b.append(t).append(' ');
		}
		// Joins the chip texts with spaces and appends '|' and the count text: two chips A and B
		// with a count of 2 give 'A B|2', and no chips with a count of 0 give '|0'.
		return b.toString().trim() + "|" + ((TextView) oaTab.findViewById(R.id.oa_chooseCountText)).getText();
	}

	@Test
	public void staffChosenByNameGroupOrTicksGetTheMessage() throws Exception {
		Activity menu = login(0, "T1001", "111111");
		menu.findViewById(R.id.other).performClick();
		OAActivity oa = TestSupport.next(menu, OAActivity.class);
		SchoolOAActivity school = child(oa, "SchoolOA");
		type(school, R.id.oa_contentsMsgEdit, "周五下午三点教师例会");
		// A message with no recipients yet only raises the toast asking for addressees.
		school.findViewById(R.id.oa_subimtBtn).performClick();
		assertEquals(school.getString(R.string.xxt_get_addressee_people), ShadowToast.getTextOfLatestToast());

		type(school, R.id.oa_chooseEdit, "王建国");
		school.findViewById(R.id.oa_searchBtn).performClick();
		BroseListActivity found = picker(school, BroseListActivity.class);
		((CheckBox) found.findViewById(0)).setChecked(true);
		found.findViewById(R.id.submit).performClick();
		returnTo(oa, "SchoolOA", found);
		assertEquals("王建国|1", chips(school));

		school.findViewById(R.id.oa_chooseAllBtn).performClick();
		ChooseTeamActivity team = picker(school, ChooseTeamActivity.class);
		// Waits for the groups to load; radio button 3 must be the head-teacher group.
		TestSupport.waitFor(() -> team.findViewById(3) != null);
		assertEquals("班主任", ((RadioButton) team.findViewById(3)).getText().toString());
		RadioGroup teams = (RadioGroup) team.findViewById(R.id.chooseteam_teamgroup);
		int groups = teams.getChildCount();
		// Pausing and resuming the picker must not add the groups a second time, so the child
		// count is compared before and after.
		new Instrumentation().callActivityOnPause(team);
		new Instrumentation().callActivityOnResume(team);
		TestSupport.settle();
		assertEquals(groups, teams.getChildCount());
		teams.check(3);
		team.findViewById(R.id.chooseteam_submitBtn).performClick();
		TestSupport.waitFor(team::isFinishing);
		returnTo(oa, "SchoolOA", team);
		// The group's two members replace the single searched name chosen before.
		assertEquals("张丽华 何敏|2", chips(school));

		school.findViewById(R.id.oa_browseListBtn).performClick();
		BroseListActivity browse = picker(school, BroseListActivity.class);
		// The browse picker opens on a default group whose name its button shows; choosing all of
		// it gives one member, again replacing the earlier choice.
		TestSupport.waitFor(() -> browse.schoolAdapter != null);
		assertEquals("校领导", browse.schoolButton.getText().toString());
		((CheckBox) browse.findViewById(R.id.choose_all)).setChecked(true);
		browse.findViewById(R.id.submit).performClick();
		returnTo(oa, "SchoolOA", browse);
		assertEquals("李卫东|1", chips(school));

		school.findViewById(R.id.oa_subimtBtn).performClick();
		pressDialogButton(0);
		TestSupport.waitFor(() -> school.getString(R.string.xxt_send_success).equals(ShadowToast.getTextOfLatestToast()));
		// After sending, the chips and the count are cleared.
		assertEquals("|0", chips(school));
		JSONArray sent = new JSONArray(TestSupport.backendTable("schoolpaper", "oasends"));
		JSONObject last = sent.getJSONObject(sent.length() - 1);
		assertEquals("周五下午三点教师例会", last.getString("msg"));
		// The stored send carries the typed message and exactly one recipient phone number.
		assertEquals("[\"13700000004\"]", last.getJSONArray("recipients").toString());
		type(school, R.id.oa_contentsMsgEdit, "补充通知");
		school.findViewById(R.id.oa_subimtBtn).performClick();
		// Since the recipients were cleared, a second message only raises the same toast, and the
		// tab stays open.
		assertEquals(school.getString(R.string.xxt_get_addressee_people), ShadowToast.getTextOfLatestToast());
		assertFalse(school.isFinishing());
	}
}
