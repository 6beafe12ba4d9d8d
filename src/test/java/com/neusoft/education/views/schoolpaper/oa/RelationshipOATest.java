/*
 * Drives the family OA tab from a teacher's login through all three ways of choosing parents, then
 * sends the message and checks what was stored. It reuses the picker, returnTo and chips helpers
 * of SchoolOATest. Each picker is started by the tab for a result and built from that Intent, and
 * its result is handed back through the OA group, so every picker call must come before its
 * matching returnTo. After each step the tab's chip row and count are read as one string.
 */
package com.neusoft.education.views.schoolpaper.oa;

import static com.neusoft.education.views.schoolpaper.homeschool.SchoolPaperPath.*;
import static com.neusoft.education.views.schoolpaper.oa.SchoolOATest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioGroup;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Family OA messages to parents found by name, by a whole class group or by ticking members page by page. */
@RunWith(RobolectricTestRunner.class)
public class RelationshipOATest extends AppTestBase {

	@Test
	public void parentsChosenByNameGroupOrTicksGetTheMessage() throws Exception {
		Activity menu = login(0, "T1006", "666666");
		menu.findViewById(R.id.other).performClick();
		OAActivity oa = TestSupport.next(menu, OAActivity.class);
		oa.findViewById(R.id.oa_relationshipOABtn).performClick();
		RelationshipOAActivity family = child(oa, "RelationshipOA");
		// Searching while the name box is still empty only raises a toast asking for a name; no
		// picker is started.
		family.findViewById(R.id.oa_searchBtn).performClick();
		assertEquals(family.getString(R.string.xxt_input_addressee_name), ShadowToast.getTextOfLatestToast());
		type(family, R.id.oa_chooseEdit, "韩建军");
		family.findViewById(R.id.oa_searchBtn).performClick();
		BroseListActivity found = picker(family, BroseListActivity.class);
		((CheckBox) found.findViewById(0)).setChecked(true);
		found.findViewById(R.id.submit).performClick();
		returnTo(oa, "RelationshipOA", found);
		assertEquals("韩建军（韩雨桐家长）|1", chips(family));

		family.findViewById(R.id.oa_chooseAllBtn).performClick();
		ChooseTeamActivity team = picker(family, ChooseTeamActivity.class);
		TestSupport.waitFor(() -> team.findViewById(0) != null);
		((RadioGroup) team.findViewById(R.id.chooseteam_teamgroup)).check(0);
		team.findViewById(R.id.chooseteam_submitBtn).performClick();
		TestSupport.waitFor(team::isFinishing);
		returnTo(oa, "RelationshipOA", team);
		// Only the count is compared, since 24 chips are too many to spell out.
		assertTrue(chips(family).endsWith("|24"));

		family.findViewById(R.id.oa_browseListBtn).performClick();
		BroseListActivity browse = picker(family, BroseListActivity.class);
		// The browse list loads a page at a time: 22 rows arrive first with a loading footer.
		// Scrolling to position 10 fetches the remaining 2, and then the footer is removed because
		// nothing is left to load.
		TestSupport.waitFor(() -> browse.relationshipList.size() == 22);
		assertEquals(1, browse.students.getFooterViewsCount());
		browse.students.setSelection(10);
		TestSupport.waitFor(() -> browse.relationshipList.size() == 24);
		assertEquals(0, browse.students.getFooterViewsCount());
		CheckBox all = (CheckBox) browse.findViewById(R.id.choose_all);
		// Choose-all ticks every row; unticking one row must clear it, and ticking that row again
		// must set it back.
		all.setChecked(true);
		// Scrolls back to the top so the rows with ids 0 and 1 are on screen again.
		browse.students.setSelection(0);
		TestSupport.waitFor(() -> browse.findViewById(1) != null);
		ViewGroup row = (ViewGroup) browse.students.getChildAt(0);
		assertEquals(browse.relationshipList.get(0).getName(), ((CheckBox) row.getChildAt(0)).getText().toString());
		CheckBox second = (CheckBox) browse.findViewById(1);
		second.setChecked(false);
		assertEquals(false, all.isChecked());
		second.setChecked(true);
		assertTrue(all.isChecked());
		browse.findViewById(R.id.submit).performClick();
		returnTo(oa, "RelationshipOA", browse);
		assertTrue(chips(family).endsWith("|24"));

		// With recipients chosen but no text, sending only asks for a message.
		family.findViewById(R.id.oa_subimtBtn).performClick();
		assertEquals(family.getString(R.string.xxt_input_message), ShadowToast.getTextOfLatestToast());
		type(family, R.id.oa_contentsMsgEdit, "本周六家长开放日");
		family.findViewById(R.id.oa_subimtBtn).performClick();
		// Presses the first button of the confirmation dialog to send.
		pressDialogButton(0);
		TestSupport.waitFor(() -> family.getString(R.string.xxt_send_success).equals(ShadowToast.getTextOfLatestToast()));
		// A successful send clears both the chips and the count.
		assertEquals("|0", chips(family));
		// The backend's oasends table records each send; the newest entry must be a family message
		// addressed to all 24 parents.
		JSONArray sent = new JSONArray(TestSupport.backendTable("schoolpaper", "oasends"));
		JSONObject last = sent.getJSONObject(sent.length() - 1);
		assertEquals("family", last.getString("kind"));
		assertEquals(24, last.getJSONArray("recipients").length());
	}
}
