/*
 * Tests the details screen for one school. Opened from the popup of the first search result, it
 * loads and shows that school's description, name, address and phone. Opened directly with an item
 * that has no details, it shows the failure toast. Both cases end with the latest dialog closed.
 */
package com.neusoft.education.views.schoolquery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;
import com.sydedex.mapapi.core.GeoPoint;
import com.sydedex.mapapi.core.PoiItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One school's details (SchoolQueryDetailsActivity), opened from a popup on the map. */
@RunWith(RobolectricTestRunner.class)
public class SchoolQueryDetailsActivityTest extends AppTestBase {

	@Test
	public void popupOpensTheDetailsOfItsSchool() {
		SchoolQueryActivity query = SchoolQueryActivityTest.searched().get();
		query.findViewById(R.id.LinearLayoutPopup).performClick();
		SchoolQueryDetailsActivity details = TestSupport.next(query, SchoolQueryDetailsActivity.class);
		TextView text = (TextView) details.findViewById(R.id.context);
		// The description arrives asynchronously, so the wait ends once the text view is no longer
		// empty.
		TestSupport.waitFor(() -> text.length() > 0);
		assertEquals("面向小学、初中学生的学科辅导机构，小班授课，每班不超过15人。\n开设科目：语文、数学、英语", text.getText().toString());
		assertTrue(TestSupport.shows(details, "福田英才培训中心") && TestSupport.shows(details, "福田区福华路88号英才大厦3楼")
				&& TestSupport.shows(details, "0755-82110001"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void failedLookupSaysSo() {
		// A place with no details behind it; the item is passed in through the item extra.
		PoiItem nowhere = new PoiItem("", new GeoPoint(22400000, 114000000), "某学校", "某地址");
		SchoolQueryDetailsActivity details = Robolectric.buildActivity(SchoolQueryDetailsActivity.class,
				new Intent().putExtra("item", nowhere)).setup().get();
		// The lookup for this item fails, and the screen reports it with the check_intent string
		// as a toast.
		TestSupport.waitFor(() -> details.getString(R.string.check_intent).equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}
}
