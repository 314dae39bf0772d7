/*
 * Robolectric journeys of a student in a running live class. Each test builds real activities
 * (home, the class hub and the hub's sub-screens), taps their views, and builds the next screen
 * from the Intent each tap starts. The server starts once for the class, while each test's setup
 * makes a fresh teacher, class, joined student and running session and keeps them in fields that
 * the tests and the member helper read. Server state is set or read directly through LiveClass
 * calls, so each test checks both the screen and what the server holds. Every asynchronous load is
 * awaited with TestSupport.settle inside assertTrue rather than assumed done.
 */
package com.jalvolix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.cusview.dialog.EndClassDialog;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.oldstyle.CourseManageEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.ClassInteractionActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.askquestioninclass.AskQuestionInClassActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist.ResourceListActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.resourcelist.classresourcedetail.ClassResourceDetailActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass.SignInClassActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.jalvolix.jobs.ClassJobsTest.join;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The student in the live class (the activities are in LiveClassActivityJobsTest). */
@RunWith(RobolectricTestRunner.class)
public class LiveClassStudentJobsTest {

    /**
     * The session's teacher. Its token is used for every server-side check and for the LiveClass
     * calls that act as the teacher.
     */
    private OldMemberEntity teacher;
    /**
     * The joined student. The question test passes it to LiveClass.use after signing up a
     * classmate, so that the screens act for this student.
     */
    private OldMemberEntity student;
    /**
     * The id of the session started in the setup. Every server call about the running class takes
     * it, and so does the member helper.
     */
    private String onClassingId;
    /**
     * The class made for each test. Its class code is what a second student enters to join.
     */
    private ClassEntity klass;

    /**
     * Runs once for the whole class, so all tests share one server. Each setup therefore signs up
     * new members and makes a new class.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** A teacher's class that the student joined, with a class session running; the student signed in. */
    @Before
    public void studentInARunningClass() {
        // The teacher comes first because newClass needs the teacher's token.
        teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        klass = newClass(teacher.getToken(), "三年级一班");
        // join enters the class code with the number "01" for the member that signUp returned, and
        // it returns the member stored here.
        student = join(TestSupport.signUp("STUDENT", "张小明", "abc123"), klass.getClassCode(), "01");
        // The session starts after the join, so the student already belongs to the class. The
        // member helper reads the session's first member as this student.
        onClassingId = LiveClass.start(teacher, klass.getClassId());
    }

    /**
     * Home's ongoing-class card opens the class hub; while there, the UDP heartbeat tells
     * the server the student is online (the teacher's classroom shows it); when the teacher ends
     * the class, the hub's end dialog lets the student rate the teacher, which the teacher's
     * summary then holds.
     */
    @Test
    public void studentEntersTheHubIsOnlineAndRatesTheTeacherAtTheEnd() {
        // isTec=false builds the student's home. The ongoing-class card appears only after the
        // home's load, hence the wait below.
        Activity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("isTec", false)).setup().get();
        LinearLayout cards = home.findViewById(R.id.ll_classing_class);
        // Waits until the first card exists and is the FrameLayout card, not merely any child,
        // before tapping it.
        assertTrue(TestSupport.settle(() -> cards.getChildCount() > 0 && cards.getChildAt(0) instanceof FrameLayout));
        cards.getChildAt(0).performClick();
        // LiveClass.next returns the Intent that the tap started. The hub is built from it, so the
        // hub gets the extras the app itself passes.
        Intent hub = LiveClass.next(home);
        assertEquals(ClassInteractionActivity.class.getName(), hub.getComponent().getClassName());
        Activity interaction = Robolectric.buildActivity(ClassInteractionActivity.class, hub).setup().get();
        // With the hub set up, the teacher's view of the classroom must come to report the
        // student's isOnline flag as "Y".
        assertTrue(TestSupport.settle(() -> "Y".equals(member(teacher, onClassingId).getIsOnline())));

        // Read as milliseconds, 125,000 is 2 min 5 s. The dialog is asserted below to show "2分钟",
        // and the 5 s margin keeps the figure off a minute boundary.
        LiveClass.begunAgo(onClassingId, 125_000);
        // Ends the class through the teacher's API, not a screen. blockingFirst waits for the
        // server's reply before the student's hub is watched for its reaction.
        LiveClass.classing().getEndCourse(teacher.getToken(), onClassingId).blockingFirst();
        // The hub reacts to the end by showing EndClassDialog. ShadowDialog keeps the dialog shown
        // last, and the test reads that dialog.
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof EndClassDialog));
        Dialog end = ShadowDialog.getLatestDialog();
        // The class time is filled in after the dialog appears, so it is awaited rather than read
        // at once.
        assertTrue(TestSupport.settle(() -> "2分钟".equals(((TextView) end.findViewById(R.id.tv_classing_time)).getText().toString())));
        ((ViewGroup) end.findViewById(R.id.rsg_grade)).getChildAt(4).performClick();       // five stars
        // Confirming sends the chosen rating. The hub then finishes, which is awaited on the next
        // line.
        end.findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(interaction::isFinishing));
        // The teacher's after-class data carries the rating as the score. A delta of 0 requires
        // exactly 5.0, the fifth star tapped above.
        assertEquals(5.0, LiveClass.classing().getAfterClassData(teacher.getToken(), onClassingId).blockingFirst()
                .getData().getCourseActiveVo().getScore(), 0);
    }

    /** The teacher opens the sign-in on the classroom PC; the student signs in from the hub. */
    @Test
    public void studentSignsInInClass() {
        // Opens a five-minute sign-in the way the classroom PC does, with a platform call that
        // takes its parameters as name/value pairs.
        LiveClass.platform("platform/startAttendance.go", "token", teacher.getToken(), "onClassingId", onClassingId, "minutes", "5");
        // LiveClass.hub builds the class hub for the session, skipping home.
        Activity hub = LiveClass.hub(onClassingId);
        hub.findViewById(R.id.tv_sign_in).performClick();
        // The sign-in tile must start SignInClassActivity, and that screen is built from the same
        // Intent.
        Intent next = LiveClass.next(hub);
        assertEquals(SignInClassActivity.class.getName(), next.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(SignInClassActivity.class, next).setup().get();
        View button = signIn.findViewById(R.id.iv_sign_in);
        // The sign-in button turns visible only after the screen has loaded the open sign-in.
        assertTrue(TestSupport.settle(() -> button.getVisibility() == View.VISIBLE));
        button.performClick();
        assertTrue(TestSupport.settle(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast())));
        // The student is the only one to sign in, so the rank is "第1名". It is read right after the
        // toast, with no further wait.
        assertEquals("第1名", ((TextView) signIn.findViewById(R.id.tv_sign_in_rank)).getText().toString());
    }

    /** Before the teacher opens the sign-in, the screen says so and offers no sign-in. */
    @Test
    public void signInIsNotOfferedBeforeTheTeacherOpensIt() {
        // No platform call opens a sign-in here, so the screen must show that none has been
        // published yet.
        Activity hub = LiveClass.hub(onClassingId);
        hub.findViewById(R.id.tv_sign_in).performClick();
        Activity signIn = Robolectric.buildActivity(SignInClassActivity.class, LiveClass.next(hub)).setup().get();
        TextView time = signIn.findViewById(R.id.tv_sign_in_time);
        // The time text is filled in asynchronously, so the test waits for the exact message.
        assertTrue(TestSupport.settle(() -> "老师还没发布签到".equals(time.getText().toString())));
        // GONE and not merely INVISIBLE: the button takes no space and cannot be tapped.
        assertEquals(View.GONE, signIn.findViewById(R.id.iv_sign_in).getVisibility());
    }

    /**
     * The teacher pushes two resources from the classroom PC; from the hub the student
     * lists them (both unviewed), opens the text one, and the list then shows it viewed.
     */
    @Test
    public void studentOpensAResourceTheTeacherPushed() {
        // The resources are pushed in this order. Row 0 of the list later is the newer push, RS4.
        LiveClass.platform("platform/pushResource.go", "token", teacher.getToken(), "onClassingId", onClassingId, "resourceId", "RS1");
        LiveClass.platform("platform/pushResource.go", "token", teacher.getToken(), "onClassingId", onClassingId, "resourceId", "RS4");
        // The hub is opened after both pushes, so the list loads them both.
        Activity hub = LiveClass.hub(onClassingId);
        hub.findViewById(R.id.tv_push_resources).performClick();
        Intent next = LiveClass.next(hub);
        assertEquals(ResourceListActivity.class.getName(), next.getComponent().getClassName());
        // The resource list is built from the Intent the tile started.
        Activity resources = Robolectric.buildActivity(ResourceListActivity.class, next).setup().get();
        RecyclerView list = resources.findViewById(R.id.recycler_view);
        // Both rows must exist and read "未查看". viewed gives null for a row not yet laid out, so
        // this wait also covers the loading.
        assertTrue(TestSupport.settle(() -> "未查看".equals(viewed(list, 0)) && "未查看".equals(viewed(list, 1))));
        list.getChildAt(0).performClick();                                                   // the newest: the text

        // The row tap must start the detail screen. Opening that screen is the step after which
        // row 0 counts as viewed.
        Intent detailIntent = LiveClass.next(resources);
        assertEquals(ClassResourceDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        Activity detail = Robolectric.buildActivity(ClassResourceDetailActivity.class, detailIntent).setup().get();
        LinearLayout material = detail.findViewById(R.id.ll_material);
        // The material is added after the detail loads, so the test waits for at least one child.
        assertTrue(TestSupport.settle(() -> material.getChildCount() > 0));
        // The text resource's material is its first child, a TextView whose text holds that line.
        assertTrue(((TextView) material.getChildAt(0)).getText().toString().contains("Hello = 你好"));
        ((SwipeRefreshLayout.OnRefreshListener) resources).onRefresh();                     // pulled down
        // After the refresh, only the opened row changes to "已查看". Row 1, never opened, must still
        // read "未查看".
        assertTrue(TestSupport.settle(() -> "已查看".equals(viewed(list, 0)) && "未查看".equals(viewed(list, 1))));
    }

    /** The questions asked in class: a classmate's is listed, and the student asks one. */
    @Test
    public void studentSeesAndAsksQuestionsInClass() {
        // A classmate joins the same class with the number "02". That classmate's question is
        // published with the classmate's token, not from a screen.
        OldMemberEntity classmate = join(TestSupport.signUp("STUDENT", "李华", "abc123"), klass.getClassCode(), "02");
        LiveClass.use(student);                                                             // the student's phone
        // blockingFirst makes the question exist on the server before the hub and the question
        // list load.
        LiveClass.classing().publishQuestion(classmate.getToken(), onClassingId, "What does 'ruler' mean?").blockingFirst();
        Activity hub = LiveClass.hub(onClassingId);
        hub.findViewById(R.id.tv_ask_questions).performClick();
        Intent next = LiveClass.next(hub);
        assertEquals(AskQuestionInClassActivity.class.getName(), next.getComponent().getClassName());
        Activity ask = Robolectric.buildActivity(AskQuestionInClassActivity.class, next).setup().get();
        RecyclerView list = ask.findViewById(R.id.recycler_view);
        // The classmate's question must appear in the list before the student asks one.
        assertTrue(TestSupport.settle(() -> texts(list).contains("What does 'ruler' mean?")));
        ((EditText) ask.findViewById(R.id.et_question)).setText("How do I say 再见?");
        // Sending posts the text typed into et_question.
        ask.findViewById(R.id.tv_send).performClick();
        // The student's question must appear in the list on screen.
        assertTrue(TestSupport.settle(() -> texts(list).contains("How do I say 再见?")));
        // The server must also hold exactly two questions for the session, so the new row did not
        // appear only on the device.
        assertTrue(TestSupport.settle(() -> LiveClass.classing().getQuestionListInClass(teacher.getToken(), onClassingId, 1, 10)
                .blockingFirst().getData().getQuestionList().size() == 2));
    }

    /** The viewed mark of the resource list's row i; null while there is no such row. */
    private static String viewed(RecyclerView list, int i) {
        // A RecyclerView's children are only the rows laid out, so index i exists only after that
        // many rows are drawn. A row without tv_view also gives null.
        TextView t = list.getChildCount() > i ? list.getChildAt(i).findViewById(R.id.tv_view) : null;
        return t == null ? null : t.getText().toString();
    }

    /** The comments (questions) the list shows. */
    private static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows without tv_comment are skipped, so the list holds only rows that show a
            // question.
            TextView t = list.getChildAt(i).findViewById(R.id.tv_comment);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    /** The (one) student of the session as the teacher's classroom lists it. */
    private static CourseManageEntity member(OldMemberEntity teacher, String onClassingId) {
        // get(0) needs at least one member in the classroom list. An empty list throws
        // IndexOutOfBoundsException instead of returning null.
        return LiveClass.classing().getViewClassRoom(teacher.getToken(), onClassingId).blockingFirst().getMemberList().get(0);
    }
}
