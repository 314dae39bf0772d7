/*
 * Drives the attendance screens under Robolectric against the test server, and checks both what
 * the screens show and what the server reports. Setup goes straight through the app's
 * SignInService: classes, students, publishing and signing in. The behaviour under test goes
 * through the UI: taps, a touch drag on the minutes picker and a forced pull-to-refresh. Screens
 * follow the current member, so a test calls UserInfoUtils.setMember before opening a screen for
 * someone who did not sign up last. publish hands back the attendId that later signIn calls need.
 */
package com.jalvolix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.newstyle.BaseEntity;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.ClassingClassEntity;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.services.SignInService;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.signIndetail.SignInDetailActivity;
import com.jalvolix.ui.module.signIndetail.signhistory.SignHistoryActivity;
import com.jalvolix.ui.modulestu.signin.SignInOfStudentActivity;
import com.jalvolix.ui.moduletec.signin.SignInOfTeacherActivity;
import com.jalvolix.utils.UserInfoUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static com.jalvolix.jobs.ClassJobsTest.clickText;
import static com.jalvolix.jobs.ClassJobsTest.home;
import static com.jalvolix.jobs.ClassJobsTest.items;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static com.jalvolix.jobs.ClassJobsTest.row;
import static com.jalvolix.jobs.ClassJobsTest.student;
import static com.jalvolix.jobs.TeacherTaskJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Attendance sign-in: publish, sign in within its time, detail and correction, absent list. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    @BeforeClass
    public static void server() {
        // The server is started once for the whole class, so each test signs up its own teacher
        // and uses its own class names.
        TestSupport.startServer();
    }

    static SignInService signIns() {
        // Reaches the service through the application's component, as the app's own screens do, so
        // these calls and the UI meet the same server.
        return ZKYJApplication.mApp.getAppComponent().getSignInService();
    }

    /** Home's top menu "签到" opens the member's sign-in screen. */
    private static Activity signInScreen(Class<? extends Activity> type) {
        // home() returns only once Home knows the member's class count, so the "签到" entry is ready
        // to be clicked.
        HomeActivity home = home();
        clickText(home.getWindow().getDecorView(), "签到");
        // type must match the screen Home started for the current member: the teacher or the
        // student sign-in activity.
        Activity a = Robolectric.buildActivity(type, shadowOf(home).getNextStartedActivity()).setup().get();
        // Gives the screen's first load time to arrive, so callers can read its views right away.
        TestSupport.settle(300);
        return a;
    }

    /** Publishes a sign-in of the given minutes through the app's service; returns its attendId. */
    static String publish(OldMemberEntity teacher, ClassEntity c, int minutes) {
        // The boolean from isSuccess is asserted, so a publish the server refuses fails the test
        // here and not at a later lookup.
        assertTrue(signIns().publishSignIn(teacher.getToken(), c.getClassId(), minutes).blockingFirst().isSuccess());
        // Reads page 1 (size 10) of the teacher's sign-ins and takes the first class's attendId,
        // so it names the class just published only while the teacher has that one class.
        return signIns().tecCheckSignIn(teacher.getToken(), 1, 10).blockingFirst().getData().getClassList().get(0).getAttendId();
    }

    @Test
    public void teacherPublishesSignIn() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "林老师", "abc123");
        newClass(teacher.getToken(), "高一1班");
        Activity screen = signInScreen(SignInOfTeacherActivity.class);
        // Waits until the list holds exactly the one class; the screen loads it asynchronously.
        assertTrue(TestSupport.settle(() -> items(screen).size() == 1));
        View row = row(screen, 1);                                         // row 0 is the date header
        assertEquals("高一1班", text(row, R.id.tv_class_name));
        row.findViewById(R.id.tv_publish_sign_in).performClick();

        Dialog minutes = ShadowDialog.getLatestDialog();                   // drag the minutes picker from 1 up to 5
        View picker = minutes.findViewById(R.id.siginlog_timePicker);
        // Converts a 40 dp row to pixels with the display density, so the drag below moves the
        // picker by one row on any screen density.
        float rowHeight = 40 * picker.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // The press starts two rows down at x = 10 and moves up by one row, the drag that existing
        // comment describes as going from 1 to 5.
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 2 * rowHeight, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, rowHeight, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, rowHeight, 0));
        // Confirming the dialog is what publishes; the drag alone changes only the picker.
        minutes.findViewById(R.id.tv_sure).performClick();

        // Waits for the countdown to appear; "0[45]:\d\d" accepts 05:00 and the 04:xx values it
        // shows once a few seconds have ticked off five minutes.
        assertTrue(TestSupport.settle(() -> {
            View r = row(screen, 1);
            return r.findViewById(R.id.tv_sign_in_time).getVisibility() == View.VISIBLE
                    && text(r, R.id.tv_sign_in_time).matches("0[45]:\\d\\d");
        }));
        // Once published, the row hides its publish button, so the same class cannot be published
        // twice from this screen.
        assertTrue(row(screen, 1).findViewById(R.id.tv_publish_sign_in).getVisibility() != View.VISIBLE);
        ClassingClassEntity onServer = signIns().tecCheckSignIn(teacher.getToken(), 1, 10).blockingFirst().getData().getClassList().get(0);
        assertEquals("Y", onServer.getIsAttend());
        // The server's end stamp minus now must fall in (4, 5] minutes. A one-minute sign-in would
        // give at most 60 000 ms, so this proves the picker's 5 reached the server, not its
        // starting 1.
        long left = onServer.getEndTimeStamp() - System.currentTimeMillis();
        assertTrue(left > 4 * 60_000 && left <= 5 * 60_000);
    }

    /** A class begins while the teacher's sign-in screen is open: pulled down, it shows the class and "publish all". */
    @Test
    public void teacherSeesPublishAllOnceAClassBegins() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "何老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), "高一5班");
        AppCompatActivity screen = (AppCompatActivity) signInScreen(SignInOfTeacherActivity.class);
        assertTrue(TestSupport.settle(() -> items(screen).size() == 1));
        // Before any class has begun, the "publish all" bar stays GONE.
        assertEquals(View.GONE, screen.findViewById(R.id.ll_publish_all).getVisibility());

        // The class is started on the server while the screen stays open, so only a refresh can
        // reveal it.
        LiveClass.start(teacher, c.getClassId());
        ((SwipeRefreshLayout.OnRefreshListener) screen.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onRefresh();
        // After the refresh the class leaves the list and moves into the ll_classing_class block
        // above it.
        assertTrue(TestSupport.settle(() -> items(screen).isEmpty()));
        assertEquals("高一5班", text(screen.findViewById(R.id.ll_classing_class), R.id.tv_class_name));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_publish_all).getVisibility());
    }

    @Test
    public void studentSignsInWithinItsTimeAndAfterItClosesTheScreenSaysSo() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "黄老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), "高一2班");
        // Only 小李 is kept: he signs in too late later. 小张, signed up last, is the current member
        // when the first screen opens.
        OldMemberEntity late = student("小李", c.getClassCode());
        student("小张", c.getClassCode());
        // A one-minute window keeps the wait for expiry short.
        String attendId = publish(teacher, c, 1);

        Activity screen = signInScreen(SignInOfStudentActivity.class);     // 小张, within the minute
        View row = screen.findViewById(R.id.ll_classing_class);
        assertTrue(TestSupport.settle(() -> "高一2班".equals(text(row, R.id.tv_class_name))));
        // "00:[0-5]\d" shows the screen is still within the first minute when it is read.
        assertTrue(text(row, R.id.tv_sign_in_time).matches("00:[0-5]\\d"));
        assertEquals("签到", text(row, R.id.tv_sign_in));
        row.findViewById(R.id.tv_sign_in).performClick();
        assertTrue(TestSupport.settle(() -> "已签到".equals(text(row, R.id.tv_sign_in))));
        // After signing in the button is disabled, so a second tap cannot send another sign-in.
        assertFalse(row.findViewById(R.id.tv_sign_in).isEnabled());
        // getToken is still 小张's, so this reads his own record from the server.
        assertEquals("Y", signIns().stuCheckSignIn(UserInfoUtils.getToken(), 1, 10).blockingFirst().getData().getAttendClassList().get(0).getIsAttend());

        UserInfoUtils.setMember(late);                                     // 小李 waits until the minute is over
        Activity lateScreen = signInScreen(SignInOfStudentActivity.class);
        View lateRow = lateScreen.findViewById(R.id.ll_classing_class);
        assertTrue(TestSupport.settle(() -> "签到".equals(text(lateRow, R.id.tv_sign_in))));
        // The window closes about a minute after publishing, longer than one settle may wait, so
        // settle is repeated up to 8 times and the loop stops as soon as "已过期" shows.
        for (int i = 0; i < 8 && !"已过期".equals(text(lateRow, R.id.tv_sign_in)); i++) {
            TestSupport.settle(() -> "已过期".equals(text(lateRow, R.id.tv_sign_in)));
        }
        assertEquals("已过期", text(lateRow, R.id.tv_sign_in));
        // The expired countdown reads "0:00", not the "00:ss" form of a running one.
        assertEquals("0:00", text(lateRow, R.id.tv_sign_in_time));
        assertFalse(lateRow.findViewById(R.id.tv_sign_in).isEnabled());
        // Calls the service directly with 小李's token, bypassing the disabled button, to check the
        // server rejects it too.
        BaseEntity<Void> tooLate = signIns().signIn(late.getToken(), attendId, c.getClassId()).blockingFirst();
        assertFalse(tooLate.isSuccess());                                  // the server keeps the window too
        assertEquals("签到已结束", tooLate.getMsg());
    }

    @Test
    public void studentWithNothingOpenTodaySeesEmptyStateAndRecords() {
        // Teacher, class and student are made in one expression; the student, signed up last, is
        // the member whose screen opens.
        student("小周", newClass(TestSupport.signUp("TEACHER", "钱老师", "abc123").getToken(), "高一3班").getClassCode());
        Activity screen = signInScreen(SignInOfStudentActivity.class);
        assertTrue(TestSupport.settle(() -> items(screen).size() == 1));   // 签到记录
        assertEquals("高一3班", text(row(screen, 1), R.id.tv_class_name));
        View today = screen.findViewById(R.id.ll_classing_class);
        // With no sign-in open today, the today block shows its empty image and text instead of a
        // class.
        assertEquals(View.VISIBLE, today.findViewById(R.id.iv_empty).getVisibility());
        assertEquals(View.VISIBLE, today.findViewById(R.id.tv_empty).getVisibility());
        // No toast at all, so the empty day is not reported as an error.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** A class with two students of whom only the first has signed in to a 5-minute sign-in; the teacher is signed in. */
    private static Activity detailOfClassWithOneAbsent(String className) {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "赵老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), className);
        OldMemberEntity came = student("小王", c.getClassCode());
        student("小孙", c.getClassCode());
        String attendId = publish(teacher, c, 5);
        // Only 小王 signs in; 小孙 stays absent, giving one of each status.
        assertTrue(signIns().signIn(came.getToken(), attendId, c.getClassId()).blockingFirst().isSuccess());
        // The students' sign-ups changed the current member, so the teacher is set back before the
        // teacher's screen opens.
        UserInfoUtils.setMember(teacher);
        Activity screen = signInScreen(SignInOfTeacherActivity.class);
        assertTrue(TestSupport.settle(() -> items(screen).size() == 1));
        // Tapping rl_parent on the class row starts the detail activity, which is then built from
        // that intent.
        row(screen, 1).findViewById(R.id.rl_parent).performClick();
        Activity detail = Robolectric.buildActivity(SignInDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Both students must be loaded before the detail is returned.
        assertTrue(TestSupport.settle(() -> items(detail).size() == 2));
        return detail;
    }

    @Test
    public void attendanceDetailAndTeacherCorrectsAStatus() {
        Activity detail = detailOfClassWithOneAbsent("高二1班");
        List<StudentEntity> students = items(detail);
        // The detail list has no header, so index 0 is row 0 and 小孙 sits at position 1.
        assertEquals("小王", students.get(0).getName());
        assertEquals("Y", students.get(0).getIsAttend());
        assertEquals("小孙", students.get(1).getName());
        assertEquals("N", students.get(1).getIsAttend());

        row(detail, 1).findViewById(R.id.fl_parent).performClick();      // the teacher opens 小孙's choices
        TestSupport.settle(100);
        View cell = row(detail, 1);
        // ll_shadow becoming visible is the sign that the cell's choices are open.
        assertEquals(View.VISIBLE, cell.findViewById(R.id.ll_shadow).getVisibility());
        cell.findViewById(R.id.tv_sign_in).performClick();
        assertTrue(TestSupport.settle(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));
        // The list read before the tap now says "Y", so the adapter updated its item in place
        // rather than swapping in a new list.
        assertEquals("Y", students.get(1).getIsAttend());
        // A fresh detail built from the same intent reloads from the server, proving the
        // correction was stored and not only shown.
        Activity again = Robolectric.buildActivity(SignInDetailActivity.class, detail.getIntent()).setup().get();
        assertTrue(TestSupport.settle(() -> items(again).size() == 2));
        assertEquals("Y", ((StudentEntity) items(again).get(1)).getIsAttend());
    }

    /** The detail of a class of eleven: scrolled to its end, it loads the second page, so the eleventh shows too. */
    @Test
    public void attendanceDetailLoadsTheNextPage() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "周老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), "高二3班");
        // Eleven students are one more than the first page of ten.
        for (int i = 1; i <= 11; i++) student("学生" + i, c.getClassCode());
        publish(teacher, c, 5);
        UserInfoUtils.setMember(teacher);
        Activity screen = signInScreen(SignInOfTeacherActivity.class);
        assertTrue(TestSupport.settle(() -> items(screen).size() == 1));
        row(screen, 1).findViewById(R.id.rl_parent).performClick();
        Activity detail = Robolectric.buildActivity(SignInDetailActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.settle(() -> items(detail).size() == 10));
        row(detail, 10);                                                   // the end of the first page
        assertTrue(TestSupport.settle(() -> items(detail).size() == 11));
        // Position 10 is the eleventh student, since the detail list has no header.
        assertEquals("学生11", text(row(detail, 10), R.id.tv_name));
    }

    @Test
    public void absentStudentsList() {
        Activity detail = detailOfClassWithOneAbsent("高二2班");
        // The history menu item opens SignHistoryActivity, which is built from the intent it
        // started.
        shadowOf(detail).clickMenuItem(R.id.menu_sign_history);
        Activity history = Robolectric.buildActivity(SignHistoryActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.settle(() -> items(history).size() == 2));  // the sign-in's header, then who was absent
        List<SectionEntity> rows = items(history);
        // The history list is sectioned, and its first entry is a header, not a student.
        assertTrue(rows.get(0).isHeader);
        assertEquals("小孙", ((StudentEntity) rows.get(1).t).getName());
        // Checks the shown row as well as the data, so the adapter binds the absent student's
        // name.
        assertEquals("小孙", text(row(history, 1), R.id.tv_name));
    }

    /** A sign-in of three days ago heads the absent list with its own date, not today's. */
    @Test
    public void absentStudentsListHeadsASignInWithItsDate() {
        Activity detail = detailOfClassWithOneAbsent("高二4班");
        shadowOf(detail).clickMenuItem(R.id.menu_sign_history);
        // The intent is taken before the screen is built, so the server's data can be changed
        // before the screen first loads it.
        Intent opened = shadowOf(detail).getNextStartedActivity();
        long threeDaysAgo = System.currentTimeMillis() - 3 * 86_400_000L;
        // The test server's "attends" store is looked up by the attendId extra the detail screen
        // put on the intent.
        Object attend = TestSupport.serverStore("attends").get(opened.getStringExtra("attendId"));
        // Each per-class record inside the attend gets its "start" field moved back three days (3
        // × 86 400 000 ms) by reflection.
        for (Object classAttend : ((Map<?, ?>) ReflectionHelpers.getField(attend, "classes")).values())
            ReflectionHelpers.setField(classAttend, "start", threeDaysAgo);
        Activity history = Robolectric.buildActivity(SignHistoryActivity.class, opened).setup().get();
        assertTrue(TestSupport.settle(() -> items(history).size() == 2));
        // The expected header uses SimpleDateFormat's default locale for EEEE, so it matches only
        // if the app formats the date the same way.
        assertEquals(new SimpleDateFormat("yyyy.MM.dd EEEE").format(new Date(threeDaysAgo)), text(row(history, 0), R.id.tv_date));
    }
}
