/*
 * Drives the account screens end to end under Robolectric against the local test server, started
 * once for the class: tests take fresh numbers from TestSupport, build activities, type into
 * fields, click views, then check which activity starts next and what the server now holds. Waits
 * for asynchronous work go through TestSupport.settle, which gives up after 10 s. The signed-in
 * member lives in statics shared across tests, so a test that needs a signed-out app calls
 * TestSupport.signOut first, and the test that changes the server's version settings puts them
 * back in finally.
 */
package com.jalvolix.jobs;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.jalvolix.R;
import com.jalvolix.TestSupport;
import com.jalvolix.entity.oldstyle.OldMemberEntity;
import com.jalvolix.ui.module.constraintupdataapp.ConstraintUpDataAppActivity;
import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.login.LoginActivity;
import com.jalvolix.ui.module.password.PassWordActivity;
import com.jalvolix.ui.module.password.setpassword.PassWordConfirmActivity;
import com.jalvolix.ui.module.register.RegisterActivity;
import com.jalvolix.ui.module.roleset.RoleSetActivity;
import com.jalvolix.ui.module.schoollist.SchoolListActivity;
import com.jalvolix.ui.module.setting.SettingActivity;
import com.jalvolix.ui.module.welcome.splash.SplashActivity;
import com.jalvolix.utils.RSA.MD5;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.jalvolix.jobs.LiveClass.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Launch, sign in, register, passwords, role set-up, settings and log out, about. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @BeforeClass
    public static void server() {
        // A failed start throws from here, so every test in the class fails instead of running
        // with no server.
        TestSupport.startServer();
    }

    static String target(Intent intent) {
        // Null in gives null out, so a screen that started nothing can be compared without a
        // NullPointerException.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Sets the text directly, with no key events; the id must name an EditText on that activity or
     * the cast throws.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Runs the click that asks for a code and reads the code from the server's SMS (its console). */
    private static String smsCode(String phone, Runnable ask) {
        PrintStream out = System.out;
        ByteArrayOutputStream sms = new ByteArrayOutputStream();
        // Each byte goes both to the real console and to the buffer, so the output still shows
        // while the code is searched for.
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                out.write(b);
                sms.write(b);
            }
        }, true));
        try {
            ask.run();
            // Matches a line such as "verification code for 13900000001 (register): 123456" and
            // captures the digits; the phone holds only digits, so it has no special meaning in
            // the pattern.
            Pattern p = Pattern.compile("verification code for " + phone + " \\(\\w+\\): (\\d+)");
            // A one-slot array lets the lambda keep the matcher whose find succeeded.
            Matcher[] m = new Matcher[1];
            assertTrue(TestSupport.settle(() -> (m[0] = p.matcher(sms.toString())).find()));
            return m[0].group(1);
        } finally {
            // Restored even when the wait fails, so later tests print to the real console only.
            System.setOut(out);
        }
    }

    static String md5(String password) {
        // Lower-case hex, the same form TestSupport.signUp sends, so logins here match accounts
        // made there.
        return MD5.GetMD5Code(password).toLowerCase();
    }

    /** What Splash opens after its delay. */
    private static String splashOpens() {
        // setup runs the activity through create, start and resume before LiveClass.next is asked
        // for its intent.
        return target(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    /** Splash opens Home for a stored token the server accepts, else (none, or signed in elsewhere since) Login. */
    @Test
    public void splashOpensHomeOnlyForATokenTheServerAccepts() {
        TestSupport.signOut();
        assertEquals(LoginActivity.class.getName(), splashOpens());
        String phone = TestSupport.newPhone();
        TestSupport.signUp(phone, "TEACHER", "王老师", "abc123");
        assertEquals(HomeActivity.class.getName(), splashOpens());
        // The result is not stored, so the app still holds the member from signUp while the server
        // has seen a newer sign-in.
        TestSupport.users().getLogin(phone, md5("abc123")).blockingFirst();      // a new sign-in elsewhere
        assertEquals(LoginActivity.class.getName(), splashOpens());
    }

    /** Login with the phone and password typed and "sign in" tapped. */
    private static LoginActivity signInOnLogin(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_password, password);
        // The click only starts the request; callers wait for its outcome afterwards.
        login.findViewById(R.id.login_finish).performClick();
        return login;
    }

    /** A wrong password shows the server's message and stays; the right one opens Home in the member's role. */
    @Test
    public void signInOnLoginScreen() {
        String teacher = TestSupport.newPhone(), student = TestSupport.newPhone();
        TestSupport.signUp(teacher, "TEACHER", "张老师", "abc123");
        TestSupport.signUp(student, "STUDENT", "李明", "abc123");
        TestSupport.signOut();
        LoginActivity login = signInOnLogin(teacher, "abc999");
        // The toast text comes from the server's reply, so the check waits for the request to
        // finish.
        assertTrue(TestSupport.settle(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        // Checked after the toast, when the failed request has already been handled.
        assertNull(shadowOf(login).getNextStartedActivity());
        type(login, R.id.login_password, "abc123");
        login.findViewById(R.id.login_finish).performClick();
        Intent home = next(login);
        assertEquals(HomeActivity.class.getName(), target(home));
        assertTrue(home.getBooleanExtra("isTec", false));

        TestSupport.signOut();
        // isTec defaults to true here, so a missing extra fails the test.
        assertFalse(next(signInOnLogin(student, "abc123")).getBooleanExtra("isTec", true));

        TestSupport.signOut();                                              // the server wants a newer app
        // The server's publish settings now require version 2, and sign-in leads to the
        // forced-update screen instead of Home.
        LiveClass.platform("platform/publishVersion.go", "versionCode", "2", "minVersionCode", "2");
        try {
            assertEquals(ConstraintUpDataAppActivity.class.getName(), target(next(signInOnLogin(student, "abc123"))));
        } finally {
            // Put back in finally so the other tests, which expect the normal version, are not
            // sent to the update screen.
            LiveClass.platform("platform/publishVersion.go", "versionCode", "1", "versionName", "1.0.0");
        }
    }

    /** Fills Register with the phone, the code the server sent and a password; returns the next intent. */
    private static Intent register(Intent intent, String phone, String password) {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, intent).setup().get();
        type(register, R.id.register_phone, phone);
        type(register, R.id.register_password, password);
        register.findViewById(R.id.register_finish).performClick();
        // Checked right after the click with no settle, so the empty-code refusal must happen
        // without a server request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = smsCode(phone, () -> register.findViewById(R.id.register_get_verify).performClick());
        type(register, R.id.register_verify, code);
        register.findViewById(R.id.register_finish).performClick();
        // Returns whatever Register starts after the second finish tap; each caller asserts the
        // target itself.
        return next(register);
    }

    /**
     * Login offers to register an unknown number; Register refuses an empty code, then
     * registers with the code the server sent and goes on to role set-up.
     */
    @Test
    public void registerWithServerCode() {
        TestSupport.signOut();
        String phone = TestSupport.newPhone();
        // Signing in with an unregistered number is what makes Login show the register offer.
        LoginActivity login = signInOnLogin(phone, "abc123");
        DialogFragment[] dialog = new DialogFragment[1];
        // Waits for both the fragment and its view, since the button inside exists only once the
        // fragment's view is created.
        assertTrue(TestSupport.settle(() -> (dialog[0] = (DialogFragment) login.getSupportFragmentManager()
                .findFragmentByTag("login_register")) != null && dialog[0].getView() != null));
        dialog[0].getView().findViewById(R.id.login_register_dialog).performClick();
        Intent toRegister = next(login);
        assertEquals(RegisterActivity.class.getName(), target(toRegister));
        assertEquals(phone, toRegister.getStringExtra("phone"));

        assertEquals(RoleSetActivity.class.getName(), target(register(toRegister, phone, "abc123")));
        // A direct login with the new password gives flag 0, the value the other tests also read
        // as an accepted sign-in.
        assertEquals(0, TestSupport.users().getLogin(phone, md5("abc123")).blockingFirst().getFlag());
    }

    /** A forgotten password is reset from Login, then Home; the new one signs in, the old one not. */
    @Test
    public void resetForgottenPassword() {
        String phone = TestSupport.newPhone();
        TestSupport.signUp(phone, "STUDENT", "小刚", "abc123");
        TestSupport.signOut();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_forget_password).performClick();
        Intent toPassword = next(login);
        assertEquals(PassWordActivity.class.getName(), target(toPassword));

        PassWordActivity password = Robolectric.buildActivity(PassWordActivity.class, toPassword).setup().get();
        type(password, R.id.password_phone, phone);
        String code = smsCode(phone, () -> password.findViewById(R.id.password_get_verify).performClick());
        type(password, R.id.password_verify, code);
        assertTrue(TestSupport.settle(() -> !password.findViewById(R.id.password_phone).isFocusable()));    // the code was sent
        password.findViewById(R.id.password_nexticon).performClick();
        Intent toConfirm = next(password);
        assertEquals(PassWordConfirmActivity.class.getName(), target(toConfirm));

        PassWordConfirmActivity confirm = Robolectric.buildActivity(PassWordConfirmActivity.class, toConfirm).setup().get();
        type(confirm, R.id.confirm_password, "xyz789");
        confirm.findViewById(R.id.password_confirm_icon).performClick();
        Intent toHome = next(confirm);
        assertEquals(HomeActivity.class.getName(), target(toHome));
        // The account was made as a student, so Home must be told isTec false.
        assertFalse(toHome.getBooleanExtra("isTec", true));
        assertEquals(0, TestSupport.users().getLogin(phone, md5("xyz789")).blockingFirst().getFlag());
        assertEquals("账号或密码错误", TestSupport.users().getLogin(phone, md5("abc123")).blockingFirst().getMsg());
    }

    /** Settings' change password opens the same code-and-new-password screens. */
    @Test
    public void settingsOpensChangePassword() {
        TestSupport.signUp("TEACHER", "周老师", "abc123");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.set_modify_pwd).performClick();
        assertEquals(PassWordActivity.class.getName(), target(next(setting)));
    }

    /** Whether the chat stand-in holds a session: a probe login is refused as "already logged in" (200). */
    private static boolean chatLoggedIn() {
        // -1 means no callback yet; settle stops as soon as a callback has set a value of 0 or
        // more, and after 10 s with none the method answers false.
        AtomicInteger code = new AtomicInteger(-1);
        EMClient.getInstance().login("nobody", "nobody", new EMCallBack() {
            @Override
            public void onSuccess() {
                code.set(0);
            }

            @Override
            public void onError(int c, String message) {
                code.set(c);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
        TestSupport.settle(() -> code.get() >= 0);
        return code.get() == 200;
    }

    /**
     * A new teacher picks the school from the list in the local school.db (opened by
     * Splash) and a subject from the server's list, confirms, and reaches the teacher's Home.
     */
    @Test
    public void firstTimeRoleSetUp() {
        TestSupport.signOut();
        // Also lets Splash open the local school.db that the school list below reads.
        assertEquals(LoginActivity.class.getName(), splashOpens());          // a new user starts the app
        String phone = TestSupport.newPhone();
        // An empty intent carries no phone, so the number is typed in by register itself.
        Intent toRoleSet = register(new Intent(), phone, "abc123");

        RoleSetActivity roleSet = Robolectric.buildActivity(RoleSetActivity.class, toRoleSet).setup().get();
        AppCompatSpinner subjects = roleSet.findViewById(R.id.spinner_subject);
        // Waits for the subject list from the server; it has three entries, and index 1, chosen
        // below, is expected to be stored as CHN.
        assertTrue(TestSupport.settle(() -> subjects.getAdapter() != null && subjects.getAdapter().getCount() == 3));
        subjects.setSelection(1);
        type(roleSet, R.id.et_name, "吴老师");
        roleSet.findViewById(R.id.tv_school).performClick();
        Intent toSchools = shadowOf(roleSet).getNextStartedActivity();
        SchoolListActivity schools = Robolectric.buildActivity(SchoolListActivity.class, toSchools).setup().get();
        RecyclerView list = schools.findViewById(R.id.recycler_view);
        // Waits until the list has its three schools and the first row is bound, since
        // findViewHolderForAdapterPosition returns null for rows not yet laid out.
        assertTrue(TestSupport.settle(() -> list.getAdapter().getItemCount() == 3 && list.findViewHolderForAdapterPosition(0) != null));
        View first = list.findViewHolderForAdapterPosition(0).itemView;      // sorted by initial: D 第一中学
        assertEquals("第一中学", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        first.performClick();
        assertTrue(schools.isFinishing());
        // Robolectric does not pass results between separately built activities, so the list's
        // result intent is handed to RoleSet by hand.
        shadowOf(roleSet).receiveResult(toSchools, Activity.RESULT_OK, shadowOf(schools).getResultIntent());
        assertEquals("第一中学", ((TextView) roleSet.findViewById(R.id.tv_school)).getText().toString());

        roleSet.findViewById(R.id.tv_into).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent toHome = next(roleSet);
        assertEquals(HomeActivity.class.getName(), target(toHome));
        assertTrue(toHome.getBooleanExtra("isTec", false));
        // Signing in again reads the member back from the server, so the checks below see what the
        // server saved from RoleSet.
        OldMemberEntity me = TestSupport.signIn(phone, md5("abc123"));
        assertEquals("TEACHER", me.getRole());
        // 10002 is the school picked above (第一中学), distinct from the 10001 that TestSupport.signUp
        // uses.
        assertEquals("10002", me.getSchoolId());
        assertEquals("CHN", me.getSubjectId());
        assertEquals("吴老师", me.getName());
    }

    /** Log out ends the session on the server and in the chat stand-in and returns to Login. */
    @Test
    public void logOutEndsSessions() {
        OldMemberEntity me = TestSupport.signUp("STUDENT", "小李", "abc123");
        // Home with isTec false is built so that it logs the student into chat.
        Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("isTec", false)).setup();
        // Each try runs a probe login that itself waits up to 10 s, so this settle repeats probes
        // until one reports 200.
        assertTrue(TestSupport.settle(AccountJobsTest::chatLoggedIn));

        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.set_out_login).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        assertEquals(LoginActivity.class.getName(), target(next(setting)));
        // Polls the server with the old token until it answers flag 3, which this test takes as
        // the session ended.
        assertTrue(TestSupport.settle(() -> TestSupport.users().getMainData(me.getToken()).blockingFirst().getFlag() == 3));
        // A probe that is no longer refused as already logged in shows that the chat session ended
        // too.
        assertFalse(chatLoggedIn());
    }

    /** About (from Settings) shows the app's version. */
    @Test
    public void aboutShowsVersion() {
        TestSupport.signUp("TEACHER", "郑老师", "abc123");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.set_about).performClick();
        Intent toAbout = next(setting);
        Activity about = Robolectric.buildActivity(com.jalvolix.ui.module.about.AboutActivity.class, toAbout).setup().get();
        // Must match versionName 1.0.0, the value the sign-in test restores in its finally block.
        assertEquals("版本号：1.0.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
    }
}
