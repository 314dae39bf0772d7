/*
 * Covers the newer home, the app update flow, the Mine tab and profile editing against one shared
 * test server. liveClass seeds a teacher, a class in a live session and a student.
 * bindDownloadService wires the download service into Robolectric so the update screen can
 * download in-process. Version announcements are changed with LiveClass.platform and put back in
 * finally blocks, so other tests do not see an update. Profile tests walk PerSonActivity's
 * sub-screens by handing each started intent's result back with receiveResult, then read the
 * stored member from the server.
 */
package com.jalvolix.jobs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.IBinder;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.entity.newstyle.ClassEntity;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.photo.PhotoSelectorActivity;
import com.jalvolix.ui.module.constraintupdataapp.ConstraintUpDataAppActivity;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.person.PerSonActivity;
import com.jalvolix.ui.module.person.motto.MottoActivity;
import com.jalvolix.ui.module.setting.SettingActivity;
import com.jalvolix.utils.UserInfoUtils;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static com.jalvolix.jobs.AccountJobsTest.target;
import static com.jalvolix.jobs.ClassJobsTest.find;
import static com.jalvolix.jobs.ClassJobsTest.home;
import static com.jalvolix.jobs.ClassJobsTest.join;
import static com.jalvolix.jobs.ClassJobsTest.newClass;
import static com.jalvolix.jobs.LiveClass.next;
import static com.jalvolix.jobs.TeacherTaskJobsTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home dashboard, app update, Mine tab and editing the profile. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /**
     * Runs once for the class, so all tests share the server and sign up their own members.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    /** A teacher (钱老师) with a class in a live session and a student (小宇) in that class; returns both. */
    private static OldMemberEntity[] liveClass(String className) {
        OldMemberEntity teacher = TestSupport.signUp("TEACHER", "钱老师", "abc123");
        ClassEntity c = newClass(teacher.getToken(), className);
        // Signs up the student and joins them to the class with the code "S01", keeping the member
        // join returns.
        OldMemberEntity student = join(TestSupport.signUp("STUDENT", "小宇", "abc123"), c.getClassCode(), "S01");
        // Starts the live session, so Home has a current class to show for both members.
        LiveClass.start(teacher, c.getClassId());
        return new OldMemberEntity[]{teacher, student};
    }

    /**
     * The host's part of bindService that Robolectric leaves out: the download service the
     * manifest declares is created and its binder handed to FileDownloader, in this process.
     */
    private static void bindDownloadService() {
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), FileDownloadService.SeparateProcessService.class);
        IBinder binder = Robolectric.setupService(FileDownloadService.SeparateProcessService.class).onBind(bind);
        // Registers the binder for that component, so a later bindService to it gets this
        // in-process binder. It must run before the download is started.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(bind.getComponent(), binder);
    }

    /** The teacher's and the student's Home show the live class and the top menu from the server. */
    @Test
    public void homeDashboards() {
        OldMemberEntity[] members = liveClass("三年级2班");
        // Home is opened for the teacher here and for the student below, each after LiveClass.use.
        LiveClass.use(members[0]);
        View tec = home().getWindow().getDecorView();
        // The class entry joins the class name and its subject in parentheses with a newline. It
        // appears only once the dashboard request answers.
        assertTrue(TestSupport.settle(() -> find(tec, "三年级2班\n(英语)") != null));
        assertNotNull(find(tec, "签到"));
        // Both teacher menu entries come from the server's top menu. The student's menu is checked
        // below for a different entry.
        assertNotNull(find(tec, "作业"));

        LiveClass.use(members[1]);
        View stu = home().getWindow().getDecorView();
        assertTrue(TestSupport.settle(() -> find(stu, "三年级2班\n(英语)") != null));
        assertNotNull(find(stu, "早读"));
    }

    /** The Mine tab shows the member's summary from the server. */
    @Test
    public void mineTabSummary() {
        LiveClass.use(liveClass("四年级1班")[0]);
        HomeActivity home = home();
        // Switches Home to its Mine tab inside the same activity, so the tab's views are found in
        // Home's own window.
        home.findViewById(R.id.ll_navigation_mine).performClick();
        View mine = home.getWindow().getDecorView();
        // The tab fills asynchronously. Once the statistics show, the other fields come from the
        // same answer and are read at once.
        assertTrue(TestSupport.settle(() -> "1次".equals(text(mine, R.id.tv_class_count_statistics))));
        assertEquals("+1", text(mine, R.id.tv_class_count));
        assertEquals("钱老师", text(mine, R.id.tv_name));
        assertEquals("已陪伴学生 1 天", text(mine, R.id.tv_signature));
    }

    /**
     * With a newer version announced, Setting's check and Home's check on start (on wifi)
     * open the update screen; it downloads the file from the server and hands it to the installer.
     */
    @Test
    public void updateDownloadsAndInstalls() throws Exception {
        TestSupport.signUp("TEACHER", "孙老师", "abc123");
        // Announces version code 2, name "1.0.1". The finally block restores version 1 for later
        // tests.
        LiveClass.platform("platform/publishVersion.go", "versionCode", "2", "versionName", "1.0.1");
        try {
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            setting.findViewById(R.id.set_check_update).performClick();
            // next(...) is the intent the check started, and it builds the update screen below.
            Intent toUpdate = next(setting);
            assertEquals(ConstraintUpDataAppActivity.class.getName(), target(toUpdate));

            Activity update = Robolectric.buildActivity(ConstraintUpDataAppActivity.class, toUpdate).setup().get();
            // This announcement sets no minimum version, so the close button stays visible.
            assertEquals(View.VISIBLE, update.findViewById(R.id.iv_close).getVisibility());
            // Must run before the update button is pressed, or the download service has no binder
            // to deliver.
            bindDownloadService();
            update.findViewById(R.id.tv_up_data).performClick();
            Intent[] install = new Intent[1];
            // The one-element array keeps the install intent found inside the settle lambda. The
            // download ends by starting it.
            assertTrue(TestSupport.settle(() -> (install[0] = shadowOf(update).getNextStartedActivity()) != null));
            assertEquals(Intent.ACTION_VIEW, install[0].getAction());
            // ACTION_VIEW with the APK MIME type is the intent that hands a package file to the
            // installer.
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            // The downloaded file must equal the server's file byte for byte.
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/app/zkjs-update.apk")),
                    Files.readAllBytes(Paths.get(install[0].getData().getPath())));
            assertEquals("下载完成", text(update.getWindow().getDecorView(), R.id.tv_msg));

            ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            // Reports a connected wifi network, so Home's check on start runs and starts the
            // update screen.
            shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
            assertEquals(ConstraintUpDataAppActivity.class.getName(), target(next(home())));
        } finally {
            LiveClass.platform("platform/publishVersion.go", "versionCode", "1", "versionName", "1.0.0");
        }
    }

    /** When the server requires a newer version, the forced update screen has no close and Back stays. */
    @Test
    public void forcedUpdateKeepsUserOnScreen() {
        TestSupport.signUp("STUDENT", "小周", "abc123");
        // A minimum version code of 2 makes the update forced.
        LiveClass.platform("platform/publishVersion.go", "versionCode", "2", "minVersionCode", "2");
        try {
            // The student's Home, with "isTec" false, must go straight to the update screen.
            Intent toUpdate = next(Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("isTec", false)).setup().get());
            assertEquals(ConstraintUpDataAppActivity.class.getName(), target(toUpdate));
            Activity update = Robolectric.buildActivity(ConstraintUpDataAppActivity.class, toUpdate).setup().get();
            // A forced update hides the close button.
            assertEquals(View.GONE, update.findViewById(R.id.iv_close).getVisibility());
            // Back only shows the press-again toast; the screen must not finish.
            update.onBackPressed();
            assertTrue(TestSupport.settle(() -> "再按一次退出程序".equals(ShadowToast.getTextOfLatestToast())));
            assertFalse(update.isFinishing());
        } finally {
            LiveClass.platform("platform/publishVersion.go", "versionCode", "1", "versionName", "1.0.0");
        }
    }

    /**
     * From Mine's head image the member edits the profile: a head image picked through
     * PhotoSelectorActivity is uploaded, the motto and the sex are saved; the server keeps them
     * and Mine, refreshed on return, shows the new head image.
     */
    @Test
    public void editProfile() throws Exception {
        TestSupport.signUp("TEACHER", "冯老师", "abc123");
        HomeActivity home = home();
        home.findViewById(R.id.ll_navigation_mine).performClick();
        // Gives the Mine tab time to fill before its head image is clicked.
        TestSupport.settle(300);
        home.findViewById(R.id.iv_head).performClick();
        Intent toPerson = next(home);
        assertEquals(PerSonActivity.class.getName(), target(toPerson));
        PerSonActivity person = Robolectric.buildActivity(PerSonActivity.class, toPerson).setup().get();
        View screen = person.getWindow().getDecorView();
        assertEquals("冯老师", text(screen, R.id.person_name));
        // Both the school text and the subject spinner's adapter come from the server. Picks made
        // before they load could race them.
        assertTrue(TestSupport.settle(() -> "实验小学".equals(text(screen, R.id.spinner_school))
                && ((AppCompatSpinner) person.findViewById(R.id.spinner_subject)).getAdapter() != null));

        // head image: the gallery hands back a picture, PhotoSelector returns its path, PerSon uploads it
        person.findViewById(R.id.person_icon).performClick();
        Intent toPhoto = next(person);
        assertEquals(PhotoSelectorActivity.class.getName(), target(toPhoto));
        PhotoSelectorActivity photo = Robolectric.buildActivity(PhotoSelectorActivity.class, toPhoto).setup().get();
        // The picture is copied into the app's files directory, so a file Uri to it can be opened.
        File picture = new File(person.getFilesDir(), "me.png");
        Files.copy(Paths.get("stubs/server/data/media/picture.png"), picture.toPath());
        // Answers the gallery intent PhotoSelector started with the picture's Uri. PhotoSelector
        // then finishes with the path as its result.
        shadowOf(photo).receiveResult(shadowOf(photo).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        assertTrue(photo.isFinishing());
        // That result goes back to the profile screen, which uploads the picture and toasts on
        // success.
        shadowOf(person).receiveResult(toPhoto, Activity.RESULT_OK, shadowOf(photo).getResultIntent());
        assertTrue(TestSupport.settle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));

        // motto
        person.findViewById(R.id.person_motto).performClick();
        Intent toMotto = next(person);
        MottoActivity motto = Robolectric.buildActivity(MottoActivity.class, toMotto).setup().get();
        ((EditText) motto.findViewById(R.id.et_motto)).setText("学而不厌，诲人不倦");
        // Saving the motto finishes its screen with the new motto as its result.
        shadowOf(motto).clickMenuItem(R.id.menu_save_person);
        assertTrue(TestSupport.settle(motto::isFinishing));
        shadowOf(person).receiveResult(toMotto, Activity.RESULT_OK, shadowOf(motto).getResultIntent());
        // Handing that result back updates the profile screen's motto text directly.
        assertEquals("学而不厌，诲人不倦", text(screen, R.id.person_motto));

        // sex: a pick saves the profile (the screen listens for picks half a second after it is filled)
        AppCompatSpinner sex = person.findViewById(R.id.spinner_sex);
        // The selection listener is attached only after a delay, so a pick made earlier would not
        // save.
        assertTrue(TestSupport.settle(() -> sex.getOnItemSelectedListener() != null));
        // Clears the earlier toast, so the wait below is satisfied only by this save.
        ShadowToast.reset();
        // Selection index 1 is stored as "F", as the server check below shows.
        sex.setSelection(1);
        assertTrue(TestSupport.settle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));

        // Reads the stored member back from the server with the current token.
        OldMemberEntity me = TestSupport.users().getMainData(UserInfoUtils.getToken()).blockingFirst().getMemberVo();
        assertEquals("F", me.getSex());
        assertEquals("学而不厌，诲人不倦", me.getMotto());
        // Downloads the stored head image URL. Its bytes must equal the picked picture.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(me.getFilePath()).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(picture.toPath()), r.body().bytes());
        }

        ImageView head = home.findViewById(R.id.iv_head);
        // Mine has not reloaded yet, so it does not show a Glide bitmap.
        assertFalse(head.getDrawable() instanceof GlideBitmapDrawable);          // no head image yet
        assertEquals(Activity.RESULT_OK, shadowOf(person).getResultCode());
        // Handing the profile screen's result to Home makes Mine reload and show the uploaded head
        // image.
        shadowOf(home).receiveResult(toPerson, Activity.RESULT_OK, shadowOf(person).getResultIntent());
        assertTrue(TestSupport.settle(() -> head.getDrawable() instanceof GlideBitmapDrawable));
    }

    /** A save from the profile screen keeps the fields the screen does not edit, the birthday among them. */
    @Test
    public void profileSaveKeepsBirthday() {
        OldMemberEntity student = TestSupport.signUp("STUDENT", "小林", "abc123");
        // Stores a birthday on the server first. The screen does not edit it, so a save from the
        // screen must not clear it.
        assertTrue(TestSupport.users().saveUserInfo(student.getToken(), "小林", "M", "", "2008-05-20", "", "", "", "", "",
                null, null, null).blockingFirst().isSuccess());
        // The profile screen is built without an intent and loads the current member from the
        // server.
        PerSonActivity person = Robolectric.buildActivity(PerSonActivity.class).setup().get();
        AppCompatSpinner sex = person.findViewById(R.id.spinner_sex);
        // Waits for the delayed listener, as in editProfile, before the pick that triggers a save.
        assertTrue(TestSupport.settle(() -> sex.getOnItemSelectedListener() != null));
        ShadowToast.reset();
        sex.setSelection(1);
        assertTrue(TestSupport.settle(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        OldMemberEntity me = TestSupport.users().getMainData(student.getToken()).blockingFirst().getMemberVo();
        assertEquals("F", me.getSex());
        // The birthday set directly on the server must survive the screen's save.
        assertEquals("2008-05-20", me.getBirthday());
    }
}
