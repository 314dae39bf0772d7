/*
 * Robolectric tests of the home screen's Discover tab, run against the test server, which is
 * started once for the class. Each test signs up a new member, opens the tab through discoverTab,
 * taps its views and then checks the list rows, toasts, dialogs or started intents. Results that
 * depend on a server reply are awaited with TestSupport.settle and a condition, not read at once.
 * Finding the screen and its rows is left to the helpers home and row from ClassJobsTest.
 */
package com.jalvolix.jobs;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.ui.module.home2.HomeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalvolix.jobs.ClassJobsTest.home;
import static com.jalvolix.jobs.ClassJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Discover tab's polls, feedback and sister apps. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * Taps the Discover button in the navigation bar, then lets the looper run for 300 ms so the
     * tab's views exist before any lookup.
     */
    private static HomeActivity discoverTab() {
        HomeActivity home = home();
        home.findViewById(R.id.ll_navigation_discover).performClick();
        TestSupport.settle(300);
        return home;
    }

    /**
     * Reads the text of view id in the row at position of the list.
     */
    private static String text(RecyclerView list, int position, int id) {
        return TeacherTaskJobsTest.text(row(list, position), id);
    }

    /** The polls come from the server; a vote is recorded and its count goes up, a second vote is refused. */
    @Test
    public void votingChangesTheCount() {
        TestSupport.signUp("STUDENT", "小明", "abc123");
        RecyclerView polls = discoverTab().findViewById(R.id.recycler_view);
        // The polls load asynchronously, so this waits until the adapter holds all three of them.
        assertTrue(TestSupport.settle(() -> polls.getAdapter().getItemCount() == 3));
        assertEquals("词汇比拼", text(polls, 1, R.id.tv_name));
        // The count reads as a number followed by 票, so "12票" parses to 12 and the vote should
        // then show "13票".
        int before = Integer.parseInt(text(polls, 1, R.id.tv_vote_count).replace("票", ""));

        row(polls, 1).findViewById(R.id.tv_vote).performClick();
        // The vote reply arrives later, so this waits for the button to read 已投票 before the count
        // is checked.
        assertTrue(TestSupport.settle(() -> "已投票".equals(text(polls, 1, R.id.tv_vote))));
        assertEquals((before + 1) + "票", text(polls, 1, R.id.tv_vote_count));

        row(polls, 1).findViewById(R.id.tv_vote).performClick();
        // No settle here, so the refusal toast must already be showing when the click returns.
        assertEquals("您已投票", ShadowToast.getTextOfLatestToast());
    }

    /** Feedback is sent; an empty text is refused by the dialog and nothing is sent. */
    @Test
    public void feedbackIsSentAndEmptyTextRefused() {
        TestSupport.signUp("TEACHER", "李老师", "abc123");
        HomeActivity home = discoverTab();
        home.findViewById(R.id.tv_join_develop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Submitting with no text must show a toast and leave the dialog open.
        dialog.findViewById(R.id.tv_submited).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.et_feel_back)).setText("希望增加听写练习");
        dialog.findViewById(R.id.tv_submited).performClick();
        // The dialog closes as soon as it is submitted, but the success toast only appears after
        // the server replies.
        assertFalse(dialog.isShowing());
        assertTrue(TestSupport.settle(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** A sister app opens its page in the app store. */
    @Test
    public void sisterAppOpensTheMarket() {
        TestSupport.signUp("STUDENT", "小红", "abc123");
        HomeActivity home = discoverTab();
        home.findViewById(R.id.rl_wordaily).performClick();
        // Returns the intent the tap started, with no wait.
        Intent market = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.wordaily", market.getDataString());
    }
}
