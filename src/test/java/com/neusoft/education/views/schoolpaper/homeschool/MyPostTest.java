/*
 * Checks that My posts shows the signed-in user's own topics. Both class tab loads show a topic of
 * theirs and not another user's; the school tab omits one they did not write. For a teacher with
 * no school topics, the school tab must end empty, with no loading row left. child looks each tab
 * up by id in the MyPostActivity group, so every tab switch is followed by a fresh lookup.
 */
package com.neusoft.education.views.schoolpaper.homeschool;

import static com.neusoft.education.views.schoolpaper.homeschool.SchoolPaperPath.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.neusoft.education.AppTestBase;
import com.neusoft.education.R;
import com.neusoft.education.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My posts, with class and school tabs of the user's own topics. */
@RunWith(RobolectricTestRunner.class)
public class MyPostTest extends AppTestBase {

	@Test
	public void parentSeesOwnTopicsAndOpensOne() throws Exception {
		ClassCommunityActivity cc = child(homeSchool(1, "13600000001", "111111", R.id.community_classCommBtn).get(), "ClassCommunityActivity");
		waitShows(cc, "三年级(1)班春游通知");
		cc.findViewById(R.id.community_myPostBtn).performClick();
		// open builds the screen from the intent the click started and checks its class.
		MyPostActivity myPost = open(cc, MyPostActivity.class).get();
		ClassPostActivity classPosts = child(myPost, "ClassPostActivity");
		waitShows(classPosts, "求推荐适合三年级的课外书");
		assertFalse(TestSupport.shows(classPosts, "三年级(1)班春游通知"));
		myPost.findViewById(R.id.myPost_schoolCommBtn).performClick();
		SchoolPostActivity schoolPosts = child(myPost, "SchoolPostActivity");
		// Waits until loading ends or rows exist, so the absence check is not made before any
		// load.
		TestSupport.waitFor(() -> schoolPosts.listView.getFooterViewsCount() == 0 || !schoolPosts.postList.isEmpty());
		assertFalse(TestSupport.shows(schoolPosts, "校门口接送秩序的建议"));
		myPost.findViewById(R.id.myPost_classCommBtn).performClick();
		// Looked up again after the switch instead of reusing classPosts.
		ClassPostActivity again = child(myPost, "ClassPostActivity");
		waitShows(again, "求推荐适合三年级的课外书");
		// tapTopic finds the row by the "topic" value in the adapter data.
		tapTopic(again.postListView, "求推荐适合三年级的课外书");
		waitShows(TestSupport.next(again, PostDetailActivity.class), "孩子最近喜欢看书，请老师和家长们推荐几本适合三年级的课外书。");
	}

	@Test
	public void teacherWithoutSchoolTopicsSeesAnEmptyTabWithoutTheLoadingRow() throws Exception {
		SchoolCommunityActivity sc = child(homeSchool(0, "T1001", "111111", R.id.community_schoolCommBtn).get(), "SchoolCommunityActivity");
		waitShows(sc, "关于开展校园读书节活动的通知");
		sc.findViewById(R.id.community_myPostBtn).performClick();
		MyPostActivity myPost = open(sc, MyPostActivity.class).get();
		SchoolPostActivity mine = child(myPost, "SchoolPostActivity");
		// The footer's removal marks that the load has ended.
		TestSupport.waitFor(() -> mine.listView.getFooterViewsCount() == 0);
		assertEquals(0, mine.postList.size());
		// With zero topics, the waiting text must be gone too.
		assertFalse(TestSupport.shows(mine, mine.getString(R.string.please_waiting)));
		myPost.findViewById(R.id.myPost_classCommBtn).performClick();
		ClassPostActivity classPosts = child(myPost, "ClassPostActivity");
		waitShows(classPosts, "三年级(1)班春游通知");
		assertFalse(TestSupport.shows(classPosts, "求推荐适合三年级的课外书"));
	}
}
