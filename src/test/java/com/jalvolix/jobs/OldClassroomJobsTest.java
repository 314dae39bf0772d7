/*
 * Robolectric journeys through the old classroom screens, each screen built from the Intent the
 * last one started. A teacher chooses a class and a unit, teaches a section and ends the class,
 * and a student signs in with the code, opens pushed resources and paragraphs, and gets a summary.
 * Further tests cover resource paging, a list refresh that drops the pick, a wrong code, and
 * MessageService's heartbeat. Server state is set and read through the AttendService and class
 * APIs. One process acts for both phones, switched by phone or LiveClass.use, and screens opened
 * from elsewhere in the app are collected with started.
 */
package com.jalvolix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvolix.MessageService;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.atdresource.AtdResourceFragment;
import com.jalvolix.oldzkjs.oldmodulestu.afterclass.StuAfterClassActivity;
import com.jalvolix.oldzkjs.oldmodulestu.attendclass.AttendClassActivity;
import com.jalvolix.oldzkjs.oldmodulestu.pushcourse.PushCourseActivity;
import com.jalvolix.oldzkjs.oldmodulestu.stuverify.StuVerifyActivity;
import com.jalvolix.oldzkjs.oldmoduletec.afterclass.AfterClassActivity;
import com.jalvolix.oldzkjs.oldmoduletec.choseclass.ChoseClassActivity;
import com.jalvolix.oldzkjs.oldmoduletec.chosecour.ChoseCourseActivity;
import com.jalvolix.oldzkjs.oldmoduletec.classmanage.ClassManageActivity;
import com.jalvolix.oldzkjs.oldmoduletec.resource.rescontent.ResContentActivity;
import com.jalvolix.oldzkjs.oldmoduletec.startclass.StartClassActivity;
import com.jalvolix.oldzkjs.oldmoduletec.startcourse.StartCourseActivity;
import com.jalvolix.oldzkjs.oldmoduletec.teaactivity.TeaHomeActivity;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.TeaVoteActvity;
import com.jalvolix.utils.SPUtils;
import com.jalvolix.utils.UserInfoUtils;

import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.jalvolix.jobs.ClassJobsTest.classes;
import static com.jalvolix.jobs.ClassJobsTest.find;
import static com.jalvolix.jobs.ClassJobsTest.join;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static com.jalvolix.jobs.OldClassroom.attend;
import static com.jalvolix.jobs.OldClassroom.classStarted;
import static com.jalvolix.jobs.OldClassroom.phone;
import static com.jalvolix.jobs.OldClassroom.started;
import static com.jalvolix.jobs.OldClassroom.sureInDialog;
import static com.jalvolix.jobs.OldClassroom.tapOption;
import static com.jalvolix.jobs.OldClassroom.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The old classroom (oldzkjs), started by intent: starting, following and ending a class, and the old push service. */
@RunWith(RobolectricTestRunner.class)
public class OldClassroomJobsTest {

    /**
     * Runs once for all tests. Each test signs up its own members and classes.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * Teacher: choose the class and a unit of the course, the class starts (its sign-in code and
     * students shown), pick a section and teach it; back in the class, end it and see the summary.
     */
    @Test
    public void teacherStartsTeachesAndEndsAClass() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), "三年级一班");
        // The student joins before the class starts, so the class screen lists one member.
        join(student, c.getClassCode(), "01");
        String classId = c.getClassId();
        // From here the screens act for the teacher.
        LiveClass.use(teacher);

        // Built with an empty Intent. The class list loads on its own, so the test waits for the
        // one row.
        Activity choseClass = Robolectric.buildActivity(ChoseClassActivity.class, new Intent()).setup().get();
        RecyclerView classes = choseClass.findViewById(R.id.ac_choseclass_recycler);
        assertTrue(TestSupport.settle(() -> classes.getChildCount() == 1));
        // The row's main view takes the tap that picks the class. Sure then starts the course
        // choice.
        classes.getChildAt(0).findViewById(R.id.item_choseclass_main).performClick();
        choseClass.findViewById(R.id.ac_choseclass_sureicon).performClick();
        // getNextStartedActivity removes the Intent from the activity's queue, so each started
        // screen is read once.
        Intent next = shadowOf(choseClass).getNextStartedActivity();
        assertEquals(ChoseCourseActivity.class.getName(), next.getComponent().getClassName());

        Activity choseCourse = Robolectric.buildActivity(ChoseCourseActivity.class, next).setup().get();
        // waitText waits for a view showing that text and returns it. Its tap picks the unit, and
        // sure in the "chosecourse" dialog starts the class.
        waitText(choseCourse, "Unit 1 Hello!").performClick();
        sureInDialog(choseCourse, "chosecourse");
        next = shadowOf(choseCourse).getNextStartedActivity();
        assertEquals(ClassManageActivity.class.getName(), next.getComponent().getClassName());

        Activity manage = Robolectric.buildActivity(ClassManageActivity.class, next).setup().get();
        TextView code = manage.findViewById(R.id.ac_classman_title);
        RecyclerView members = manage.findViewById(R.id.ac_classman_recyclerview);
        // A four-character sign-in code and one member row both load asynchronously, so they are
        // awaited together.
        assertTrue(TestSupport.settle(() -> code.getText().length() == 4 && members.getChildCount() == 1));
        // The student has not signed in, so the one member counts as offline. The two spaces are
        // part of the text.
        assertEquals("离线  1", ((TextView) manage.findViewById(R.id.ac_classman_offline)).getText().toString());
        String onClassingId = LiveClass.running(teacher, classId);
        // The code on screen must equal the server's classroom code for the running session.
        assertEquals(code.getText().toString(), attend().getViewClassRoom(teacher.getToken(), onClassingId).blockingFirst().getCode());
        // The next menu item leads to the section picker.
        shadowOf(manage).clickMenuItem(R.id.menu_attend_next);
        next = shadowOf(manage).getNextStartedActivity();
        assertEquals(StartClassActivity.class.getName(), next.getComponent().getClassName());

        Activity startClass = Robolectric.buildActivity(StartClassActivity.class, next).setup().get();
        // Tapping the section must start StartCourseActivity. That screen then shows the section's
        // question.
        waitText(startClass, "Let's learn").performClick();
        next = shadowOf(startClass).getNextStartedActivity();
        assertEquals(StartCourseActivity.class.getName(), next.getComponent().getClassName());
        Activity course = Robolectric.buildActivity(StartCourseActivity.class, next).setup().get();
        assertTrue(waitText(course, "Which one is a ruler?") != null);

        // The activity button's screen is taken from the application's queue by started, not from
        // the section screen's own queue.
        startClass.findViewById(R.id.startclass_activity).performClick();
        Activity activities = Robolectric.buildActivity(TeaHomeActivity.class, started(TeaHomeActivity.class)).setup().get();
        activities.findViewById(R.id.teahome_question).performClick();
        next = started(TeaVoteActvity.class);
        // The vote screen gets the session id and the course id BK01U1 under its own extra names.
        assertEquals(onClassingId, next.getStringExtra("classing_id"));
        assertEquals("BK01U1", next.getStringExtra("courseid"));

        // Back to the class screen. Its next menu item now asks to end the class, which the
        // "endcourse" dialog confirms.
        startClass.findViewById(R.id.startclass_course).performClick();
        next = shadowOf(startClass).getNextStartedActivity();
        Activity inClass = Robolectric.buildActivity(ClassManageActivity.class, next).setup().get();
        shadowOf(inClass).clickMenuItem(R.id.menu_attend_next);
        sureInDialog(inClass, "endcourse");
        next = shadowOf(inClass).getNextStartedActivity();
        assertEquals(AfterClassActivity.class.getName(), next.getComponent().getClassName());
        Activity after = Robolectric.buildActivity(AfterClassActivity.class, next).setup().get();
        TextView absent = after.findViewById(R.id.afterclass_question);
        // The summary field must come to read 1. Ending also left the class with no running
        // session, as running's empty string shows.
        assertTrue(TestSupport.settle(() -> "1".equals(absent.getText().toString())));
        assertEquals("", LiveClass.running(teacher, classId));
    }

    /**
     * Student: sign in to the class with the code the teacher's screen shows, see the class's
     * pushed resources and course paragraphs and open them; when the teacher ends the class the
     * push opens the student's summary.
     */
    @Test
    public void studentSignsInFollowsTheClassAndGetsTheSummary() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        // classStarted makes the class, joins the student as "07" and starts it on course BK01U1.
        // It returns the session id.
        String onClassingId = classStarted(teacher, student, "BK01U1");
        // The class id is read back from the teacher's classing list, where this class is the
        // first.
        String classId = classes().getClassingClass(teacher.getToken()).blockingFirst().getData().getClassList().get(0).getClassId();
        // The code the teacher's screen would show, read from the server.
        String code = attend().getViewClassRoom(teacher.getToken(), onClassingId).blockingFirst().getCode();
        // Pushes RS4 and paragraph 4 of section BK01U1C1S1 so the resource and paragraph pages
        // have content to open.
        attend().getPushResourse(teacher.getToken(), "RS4", "").blockingFirst();
        attend().getPushCourseSection(teacher.getToken(), onClassingId, "BK01U1C1S1_P4", "", "Y", 4).blockingFirst();
        // MessageService is created and started by hand so that it listens for the chat pushes
        // once the student is logged in.
        Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
        // phone logs the chat out and in again as the student, with no session set yet.
        phone(student, "");

        Activity verify = Robolectric.buildActivity(StuVerifyActivity.class, new Intent().putExtra("classid", classId)).setup().get();
        View keys = verify.findViewById(R.id.stuverify_keyboarview);
        // The code is entered digit by digit by tapping the keyboard key whose text is that digit.
        // There is no separate confirm tap.
        for (char c : code.toCharArray()) find(keys, String.valueOf(c)).performClick();
        // The correct code starts AttendClassActivity for the session. started waits for it across
        // the app's queue.
        Intent next = started(AttendClassActivity.class);
        assertEquals(onClassingId, next.getStringExtra("classing_id"));
        UserInfoUtils.setOnClassingId(onClassingId);   // as the old home does for a class in session

        Activity attendClass = Robolectric.buildActivity(AttendClassActivity.class, next).setup().get();
        ((android.support.v4.view.ViewPager) attendClass.findViewById(R.id.matedata_main_layout)).setCurrentItem(1);
        // The pager's page 1 holds the resources. The option row is tapped through its text.
        tapOption(attendClass, "课堂笔记");
        Intent res = started(ResContentActivity.class);
        Activity content = Robolectric.buildActivity(ResContentActivity.class, res).setup().get();
        // The resource's content view must hold at least one child right after setup, with no
        // wait.
        assertTrue(((ViewGroup) content.findViewById(R.id.ac_source_contentview)).getChildCount() > 0);
        ((android.support.v4.view.ViewPager) attendClass.findViewById(R.id.matedata_main_layout)).setCurrentItem(2);
        // Page 2 holds the pushed course paragraphs, where "段落4" is the paragraph pushed above.
        tapOption(attendClass, "段落4");
        Intent course = started(PushCourseActivity.class);
        Activity pushed = Robolectric.buildActivity(PushCourseActivity.class, course).setup().get();
        // The pushed paragraph shows the section's question once loaded.
        assertTrue(waitText(pushed, "Which one is a ruler?") != null);

        // Ending through the API. The push it sends opens the student's summary through
        // MessageService.
        attend().getEndCourse(teacher.getToken(), onClassingId).blockingFirst();
        Activity summary = Robolectric.buildActivity(StuAfterClassActivity.class, started(StuAfterClassActivity.class)).setup().get();
        TextView test = summary.findViewById(R.id.stu_afterclass_testnumber);
        // The summary's test count must come to read 0.
        assertTrue(TestSupport.settle(() -> "0".equals(test.getText().toString())));
    }

    /**
     * More pushed resources than one page of 20: the student's resource list, scrolled to its end,
     * asks for the next page and shows them all.
     */
    @Test
    public void studentSeesPushedResourcesBeyondTheFirstPage() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        // The class starts with the student already in it, numbered "07".
        String onClassingId = classStarted(teacher, student, "BK01U1");
        // 21 pushes cycling through RS1 to RS4 (i % 4 + 1 gives 1, 2, 3, 4, 1, …), one more than a
        // page of 20.
        for (int i = 0; i < 21; i++) attend().getPushResourse(teacher.getToken(), "RS" + (i % 4 + 1), "").blockingFirst();
        LiveClass.use(student);
        // The student and the session are set directly, so the class screen opens without a
        // sign-in.
        UserInfoUtils.setOnClassingId(onClassingId);

        FragmentActivity attendClass = Robolectric.buildActivity(AttendClassActivity.class,
                new Intent().putExtra("classing_id", onClassingId)).setup().get();
        ((android.support.v4.view.ViewPager) attendClass.findViewById(R.id.matedata_main_layout)).setCurrentItem(1);
        // The resource fragment is found by its type among the activity's fragments after page 1
        // is selected.
        AtdResourceFragment resources = null;
        for (android.support.v4.app.Fragment f : attendClass.getSupportFragmentManager().getFragments())
            if (f instanceof AtdResourceFragment) resources = (AtdResourceFragment) f;
        RecyclerView list = resources.getView().findViewById(R.id.attend_recycler);
        // TeacherTaskJobsTest.data reads the list's items. The first load must stop at 20.
        assertTrue(TestSupport.settle(() -> TeacherTaskJobsTest.data(list).size() == 20));
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);              // to the end, as a user would
        // Reaching the last row asks for the next page, and that page brings the 21st item.
        assertTrue(TestSupport.settle(() -> TeacherTaskJobsTest.data(list).size() == 21));
    }

    /**
     * A class picked and then the list pulled down: the reloaded list shows no class picked, so
     * going on asks for a class instead of starting one the teacher no longer sees picked.
     */
    @Test
    public void teacherWhoRefreshesTheClassListMustPickAgain() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        newClass(teacher.getToken(), "三年级一班");
        // The screens act for the teacher, who has one class.
        LiveClass.use(teacher);

        FragmentActivity choseClass = Robolectric.buildActivity(ChoseClassActivity.class, new Intent()).setup().get();
        RecyclerView classes = choseClass.findViewById(R.id.ac_choseclass_recycler);
        assertTrue(TestSupport.settle(() -> classes.getChildCount() == 1));
        // Picks the one class before the refresh.
        classes.getChildAt(0).findViewById(R.id.item_choseclass_main).performClick();
        // The fragment in content_frame is the list's refresh listener, so the pull-down is made
        // by calling it.
        SwipeRefreshLayout.OnRefreshListener list =
                (SwipeRefreshLayout.OnRefreshListener) choseClass.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        list.onRefresh();                                                                    // pulled down
        SwipeRefreshLayout swipe = choseClass.findViewById(R.id.ac_choseclass_swipe);
        // Waits until the refresh has ended and the row is back, so the reload has replaced the
        // row that was picked.
        assertTrue(TestSupport.settle(() -> !swipe.isRefreshing() && classes.getChildCount() == 1));
        choseClass.findViewById(R.id.ac_choseclass_sureicon).performClick();
        // No screen is started, and the toast asks for a class, because the reloaded row is not
        // picked.
        assertEquals(null, shadowOf(choseClass).getNextStartedActivity());
        assertEquals("请选择班级", ShadowToast.getTextOfLatestToast());
    }

    /** A wrong sign-in code: the screen says so, clears the digits and stays. */
    @Test
    public void studentWithAWrongCodeIsNotLetIn() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        String onClassingId = classStarted(teacher, student, "BK01U1");
        // The real code, read from the server.
        String code = attend().getViewClassRoom(teacher.getToken(), onClassingId).blockingFirst().getCode();
        // Adds one with wrap-around and pads to four digits, so 0420 becomes 0421 and 9999 becomes
        // 0000. The result always differs from a four-digit numeric code.
        String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
        LiveClass.use(student);
        String classId = classes().getClassingClass(teacher.getToken()).blockingFirst().getData().getClassList().get(0).getClassId();
        Activity verify = Robolectric.buildActivity(StuVerifyActivity.class, new Intent().putExtra("classid", classId)).setup().get();
        View keys = verify.findViewById(R.id.stuverify_keyboarview);
        // All four wrong digits are entered, with no confirm tap, as in the sign-in test.
        for (char c : wrong.toCharArray()) find(keys, String.valueOf(c)).performClick();
        View remark = verify.findViewById(R.id.stuverify_error_remark);
        // The error remark turns visible once the check fails.
        assertTrue(TestSupport.settle(() -> remark.getVisibility() == View.VISIBLE));
        // The input view's child at index 6 must read empty after the failed check.
        assertEquals("", ((TextView) ((ViewGroup) verify.findViewById(R.id.stuverify_inputview)).getChildAt(6)).getText().toString());
        // The screen stays open for a retry.
        assertTrue(!verify.isFinishing());
    }

    /**
     * MessageService's heartbeat: while the preference is on it tells the server each minute that
     * the student in class is online, which the teacher's classroom counts.
     */
    @Test
    public void messageServiceKeepsTheStudentOnlineWhileTheHeartbeatIsOn() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        // The class starts with the student in it. The heartbeat reports that student.
        String onClassingId = classStarted(teacher, student, "BK01U1");
        LiveClass.use(student);
        UserInfoUtils.setOnClassingId(onClassingId);
        // The heartbeat key is used as spelled here and is set before the service starts.
        SPUtils.getInstance().put("send_hearbeat", true);
        // The finally block resets the key even when the assertion fails, so later tests start
        // with no heartbeat.
        try {
            Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
            // Advances the main looper 61 seconds, one past a minute, so the minute's heartbeat
            // tick has come due.
            ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
            // The teacher's classroom must come to count one online member, the student.
            assertTrue(TestSupport.settle(() -> attend().getViewClassRoom(teacher.getToken(), onClassingId).blockingFirst().getOnlineNum() == 1));
        } finally {
            SPUtils.getInstance().put("send_hearbeat", false);
        }
    }
}
