package com.jalvolix.utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

/**
 * 延时与定时任务，回调都在主线程
 */
public class RxJavaUtils {

    /**
     * The one running interval; cancel() stops it.
     */
    private static Disposable sIntervalDisposable;

    /**
     * Emits once, on the main thread, after the delay (milliseconds).
     */
    public static Observable<Integer> delay(long milliseconds) {
        return Observable.timer(milliseconds, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long aLong) throws Exception {
                        return 0;
                    }
                });
    }

    /**
     * Calls doNext on the main thread every period (milliseconds), the first time one period
     * from now, with the tick number from 0. Starting a new interval stops the previous one.
     */
    public static void interval(long milliseconds, final IRxNext next) {
        cancel();
        sIntervalDisposable = Observable.interval(milliseconds, milliseconds, TimeUnit.MILLISECONDS,
                AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        if (next != null) {
                            next.doNext(number);
                        }
                    }
                });
    }

    /**
     * 取消定时任务
     */
    public static void cancel() {
        if (sIntervalDisposable != null && !sIntervalDisposable.isDisposed()) {
            sIntervalDisposable.dispose();
        }
        sIntervalDisposable = null;
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
