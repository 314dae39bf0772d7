package com.jalvolix.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.cusview.dialog.EndClassDialog;
import com.jalvolix.entity.oldstyle.CourseManageEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.ClassInteractionActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.signinclass.SignInClassActivity;
import com.jalvolix.utils.EMMsgManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 44-51: the student's live class. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassStudentJobsTest {

    private OldMemberEntity teacher;
    private OldMemberEntity student;
    private String onClassingId;

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** A teacher's class that the student joined, with a class session running; the student signed in. */
    @Before
    public void studentInARunningClass() {
        EMMsgManager.release();            // a new app starts with no chat listeners
        teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        String classId = LiveClass.newClass(teacher, "三年级一班");
        student = LiveClass.join(TestSupport.signUp("STUDENT", "张小明", "abc123"), teacher, classId);
        onClassingId = LiveClass.start(teacher, classId);
    }

    /**
     * Job 44: Home's ongoing-class card opens the class hub; while there, the UDP heartbeat tells
     * the server the student is online (the teacher's classroom shows it); when the teacher ends
     * the class, the hub's end dialog lets the student rate the teacher, which the teacher's
     * summary then holds.
     */
    @Test
    public void studentEntersTheHubIsOnlineAndRatesTheTeacherAtTheEnd() {
        Activity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("isTec", false)).setup().get();
        LinearLayout cards = home.findViewById(R.id.ll_classing_class);
        assertTrue(TestSupport.settle(() -> cards.getChildCount() > 0 && cards.getChildAt(0) instanceof FrameLayout));
        cards.getChildAt(0).performClick();
        Intent hub = LiveClass.next(home);
        assertEquals(ClassInteractionActivity.class.getName(), hub.getComponent().getClassName());
        Activity interaction = Robolectric.buildActivity(ClassInteractionActivity.class, hub).setup().get();
        assertTrue(TestSupport.settle(() -> "Y".equals(member(teacher, onClassingId).getIsOnline())));

        LiveClass.classing().getEndCourse(teacher.getToken(), onClassingId).blockingFirst();
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof EndClassDialog));
        Dialog end = ShadowDialog.getLatestDialog();
        ((ViewGroup) end.findViewById(R.id.rsg_grade)).getChildAt(3).performClick();       // four stars
        end.findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(interaction::isFinishing));
        assertEquals(4.0, LiveClass.classing().getAfterClassData(teacher.getToken(), onClassingId).blockingFirst()
                .getData().getCourseActiveVo().getScore(), 0);
    }

    /** Job 45: the teacher opens the sign-in on the classroom PC; the student signs in from the hub. */
    @Test
    public void studentSignsInInClass() {
        LiveClass.platform("platform/startAttendance.go", "token", teacher.getToken(), "onClassingId", onClassingId, "minutes", "5");
        Activity hub = hub();
        hub.findViewById(R.id.tv_sign_in).performClick();
        Intent next = LiveClass.next(hub);
        assertEquals(SignInClassActivity.class.getName(), next.getComponent().getClassName());
        Activity signIn = Robolectric.buildActivity(SignInClassActivity.class, next).setup().get();
        View button = signIn.findViewById(R.id.iv_sign_in);
        assertTrue(TestSupport.settle(() -> button.getVisibility() == View.VISIBLE));
        button.performClick();
        assertTrue(TestSupport.settle(() -> "签到成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("第1名", ((TextView) signIn.findViewById(R.id.tv_sign_in_rank)).getText().toString());
    }

    /** The class hub, opened as the app opens it. */
    private Activity hub() {
        return Robolectric.buildActivity(ClassInteractionActivity.class,
                LiveClass.started(a -> ClassInteractionActivity.start(a, onClassingId))).setup().get();
    }

    /** The (one) student of the session as the teacher's classroom lists it. */
    private static CourseManageEntity member(OldMemberEntity teacher, String onClassingId) {
        return LiveClass.classing().getViewClassRoom(teacher.getToken(), onClassingId).blockingFirst().getMemberList().get(0);
    }
}
