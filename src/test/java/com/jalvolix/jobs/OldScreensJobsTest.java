/*
 * Exercises the older screens outside oldzkjs against one shared test server. Each test first
 * seeds data through blocking service calls: sign-ups, classes, submitted homework and
 * publications. It then opens a screen by intent, passing the extras that screen reads.
 * TestSupport.settle polls until the asynchronous server answer has reached the views. Helpers
 * from ClassJobsTest and TeacherTaskJobsTest open activities, follow the intent a click started
 * (next), and read a RecyclerView's adapter data and rows. Results are checked on screen and,
 * where it matters, by querying the server directly.
 */
package com.jalvolix.jobs;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.enums.HomeWorkType;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.newstyle.PracticeCommentEntity;
import com.jalvolix.entity.newstyle.StudentEntity;
import com.jalvolix.entity.newstyle.TopicListEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.oldzkjs.datacourse.coursetopic.CourseTopicActivity;
import com.jalvolix.ui.module.classschedule.ClassScheduleActivity;
import com.jalvolix.ui.module.collecterroranswer.CollectErrorAnswerActivity;
import com.jalvolix.ui.module.home.HomeActivity;
import com.jalvolix.ui.module.magicpen.MagicPenActivity;
import com.jalvolix.ui.module.magicpen.PaletteView;
import com.jalvolix.ui.module.materials.MaterialsActivity;
import com.jalvolix.ui.module.myinfo.MyInfoActivity;
import com.jalvolix.ui.module.practicecommentdetial.PracticeCommentDetailActivity;
import com.jalvolix.ui.module.practicedetail.PracticeDetailActivity;
import com.jalvolix.ui.module.practicedetail.practiceclassdetail.PracticeClassDetailActivity;
import com.jalvolix.ui.modulestu.classisbegin.ClassIsBeginActivity;
import com.jalvolix.ui.modulestu.learninghistory.unfinish.UnFinishListActivity;
import com.jalvolix.ui.moduletec.editclassschedule.EditClassScheduleActivity;
import com.jalvolix.ui.moduletec.materialhistory.unpublishlist.UnPublishListActivity;
import com.jalvolix.ui.moduletec.myclasses.MyClassOfTecActivity;
import com.jalvolix.ui.moduletec.myclasses.createclass.CreateClassActivity;
import com.jalvolix.ui.moduletec.myclasses.studentofclass.StudentOfClassActivity;
import com.jalvolix.ui.moduletec.publishmaterial.PublishMaterialActivity;
import com.jalvolix.utils.UserInfoUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static com.jalvolix.jobs.ClassJobsTest.day;
import static com.jalvolix.jobs.ClassJobsTest.join;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static com.jalvolix.jobs.ClassJobsTest.pickSemester;
import static com.jalvolix.jobs.TeacherTaskJobsTest.click;
import static com.jalvolix.jobs.TeacherTaskJobsTest.data;
import static com.jalvolix.jobs.TeacherTaskJobsTest.item;
import static com.jalvolix.jobs.TeacherTaskJobsTest.next;
import static com.jalvolix.jobs.TeacherTaskJobsTest.open;
import static com.jalvolix.jobs.TeacherTaskJobsTest.text;
import static com.jalvolix.jobs.TeacherTaskJobsTest.work;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of another version outside oldzkjs, each started by intent
 * with the extras its code reads: the old home hub, old class management, the old practice review
 * of a class, the old student lists and class screen, and the stand-alone screens.
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensJobsTest {

    /**
     * Runs once for the class, so every test shares one server. Each test signs up its own
     * members, so one test's classes and tasks are not counted in another's lists.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /**
     * Builds an explicit intent on the application context so a screen can be opened with no
     * parent activity. Callers chain the extras the screen reads onto the returned intent.
     */
    private static Intent intent(Class<?> screen) {
        return new Intent(ZKYJApplication.mApp, screen);
    }

    /** The old teacher home opens my info (name from the server) and the timetable, whose editor removes a row; the old materials list opens a textbook. */
    @Test
    public void oldHomeHubOpensMyInfoTimetableAndMaterials() {
        OldMemberEntity t = TestSupport.signUp("TEACHER", "周老师", "abc123");
        newClass(t.getToken(), "四班");
        // The "isTec" extra set to true opens the hub in its teacher variant.
        HomeActivity home = open(HomeActivity.class, intent(HomeActivity.class).putExtra("isTec", true));
        // Both conditions fill in asynchronously after the hub loads. The class count in
        // UserInfoUtils must reach the one class created above before the start-class entry is
        // looked for.
        assertTrue(TestSupport.settle(() -> UserInfoUtils.getUserInfoClassNum() == 1));
        assertTrue(TestSupport.settle(() -> ClassJobsTest.find(home.getWindow().getDecorView(), "点击开课") != null));

        home.findViewById(R.id.ll_mine).performClick();
        // next(...) picks up the screen the click just started. The name appears only after the
        // member request answers, hence the settle.
        MyInfoActivity info = next(home, MyInfoActivity.class);
        assertTrue(TestSupport.settle(() -> "周老师".equals(text(info, R.id.fm_myinfo_name))));

        home.findViewById(R.id.tv_more_schedule).performClick();
        ClassScheduleActivity schedule = next(home, ClassScheduleActivity.class);
        schedule.findViewById(R.id.tv_edit).performClick();
        EditClassScheduleActivity edit = next(schedule, EditClassScheduleActivity.class);
        RecyclerView rows = edit.findViewById(R.id.edit_class_recycleview);
        // The editor starts with the 5 timetable rows the server returns. Deleting row 0 through
        // its icon and confirming in the dialog must leave 4.
        assertEquals(5, data(rows).size());
        item(rows, 0).findViewById(R.id.holer_classchule_icon).performClick();
        // The fixed wait lets the confirm dialog be added. Without it,
        // findFragmentByTag("editschule") can still return null and the next line fails.
        TestSupport.settle(100);
        DialogFragment sure = (DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("editschule");
        sure.getView().findViewById(R.id.roleset_sure).performClick();
        assertEquals(4, data(rows).size());

        MaterialsActivity materials = open(MaterialsActivity.class, intent(MaterialsActivity.class));
        RecyclerView books = materials.findViewById(R.id.matedata_recycler);
        // The server offers two textbooks. Clicking the first must start CourseTopicActivity,
        // which is only checked by class name here, not built.
        assertTrue(TestSupport.settle(() -> data(books).size() == 2));
        click(books, 0);
        Intent topic = shadowOf(materials).getNextStartedActivity();
        assertEquals(CourseTopicActivity.class.getName(), topic.getComponent().getClassName());
    }

    /** My info closed before the server answers its member request: the answer no longer reaches the closed screen. */
    @Test
    public void myInfoClosedBeforeTheAnswer() {
        TestSupport.signUp("TEACHER", "郑老师", "abc123");
        TestScheduler io = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        // Every io-scheduled call is parked on the TestScheduler. The member request therefore
        // cannot answer until triggerActions, and the screen can be destroyed first.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);                       // the request waits until triggered
        RxJavaPlugins.setErrorHandler(errors::add);                         // what would crash the app on a device
        try {
            // The screen goes through the full lifecycle to destroy before any answer is released.
            Robolectric.buildActivity(MyInfoActivity.class, intent(MyInfoActivity.class)).setup().pause().stop().destroy();
            // Releases the parked request only now, so its answer arrives after the screen is
            // gone.
            io.triggerActions();
            // Gives the main thread time to deliver whatever the released answer would post.
            TestSupport.settle(300);
            // Errors RxJava cannot deliver go to the global handler installed above. An empty list
            // means the late answer raised none.
            assertEquals(List.of(), errors);
        } finally {
            // The reset in finally restores the default schedulers and error handler even when an
            // assertion fails. Without it, later tests would keep the TestScheduler and never get
            // answers.
            RxJavaPlugins.reset();
        }
    }

    /** The old "my classes" lists the teacher's class, opens its students, and creates a second class. */
    @Test
    public void oldMyClassesListsStudentsAndCreatesAClass() {
        OldMemberEntity t = TestSupport.signUp("TEACHER", "吴老师", "abc123");
        ClassEntity c = newClass(t.getToken(), "五班");
        // Adds one student by class code, so the class's student list has exactly one name to
        // find.
        ClassJobsTest.student("小兰", c.getClassCode());
        // LiveClass.use is called with the member whose screens come next; the same call switches
        // members between screens in other tests.
        LiveClass.use(t);

        // The "userole" extra picks the teacher's variant of the shared class screen. Other tests
        // pass "STUDENT" to the same activity.
        MyClassOfTecActivity mine = open(MyClassOfTecActivity.class, intent(MyClassOfTecActivity.class).putExtra("userole", "TEACHER"));
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(list).size() == 1));
        View row = item(list, 0);
        assertEquals("五班", ((TextView) row.findViewById(R.id.tv_class_name)).getText().toString());
        // The class mark on the row opens that class's students, and the student added above must
        // be listed.
        row.findViewById(R.id.tv_classmark_layout).performClick();
        StudentOfClassActivity students = next(mine, StudentOfClassActivity.class);
        assertTrue(TestSupport.settle(() -> ClassJobsTest.find(students.getWindow().getDecorView(), "小兰") != null));

        // The create entry is in the options menu, so the shadow clicks the menu item rather than
        // a view.
        shadowOf(mine).clickMenuItem(R.id.menu_create_class);
        CreateClassActivity create = next(mine, CreateClassActivity.class);
        // The subject spinner is filled from the server. Typing the name and picking terms before
        // its adapter exists would race that load.
        assertTrue(TestSupport.settle(() -> ((Spinner) create.findViewById(R.id.spinner_subject)).getAdapter() != null));
        ((EditText) create.findViewById(R.id.et_class_name)).setText("六班");
        // Each call sets one term's range through its change button. The first range is day(-2) to
        // day(1), the second day(2) to day(6).
        pickSemester(create, R.id.btn_change_last_semester_date, day(-2), day(1));
        pickSemester(create, R.id.btn_change_next_semester_date, day(2), day(6));
        create.findViewById(R.id.btn_create).performClick();
        // The screen finishing is the sign that the create call succeeded.
        assertTrue(TestSupport.settle(create::isFinishing));
        // Confirms on the server that the new class is among the teacher's classes, on page 1 with
        // up to 10 rows.
        assertTrue(ClassJobsTest.classes().getTecClassesList(t.getToken(), 1, 10).blockingFirst().getData().getClassList()
                .stream().anyMatch(k -> "六班".equals(k.getClassName())));
    }

    /** A student's old "my classes": in the join dialog the sure button turns active once a class code is typed. */
    @Test
    public void oldJoinClassDialogSureTurnsActiveWithACode() {
        OldMemberEntity s = TestSupport.signUp("STUDENT", "小芳", "abc123");
        LiveClass.use(s);
        // Same activity as the teacher's list, opened in its student variant, where the menu
        // offers joining instead of creating.
        MyClassOfTecActivity mine = open(MyClassOfTecActivity.class, intent(MyClassOfTecActivity.class).putExtra("userole", "STUDENT"));
        shadowOf(mine).clickMenuItem(R.id.menu_join_class);
        // A one-element array lets the settle lambda keep the dialog it found, because a lambda
        // cannot assign a local variable.
        DialogFragment[] d = new DialogFragment[1];
        // The wait needs both the tagged fragment and its view, since the view is created later
        // than the fragment is added.
        assertTrue(TestSupport.settle(() -> (d[0] = (DialogFragment) mine.getSupportFragmentManager().findFragmentByTag("joinclass")) != null
                && d[0].getView() != null));
        ((EditText) d[0].getView().findViewById(R.id.joinclass_dialog_code)).setText("123456");
        // The sure button's look is read from its GradientDrawable background. Its color is the
        // state that changes once a code is typed.
        GradientDrawable sure = (GradientDrawable) d[0].getView().findViewById(R.id.joinclass_sureview).getBackground();
        assertEquals(ContextCompat.getColor(mine, R.color.color_main_blue), sure.getColor().getDefaultColor());
    }

    /** A class of one term is listed once beside a class of two terms, for its teacher and for its student. */
    @Test
    public void oldMyClassesListAClassOfOneTerm() {
        OldMemberEntity t = TestSupport.signUp("TEACHER", "郑老师", "abc123");
        // now and day (milliseconds in a day) build the range of the one-term class below.
        long now = System.currentTimeMillis(), day = 86_400_000L;
        // Built directly with saveClass and one range, from one day ago to 100 days ahead, unlike
        // newClass.
        ClassEntity one = ClassJobsTest.classes().saveClass(t.getToken(), null, "九班", "ENG", now - day, now + 100 * day, 0, 0)
                .blockingFirst().getData().getClassList().get(0);
        // A second class made by the usual helper, so the teacher's list holds both kinds.
        newClass(t.getToken(), "十班");
        // The student joins only the one-term class.
        OldMemberEntity s = ClassJobsTest.student("小红", one.getClassCode());

        LiveClass.use(t);
        MyClassOfTecActivity mine = open(MyClassOfTecActivity.class, intent(MyClassOfTecActivity.class).putExtra("userole", "TEACHER"));
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // The teacher must see exactly two rows, so the one-term class is not listed twice.
        assertTrue(TestSupport.settle(() -> data(list).size() == 2));

        LiveClass.use(s);
        MyClassOfTecActivity theirs = open(MyClassOfTecActivity.class, intent(MyClassOfTecActivity.class).putExtra("userole", "STUDENT"));
        RecyclerView classes = theirs.findViewById(R.id.recycler_view);
        // The student belongs to one class, so exactly one row, and it must be the one-term class.
        assertTrue(TestSupport.settle(() -> data(classes).size() == 1));
        assertEquals("九班", ((TextView) item(classes, 0).findViewById(R.id.tv_class_name)).getText().toString());
    }

    /** Pulled down once the session has ended elsewhere, the class list stops its spinner. */
    @Test
    public void oldMyClassesPullAfterTheSessionEndedStopsTheSpinner() {
        OldMemberEntity t = TestSupport.signUp("TEACHER", "钱老师", "abc123");
        OldMemberEntity s = ClassJobsTest.student("小刚", newClass(t.getToken(), "六班").getClassCode());
        // The same steps run first for the teacher, then for the student; role selects the
        // matching screen variant.
        for (OldMemberEntity m : new OldMemberEntity[]{t, s}) {
            String role = m == t ? "TEACHER" : "STUDENT";
            LiveClass.use(m);
            MyClassOfTecActivity mine = open(MyClassOfTecActivity.class, intent(MyClassOfTecActivity.class).putExtra("userole", role));
            RecyclerView list = mine.findViewById(R.id.recycler_view);
            assertTrue(TestSupport.settle(() -> data(list).size() == 1));
            // Ends the session on the server while the screen still holds the old token, so the
            // refresh's request fails.
            TestSupport.users().logout(m.getToken()).blockingFirst();           // logged out elsewhere
            ((SwipeRefreshLayout.OnRefreshListener) mine.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onRefresh();
            SwipeRefreshLayout pull = mine.findViewById(R.id.swipe_refresh);
            // role is the assertion message, so a failure names which member's list kept spinning.
            assertTrue(role, TestSupport.settle(() -> !pull.isRefreshing()));
        }
    }

    /** The teacher's menu on a class's results of a homework opens that class's error collection. */
    @Test
    public void oldPracticeReviewMenuOpensTheErrorCollection() throws Exception {
        // Seeds a class with one submitted homework and returns its class, plan, teacher and
        // student.
        TeacherGradeJobsTest.Task task = TeacherGradeJobsTest.submittedHomework("八班");
        // The extras name the homework type, the plan, practice "P01" and the class, which the
        // detail screen needs to load that class's results.
        PracticeClassDetailActivity detail = open(PracticeClassDetailActivity.class, intent(PracticeClassDetailActivity.class)
                .putExtra(PracticeClassDetailActivity.EXTRA_SHOW_TYPE, HomeWorkType.HomeWork.getTypeString())
                .putExtra(PracticeClassDetailActivity.EXTRA_PRACTICE_PLAN_ID, task.plan)
                .putExtra(PracticeClassDetailActivity.EXTRA_PRACTICE_ID, "P01")
                .putExtra(PracticeClassDetailActivity.EXTRA_CLASS_ID, task.klass.getClassId()));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // One submitting student, so one row.
        assertTrue(TestSupport.settle(() -> data(list).size() == 1));
        shadowOf(detail).clickMenuItem(R.id.menu_error_answer);
        CollectErrorAnswerActivity errors = next(detail, CollectErrorAnswerActivity.class);
        // The menu passes the class name and id it was opened with on to the error collection.
        assertEquals("八班", errors.getIntent().getStringExtra("className"));
        assertEquals(task.klass.getClassId(), errors.getIntent().getStringExtra("classId"));
    }

    /**
     * A class's results of a homework: the teacher likes a student's work; the error collection
     * shows each option with its share; a comment on the work is recorded; a publication not yet
     * started is listed as unpublished.
     */
    @Test
    public void oldPracticeReviewOfAClass() throws Exception {
        TeacherGradeJobsTest.Task task = TeacherGradeJobsTest.submittedHomework("七班");
        String cid = task.klass.getClassId();
        PracticeClassDetailActivity detail = open(PracticeClassDetailActivity.class, intent(PracticeClassDetailActivity.class)
                .putExtra(PracticeClassDetailActivity.EXTRA_SHOW_TYPE, HomeWorkType.HomeWork.getTypeString())
                .putExtra(PracticeClassDetailActivity.EXTRA_PRACTICE_PLAN_ID, task.plan)
                .putExtra(PracticeClassDetailActivity.EXTRA_PRACTICE_ID, "P01")
                .putExtra(PracticeClassDetailActivity.EXTRA_CLASS_ID, cid));
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> data(list).size() == 1));
        // Likes the only student's work. The server's student record must then report praise, read
        // back through students(task).
        item(list, 0).findViewById(R.id.ll_like).performClick();
        assertTrue(TestSupport.settle(() -> students(task).isPraise()));

        // The error collection reads plain string extras rather than constants, so the keys here
        // must match what it reads.
        CollectErrorAnswerActivity errors = open(CollectErrorAnswerActivity.class, intent(CollectErrorAnswerActivity.class)
                .putExtra("className", "七班").putExtra("showType", HomeWorkType.HomeWork.getTypeString())
                .putExtra("practicePlanId", task.plan).putExtra("practiceId", "P01").putExtra("classId", cid));
        RecyclerView topics = errors.findViewById(R.id.recycler_view);
        // The homework has 8 questions, and the spoken one gets no option breakdown, leaving 7
        // rows.
        assertTrue(TestSupport.settle(() -> data(topics).size() == 7));       // Q5 (a spoken answer) has no row
        List<TopicListEntity> rows = data(topics);
        // With a single submitter, shares are all or nothing. Option A of the first question was
        // chosen, so it shows 100 and is marked right, while the second option shows 0.
        assertEquals("A", rows.get(0).getAnswerList().get(0).getAnswer());
        assertEquals(100.0, rows.get(0).getAnswerList().get(0).getPercent(), 0);
        assertTrue(rows.get(0).getAnswerList().get(0).isRight());
        assertEquals(0.0, rows.get(0).getAnswerList().get(1).getPercent(), 0);

        PracticeCommentDetailActivity comment = open(PracticeCommentDetailActivity.class, intent(PracticeCommentDetailActivity.class)
                .putExtra(PracticeCommentDetailActivity.EXTRA_PLAN_ID, task.plan)
                .putExtra(PracticeCommentDetailActivity.EXTRA_ENTITY, students(task)));
        // A fixed wait, since the like count has no loading state to poll for.
        TestSupport.settle(300);
        // Shows "1" because the like given above is stored on the server.
        assertEquals("1", text(comment, R.id.tv_like));
        ((EditText) comment.findViewById(R.id.et_comment)).setText("读得很好");
        comment.findViewById(R.id.tv_send).performClick();
        // The sent comment is checked on the server, not just on screen.
        assertTrue(TestSupport.settle(() -> !comments(task).isEmpty()));
        assertEquals("读得很好", comments(task).get(0).getText());

        // A start one day ahead makes the publication below not yet started. Its end is one hour
        // after that start.
        long later = System.currentTimeMillis() + 86_400_000L;
        TeacherTaskJobsTest.publish(task.teacher.getToken(), HomeWorkType.HomeWork, "P01", cid, later, later + 3_600_000L);
        UnPublishListActivity unpublished = open(UnPublishListActivity.class, intent(UnPublishListActivity.class)
                .putExtra(UnPublishListActivity.SHOW_TYPE_EXTRA, HomeWorkType.HomeWork.getTypeString()));
        RecyclerView plans = unpublished.findViewById(R.id.recycler_view);
        // Only the not-yet-started publication is listed as unpublished. The homework that was
        // already answered is not in the list.
        assertTrue(TestSupport.settle(() -> data(plans).size() == 1));
    }

    /** A comment sent on a student's work then shows in the screen's list with its text. */
    @Test
    public void oldPracticeCommentShowsTheSentComment() throws Exception {
        // A separate class name keeps this test's seeded data apart from the other review tests.
        TeacherGradeJobsTest.Task task = TeacherGradeJobsTest.submittedHomework("六班");
        PracticeCommentDetailActivity comment = open(PracticeCommentDetailActivity.class, intent(PracticeCommentDetailActivity.class)
                .putExtra(PracticeCommentDetailActivity.EXTRA_PLAN_ID, task.plan)
                .putExtra(PracticeCommentDetailActivity.EXTRA_ENTITY, students(task)));
        // Waits for the screen's first load before typing, so that load does not overwrite the
        // list after the send.
        TestSupport.settle(300);
        ((EditText) comment.findViewById(R.id.et_comment)).setText("读得很好");
        comment.findViewById(R.id.tv_send).performClick();
        RecyclerView list = comment.findViewById(R.id.recycler_view);
        // The comment must be in the adapter's data, with its text, before the bound row is read.
        assertTrue(TestSupport.settle(() -> data(list).size() == 1
                && "读得很好".equals(((PracticeCommentEntity) data(list).get(0)).getText())));
        // Also checks the bound row, so the text reached the view and not only the data.
        assertEquals("读得很好", text(item(list, 0), R.id.tv_comment));
    }

    /**
     * Reads the first student of the class's list for the plan and "P01" through a blocking server
     * call, with an empty filter, page 1, up to 10 rows. get(0) throws when nobody is listed.
     */
    private static StudentEntity students(TeacherGradeJobsTest.Task task) {
        return work().queryReadStuList(task.teacher.getToken(), task.plan, "P01", task.klass.getClassId(), "", 1, 10)
                .blockingFirst().getData().getStudentList().get(0);
    }

    /**
     * The teacher's comments on this student's work for the plan, page 1, up to 10.
     */
    private static List<PracticeCommentEntity> comments(TeacherGradeJobsTest.Task task) {
        return work().loadPracticeCommentList(task.teacher.getToken(), task.student.getMemberId(), task.plan, 1, 10)
                .blockingFirst().getData().getPracticeCommentList();
    }

    /**
     * A student's unfinished homework list opens the task; the old class screen shows the
     * textbook unit the teacher is teaching, with its chapters.
     */
    @Test
    public void oldStudentUnfinishedListAndClassScreen() {
        OldMemberEntity s = TestSupport.signUp("STUDENT", "小青", "abc123");
        OldMemberEntity t = TestSupport.signUp("TEACHER", "郑老师", "abc123");
        ClassEntity c = newClass(t.getToken(), "八班");
        // The student joins the class, so homework published to it reaches them.
        join(s, c.getClassCode(), "09");
        long now = System.currentTimeMillis();
        // Open from one minute ago to one hour ahead, so the homework counts as current and
        // unfinished.
        TeacherTaskJobsTest.publish(t.getToken(), HomeWorkType.HomeWork, "P01", c.getClassId(), now - 60_000L, now + 3_600_000L);
        // Starts a lesson on book "BK01" for the class. The returned onClassingId is the only
        // extra the class screen needs.
        String onClassingId = LiveClass.classing().getStartCourse(t.getToken(), c.getClassId(), "BK01").blockingFirst().getOnClassingId();
        LiveClass.use(s);

        UnFinishListActivity todo = open(UnFinishListActivity.class, intent(UnFinishListActivity.class)
                .putExtra("show_type_extra", HomeWorkType.HomeWork.getTypeString()));
        // The row is found by its title and clicked. Its started intent is then checked without
        // building the next screen.
        ClassJobsTest.clickText(todo.getWindow().getDecorView(), "Unit 1 Hello! 课后练习");
        Intent task = shadowOf(todo).getNextStartedActivity();
        assertEquals(PracticeDetailActivity.class.getName(), task.getComponent().getClassName());

        ClassIsBeginActivity room = open(ClassIsBeginActivity.class, intent(ClassIsBeginActivity.class).putExtra("onClassingId", onClassingId));
        // The unit name arrives with the lesson data, so it is polled. The book name and chapters
        // are then read once.
        assertTrue(TestSupport.settle(() -> "Unit 1 Hello!".equals(text(room, R.id.tv_unit))));
        assertEquals("人教版小学英语·三年级上册", text(room, R.id.tv_name));
        assertEquals(2, data(room.findViewById(R.id.recycler_view)).size());     // Part A, Part B
    }

    /** The unfinished list pulled down once its only task is handed in no longer shows the task. */
    @Test
    public void oldUnfinishedListEmptiesOnceItsTaskIsHandedIn() throws IOException {
        OldMemberEntity s = TestSupport.signUp("STUDENT", "小兰", "abc123");
        OldMemberEntity t = TestSupport.signUp("TEACHER", "孙老师", "abc123");
        ClassEntity c = newClass(t.getToken(), "十班");
        join(s, c.getClassCode(), "11");
        long now = System.currentTimeMillis();
        // publish returns the plan id, which the later hand-in needs.
        String plan = TeacherTaskJobsTest.publish(t.getToken(), HomeWorkType.HomeWork, "P01", c.getClassId(), now - 60_000L, now + 3_600_000L);
        LiveClass.use(s);
        UnFinishListActivity todo = open(UnFinishListActivity.class, intent(UnFinishListActivity.class)
                .putExtra("show_type_extra", HomeWorkType.HomeWork.getTypeString()));
        View list = todo.findViewById(R.id.recycler_view);
        // The task must first be listed, so its later absence comes from the refresh.
        assertTrue(TestSupport.settle(() -> ClassJobsTest.find(list, "Unit 1 Hello! 课后练习") != null));

        // Hands in the task on the server with the prepared answers for "P01".
        TeacherGradeJobsTest.submit(s, plan, c.getClassId(), "P01", TeacherGradeJobsTest.P01_ANSWERS);
        ((SwipeRefreshLayout.OnRefreshListener) todo.getSupportFragmentManager().findFragmentById(R.id.content_frame)).onRefresh();
        SwipeRefreshLayout pull = todo.findViewById(R.id.swipe_refresh);
        // The spinner stopping marks the end of the refresh request.
        assertTrue(TestSupport.settle(() -> !pull.isRefreshing()));
        // The extra wait lets the rows redraw after the data changes, before the absence check.
        TestSupport.settle(300);
        assertNull(ClassJobsTest.find(list, "Unit 1 Hello! 课后练习"));
    }

    /**
     * The old publish screen takes the material and class pickers' answers and publishes; the
     * doodle screen draws and clears.
     */
    @Test
    public void oldPublishScreenAndDoodle() {
        OldMemberEntity s = TestSupport.signUp("STUDENT", "小白", "abc123");
        OldMemberEntity t = TestSupport.signUp("TEACHER", "冯老师", "abc123");
        ClassEntity c = newClass(t.getToken(), "九班");
        // The student joins so the publication can be seen from the student's side afterwards.
        join(s, c.getClassCode(), "10");

        PublishMaterialActivity publish = open(PublishMaterialActivity.class, intent(PublishMaterialActivity.class)
                .putExtra(PublishMaterialActivity.PUBLISH_TYPE_EXTRA, HomeWorkType.Reading.getTypeString()));
        // Fills the material and class pickers the way the screen's pickers return their answers.
        TeacherTaskJobsTest.fillPublication(publish, "九班");
        shadowOf(publish).clickMenuItem(R.id.menu_sure);
        assertTrue(TestSupport.settle(publish::isFinishing));
        // The student's not-yet-submitted list must hold exactly the one publication.
        assertEquals(1, work().queryReadByStudent(s.getToken(), "BEFORE", "NOSUBMIT", 1, 10).blockingFirst().getData().getPracticeList().size());

        MagicPenActivity pen = open(MagicPenActivity.class, intent(MagicPenActivity.class));
        PaletteView palette = pen.findViewById(R.id.paletteView);
        // Gives the palette a size so the touch points below fall inside it. Under Robolectric the
        // view is not measured by a real layout pass.
        palette.layout(0, 0, 800, 1200);
        long at = System.currentTimeMillis();
        // One stroke: down at (100,100), move to (300,400), up there, 20 ms apart, all within the
        // 800 by 1200 bounds.
        palette.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, 100, 100, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(at, at + 20, MotionEvent.ACTION_MOVE, 300, 400, 0));
        palette.dispatchTouchEvent(MotionEvent.obtain(at, at + 40, MotionEvent.ACTION_UP, 300, 400, 0));
        assertTrue(palette.canUndo());
        assertTrue(pen.findViewById(R.id.magic_revoke).isEnabled());
        pen.findViewById(R.id.magic_close).performClick();
        // Closing clears the drawing, so nothing is left to undo, and finishes the screen.
        assertFalse(palette.canUndo());
        assertTrue(pen.isFinishing());
    }
}
