/*
 * Holds the state of a suspended PaymentVerifier.checkPayment call and re-enters that method when
 * the coroutine resumes.
 */
package app.checkout;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public int resultState;
    public PaymentVerifier helper;
    public final PaymentVerifier runner;
    public Object pendingInput;

    public RetryContinuation(PaymentVerifier paymentVerifier, Continuation continuation) {
        super(continuation);
        this.runner = paymentVerifier;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.pendingInput = obj;
        // Sets the top bit of resultState before re-entry, so checkPayment receives this object
        // with that flag raised and gets null as its first argument.
        this.resultState |= Integer.MIN_VALUE;
        return runner.checkPayment(null, this);
    }
}
