/*
 * Observer whose behaviour depends on kind. Kinds 0 and 1 drop items and relay only termination to
 * a CompletableObserver, while other kinds relay items and termination to an a0_2 observer. Every
 * kind requests Long.MAX_VALUE on subscribe and passes itself downstream as the Disposable, so
 * disposing cancels the upstream subscription. Kind 1 also marks the subscription CANCELLED on
 * termination, so isDisposed turns true afterwards; kind 0 does not.
 */
package reactive;

import disposables.Disposable;
import io.reactivex.CompletableObserver;
import streams.Subscription;
import subscriptions.SubscriptionHelper;

public final class SwitchingObserver implements io.reactivex.o_2, Disposable {
    // kinds 0 and 1 forward to a completable observer, any other kind to an observer
    public final int kind;
    public final Object downstream;
    /**
     * Holds the upstream subscription until it is replaced by SubscriptionHelper.CANCELLED on
     * dispose, and also on termination for kind 1; isDisposed compares against that marker.
     */
    public Subscription subscription;

    @Override
    public final void onSubscribe(Subscription s) {
        switch (this.kind) {
            case 0:
                // Only a subscription that passes validate is stored, handed downstream and
                // requested.
                if (SubscriptionHelper.validate(this.subscription, s)) {
                    this.subscription = s;
                    ((CompletableObserver)this.downstream).onSubscribe(this);
                    // Requests without limit because kinds 0 and 1 discard every item anyway.
                    s.request(Long.MAX_VALUE);
                }
                return;
            case 1:
                if (SubscriptionHelper.validate(this.subscription, s)) {
                    this.subscription = s;
                    ((CompletableObserver)this.downstream).onSubscribe(this);
                    s.request(Long.MAX_VALUE);
                }
                return;
            default:
                if (SubscriptionHelper.validate(this.subscription, s)) {
                    this.subscription = s;
                    ((io.reactivex.a0_2)this.downstream).onSubscribe(this);
                    // Unbounded request, so items are passed on as they arrive with no flow
                    // control toward the upstream.
                    s.request(Long.MAX_VALUE);
                }
                return;
        }
    }

    @Override
    public final void onNext(Object value) {
        switch (this.kind) {
            // Completable kinds ignore item values.
            case 0:
            case 1:
                return;
        }
        ((io.reactivex.a0_2)this.downstream).onNext(value);
    }

    private final void consumeSecond(Object value) {
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            // Kind 0 leaves the subscription as it is, so isDisposed stays false after completion.
            case 0:
                ((CompletableObserver)this.downstream).onComplete();
                return;
            case 1:
                // Set before signalling, so the downstream already sees isDisposed() as true while
                // it handles completion.
                this.subscription = SubscriptionHelper.CANCELLED;
                ((CompletableObserver)this.downstream).onComplete();
                return;
        }
        ((io.reactivex.a0_2)this.downstream).onComplete();
    }

    @Override
    public final void onError(Throwable t) {
        switch (this.kind) {
            case 0:
                ((CompletableObserver)this.downstream).onError(t);
                return;
            case 1:
                // Same marking as onComplete, so kind 1 reports disposed after either terminal
                // event.
                this.subscription = SubscriptionHelper.CANCELLED;
                ((CompletableObserver)this.downstream).onError(t);
                return;
        }
        ((io.reactivex.a0_2)this.downstream).onError(t);
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Precondition: onSubscribe must have stored a subscription, since it is null
                // before that.
                this.subscription.cancel();
                this.subscription = SubscriptionHelper.CANCELLED;
                return;
            case 1:
                this.subscription.cancel();
                this.subscription = SubscriptionHelper.CANCELLED;
                return;
        }
        this.subscription.cancel();
        this.subscription = SubscriptionHelper.CANCELLED;
    }

    private final void consumeFirst(Object value) {
    }

    @Override
    public final boolean isDisposed() {
        // Every kind compares against the same marker.
        switch (this.kind) {
            case 0:
                return this.subscription == SubscriptionHelper.CANCELLED;
            case 1:
        }
        return this.subscription == SubscriptionHelper.CANCELLED;
    }

    public SwitchingObserver(int kind, Object downstream) {
        this.kind = kind;
        this.downstream = downstream;
    }
}
