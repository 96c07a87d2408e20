/*
 * Resumes a suspended SupportUtils.loadSubscription call: the coroutine runtime passes the awaited
 * outcome to invokeSuspend, which hands this object back to loadSubscription.
 */
package app.about;

import androidx.compose.runtime.MutableState;
import app.support.SupportUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Состояние приостановки для SupportUtils.fetch.
 */
public final class FetchContinuation extends ContinuationImpl {
    public MutableState firstState;
    public MutableState secondState;
    public Object firstValue;
    public MutableState thirdState;
    public MutableState fourthState;
    public Object secondValue;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label follows the coroutine convention that flags a resumption
        // rather than a first call.
        label |= 0x80000000;
        return SupportUtils.loadSubscription(null, null, null, null, null, null, this);
    }

    public FetchContinuation(Continuation continuation) {
        super(continuation);
    }
}
