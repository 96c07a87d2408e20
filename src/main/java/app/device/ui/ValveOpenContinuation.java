/*
 * Suspend block that resets a DevicesViewModel to a blank WaterFlowUiState made of false, a null
 * field and four empty lists. Variants 0 and 1 follow the same steps. create clones the block,
 * keeping the view model and variant, and invoke runs the clone right away with Unit and returns
 * Unit whatever the result.
 */
package app.device.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValveOpenContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int variant;
    public final DevicesViewModel this$0;

    /**
     * Arity 2 fits invoke's scope and continuation arguments.
     */
    public ValveOpenContinuation(DevicesViewModel devicesViewModel, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.this$0 = devicesViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Any variant but 0 becomes 1 in the clone; both variants reset the state in the same way.
        switch (this.variant) {
            case 0:
                return new ValveOpenContinuation(this.this$0, continuation, 0);
            default:
                return new ValveOpenContinuation(this.this$0, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                ValveOpenContinuation valveOpenContinuation = (ValveOpenContinuation) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                // The result of invokeSuspend is ignored.
                valveOpenContinuation.invokeSuspend(unit);
                return unit;
            default:
                ValveOpenContinuation valveOpenContinuation2 = (ValveOpenContinuation) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                valveOpenContinuation2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                // A failed resumption rethrows here and leaves the state untouched.
                ResultKt.throwOnFailure(obj);
                DevicesViewModel devicesViewModel = this.this$0;
                // the current state is read, then every field of it is replaced
                devicesViewModel.getState();
                EmptyList emptyList = EmptyList.INSTANCE;
                // One shared EmptyList instance fills all four list slots, so running this twice
                // gives an equal state each time.
                devicesViewModel.setState(new WaterFlowUiState(false, null, emptyList, emptyList, emptyList, emptyList));
                break;
            default:
                ResultKt.throwOnFailure(obj);
                DevicesViewModel devicesViewModel2 = this.this$0;
                // The value read here is discarded, as in variant 0.
                devicesViewModel2.getState();
                EmptyList emptyList2 = EmptyList.INSTANCE;
                devicesViewModel2.setState(new WaterFlowUiState(false, null, emptyList2, emptyList2, emptyList2, emptyList2));
                break;
        }
        // Both branches break to here, so the block always finishes with Unit.
        return Unit.INSTANCE;
    }
}
