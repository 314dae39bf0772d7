package com.jalvolix;

import butterknife.internal.DebouncingOnClickListener;

import com.jalvolix.utils.EMMsgManager;

import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's Application for the tests (robolectric.properties). The app's static state outlives
 * each test's Application, as a process would not: ButterKnife turns clicks back on with a task
 * posted to the main looper, and a test that ends right after a click drops that task with its
 * looper, so the static flag would keep clicks off for the tests after it; the chat manager
 * singleton would keep the listeners of earlier tests' screens. Each test starts the app with
 * clicks on and no chat listeners, as each start of its process does.
 * <p>
 * A test also ends with requests of its screens still on their way. Robolectric runs the main
 * looper's tasks while it sets up the next test, before that test's app exists, so a late reply
 * handed to the main thread then fails that set-up. Once a test has ended, its work handed to
 * the main thread is dropped and its RxJava timers end (a class screen polls every 10 to 60
 * seconds, and would tick into later tests as the member those tests sign in), as both die with
 * a process.
 */
public class TestZKYJApplication extends ZKYJApplication {

    /** Counts the tests that have ended. */
    private static final AtomicInteger ENDED = new AtomicInteger();

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        EMMsgManager.release();
        RxAndroidPlugins.setMainThreadSchedulerHandler(main -> new Scheduler() {
            @Override
            public Worker createWorker() {
                int test = ENDED.get();
                Worker worker = main.createWorker();
                return new Worker() {
                    @Override
                    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
                        return ENDED.get() == test ? worker.schedule(run, delay, unit) : Disposables.disposed();
                    }

                    @Override
                    public void dispose() {
                        worker.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return worker.isDisposed();
                    }
                };
            }
        });
        super.onCreate();
    }

    @Override
    public void onTerminate() {
        ENDED.incrementAndGet();
        Schedulers.shutdown();
        Schedulers.start();
        super.onTerminate();
    }
}
