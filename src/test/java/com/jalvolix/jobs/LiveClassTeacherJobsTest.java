/*
 * Robolectric journeys of the teacher's side of a live class: starting a session for chosen
 * classes, opening the classroom from home, logging the classroom PC in by its QR code, ending the
 * class, and refusing what cannot be done. Each test signs up its own members on a server started
 * once for the class, drives real activities by tapping views and menu items, and builds each next
 * activity from the Intent the last one started. Results between screens are handed back with
 * receiveResult, and outcomes are checked both on screen and through the server's classing API.
 * Two helpers open the classroom from the home card and render a string as a QR camera frame.
 */
package com.jalvolix.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.cusview.dialog.EndClassDialog;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.ui.module.classisover.ClassIsOverActivity;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.scanqrcode.ScanQRCodeActivity;
import com.jalvolix.ui.modulestu.classisbegin.classinteraction.ClassInteractionActivity;
import com.jalvolix.ui.moduletec.classroom.ClassRoomActivity;
import com.jalvolix.ui.moduletec.classroom.classbeginforqrcode.ClassBeginForQRCodeActivity;
import com.jalvolix.ui.moduletec.selectclassingclasses.SelectClassingClassesActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import static com.jalvolix.jobs.ClassJobsTest.join;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The teacher's live class. */
@RunWith(RobolectricTestRunner.class)
public class LiveClassTeacherJobsTest {

    /**
     * Runs once for all tests. Each test makes its own teacher and classes, so the tests do not
     * share members through the server.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** Home's "start a class" card -> pick the classes -> confirm -> one session for both, its classroom opens. */
    @Test
    public void teacherStartsAClassForChosenClasses() {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        // Two classes, so the check at the end must find one session for both ids.
        String one = newClass(teacher.getToken(), "三年级一班").getClassId(), two = newClass(teacher.getToken(), "三年级二班").getClassId();
        // isTec=true builds the teacher's home, whose first card offers starting a class.
        Activity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("isTec", true)).setup().get();
        LinearLayout card = home.findViewById(R.id.ll_classing_class);
        // The card is added after home loads, so the test waits for it before tapping.
        assertTrue(TestSupport.settle(() -> card.getChildCount() > 0));
        card.getChildAt(0).performClick();
        // The tap's Intent is only checked. The selection screen below is built without it, with
        // no extras.
        assertEquals(SelectClassingClassesActivity.class.getName(), LiveClass.next(home).getComponent().getClassName());

        Activity select = Robolectric.buildActivity(SelectClassingClassesActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        // Both classes of this teacher must be listed before rows are tapped.
        assertTrue(TestSupport.settle(() -> list.getChildCount() == 2));
        list.getChildAt(0).performClick();
        // Letting the main looper run after the first pick means row 1 is taken from the redrawn
        // list.
        shadowOf(Looper.getMainLooper()).idle();                                            // the list redrawn
        list.getChildAt(1).performClick();
        // The sure menu item does not start anything at once. It shows a confirm dialog that names
        // the picked classes.
        shadowOf(select).clickMenuItem(R.id.menu_sure);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The names are joined with a comma and no space, in the order the rows were picked.
        assertEquals("三年级一班,三年级二班", ((TextView) confirm.findViewById(R.id.tv_content)).getText().toString());
        confirm.findViewById(R.id.tv_sure).performClick();
        // Confirming starts the classroom with the new session's id as the onClassingId extra.
        Intent next = LiveClass.next(select);
        assertEquals(ClassRoomActivity.class.getName(), next.getComponent().getClassName());
        String onClassingId = next.getStringExtra("onClassingId");
        // LiveClass.running returns a class's running session id. The same id for both classes
        // shows that one session covers both.
        assertEquals(onClassingId, LiveClass.running(teacher, one));
        assertEquals(onClassingId, LiveClass.running(teacher, two));
    }

    /** Home's ongoing-class card opens the classroom, which shows the class's students. */
    @Test
    public void teacherOpensTheLiveClassroomFromHome() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), "三年级二班");
        join(student, c.getClassCode(), "01");
        // The session starts before home is built, so home's card leads to this session.
        String onClassingId = LiveClass.start(teacher, c.getClassId());
        // openFromHomeCard taps the ongoing card. The Intent it returns must name the classroom
        // and carry the same session id.
        Intent room = openFromHomeCard();
        assertEquals(ClassRoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(onClassingId, room.getStringExtra("onClassingId"));

        Activity classRoom = Robolectric.buildActivity(ClassRoomActivity.class, room).setup().get();
        RecyclerView students = classRoom.findViewById(R.id.recycler_view);
        // One joined student, so exactly one row once the list loads.
        assertTrue(TestSupport.settle(() -> students.getChildCount() == 1));
        // The row shows the name the student signed up with.
        assertEquals("张小明", ((TextView) students.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
    }

    /**
     * In the classroom the teacher scans the classroom PC's QR code (the camera frame is a
     * QR image of the uid the PC got), the code is checked, and the class is started on the PC.
     */
    @Test
    public void teacherLogsTheClassroomPcInByScanningItsQrCode() throws WriterException {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        String onClassingId = LiveClass.start(teacher, newClass(teacher.getToken(), "三年级三班").getClassId());
        // Asks the platform for a QR code as the classroom PC would. The uid in the response's
        // data object is what the phone must scan.
        String uid = LiveClass.platform("platform/qrcode.go").getAsJsonObject("data").get("uid").getAsString();
        Activity classRoom = Robolectric.buildActivity(ClassRoomActivity.class, openFromHomeCard()).setup().get();
        // The scan menu item starts ScanQRCodeActivity, and the Intent it started is kept to match
        // the result later.
        shadowOf(classRoom).clickMenuItem(R.id.menu_scan_qr_code);
        Intent scanIntent = LiveClass.next(classRoom);
        assertEquals(ScanQRCodeActivity.class.getName(), scanIntent.getComponent().getClassName());

        // The camera permission is granted on the application before the scan screen is set up.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scan = Robolectric.buildActivity(ScanQRCodeActivity.class, scanIntent).setup().get();
        ((ZXingView) scan.findViewById(R.id.zxing_view)).onPreviewFrame(qrImage(uid));
        // The frame fed to the ZXingView holds the uid's QR code. The scanner must then finish,
        // and it must do so with RESULT_OK.
        assertTrue(TestSupport.settle(scan::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        // The scanner's result Intent is handed to the classroom with receiveResult, paired with
        // the Intent the classroom started it with.
        shadowOf(classRoom).receiveResult(scanIntent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());

        // An accepted uid leads the classroom to the begin-for-QR-code screen.
        Intent next = LiveClass.next(classRoom);
        assertEquals(ClassBeginForQRCodeActivity.class.getName(), next.getComponent().getClassName());
        Activity begin = Robolectric.buildActivity(ClassBeginForQRCodeActivity.class, next).setup().get();
        // Confirming starts the class on the PC. The screen finishes and leaves the "上课成功" toast.
        begin.findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(begin::isFinishing));
        assertEquals("上课成功", ShadowToast.getTextOfLatestToast());
        // The classroom's code on the server now equals the scanned uid, tying the PC to this
        // session.
        assertEquals(uid, LiveClass.classing().getViewClassRoom(teacher.getToken(), onClassingId).blockingFirst().getCode());
    }

    /**
     * From the classroom the teacher finishes the class, sees its summary and ends it (the
     * teacher's chat brings no second summary); the student in the class hub gets the end push
     * through the chat (an EMMsgManager listener, the hub, reacts) and sees the end-of-class dialog
     * with the student's own summary.
     */
    @Test
    public void teacherEndsTheClassAndTheStudentsScreenReactsToTheEndPush() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "张小明", "abc123");
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), "三年级四班");
        join(student, c.getClassCode(), "01");
        String onClassingId = LiveClass.start(teacher, c.getClassId());
        // One activity is started on the session through the platform. Both summaries below count
        // it as 1.
        LiveClass.platform("platform/startActive.go", "token", teacher.getToken(), "onClassingId", onClassingId, "templateId", "V1");
        // the student's phone: in the class hub
        LiveClass.use(student);
        // LiveClass.started captures the Intent that ClassInteractionActivity.start builds, so the
        // hub gets its extras the way the app passes them. The hub stays set up for the end push.
        Robolectric.buildActivity(ClassInteractionActivity.class,
                LiveClass.started(a -> ClassInteractionActivity.start(a, onClassingId))).setup();

        // the teacher's phone, its chat connected: Home, classroom -> finish class -> summary -> end
        OldClassroom.phone(teacher, "");
        // Home is set up on the teacher's connected phone before the classroom, following the
        // teacher's journey. The activity itself is not read.
        Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("isTec", true)).setup();
        // The classroom is built from the Intent that ClassRoomActivity.start makes for the
        // session.
        Activity room = Robolectric.buildActivity(ClassRoomActivity.class,
                LiveClass.started(a -> ClassRoomActivity.start(a, onClassingId))).setup().get();
        // Finishing from the classroom opens the class-is-over summary. It does not end the class
        // at once.
        room.findViewById(R.id.tv_finish_class).performClick();
        Intent overIntent = LiveClass.next(room);
        assertEquals(ClassIsOverActivity.class.getName(), overIntent.getComponent().getClassName());
        Activity over = Robolectric.buildActivity(ClassIsOverActivity.class, overIntent).setup().get();
        TextView activities = over.findViewById(R.id.tv_activity_count);
        // "1 次" counts the one activity started through the platform above, and it appears only
        // after the summary loads.
        assertTrue(TestSupport.settle(() -> "1 次".equals(activities.getText().toString())));
        // Confirming ends the class, and the summary screen finishes.
        over.findViewById(R.id.tv_sure).performClick();
        assertTrue(TestSupport.settle(over::isFinishing));
        // The summary's result code goes back to the classroom, which must then be finishing. A
        // null data Intent is all it gets.
        shadowOf(room).receiveResult(overIntent, shadowOf(over).getResultCode(), null);
        assertTrue(room.isFinishing());
        // An empty string from running means the class has no session, so the end reached the
        // server.
        assertEquals("", LiveClass.running(teacher, c.getClassId()));
        TestSupport.settle(3000);                                                           // the teacher's chat polled
        // Drains every activity the classroom started. Any Intent with a component would be a
        // screen opened by the teacher's own end push.
        for (Intent i; (i = shadowOf(room).getNextStartedActivity()) != null; ) assertNull(i.getComponent());

        // the student's phone again: its chat connection delivers the end push
        OldClassroom.phone(student, onClassingId);
        // The process is now the student's phone in the session. The hub built earlier must show
        // EndClassDialog with the student's active count "1次".
        assertTrue(TestSupport.settle(() -> ShadowDialog.getLatestDialog() instanceof EndClassDialog
                && "1次".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_active_times)).getText().toString())));
    }

    /** Starting a class and logging the classroom PC in refuse what cannot be done: no class chosen, a QR code no classroom PC issued. */
    @Test
    public void noClassChosenOrAnUnknownQrCodeIsRefused() throws WriterException {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "王老师", "abc123");
        String classId = newClass(teacher.getToken(), "三年级五班").getClassId();
        // Built without extras. The teacher's one class must load before sure is tapped with
        // nothing picked.
        Activity select = Robolectric.buildActivity(SelectClassingClassesActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_view);
        assertTrue(TestSupport.settle(() -> list.getChildCount() > 0));
        // Sure with no row picked must show "未选择班级". running then returns an empty string, so no
        // session was started.
        shadowOf(select).clickMenuItem(R.id.menu_sure);
        assertEquals("未选择班级", ShadowToast.getTextOfLatestToast());
        assertEquals("", LiveClass.running(teacher, classId));

        // A real session, so the classroom can open. Only the QR check is tested after this point.
        String onClassingId = LiveClass.start(teacher, classId);
        Activity room = Robolectric.buildActivity(ClassRoomActivity.class,
                LiveClass.started(a -> ClassRoomActivity.start(a, onClassingId))).setup().get();
        // The scan item is tapped only to get the Intent that receiveResult is paired with. The
        // camera screen is never built.
        shadowOf(room).clickMenuItem(R.id.menu_scan_qr_code);
        Intent scanIntent = LiveClass.next(room);
        // Feeds back a scan result no platform call issued. The classroom's check must answer with
        // "二维码无效".
        shadowOf(room).receiveResult(scanIntent, Activity.RESULT_OK, new Intent().putExtra(ScanQRCodeActivity.SCAN_RESULT, "QRnotissued"));
        assertTrue(TestSupport.settle(() -> "二维码无效".equals(ShadowToast.getTextOfLatestToast())));
        // No Intent with a component may have been started, so the begin-for-QR-code screen never
        // opened.
        for (Intent i; (i = shadowOf(room).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
    }

    // ------------------------------------------------------------------ helpers

    /** Builds the teacher's Home and taps its (one) ongoing-class card; returns what it starts. */
    private static Intent openFromHomeCard() {
        // The teacher's home. The ongoing card shows up only once the session list has loaded.
        Activity home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("isTec", true)).setup().get();
        LinearLayout cards = home.findViewById(R.id.ll_classing_class);
        // The teacher's card is a LinearLayout, and its first child takes the tap. The wait makes
        // sure that card, not any child, is there.
        assertTrue(TestSupport.settle(() -> cards.getChildCount() > 0 && cards.getChildAt(0) instanceof LinearLayout));
        ((LinearLayout) cards.getChildAt(0)).getChildAt(0).performClick();
        return LiveClass.next(home);
    }

    /** A camera frame showing the QR code of the text. */
    private static Bitmap qrImage(String text) throws WriterException {
        // encode turns the text into a 240 by 240 BitMatrix in which true cells are the code's
        // dark modules.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        // A row-major pixel array at index y * width + x, 240 * 240 = 57,600 ints for this size.
        int[] pixels = new int[m.getWidth() * m.getHeight()];
        for (int y = 0; y < m.getHeight(); y++)
            for (int x = 0; x < m.getWidth(); x++) pixels[y * m.getWidth() + x] = m.get(x, y) ? Color.BLACK : Color.WHITE;
        // ARGB_8888 keeps the pure black and white pixels that the scanner decodes from.
        return Bitmap.createBitmap(pixels, m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
    }
}
