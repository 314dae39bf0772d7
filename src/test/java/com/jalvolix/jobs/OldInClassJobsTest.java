/*
 * Runs the old classroom screens end to end under Robolectric, against a server started once for
 * the whole class. Most tests sign up a teacher and a student, start a class on unit BK01U1 and
 * call phone to choose whose screens act next. Robolectric only records the intents a screen
 * starts, so each test takes them back with started or LiveClass.next, builds the next screen from
 * them, and hands child results back with receiveResult. Outcomes are read from on-screen text,
 * toasts, finishing flags and direct server calls through attend().
 */
package com.jalvolix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvolix.MessageService;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.oldzkjs.constant.Constant;
import com.jalvolix.oldzkjs.cusview.CustomRatingbar;
import com.jalvolix.oldzkjs.cusview.magicpen.MagicPenActivity;
import com.jalvolix.oldzkjs.cusview.magicpen.PaletteView;
import com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer.GrabAnswerActivity;
import com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote.SurveyVoteActivity;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseActivity;
import com.jalvolix.oldzkjs.oldmodulestu.recepsource.ReceptionSourceActivity;
import com.jalvolix.oldzkjs.oldmoduletec.coursepush.CoursePushActivity;
import com.jalvolix.oldzkjs.oldmoduletec.coursepush.courseclass.CourseClassManActivity;
import com.jalvolix.oldzkjs.oldmoduletec.pushsource.PushSourceActivity;
import com.jalvolix.oldzkjs.oldmoduletec.resource.ResourceActivity;
import com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent.ResContentActivity;
import com.jalvolix.oldzkjs.oldmoduletec.selectmember.SourceSelectMeActivity;
import com.jalvolix.oldzkjs.oldmoduletec.showresource.ShowResourcesActivity;
import com.jalvolix.oldzkjs.oldmoduletec.startcourse.StartCourseActivity;
import com.jalvolix.oldzkjs.oldmoduletec.teaselectfile.TeaSelectFileActivity;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.TeaVoteActvity;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote.AddVoteActivity;
import com.jalvolix.utils.UserInfoUtils;

import java.io.Serializable;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.jalvolix.jobs.OldClassroom.activities;
import static com.jalvolix.jobs.OldClassroom.attend;
import static com.jalvolix.jobs.OldClassroom.classStarted;
import static com.jalvolix.jobs.OldClassroom.phone;
import static com.jalvolix.jobs.OldClassroom.shown;
import static com.jalvolix.jobs.OldClassroom.started;
import static com.jalvolix.jobs.OldClassroom.tapOption;
import static com.jalvolix.jobs.OldClassroom.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old classroom (oldzkjs), started by intent: questions, votes, pushed courses and resources, the pen. */
@RunWith(RobolectricTestRunner.class)
public class OldInClassJobsTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * JUnit makes a fresh instance for each test method, so these hold nothing from an earlier
     * test until classInSession or the test sets them.
     */
    private OldMemberEntity student, teacher;
    private String onClassingId;

    /** A student's class has started on unit BK01U1, the old app's MessageService runs, the phone is the teacher's. */
    private void classInSession() {
        student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        // The id returned here is the running class that every later server call and phone switch
        // names.
        onClassingId = classStarted(teacher, student, "BK01U1");
        // Creates the message service and gives it a single start command with flags 0 and start
        // id 1, before any screen is built.
        Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
        // Switching to the teacher comes last, so the first screens each test builds act for the
        // teacher.
        phone(teacher, onClassingId);
    }

    /**
     * Votes: on a course page the teacher adds a question and starts a vote; the push opens the
     * vote on the student's phone, the student votes; the teacher stops it and sees the count.
     */
    @Test
    public void teacherAddsAQuestionAndTheStudentVotesOnIt() {
        classInSession();
        // The course id here is the page BK01U1C1S1, not the bare unit id the next two tests use.
        Activity vote = Robolectric.buildActivity(TeaVoteActvity.class, new Intent()
                .putExtra("courseid", "BK01U1C1S1").putExtra("classing_id", onClassingId)).setup().get();
        addAQuestion(vote);
        // waitText must find the new question on the vote screen, which shows that the added
        // question reached the list.
        assertTrue(waitText(vote, "Do you like English?") != null);
        vote.findViewById(R.id.start_action_vote).performClick();
        // One activity on the student's side means the vote was published for that student.
        assertTrue(TestSupport.settle(() -> activities(student, onClassingId) == 1));

        // The student must be the current user before the student's screen is built, or it would
        // act for the teacher.
        phone(student, onClassingId);
        // Building from the intent the push started gives the survey screen the extras the push
        // put on it.
        Activity survey = Robolectric.buildActivity(SurveyVoteActivity.class, started(SurveyVoteActivity.class)).setup().get();
        tapOption(survey, "A.Yes");
        survey.findViewById(R.id.surv_sumbit_btn).performClick();
        assertTrue(TestSupport.settle(survey::isFinishing));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());

        // Switches back before the teacher stops the vote, so the stop and the count are read as
        // the teacher.
        phone(teacher, onClassingId);
        vote.findViewById(R.id.start_action_stop).performClick();
        TextView counts = vote.findViewById(R.id.start_action_answers);
        // One vote on option A and none on B gives "A.1  B.0", with two spaces between the
        // options; the text is trimmed before it is compared.
        assertTrue(TestSupport.settle(() -> counts.getText().toString().trim().equals("A.1  B.0")));
    }

    /** On the vote screen the teacher adds the question "Do you like English?" (Yes / No). */
    private static void addAQuestion(Activity vote) {
        // The add button starts AddVoteActivity, and LiveClass.next takes back the intent it
        // started.
        vote.findViewById(R.id.start_action_addnew).performClick();
        Intent add = LiveClass.next(vote);
        Activity addVote = Robolectric.buildActivity(AddVoteActivity.class, add).setup().get();
        ((EditText) addVote.findViewById(R.id.add_action_context)).setText("Do you like English?");
        ((EditText) addVote.findViewById(R.id.add_action_a)).setText("Yes");
        ((EditText) addVote.findViewById(R.id.add_action_b)).setText("No");
        // The toolbar subtitle submits the question; the screen finishing shows the submit went
        // through.
        addVote.findViewById(R.id.toolbar_subtitle).performClick();
        assertTrue(TestSupport.settle(addVote::isFinishing));
        // Passing the same intent lets the shadow find the request code, so the vote screen gets
        // its onActivityResult as if the child had returned.
        shadowOf(vote).receiveResult(add, shadowOf(addVote).getResultCode(), shadowOf(addVote).getResultIntent());
    }

    /**
     * Votes: the teacher steps to the unit's second question and adds one of his own; the list
     * comes back one longer and the counter still names the question on screen.
     */
    @Test
    public void theCounterNamesTheShownQuestionAfterTheTeacherAddsOne() {
        classInSession();
        Activity vote = Robolectric.buildActivity(TeaVoteActvity.class, new Intent()
                .putExtra("courseid", "BK01U1").putExtra("classing_id", onClassingId)).setup().get();
        assertTrue(waitText(vote, "How do you greet a new friend?") != null);
        TextView counter = vote.findViewById(R.id.start_action_numberview);
        // The counter reads shown position over list size: the first of the unit's four questions.
        assertEquals("1 / 4", counter.getText().toString());
        // The right arrow steps to the second question without reloading, so the counter changes
        // at once.
        vote.findViewById(R.id.start_action_right).performClick();
        assertEquals("2 / 4", counter.getText().toString());
        TestSupport.settle(100);   // ButterKnife takes the next tap once the looper has run
        addAQuestion(vote);
        // The size part turning to 5 shows the list came back with the added question.
        assertTrue(TestSupport.settle(() -> counter.getText().toString().endsWith("/ 5")));
        // The position part must stay 2, the question still on screen, and not reset to 1.
        assertEquals("2 / 5", counter.getText().toString());
    }

    /**
     * Grab-answer: the teacher starts a rush on a question of the unit; the push opens it on the
     * student's phone, who answers first; the teacher sees who answered what and gives stars.
     */
    @Test
    public void teacherStartsARushAndScoresTheStudentWhoGrabbedIt() {
        classInSession();
        Activity vote = Robolectric.buildActivity(TeaVoteActvity.class, new Intent()
                .putExtra("courseid", "BK01U1").putExtra("classing_id", onClassingId)).setup().get();
        assertTrue(waitText(vote, "How do you greet a new friend?") != null);
        // On the unit's first question this button starts the rush instead of a vote.
        vote.findViewById(R.id.start_action_answer).performClick();
        assertTrue(TestSupport.settle(() -> activities(student, onClassingId) == 1));

        phone(student, onClassingId);
        Activity grab = Robolectric.buildActivity(GrabAnswerActivity.class, started(GrabAnswerActivity.class)).setup().get();
        // Tapping the option alone sends the answer; no submit button is pressed before the screen
        // finishes.
        tapOption(grab, "A.Hello!");
        assertTrue(TestSupport.settle(grab::isFinishing));

        phone(teacher, onClassingId);
        TextView name = vote.findViewById(R.id.start_action_stuname);
        // The teacher's screen names the student who answered first and the option they chose.
        assertTrue(TestSupport.settle(() -> "张小明".equals(name.getText().toString())));
        assertEquals("A", ((TextView) vote.findViewById(R.id.start_action_answers)).getText().toString());
        CustomRatingbar stars = vote.findViewById(R.id.viesanwer_start);
        View fourth = stars.getChildAt(3);
        long t = SystemClock.uptimeMillis();
        // A lift at one pixel inside the left edge of child 3 picks the fourth star; down time and
        // event time are both t, y is 1 and meta state is 0.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, fourth.getLeft() + 1, 1, 0));
        vote.findViewById(R.id.start_action_answer_cancel).performClick();
        // Closing the answer panel leaves the server with the stars given, so the student's stored
        // answer score must be 4.
        assertTrue(TestSupport.settle(() -> attend().getActiveResult(student.getToken(), onClassingId).blockingFirst().getAnswerScore() == 4));
    }

    /**
     * Course push: teaching a page, the teacher pushes its fourth paragraph to one student picked
     * from the class; the push opens the paragraph, with its questions, on that student's phone.
     */
    @Test
    public void teacherPushesAParagraphToAStudent() {
        classInSession();
        // The unit sub name goes in alongside the page and class ids.
        Activity page = Robolectric.buildActivity(StartCourseActivity.class, new Intent().putExtra("courseid", "BK01U1C1S1")
                .putExtra("classing_id", onClassingId).putExtra("unitsubname", "Part A Let's talk")).setup().get();
        assertTrue(waitText(page, "Which one is a ruler?") != null);
        // shown finds the answer button on the page's whole window.
        shown(page.getWindow().getDecorView(), R.id.start_answer_btn).performClick();

        Intent pushIntent = started(CoursePushActivity.class);
        Activity push = Robolectric.buildActivity(CoursePushActivity.class, pushIntent).setup().get();
        RecyclerView paragraphs = push.findViewById(R.id.ac_pushcourse_cyclerview);
        // The page has four paragraphs; the fourth is at adapter position 3.
        assertTrue(TestSupport.settle(() -> paragraphs.getAdapter().getItemCount() == 4));
        // A holder for position 3 exists only once its row is bound, so the list scrolls there
        // first; the settle result is not asserted, and the next line fails if the row never
        // appears.
        paragraphs.scrollToPosition(3);
        TestSupport.settle(() -> paragraphs.findViewHolderForAdapterPosition(3) != null);
        paragraphs.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.item_coursepush_specified).performClick();
        Intent pick = started(CourseClassManActivity.class);
        Activity members = Robolectric.buildActivity(CourseClassManActivity.class, pick).setup().get();
        RecyclerView list = members.findViewById(R.id.ac_classman_cyclerview);
        // The class has one student, so the picker shows a single row.
        assertTrue(TestSupport.settle(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.item_classman_layout).performClick();
        // Tapping a member ends the picker at once, with no confirm step.
        assertTrue(members.isFinishing());
        // Hands the picked member back to the push screen, which then sends the paragraph and
        // shows "成功".
        shadowOf(push).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        assertTrue(TestSupport.settle(() -> "成功".equals(ShadowToast.getTextOfLatestToast())));

        phone(student, onClassingId);
        // The student's push screen is built from the intent the push started and must show the
        // paragraph's question.
        Activity pushed = Robolectric.buildActivity(PushCourseActivity.class, started(PushCourseActivity.class)).setup().get();
        assertTrue(waitText(pushed, "Which one is a ruler?") != null);
    }

    /**
     * Course push: with several paragraphs shown, the teacher pushes the first to the whole class;
     * while it is sent the push buttons of every shown paragraph are off, and all come back after.
     */
    @Test
    public void pushingAParagraphToTheClassTurnsOffEveryRowsPushButtons() {
        classInSession();
        // The push screen is built directly, not reached from a course page.
        Intent pushIntent = new Intent().putExtra("courseid", "BK01U1C1S1").putExtra("classing_id", onClassingId);
        Activity push = Robolectric.buildActivity(CoursePushActivity.class, pushIntent).setup().get();
        RecyclerView paragraphs = push.findViewById(R.id.ac_pushcourse_cyclerview);
        // Needing more than one attached row makes the check below cover several paragraphs, not
        // just the one tapped.
        assertTrue(TestSupport.settle(() -> paragraphs.getAdapter().getItemCount() == 4 && paragraphs.getChildCount() > 1));
        paragraphs.getChildAt(0).findViewById(R.id.item_coursepush_all).performClick();
        // While the push is being sent, every attached row must have both buttons off.
        assertTrue(TestSupport.settle(() -> pushButtonsEnabled(paragraphs, false)));
        // After the send, every attached row must have both buttons back on.
        assertTrue(TestSupport.settle(() -> pushButtonsEnabled(paragraphs, true)));
    }

    /** Whether the push buttons of every shown paragraph are all on (or all off). */
    private static boolean pushButtonsEnabled(RecyclerView paragraphs, boolean on) {
        // Only rows attached to the list are checked, not every adapter item; with no attached
        // rows this returns true for either value.
        for (int i = 0; i < paragraphs.getChildCount(); i++) {
            View row = paragraphs.getChildAt(i);
            // A row fails if either its whole-class or its single-student button differs from the
            // wanted state.
            if (row.findViewById(R.id.item_coursepush_all).isEnabled() != on
                    || row.findViewById(R.id.item_coursepush_specified).isEnabled() != on) return false;
        }
        return true;
    }

    /**
     * Resources: from the resource centre the teacher opens a resource, then picks two classroom
     * resources, looks at them and pushes them to a student picked from the class; the push opens
     * them on the student's phone, the picture first.
     */
    @Test
    public void teacherPicksAndPushesResourcesToTheClass() {
        classInSession();
        Activity centre = Robolectric.buildActivity(ResourceActivity.class, new Intent()).setup().get();
        // Tapping this resource in the centre opens its content screen.
        tapOption(centre, "课文录音");
        Activity content = Robolectric.buildActivity(ResContentActivity.class, started(ResContentActivity.class)).setup().get();
        // The content view must already hold children once the screen is set up.
        assertTrue(((ViewGroup) content.findViewById(R.id.ac_source_contentview)).getChildCount() > 0);
        // The next menu item moves on to picking classroom resources.
        shadowOf(content).clickMenuItem(R.id.menu_attend_next);

        Activity select = Robolectric.buildActivity(TeaSelectFileActivity.class, started(TeaSelectFileActivity.class)).setup().get();
        tapOption(select, "课文图片");
        tapOption(select, "课堂笔记");
        // The left toolbar button confirms the two picks and opens the preview.
        select.findViewById(R.id.toolbar_subtitle_left).performClick();
        Intent show = started(ShowResourcesActivity.class);
        // The picks are passed on as ids joined by a comma, under the key "resourse_ID" spelled as
        // it stands.
        assertEquals("RS1,RS4", show.getStringExtra("resourse_ID"));
        Activity shown = Robolectric.buildActivity(ShowResourcesActivity.class, show).setup().get();
        // The picture resource must be shown in the preview.
        assertTrue(TestSupport.settle(() -> shown(shown.getWindow().getDecorView(), R.id.reception_image_view) != null));
        // The left toolbar button on the preview moves on to the push screen.
        shown.findViewById(R.id.toolbar_subtitle_left).performClick();
        Activity push = Robolectric.buildActivity(PushSourceActivity.class, started(PushSourceActivity.class)).setup().get();
        // Choosing to push to picked students comes before opening the member list.
        push.findViewById(R.id.ac_pushsource_chooseview).performClick();
        TestSupport.settle(100);   // ButterKnife takes the next tap once the looper has run
        // The right toolbar button opens the member picker.
        push.findViewById(R.id.toolbar_subtitle_right).performClick();
        Intent pick = started(SourceSelectMeActivity.class);
        Activity members = Robolectric.buildActivity(SourceSelectMeActivity.class, pick).setup().get();
        RecyclerView list = members.findViewById(R.id.ac_sourceselect_cyclerview);
        assertTrue(TestSupport.settle(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.item_sourceselect_iconlayout).performClick();
        // The confirm menu item finishes the picker with the picked member ids as its result.
        shadowOf(members).clickMenuItem(R.id.menu_sure);
        // The result is handed back by hand; without it the push screen would have no member to
        // send to.
        shadowOf(push).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        TestSupport.settle(100);
        // The left toolbar button sends the resources; the screen finishing and the toast show it
        // succeeded.
        push.findViewById(R.id.toolbar_subtitle_left).performClick();
        assertTrue(TestSupport.settle(push::isFinishing));
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());

        // The student now becomes the current user, so the intent taken next is the one the
        // student's screen started.
        phone(student, onClassingId);
        Intent received = started(ReceptionSourceActivity.class);
        // The student side gets the same ids under the key "resourceId", which differs from the
        // teacher side's key.
        assertEquals("RS1,RS4", received.getStringExtra("resourceId"));
        Activity reception = Robolectric.buildActivity(ReceptionSourceActivity.class, received).setup().get();
        assertTrue(TestSupport.settle(() -> shown(reception.getWindow().getDecorView(), R.id.reception_image_view) != null));
    }

    /**
     * Resources to one student: of two students the teacher picks one, pulls the resource grid
     * down and pushes; only the picked student gets the resources, not the whole class.
     */
    @Test
    public void teacherPushesResourcesOnlyToThePickedStudentAfterARefresh() {
        // Two students are built by hand here instead of calling classInSession, so one can be
        // picked and the other checked as left out.
        OldMemberEntity picked = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity other = TestSupport.signUp("STUDENT", "李小红", "abc123");
        teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = ClassJobsTest.newClass(teacher.getToken(), "三年级二班");
        ClassJobsTest.join(picked, c.getClassCode(), "07");
        ClassJobsTest.join(other, c.getClassCode(), "08");
        // The class is started by a direct server call on the new class's id.
        onClassingId = attend().getStartCourse(teacher.getToken(), c.getClassId(), "BK01U1").blockingFirst().getOnClassingId();
        // The teacher and the running class id are set directly, where other tests call phone.
        LiveClass.use(teacher);
        UserInfoUtils.setOnClassingId(onClassingId);

        // The two resources come from the server and go into the intent under Constant.RESOURSE;
        // putExtra needs the list as a Serializable.
        Serializable resources = (Serializable) attend().getSelectResourse(teacher.getToken(), "RS1,RS4").blockingFirst().getResourceList();
        Activity push = Robolectric.buildActivity(PushSourceActivity.class, new Intent().putExtra(Constant.RESOURSE, resources)).setup().get();
        push.findViewById(R.id.ac_pushsource_chooseview).performClick();
        TestSupport.settle(100);   // ButterKnife takes the next tap once the looper has run
        push.findViewById(R.id.toolbar_subtitle_right).performClick();
        Intent pick = started(SourceSelectMeActivity.class);
        Activity members = Robolectric.buildActivity(SourceSelectMeActivity.class, pick).setup().get();
        RecyclerView list = members.findViewById(R.id.ac_sourceselect_cyclerview);
        // Both students of the class must be listed before one is picked.
        assertTrue(TestSupport.settle(() -> list.getChildCount() == 2));
        View row = ClassJobsTest.find(list, "张小明");
        while (row.findViewById(R.id.item_sourceselect_iconlayout) == null) row = (View) row.getParent();
        row.findViewById(R.id.item_sourceselect_iconlayout).performClick();
        shadowOf(members).clickMenuItem(R.id.menu_sure);
        shadowOf(push).receiveResult(pick, shadowOf(members).getResultCode(), shadowOf(members).getResultIntent());
        ((SwipeRefreshLayout.OnRefreshListener) push).onRefresh();                          // pulled down
        TestSupport.settle(100);
        push.findViewById(R.id.toolbar_subtitle_left).performClick();
        assertTrue(TestSupport.settle(push::isFinishing));

        // Page 1 with up to 20 items: the picked student must have both resources.
        assertEquals(2, attend().getPushPageResourse(picked.getToken(), onClassingId, 1, 20).blockingFirst().getResourceList().size());
        // The other student must have none, so the push went only to the one picked.
        assertEquals(0, attend().getPushPageResourse(other.getToken(), onClassingId, 1, 20).blockingFirst().getResourceList().size());
    }

    /**
     * Picking whom to push resources to: the student the teacher picked is still shown picked
     * after the list is pulled down, and is the one handed back.
     */
    @Test
    public void aPickedStudentStaysPickedWhenTheListIsPulledDown() {
        classInSession();
        // The picker is built with an empty intent, outside any push flow.
        Activity members = Robolectric.buildActivity(SourceSelectMeActivity.class, new Intent()).setup().get();
        RecyclerView list = members.findViewById(R.id.ac_sourceselect_cyclerview);
        assertTrue(TestSupport.settle(() -> list.getChildCount() == 1));
        list.getChildAt(0).findViewById(R.id.item_sourceselect_iconlayout).performClick();
        SwipeRefreshLayout swipe = members.findViewById(R.id.ac_sourceselect_swipe);
        ((SwipeRefreshLayout.OnRefreshListener) ((FragmentActivity) members).getSupportFragmentManager()
                .findFragmentById(R.id.content_frame)).onRefresh();                    // pulled down
        // The refresh is over once the spinner has stopped and the single row is back.
        assertTrue(TestSupport.settle(() -> !swipe.isRefreshing() && list.getChildCount() == 1));
        // The mark on the row staying visible shows the pick outlived the reload.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.item_sourceselect_view).getVisibility());
        shadowOf(members).clickMenuItem(R.id.menu_sure);
        // The result must hold exactly the one picked student's member id.
        assertEquals(Collections.singletonList(student.getMemberId()),
                shadowOf(members).getResultIntent().getStringArrayListExtra(Constant.RESOURSE_MEMBERID));
    }

    /** Magic pen: over the course page the teacher draws a stroke, clears it, and closes the pen. */
    @Test
    public void teacherDrawsOverTheCoursePage() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        // No class id is given here, and no class is started for this test.
        Activity page = Robolectric.buildActivity(StartCourseActivity.class, new Intent().putExtra("courseid", "BK01U1C1S1")
                .putExtra("unitsubname", "Part A Let's talk")).setup().get();
        // The toolbar subtitle on the course page opens the pen over it.
        page.findViewById(R.id.toolbar_subtitle).performClick();
        Activity pen = Robolectric.buildActivity(MagicPenActivity.class, started(MagicPenActivity.class)).setup().get();
        PaletteView palette = pen.findViewById(R.id.paletteView);
        long t = SystemClock.uptimeMillis();
        // One stroke at y 40: down at x 20, a move to x 60, a lift at x 100, all stamped at time
        // t.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 20}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_UP, 100}})
            palette.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 40, 0));
        // A finished stroke leaves something to undo.
        assertTrue(palette.canUndo());
        View clear = pen.findViewById(R.id.magic_revoke);
        // A lift at (1, 1) on the clear control wipes the drawing; after it nothing is left to
        // undo and the control turns itself off.
        clear.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(!palette.canUndo() && !clear.isEnabled());
        // The close button finishes the pen screen.
        pen.findViewById(R.id.magic_close).performClick();
        assertTrue(pen.isFinishing());
    }
}
