/*
 * Tests the keyword search screen reached from the nearby screen. open first runs a located search
 * there and taps its button, and search fills the keyword box and presses the search button.
 * Results page ten at a time with a loading footer, and the tests check paging, a short last page,
 * a blank keyword and a single hit.
 */
package com.neusoft.education.views.schoolquery;

import static com.neusoft.education.views.schoolquery.SchoolQueryActivityTest.click;
import static com.neusoft.education.views.schoolquery.SchoolQueryActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Keyword search within 10 km (MyLocation), opened from the nearby screen's search button. */
@RunWith(RobolectricTestRunner.class)
public class MyLocationTest extends AppTestBase {

	private static MyLocation open() {
		SchoolQueryActivity query = SchoolQueryActivityTest.searched().get();
		click(query, R.id.otherBt);
		return TestSupport.next(query, MyLocation.class);
	}

	private static void search(MyLocation screen, String key) {
		((TextView) screen.findViewById(R.id.autocomplete)).setText(key);
		click(screen, R.id.posBt);
	}

	@Test
	public void tenAPageAndTheNextOnScrollingToTheEnd() {
		MyLocation screen = open();
		ListView list = (ListView) screen.findViewById(R.id.poiList);
		search(screen, "学");
		// Eleven items means ten results plus the footer. Selecting position 10, the footer, loads
		// the next page, which here holds two more, so the count becomes 12 with no footer.
		TestSupport.waitFor(() -> list.isShown() && list.getCount() == 11);
		assertEquals("深圳市福田区实验小学", title(list, 0));
		list.setSelection(10);
		TestSupport.waitFor(() -> list.getCount() == 12 && list.getFooterViewsCount() == 0);
		assertEquals("深圳中学", title(list, 10));
		assertEquals("南山育才小学", title(list, 11));
	}

	@Test
	public void fewHitsOneHitAndNoKeyword() {
		MyLocation screen = open();
		ListView list = (ListView) screen.findViewById(R.id.poiList);
		// A keyword of only a space only raises the toast asking for a search key.
		search(screen, " ");
		assertEquals(screen.getString(R.string.please_input_search_key), ShadowToast.getTextOfLatestToast());
		// fewer than 10 hits: the last page, the footer goes
		search(screen, "中学");
		TestSupport.waitFor(() -> list.isShown() && list.getCount() == 4 && list.getFooterViewsCount() == 0);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("深圳中学", title(list, 3));
		// one hit goes straight to the map with its popup
		search(screen, "荔园");
		TestSupport.waitFor(() -> screen.findViewById(R.id.mapView).isShown() && TestSupport.shows(screen, "深圳市荔园小学"));
		click(screen, R.id.backListBt);
		// Back on the list, the single hit is the only row and shows its address.
		TestSupport.waitFor(() -> list.getChildCount() == 1);
		assertTrue(TestSupport.shows(screen, "福田区红荔西路7022号"));
	}
}
