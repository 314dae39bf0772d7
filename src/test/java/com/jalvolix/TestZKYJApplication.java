package com.jalvolix;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvolix.utils.EMMsgManager;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app's Application for the tests (robolectric.properties). The app's static state outlives
 * each test's Application, as a process would not: ButterKnife turns clicks back on with a task
 * posted to the main looper, and a test that ends right after a click drops that task with its
 * looper, so the static flag would keep clicks off for the tests after it; the chat manager
 * singleton would keep the listeners of earlier tests' screens. Each test starts the app with
 * clicks on and no chat listeners, as each start of its process does.
 */
public class TestZKYJApplication extends ZKYJApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        EMMsgManager.release();
        super.onCreate();
    }
}
