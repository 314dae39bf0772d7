/*
 * RxJava observer that keeps its upstream Disposable in an atomic reference and runs onStart once
 * subscribed. It passes each item to the subclass's onCatchNext. If that handler throws, the
 * upstream is disposed and the exception goes to onError, so a failing handler ends the stream
 * rather than escaping. Subclasses still supply onError and onComplete.
 */
package com.jalvolix.base;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EndConsumerHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Observer that routes exceptions thrown from {@link #onCatchNext} to {@link #onError}.
 */
public abstract class DisposableErrObserver<T> implements Observer<T>, Disposable {

    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void onSubscribe(@NonNull Disposable d) {
        // setOnce refuses a second Disposable, so onStart runs at most once per observer.
        if (EndConsumerHelper.setOnce(this.upstream, d, getClass())) {
            onStart();
        }
    }

    protected void onStart() {

    }

    @Override
    public final void onNext(T o) {
        try {
            onCatchNext(o);
        }catch (Exception e){
            dispose();
            onError(e);
        }
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public final void dispose() {
        DisposableHelper.dispose(this.upstream);
    }

    public abstract void onCatchNext(T o);
}
