package com.jalvolix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.jalvolix.MessageService;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.oldzkjs.cusview.CustomRatingbar;
import com.jalvolix.oldzkjs.oldmodulestu.action.grabanswer.GrabAnswerActivity;
import com.jalvolix.oldzkjs.oldmodulestu.action.surveyvote.SurveyVoteActivity;
import com.jalvolix.oldzkjs.oldmoduletec.afterclass.AfterClassActivity;
import com.jalvolix.oldzkjs.oldmoduletec.choseclass.ChoseClassActivity;
import com.jalvolix.oldzkjs.oldmoduletec.chosecour.ChoseCourseActivity;
import com.jalvolix.oldzkjs.oldmoduletec.classmanage.ClassManageActivity;
import com.jalvolix.oldzkjs.oldmoduletec.startclass.StartClassActivity;
import com.jalvolix.oldzkjs.oldmoduletec.startcourse.StartCourseActivity;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.TeaVoteActvity;
import com.jalvolix.oldzkjs.oldmoduletec.teavote.addvote.AddVoteActivity;
import com.jalvolix.utils.EMCUtil;
import com.jalvolix.utils.EMMsgManager;
import com.jalvolix.utils.UserInfoUtils;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 19, the old classroom (oldzkjs) for the teacher and the student, started by intent. */
@RunWith(RobolectricTestRunner.class)
public class OldClassroomJobsTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** The app's singletons outlive each test's Application; a new app starts with no chat listeners. */
    @Before
    public void freshChatListeners() {
        EMMsgManager.release();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    static AttendService attend() {
        return ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    /** The first view under the root whose text is the given one, or null. */
    static View text(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        return null;
    }

    static View waitText(Activity a, String text) {
        View[] v = new View[1];
        TestSupport.settle(() -> (v[0] = text(a.getWindow().getDecorView(), text)) != null);
        return v[0];
    }

    /** Taps "sure" on the BaseDialog the activity shows under the tag. */
    static void sureInDialog(Activity a, String tag) {
        DialogFragment[] d = new DialogFragment[1];
        TestSupport.settle(() -> (d[0] = (DialogFragment) ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(tag)) != null
                && d[0].getDialog() != null);
        d[0].getDialog().findViewById(R.id.base_sure).performClick();
    }

    /** A class of the teacher's, with the student (number 07) in it, in a class started on the course page. */
    static String classStarted(OldMemberEntity teacher, OldMemberEntity student, String courseId) {
        String classId = LiveClass.newClass(teacher, "三年级二班");
        String code = "";
        for (com.jalvolix.entity.newstyle.ClassEntity c : LiveClass.classes().getClassingClass(teacher.getToken()).blockingFirst().getData().getClassList())
            if (c.getClassId().equals(classId)) code = c.getClassCode();
        LiveClass.classes().joinClass(student.getToken(), code, student.getName(), "07").blockingFirst();
        return attend().getStartCourse(teacher.getToken(), classId, courseId).blockingFirst().getOnClassingId();
    }

    /**
     * One process stands for the phones: this makes it the member's (in the class, if given),
     * signed in to the chat, where the old app's MessageService listens.
     */
    static void phone(OldMemberEntity member, String onClassingId) {
        EMClient.getInstance().logout(true);
        LiveClass.use(member);
        UserInfoUtils.setOnClassingId(onClassingId);
        EMCUtil.loginEmc();
        assertTrue(TestSupport.settle(() -> member.getMemberId().equals(ReflectionHelpers.getField(EMClient.getInstance(), "currentUser"))));
    }

    /** The next screen of the class started anywhere in the app (e.g. by the MessageService), waiting for it. */
    static Intent started(Class<?> c) {
        Intent[] found = new Intent[1];
        TestSupport.settle(() -> {
            for (Intent i; (i = shadowOf(ZKYJApplication.mApp).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            return found[0] != null;
        });
        System.out.println("STARTED " + found[0] + " " + (found[0] == null ? "" : found[0].getExtras()));
        return found[0];
    }

    static void dbg(View v, String ind) {
        System.out.println(ind + v.getClass().getSimpleName() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "") + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dbg(((ViewGroup) v).getChildAt(i), ind + " ");
    }

    /** Taps the option row whose text is given (the row, not its label, takes the tap). */
    static void tapOption(Activity a, String text) {
        View v = waitText(a, text);
        if (v == null) dbg(a.getWindow().getDecorView(), "");
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    /**
     * Teacher: choose the class and a unit of the course, the class starts (its sign-in code and
     * students shown), pick a section and teach it; back in the class, end it and see the summary.
     */
    @Test
    public void teacherStartsTeachesAndEndsAClass() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        String classId = LiveClass.newClass(teacher, "三年级一班");
        LiveClass.join(student, teacher, classId);
        LiveClass.use(teacher);

        Activity choseClass = Robolectric.buildActivity(ChoseClassActivity.class, new Intent()).setup().get();
        RecyclerView classes = choseClass.findViewById(R.id.ac_choseclass_recycler);
        assertTrue(TestSupport.settle(() -> classes.getChildCount() == 1));
        classes.getChildAt(0).findViewById(R.id.item_choseclass_main).performClick();
        choseClass.findViewById(R.id.ac_choseclass_sureicon).performClick();
        Intent next = shadowOf(choseClass).getNextStartedActivity();
        assertEquals(ChoseCourseActivity.class.getName(), next.getComponent().getClassName());

        Activity choseCourse = Robolectric.buildActivity(ChoseCourseActivity.class, next).setup().get();
        waitText(choseCourse, "Unit 1 Hello!").performClick();
        sureInDialog(choseCourse, "chosecourse");
        next = shadowOf(choseCourse).getNextStartedActivity();
        assertEquals(ClassManageActivity.class.getName(), next.getComponent().getClassName());

        Activity manage = Robolectric.buildActivity(ClassManageActivity.class, next).setup().get();
        TextView code = manage.findViewById(R.id.ac_classman_title);
        RecyclerView members = manage.findViewById(R.id.ac_classman_recyclerview);
        assertTrue(TestSupport.settle(() -> code.getText().length() == 4 && members.getChildCount() == 1));
        assertEquals("离线  1", ((TextView) manage.findViewById(R.id.ac_classman_offline)).getText().toString());
        String onClassingId = LiveClass.running(teacher, classId);
        assertEquals(code.getText().toString(), attend().getViewClassRoom(teacher.getToken(), onClassingId).blockingFirst().getCode());
        shadowOf(manage).clickMenuItem(R.id.menu_attend_next);
        next = shadowOf(manage).getNextStartedActivity();
        assertEquals(StartClassActivity.class.getName(), next.getComponent().getClassName());

        Activity startClass = Robolectric.buildActivity(StartClassActivity.class, next).setup().get();
        waitText(startClass, "Let's learn").performClick();
        next = shadowOf(startClass).getNextStartedActivity();
        assertEquals(StartCourseActivity.class.getName(), next.getComponent().getClassName());
        Activity course = Robolectric.buildActivity(StartCourseActivity.class, next).setup().get();
        assertTrue(waitText(course, "Which one is a ruler?") != null);

        startClass.findViewById(R.id.startclass_course).performClick();
        next = shadowOf(startClass).getNextStartedActivity();
        Activity inClass = Robolectric.buildActivity(ClassManageActivity.class, next).setup().get();
        shadowOf(inClass).clickMenuItem(R.id.menu_attend_next);
        sureInDialog(inClass, "endcourse");
        next = shadowOf(inClass).getNextStartedActivity();
        assertEquals(AfterClassActivity.class.getName(), next.getComponent().getClassName());
        Activity after = Robolectric.buildActivity(AfterClassActivity.class, next).setup().get();
        TextView absent = after.findViewById(R.id.afterclass_question);
        assertTrue(TestSupport.settle(() -> "1".equals(absent.getText().toString())));
        assertEquals("", LiveClass.running(teacher, classId));
    }

    /**
     * Votes: on a course page the teacher adds a question and starts a vote; the push opens the
     * vote on the student's phone, the student votes; the teacher stops it and sees the count.
     */
    @Test
    public void teacherAddsAQuestionAndTheStudentVotesOnIt() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        String onClassingId = classStarted(teacher, student, "BK01U1");
        Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
        phone(teacher, onClassingId);
        Activity vote = Robolectric.buildActivity(TeaVoteActvity.class, new Intent()
                .putExtra("courseid", "BK01U1C1S1").putExtra("classing_id", onClassingId)).setup().get();
        vote.findViewById(R.id.start_action_addnew).performClick();
        Intent add = LiveClass.next(vote);
        Activity addVote = Robolectric.buildActivity(AddVoteActivity.class, add).setup().get();
        ((EditText) addVote.findViewById(R.id.add_action_context)).setText("Do you like English?");
        ((EditText) addVote.findViewById(R.id.add_action_a)).setText("Yes");
        ((EditText) addVote.findViewById(R.id.add_action_b)).setText("No");
        addVote.findViewById(R.id.toolbar_subtitle).performClick();
        assertTrue(TestSupport.settle(addVote::isFinishing));
        shadowOf(vote).receiveResult(add, shadowOf(addVote).getResultCode(), shadowOf(addVote).getResultIntent());
        assertTrue(waitText(vote, "Do you like English?") != null);
        vote.findViewById(R.id.start_action_vote).performClick();

        phone(student, onClassingId);
        Activity survey = Robolectric.buildActivity(SurveyVoteActivity.class, started(SurveyVoteActivity.class)).setup().get();
        tapOption(survey, "A.Yes");
        survey.findViewById(R.id.surv_sumbit_btn).performClick();
        assertTrue(TestSupport.settle(survey::isFinishing));
        assertEquals("投票成功", ShadowToast.getTextOfLatestToast());

        phone(teacher, onClassingId);
        vote.findViewById(R.id.start_action_stop).performClick();
        TextView counts = vote.findViewById(R.id.start_action_answers);
        assertTrue(TestSupport.settle(() -> counts.getText().toString().trim().equals("A.1  B.0")));
    }

    /**
     * Grab-answer: the teacher starts a rush on a question of the unit; the push opens it on the
     * student's phone, who answers first; the teacher sees who answered what and gives stars.
     */
    @Test
    public void teacherStartsARushAndScoresTheStudentWhoGrabbedIt() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        String onClassingId = classStarted(teacher, student, "BK01U1");
        Robolectric.buildService(MessageService.class).create().startCommand(0, 1);
        phone(teacher, onClassingId);
        Activity vote = Robolectric.buildActivity(TeaVoteActvity.class, new Intent()
                .putExtra("courseid", "BK01U1").putExtra("classing_id", onClassingId)).setup().get();
        assertTrue(waitText(vote, "How do you greet a new friend?") != null);
        vote.findViewById(R.id.start_action_answer).performClick();
        TestSupport.settle(1000);
        System.out.println("DBG toast " + ShadowToast.getTextOfLatestToast() + " members " + new com.google.gson.Gson().toJson(attend().getQueryOnlineMember(teacher.getToken(), onClassingId).blockingFirst()));
        System.out.println("DBG actives " + new com.google.gson.Gson().toJson(attend().getStuCourseActive(student.getToken(), "", onClassingId).blockingFirst()));

        phone(student, onClassingId);
        Activity grab = Robolectric.buildActivity(GrabAnswerActivity.class, started(GrabAnswerActivity.class)).setup().get();
        tapOption(grab, "A.Hello!");
        assertTrue(TestSupport.settle(grab::isFinishing));

        phone(teacher, onClassingId);
        TextView name = vote.findViewById(R.id.start_action_stuname);
        assertTrue(TestSupport.settle(() -> "张小明".equals(name.getText().toString())));
        assertEquals("A", ((TextView) vote.findViewById(R.id.start_action_answers)).getText().toString());
        CustomRatingbar stars = vote.findViewById(R.id.viesanwer_start);
        View fourth = stars.getChildAt(3);
        long t = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, fourth.getLeft() + 1, 1, 0));
        vote.findViewById(R.id.start_action_answer_cancel).performClick();
        assertTrue(TestSupport.settle(() -> attend().getActiveResult(student.getToken(), onClassingId).blockingFirst().getAnswerScore() == 4));
    }
}
