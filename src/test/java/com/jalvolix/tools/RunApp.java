package com.jalvolix.tools;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start command's main: starts the stand-in server, then the app in Robolectric ({@link AppLaunch}). */
public class RunApp {
    public static void main(String[] args) throws Exception {
        // A value given with -D is kept; only an unset property defaults to false.
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        standin.server.StandInServer.start();
        Result r = JUnitCore.runClasses(AppLaunch.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTestHeader() + ": " + f.getMessage());
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
