package com.jalvolix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.ZKYJApplication;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.http.services.AttendService;
import com.jalvolix.utils.EMCUtil;
import com.jalvolix.utils.UserInfoUtils;

import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the old classroom (oldzkjs) tests: the app's services and screens, and one process standing for the phones. */
final class OldClassroom {

    private OldClassroom() {
    }

    static AttendService attend() {
        return ZKYJApplication.mApp.getAppComponent().getAttendService();
    }

    static View waitText(Activity a, String text) {
        View[] v = new View[1];
        TestSupport.settle(() -> (v[0] = ClassJobsTest.find(a.getWindow().getDecorView(), text)) != null);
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
        ClassEntity c = ClassJobsTest.newClass(teacher.getToken(), "三年级二班");
        ClassJobsTest.join(student, c.getClassCode(), "07");
        return attend().getStartCourse(teacher.getToken(), c.getClassId(), courseId).blockingFirst().getOnClassingId();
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

    /** How many activities the class has had (as the student's list shows them). */
    static int activities(OldMemberEntity student, String onClassingId) {
        return attend().getStuCourseActive(student.getToken(), "", onClassingId).blockingFirst().getCourseActiveList().size();
    }

    /** The next screen of that activity class started anywhere in the app (e.g. by the MessageService), waiting for it. */
    static Intent started(Class<?> c) {
        Intent[] found = new Intent[1];
        TestSupport.settle(() -> {
            for (Intent i; (i = shadowOf(ZKYJApplication.mApp).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(c.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    /** The view of the id that is on screen (a screen may hold two pages of the same layout, one hidden). */
    static View shown(View root, int id) {
        return ClassJobsTest.find(root, v -> v.getId() == id && v.isShown());
    }

    /** Taps the option row whose text is given (the row, not its label, takes the tap). */
    static void tapOption(Activity a, String text) {
        ClassJobsTest.clickText(a.getWindow().getDecorView(), text);
    }
}
