/*
 * Single source that subscribes the given observer to a wrapped source, with kind choosing the
 * source type and adapter. Kind 0 wraps the observer in a DelegatingObserver, kind 1 in a
 * SingleObserverAdapter, and kind 2 subscribes a Publisher through a SingleSubscriberAdapter. Kind
 * 3 passes the observer to the source directly.
 */
package reactive;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import noop.EmptyDisposable;
import observables.SingleObserverAdapter;
import observers.DelegatingObserver;
import subscribers.SingleSubscriberAdapter;

public final class SourceObservable extends SingleSource {
    // selects how the source is subscribed; any kind above 3 emits the source itself
    public final int kind;
    public final Object source;

    @Override
    public final void subscribeActual(SingleObserver observer) {
        switch (this.kind) {
            case 0:
                ((io.reactivex.c_2)this.source).subscribe(new DelegatingObserver(observer, 2));
                return;
            // This source type is entered through its method a rather than subscribe.
            case 1:
                Object observableSource = this.source;
                SingleObserverAdapter adapter = new SingleObserverAdapter(observer);
                ((io.reactivex.y_2)observableSource).a(adapter);
                return;
            case 2:
                ((streams.Publisher)this.source).subscribe(new SingleSubscriberAdapter(observer));
                return;
            case 3:
                ((io.reactivex.l0_2)this.source).subscribe(observer);
                return;
        }
        // Emits synchronously, and onSubscribe must come before onSuccess as the observer contract
        // requires.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onSuccess(this.source);
    }

    public SourceObservable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }
}
