package app.about;

import app.di.AppContainer;
import app.support.SupportUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Состояние приостановки для SupportUtils.pollPaymentStatus.
 */
public final class ResultContinuation extends ContinuationImpl {
    /**
     * These fields keep pollPaymentStatus locals alive across suspension points, and label records
     * where to resume.
     */
    public Object savedValue;
    public x0.w0_2 firstState;
    public x0.w0_2 secondState;
    public yf.a_2 scope;
    public AppContainer container;
    public x0.w0_2 thirdState;
    public x0.w0_2 fourthState;
    public x0.w0_2 fifthState;
    public x0.w0_2 sixthState;
    public String text;
    public boolean firstFlag;
    public boolean secondFlag;
    public int firstInt;
    public int secondInt;
    public int thirdInt;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label marks a resume. The null and false arguments are placeholders
        // because the state travels in this object.
        label |= 0x80000000;
        return SupportUtils.pollPaymentStatus(null, null, null, false, null, null, null, null, null, null, false, this);
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
