package com.jalvolix.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvolix.ZKYJApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app in its host: starts the manifest's launcher activity under Robolectric and follows the
 * screens it opens, printing each screen's visible texts. Not a surefire test (run by {@link RunApp}).
 * With -Dphone and -Dpassword it signs in on the Login screen as a user would, then starts the app
 * again, so that Splash finds the stored token.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZKYJApplication.class)
public class AppLaunch {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = follow(launcher);
        String phone = System.getProperty("phone");
        if (phone != null && screen != null && screen.getClass().getSimpleName().equals("LoginActivity")) {
            System.out.println("-- signing in as " + phone);
            ((EditText) find(screen, "login_phone")).setText(phone);
            ((EditText) find(screen, "login_password")).setText(System.getProperty("password", ""));
            find(screen, "login_finish").performClick();
            follow(null, screen);
            System.out.println("-- starting the app again");
            follow(launcher);
        }
    }

    private Activity follow(Intent intent) throws Exception {
        return follow(intent, null);
    }

    /** Starts the intent (if any), then each activity the current one starts, until none follows. */
    private Activity follow(Intent intent, Activity current) throws Exception {
        for (int i = 0; i < 4; i++) {
            if (intent != null) {
                Class<?> cls = Class.forName(intent.getComponent().getClassName());
                current = Robolectric.buildActivity(cls.asSubclass(Activity.class), intent).setup().get();
            }
            intent = settle(current);
            print(current);
            if (intent == null) break;
        }
        return current;
    }

    /** Lets the clock, timers and network replies run (up to 6 s) and returns the next started activity, if any. */
    private Intent settle(Activity current) throws InterruptedException {
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null && next.getComponent() != null) return next;
            Thread.sleep(50);
        }
        return null;
    }

    private static View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        return a.findViewById(id);
    }

    private static void print(Activity a) {
        System.out.println("== " + a.getClass().getName() + (a.isFinishing() ? " (finishing)" : ""));
        StringBuilder sb = new StringBuilder();
        texts(a.getWindow().getDecorView(), sb);
        System.out.println(sb);
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("   toast: " + toast);
    }

    private static void texts(View v, StringBuilder sb) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) sb.append("   ").append(t).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), sb);
        }
    }
}
