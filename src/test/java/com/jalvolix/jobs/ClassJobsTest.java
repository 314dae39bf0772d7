/*
 * Exercises the class screens under Robolectric: my classes with their current and finished tabs,
 * creating, editing and closing a class, joining by code and leaving, and a class's students. It
 * also holds the helpers other job tests import statically: making classes and students through
 * ClassesService, opening Home and my classes, reading a screen's RecyclerView items and rows,
 * finding views by text or predicate, and turning date wheels. Helpers that return views wait with
 * TestSupport.settle until the view exists, so they can follow an action that loads
 * asynchronously. Screens opened for a result hand their result back to the list with
 * receiveResult, which is what makes the list reload.
 */
package com.jalvolix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.ClassTermEntity;
import com.jalvolix.entity.newstyle.StudentOfClassEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.services.ClassesService;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.myclass.MyClassActivity;
import com.jalvolix.ui.module.myclass.studentofclass.StudentOfClassActivity;
import com.jalvolix.ui.modulestu.joinclass.JoinClassActivity;
import com.jalvolix.ui.moduletec.createclass.CreateClassActivity;
import com.jalvolix.utils.TimeUtils;
import com.jalvolix.utils.UserInfoUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My classes (paged), create / edit / close a class, join by code, leave, a class's students.
 * Its helpers (classes, members, screens and views) serve the other tests too.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassJobsTest {

    /**
     * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86 400 000.
     */
    private static final long DAY = 86_400_000L;

    @BeforeClass
    public static void server() {
        // The server is started once for this class; since it is shared, each test signs up its
        // own members.
        TestSupport.startServer();
    }

    static ClassesService classes() {
        return ZKYJApplication.mApp.getAppComponent().getClassesService();
    }

    /** A class of the teacher made through the app's service (first term now, second term later). */
    static ClassEntity newClass(String token, String name) {
        long now = System.currentTimeMillis();
        // The first term runs from a day ago to 100 days ahead and the second from 101 to 200 days
        // ahead, so the new class is current now. Subject "ENG" is the one the edit form later
        // shows as "英语". The class returned is the first one in the reply.
        return classes().saveClass(token, null, name, "ENG", now - DAY, now + 100 * DAY, now + 101 * DAY, now + 200 * DAY)
                .blockingFirst().getData().getClassList().get(0);
    }

    /** Home as the app opens it after sign-in, once it knows the member's class count. */
    static HomeActivity home() {
        // isTec comes from the current member, so Home opens as that member's teacher or student
        // variant.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent().putExtra("isTec", UserInfoUtils.isTeacher())).setup().get();
        // -1 is the class count before Home has loaded it; tests that check the count or open
        // entries that depend on it need it loaded first.
        assertTrue(TestSupport.settle(() -> UserInfoUtils.getUserInfoClassNum() != -1));
        return home;
    }

    /** Home's toolbar item opens my classes. */
    static MyClassActivity myClasses(HomeActivity home) {
        // The toolbar menu item starts MyClassActivity, which is then built from that same intent.
        shadowOf(home).clickMenuItem(R.id.menu_my_class);
        Intent intent = shadowOf(home).getNextStartedActivity();
        MyClassActivity a = Robolectric.buildActivity(MyClassActivity.class, intent).setup().get();
        // Gives the first page time to load before tests read rows.
        TestSupport.settle(300);
        return a;
    }

    /** The items of the screen's list. */
    static <T> List<T> items(Activity a) {
        // Reads the adapter data of the screen's recycler_view; T is unchecked, so the caller's
        // chosen type must match the adapter's items.
        return TeacherTaskJobsTest.data(a.findViewById(R.id.recycler_view));
    }

    static List<ClassTermEntity> classRows(Activity a) {
        return items(a);
    }

    static View row(Activity a, int position) {
        return row(a.findViewById(R.id.recycler_view), position);
    }

    /** The row at a position of the list, scrolled to as a user would. */
    static View row(RecyclerView rv, int position) {
        // A view holder exists only for a laid-out row, so the list is scrolled first. Scrolling
        // to the last row is also how tests trigger loading the next page.
        rv.scrollToPosition(position);
        assertTrue(TestSupport.settle(() -> rv.findViewHolderForAdapterPosition(position) != null));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Turns a picker wheel (found by its tag in the dialog) as a user would, to value. */
    private static void turn(Dialog dialog, String tag, int value) {
        NumberPicker wheel = dialog.getWindow().getDecorView().findViewWithTag(tag);
        int old = wheel.getValue();
        // NumberPicker.setValue does not call the OnValueChangeListener, so the listener is
        // invoked by hand below with the old and new values, as a user's turn would.
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    private static void pick(Dialog dialog, Calendar day) {
        turn(dialog, "year", day.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, while the month wheel is turned to month + 1, so January
        // is 1.
        turn(dialog, "month", day.get(Calendar.MONTH) + 1);
        turn(dialog, "day", day.get(Calendar.DAY_OF_MONTH));
    }

    /** Opens a semester's date dialog, picks start and end on the wheels and confirms. */
    static void pickSemester(Activity create, int button, Calendar start, Calendar end) {
        create.findViewById(button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        pick(dialog, start);
        // After the start date, ll_type_right switches the same wheels to the end date.
        dialog.findViewById(R.id.ll_type_right).performClick();
        pick(dialog, end);
        dialog.findViewById(R.id.tv_sure).performClick();
        // Lets the dialog's confirmation reach the form's text views before they are read.
        TestSupport.settle(100);
    }

    /** The 10th of the month plusMonths from now. */
    static Calendar day(int plusMonths) {
        Calendar c = Calendar.getInstance();
        // The day is set to the 10th before months are added, so adding months never runs into a
        // day missing from a shorter month; the 31st plus one month would otherwise be clamped.
        c.set(Calendar.DAY_OF_MONTH, 10);
        c.add(Calendar.MONTH, plusMonths);
        return c;
    }

    private static String ymd(Calendar c) {
        // "yyyy/M/d" writes the month and day without leading zeros, which is what the form and
        // list rows show.
        return TimeUtils.getDateTimeString(c.getTimeInMillis(), "yyyy/M/d");
    }

    /** Waits for the TextView that shows text and clicks the clickable view holding it. */
    static void clickText(View root, String text) {
        // A one-element array lets the lambda keep the view it finds, since a lambda can only read
        // effectively final locals.
        View[] v = new View[1];
        // The text is the assertion message, so a timeout names the text that never appeared.
        assertTrue(text, TestSupport.settle(() -> (v[0] = find(root, text)) != null));
        while (!v[0].hasOnClickListeners()) v[0] = (View) v[0].getParent();
        // Clicks the nearest ancestor that has a click listener, since the TextView itself is
        // often only a label inside the clickable view.
        v[0].performClick();
        TestSupport.settle(100);
    }

    static TextView find(View root, String text) {
        // The whole text must equal the given string; a TextView that only contains it is not
        // matched.
        return (TextView) find(root, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    /** The first view under root (itself included) that the test accepts, or null. */
    static View find(View root, Predicate<View> test) {
        List<View> found = all(root, test);
        // Returns the first match in depth-first order, the order all builds.
        return found.isEmpty() ? null : found.get(0);
    }

    /** The views under root (itself included) that the test accepts, in the tree's order. */
    static List<View> all(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        // The root is tested before its children, so the result is in depth-first order.
        if (test.test(root)) found.add(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(all(((ViewGroup) root).getChildAt(i), test));
        return found;
    }

    /** The views of a type under root (itself included), in the tree's order. */
    @SuppressWarnings("unchecked")
    static <V extends View> List<V> all(View root, Class<V> type) {
        // Every view kept has passed type.isInstance, so the list can be recast to List<V> through
        // List<?>.
        return (List<V>) (List<?>) all(root, type::isInstance);
    }

    /** The student joins the class by its code with the student number, through the app's service. */
    static OldMemberEntity join(OldMemberEntity student, String classCode, String number) {
        // The student joins under their own name with the given number, and the join must succeed.
        assertTrue(classes().joinClass(student.getToken(), classCode, student.getName(), number).blockingFirst().isSuccess());
        return student;
    }

    /** A new student who joined the class with this code. */
    static OldMemberEntity student(String name, String classCode) {
        // All students made here share the same student number.
        return join(TestSupport.signUp("STUDENT", name, "abc123"), classCode, "2019001");
    }

    @Test
    public void teacherCreatesClassPickingSemesterDates() {
        TestSupport.signUp("TEACHER", "李老师", "abc123");
        MyClassActivity list = myClasses(home());
        shadowOf(list).clickMenuItem(R.id.menu_create_class);
        // The create screen is started for a result, and the list later gets that result.
        ShadowActivity.IntentForResult next = shadowOf(list).getNextStartedActivityForResult();
        Activity create = Robolectric.buildActivity(CreateClassActivity.class, next.intent).setup().get();
        TestSupport.settle(300);

        create.findViewById(R.id.btn_create).performClick();
        // Create with an empty name only shows this toast and does not leave the form.
        assertEquals("请填入班级名称", ShadowToast.getTextOfLatestToast());
        // Gives that toast its time before the form is filled in.
        TestSupport.settle(100);

        ((TextView) create.findViewById(R.id.et_class_name)).setText("三年二班");
        create.findViewById(R.id.btn_change_subject).performClick();
        Dialog subjects = ShadowDialog.getLatestDialog();
        ViewGroup cells = subjects.findViewById(R.id.ll_subject);
        ((ViewGroup) cells.getChildAt(0)).getChildAt(0).performClick();     // 英语
        subjects.findViewById(R.id.tv_sure).performClick();
        TestSupport.settle(100);
        // The first subject cell is the one shown as "英语".
        assertEquals("英语", ((TextView) create.findViewById(R.id.tv_subject)).getText().toString());

        // Two back-to-back terms: month 0 to 4 and month 5 to 9, each on the 10th.
        Calendar preStart = day(0), preEnd = day(4), nextStart = day(5), nextEnd = day(9);
        pickSemester(create, R.id.btn_change_last_semester_date, preStart, preEnd);
        pickSemester(create, R.id.btn_change_next_semester_date, nextStart, nextEnd);
        assertEquals(ymd(preStart) + "~" + ymd(preEnd), ((TextView) create.findViewById(R.id.tv_last_semester)).getText().toString());
        // The form joins a term's start and end with "~", the list row below with "-".
        assertEquals(ymd(nextStart) + "~" + ymd(nextEnd), ((TextView) create.findViewById(R.id.tv_next_semester)).getText().toString());

        create.findViewById(R.id.btn_create).performClick();
        // Create finishes the form once the server replies.
        assertTrue(TestSupport.settle(create::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());
        // Passing RESULT_OK to the list is what makes it reload and show the new class.
        shadowOf(list).receiveResult(next.intent, Activity.RESULT_OK, null);
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1));
        ClassEntity shown = classRows(list).get(0).getLastTerm();
        assertEquals("三年二班", shown.getClassName());
        // The row shows the last term, the first of the two picked.
        assertEquals(ymd(preStart) + "-" + ymd(preEnd), ((TextView) row(list, 0).findViewById(R.id.tv_date)).getText().toString());
    }

    @Test
    public void myClassesArePaged() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "周老师", "abc123");
        for (int i = 1; i <= 11; i++) newClass(teacher.getToken(), "班级" + i);
        MyClassActivity list = myClasses(home());
        // The first page holds ten classes, so the eleventh waits for the next page.
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 10));
        row(list, 10);                                                     // the user scrolls to the end
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 11));
        assertEquals("班级11", classRows(list).get(10).getLastTerm().getClassName());
        shadowOf(list).clearNextStartedActivities();                       // a permission request of the screen
        find(list.getToolBar(), v -> v instanceof ImageButton).performClick();      // the back arrow only closes
        assertTrue(list.isFinishing());
        // The back arrow closes the list without starting any other screen.
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void finishedClassesArePaged() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "蒋老师", "abc123");
        for (int i = 1; i <= 11; i++)
            assertTrue(classes().turnOffClass(teacher.getToken(), newClass(teacher.getToken(), "旧班" + i).getClassId())
                    .blockingFirst().isSuccess());
        MyClassActivity list = myClasses(home());
        // Switching to the finished tab loads that list's first page.
        list.findViewById(R.id.tv_finish_term).performClick();
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 10));
        row(list, 10);                                                     // the user scrolls to the end
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 11));
        assertEquals("旧班11", classRows(list).get(10).getLastTerm().getClassName());
    }

    /** The current classes pulled down, then the finished tab opened before the reply: each reply fills its own list. */
    @Test
    public void teacherOpensFinishedWhileCurrentIsLoading() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "冯老师", "abc123");
        // One current and one finished class, so each tab's list has a name that tells them apart.
        newClass(teacher.getToken(), "二年级1班");
        assertTrue(classes().turnOffClass(teacher.getToken(), newClass(teacher.getToken(), "旧班").getClassId()).blockingFirst().isSuccess());
        MyClassActivity list = myClasses(home());
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1));
        // Made after the first load, so the refresh reply holds two current classes, which tells
        // it apart from the first reply.
        newClass(teacher.getToken(), "二年级2班");
        ((SwipeRefreshLayout.OnRefreshListener) list.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onRefresh();
        list.findViewById(R.id.tv_finish_term).performClick();              // before the current reply
        // The finished tab shows only "旧班": the late current reply did not overwrite it.
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1 && "旧班".equals(classRows(list).get(0).getLastTerm().getClassName())));

        list.findViewById(R.id.tv_current_term).performClick();
        // Back on the current tab the late reply's two classes are there, so it landed in its own
        // list.
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 2));
        list.findViewById(R.id.tv_finish_term).performClick();
        // The finished list is still intact after returning to it.
        assertEquals("旧班", classRows(list).get(0).getLastTerm().getClassName());
    }

    /** The same for a student: a current-term reply that comes after the finished tab is opened fills the current list. */
    @Test
    public void studentOpensFinishedWhileCurrentIsLoading() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "褚老师", "abc123");
        ClassEntity old = newClass(teacher.getToken(), "旧班");
        String code = newClass(teacher.getToken(), "三年级1班").getClassCode();
        // The student joins the class that is about to be closed, then the other one.
        OldMemberEntity me = student("小兰", old.getClassCode());
        join(me, code, "2019001");
        // Closing "旧班" moves it to the student's finished tab.
        assertTrue(classes().turnOffClass(teacher.getToken(), old.getClassId()).blockingFirst().isSuccess());
        String later = newClass(teacher.getToken(), "三年级2班").getClassCode();
        // setMember makes the student current, so Home and my classes open as the student's.
        UserInfoUtils.setMember(me);
        MyClassActivity list = myClasses(home());
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1));
        // Joined only after the first load, so the refreshed current list has two classes.
        join(me, later, "2019001");
        ((SwipeRefreshLayout.OnRefreshListener) list.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onRefresh();
        list.findViewById(R.id.tv_finish_term).performClick();              // before the current reply
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1 && "旧班".equals(classRows(list).get(0).getLastTerm().getClassName())));

        list.findViewById(R.id.tv_current_term).performClick();
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 2));
    }

    @Test
    public void teacherEditsThenClosesClass() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "吴老师", "abc123");
        newClass(teacher.getToken(), "初一1班");
        MyClassActivity list = myClasses(home());
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1));

        // The edit icon opens the same form as create, started for a result and loaded with the
        // class.
        row(list, 0).findViewById(R.id.iv_edit).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(list).getNextStartedActivityForResult();
        Activity form = Robolectric.buildActivity(CreateClassActivity.class, edit.intent).setup().get();
        TextView name = form.findViewById(R.id.et_class_name);
        // The form fills its fields from the server asynchronously, so the old name is waited for.
        assertTrue(TestSupport.settle(() -> name.getText().toString().equals("初一1班")));
        assertEquals("英语", ((TextView) form.findViewById(R.id.tv_subject)).getText().toString());
        name.setText("初一2班");
        // tv_sure saves the edit; btn_create is what the new-class form uses.
        form.findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(form::isFinishing));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The form's own result code is forwarded, so the list reloads only when the form reported
        // success.
        shadowOf(list).receiveResult(edit.intent, shadowOf(form).getResultCode(), null);
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1
                && classRows(list).get(0).getLastTerm().getClassName().equals("初一2班")));

        row(list, 0).findViewById(R.id.iv_edit).performClick();
        edit = shadowOf(list).getNextStartedActivityForResult();
        Activity close = Robolectric.buildActivity(CreateClassActivity.class, edit.intent).setup().get();
        TestSupport.settle(300);
        // The same form offers tv_finish_class to close the class.
        close.findViewById(R.id.tv_finish_class).performClick();
        assertTrue(TestSupport.settle(close::isFinishing));
        assertEquals("班级结束成功", ShadowToast.getTextOfLatestToast());
        shadowOf(list).receiveResult(edit.intent, shadowOf(close).getResultCode(), null);
        // A closed class leaves the current list.
        assertTrue(TestSupport.settle(() -> classRows(list).isEmpty()));
        list.findViewById(R.id.tv_finish_term).performClick();
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1));
        // In the finished list, a closed class's date line ends with "(结束)".
        assertTrue(((TextView) row(list, 0).findViewById(R.id.tv_date)).getText().toString().endsWith("(结束)"));
    }

    @Test
    public void studentJoinsByCodeFromHomeThenLeaves() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "郑老师", "abc123");
        String code = newClass(teacher.getToken(), "初二3班").getClassCode();
        TestSupport.signUp("STUDENT", "小明", "abc123");
        HomeActivity home = home();
        // A new student has no classes, which is why the next tap sends Home to the join screen.
        assertEquals(0, UserInfoUtils.getUserInfoClassNum());
        clickText(home.getWindow().getDecorView(), "早读");                // no class yet: Home opens the join screen
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(JoinClassActivity.class.getName(), next.intent.getComponent().getClassName());
        Activity join = Robolectric.buildActivity(JoinClassActivity.class, next.intent).setup().get();
        // The name field is already filled with the member's name.
        assertEquals("小明", ((TextView) join.findViewById(R.id.et_name)).getText().toString());
        ((TextView) join.findViewById(R.id.et_code)).setText("2019001");
        ((TextView) join.findViewById(R.id.et_class_code)).setText("99999999");
        join.findViewById(R.id.tv_sure).performClick();
        // An unknown class code gets the server's message as a toast and leaves the screen open
        // for another try.
        assertTrue(TestSupport.settle(() -> "班级编号不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(join.isFinishing());
        ((TextView) join.findViewById(R.id.et_class_code)).setText(code);
        join.findViewById(R.id.tv_sure).performClick();
        // A valid code finishes the join screen once the server accepts it.
        assertTrue(TestSupport.settle(join::isFinishing));
        assertEquals("成功加入班级初二3班", ShadowToast.getTextOfLatestToast());
        // The member's class count is updated by the join itself, without reopening Home.
        assertEquals(1, UserInfoUtils.getUserInfoClassNum());

        MyClassActivity list = myClasses(home);
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1));
        assertEquals("初二3班", classRows(list).get(0).getLastTerm().getClassName());
        row(list, 0).findViewById(R.id.iv_exit).performClick();
        // Leaving asks for confirmation first; only tv_sure in that dialog leaves the class.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(() -> classRows(list).isEmpty()));
        // Leaving sets the stored class count back to 0.
        assertEquals(0, UserInfoUtils.getUserInfoClassNum());
    }

    @Test
    public void classStudentsWithTheirTotals() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "陈老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), "初三1班");
        OldMemberEntity red = student("小红", c.getClassCode());
        OldMemberEntity gang = student("小刚", c.getClassCode());
        // A five-minute sign-in is published, and only 小红 signs in to it.
        String attendId = AttendanceJobsTest.publish(teacher, c, 5);
        assertTrue(AttendanceJobsTest.signIns().signIn(red.getToken(), attendId, c.getClassId()).blockingFirst().isSuccess());

        // Back to the teacher, since the students' sign-ups changed the current member.
        UserInfoUtils.setMember(teacher);
        MyClassActivity list = myClasses(home());
        assertTrue(TestSupport.settle(() -> classRows(list).size() == 1));
        // Tapping a class row starts StudentOfClassActivity.
        row(list, 0).performClick();
        Activity students = Robolectric.buildActivity(StudentOfClassActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertTrue(TestSupport.settle(() -> items(students).size() == 2));
        // The header count reads "1" after the one sign-in.
        assertEquals("1", ((TextView) students.findViewById(R.id.tv_sign_in_count_statistics)).getText().toString());
        // 小红, who signed in, comes first with 1; 小刚 follows with 0.
        assertEquals("小红", ((TextView) row(students, 0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("1", ((TextView) row(students, 0).findViewById(R.id.tv_sign_in_count)).getText().toString());
        assertEquals("0", ((TextView) row(students, 1).findViewById(R.id.tv_sign_in_count)).getText().toString());

        UserInfoUtils.setMember(gang);                                     // a student sees his own card and the others
        MyClassActivity mine = myClasses(home());
        assertTrue(TestSupport.settle(() -> classRows(mine).size() == 1));
        row(mine, 0).performClick();
        Activity classmates = Robolectric.buildActivity(StudentOfClassActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        // The list holds only the other students; the student's own entry is the separate fl_mine
        // card.
        assertTrue(TestSupport.settle(() -> items(classmates).size() == 1));
        View card = classmates.findViewById(R.id.fl_mine);
        assertEquals("小刚", ((TextView) card.findViewById(R.id.tv_name)).getText().toString());
        // The card labels the count ("签到 0"), while the teacher's rows show the bare number.
        assertEquals("签到 0", ((TextView) card.findViewById(R.id.tv_sign_in_count)).getText().toString());
        assertEquals("小红", ((StudentOfClassEntity) items(classmates).get(0)).getName());
    }
}
