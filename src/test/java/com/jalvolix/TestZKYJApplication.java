package com.jalvolix;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.util.ReflectionHelpers;

/**
 * The app's Application for the tests (robolectric.properties). ButterKnife turns clicks back on
 * with a task posted to the main looper; a test that ends right after a click drops that task with
 * its looper, and the static flag would keep clicks off for the tests after it. Each test starts
 * the app with clicks on, as each start of its process does.
 */
public class TestZKYJApplication extends ZKYJApplication {

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        super.onCreate();
    }
}
