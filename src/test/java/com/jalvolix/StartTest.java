package com.jalvolix;

import android.content.Intent;
import android.widget.EditText;

import com.jalvolix.ui.module.home2.HomeActivity;
import com.jalvolix.ui.module.login.LoginActivity;
import com.jalvolix.ui.module.welcome.splash.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: the Application gives its services, and Splash opens Login or Home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    private static Intent splashNext() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] next = new Intent[1];
        TestSupport.settle(() -> (next[0] = shadowOf(splash.get()).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void withoutTokenSplashOpensLogin() {
        assertTrue(ZKYJApplication.mApp.getAppComponent().getUserSystemService() != null);
        TestSupport.signOut();
        assertEquals(LoginActivity.class.getName(), splashNext().getComponent().getClassName());
    }

    /** A member signs in on the Login screen and reaches Home in the member's role. */
    private static void signInOnLoginScreen(String role, boolean teacher) {
        String phone = TestSupport.newPhone();
        TestSupport.signUp(phone, role, "李明", "abc123");
        TestSupport.signOut();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity a = login.get();
        ((EditText) a.findViewById(R.id.login_phone)).setText(phone);
        ((EditText) a.findViewById(R.id.login_password)).setText("abc123");
        a.findViewById(R.id.login_finish).performClick();
        Intent[] next = new Intent[1];
        TestSupport.settle(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals(teacher, next[0].getBooleanExtra("isTec", !teacher));
    }

    @Test
    public void teacherAndStudentSignInOnLoginAndReachHome() {
        signInOnLoginScreen("TEACHER", true);
        signInOnLoginScreen("STUDENT", false);
    }

    @Test
    public void withAcceptedTokenSplashOpensHome() {
        TestSupport.signUp("TEACHER", "王老师", "abc123");
        Intent next = splashNext();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
