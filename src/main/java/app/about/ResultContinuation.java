/*
 * Resumes a suspended SupportUtils.pollPaymentStatus call: invokeSuspend stores the awaited
 * outcome in result and passes this object back to pollPaymentStatus. The typed fields are not
 * read or written here; only result and label change.
 */
package app.about;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.billing.data.BillingRepository;
import app.support.SupportUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Состояние приостановки для SupportUtils.pollPaymentStatus.
 */
public final class ResultContinuation extends ContinuationImpl {
    public Object savedValue;
    public MutableState firstState;
    public MutableState secondState;
    public Function0 scope;
    public BillingRepository container;
    public MutableState thirdState;
    public MutableState fourthState;
    public MutableState fifthState;
    public MutableState sixthState;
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
        // Setting the sign bit of label follows the coroutine convention that flags a resumption,
        // so pollPaymentStatus is entered with this continuation rather than as a fresh call.
        label |= 0x80000000;
        return SupportUtils.pollPaymentStatus(null, null, null, false, null, null, null, null, null, null, false, this);
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
