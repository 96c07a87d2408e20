/*
 * Merges inner sources that arrive from an upstream into one terminal signal for a
 * CompletableObserver. Each onNext subscribes a fresh InnerObserver to the arriving source. The
 * inherited atomic integer counts active inners plus one for the upstream, and the downstream
 * terminates only when that count hits zero. maxConcurrency limits how many sources are requested
 * up front, and one more is requested after each finish. Errors collect in an AtomicThrowable;
 * they end everything at once unless delayErrors is set, in which case they are reported when all
 * work is done.
 */
package reactive;

import java.util.concurrent.atomic.AtomicInteger;

import disposables.CompositeDisposable;
import disposables.Disposable;
import errors.AtomicThrowable;
import errors.ExceptionHelper;
import observers.InnerObserver;
import streams.Subscription;
import subscriptions.SubscriptionHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;

public final class MergeObserver extends AtomicInteger implements io.reactivex.o_2, Disposable {
    public Subscription upstream;
    public final CompletableObserver downstream;
    /**
     * Integer.MAX_VALUE means unbounded: everything is requested at once, and no extra request is
     * made after each finish.
     */
    public final int maxConcurrency;
    public final boolean delayErrors;
    public final CompositeDisposable disposables;
    public final AtomicThrowable errors;

    @Override
    public final void onSubscribe(Subscription s) {
        // Only a subscription that passes validate is stored and requested.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            this.downstream.onSubscribe(this);
            int n = this.maxConcurrency;
            if (n == Integer.MAX_VALUE) {
                // Example: maxConcurrency 4 requests 4 sources up front, while MAX_VALUE requests
                // Long.MAX_VALUE.
                s.request(Long.MAX_VALUE);
            } else {
                s.request(n);
            }
        }
    }

    @Override
    public final void onNext(Object object) {
        io.reactivex.h_2 source = (io.reactivex.h_2)object;
        // Counting before subscribing matters. A source that finishes synchronously would
        // otherwise take the count from the upstream's 1 down to 0 and terminate downstream too
        // early.
        this.getAndIncrement();
        InnerObserver inner = new InnerObserver(this, 1);
        // Kept in the composite so dispose and eager errors can cancel every running inner.
        this.disposables.add(inner);
        source.subscribe(inner);
    }

    @Override
    public final boolean isDisposed() {
        return this.disposables.disposed;
    }

    @Override
    public final void dispose() {
        // Assumes onSubscribe already ran, because upstream is null before that.
        this.upstream.cancel();
        this.disposables.dispose();
    }

    @Override
    public final void onError(Throwable throwable) {
        boolean delay = this.delayErrors;
        CompletableObserver actual = this.downstream;
        AtomicThrowable errorHolder = this.errors;
        if (!delay) {
            // Eager mode disposes all inners before reporting.
            this.disposables.dispose();
            if (ExceptionHelper.addThrowable(errorHolder, throwable)) {
                // Zeroing the count lets only the first error seen with a positive count reach
                // downstream. Later completions then decrement below zero, never hit 0, and stay
                // silent.
                if (this.getAndSet(0) > 0) {
                    actual.onError(ExceptionHelper.terminate(errorHolder));
                }
                return;
            }
            // When the holder refuses the error, it goes to RxJavaPlugins.onError instead of
            // downstream.
            RxJavaPlugins.onError(throwable);
            return;
        } else {
            if (ExceptionHelper.addThrowable(errorHolder, throwable)) {
                // Delay mode counts an error like a completion, so the combined error is emitted
                // only after the last source and the upstream are done.
                if (this.decrementAndGet() == 0) {
                    actual.onError(ExceptionHelper.terminate(errorHolder));
                } else if (this.maxConcurrency != Integer.MAX_VALUE) {
                    // When bounded, one more source is requested in place of the one that failed.
                    this.upstream.request(1);
                }
                return;
            } else {
                RxJavaPlugins.onError(throwable);
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        // Example: the upstream plus two inners gives 3. Two inner completions leave 1, and the
        // upstream's completion reaches 0 and terminates downstream.
        if (this.decrementAndGet() == 0) {
            AtomicThrowable errorHolder = this.errors;
            Throwable throwable = (Throwable)errorHolder.get();
            CompletableObserver actual = this.downstream;
            // Errors collected in delay mode take precedence over normal completion.
            if (throwable != null) {
                Throwable terminated = ExceptionHelper.terminate(errorHolder);
                actual.onError(terminated);
            } else {
                actual.onComplete();
            }
        } else if (this.maxConcurrency != Integer.MAX_VALUE) {
            this.upstream.request(1);
        }
    }

    public MergeObserver(CompletableObserver downstream, int maxConcurrency, boolean delayErrors) {
        this.downstream = downstream;
        this.maxConcurrency = maxConcurrency;
        this.delayErrors = delayErrors;
        this.disposables = new CompositeDisposable(0);
        this.errors = new AtomicThrowable();
        // one pending count for the upstream itself
        this.lazySet(1);
    }
}
