/*
 * Suspend block that writes a load error into a DevicesViewModel: it reads the current
 * WaterFlowUiState and stores a copy made with false and the error's message. The variant field
 * picks a branch, but variants 0 and 1 take identical steps. create clones the block with the same
 * view model, error and variant, and invoke runs that clone at once with Unit.
 */
package app.device.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ValveErrorContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
  public final int variant;

  public final DevicesViewModel this$0;

  public final Throwable $error;

  /**
   * Arity 2 matches the scope-and-continuation pair that invoke receives.
   */
  public ValveErrorContinuation(DevicesViewModel devicesViewModel, Throwable th, Continuation continuation, int variant) {
    super(2, continuation);
    this.variant = variant;
    this.this$0 = devicesViewModel;
    this.$error = th;
  }

  @Override
  public final Continuation create(Object object, Continuation continuation) {
    // Any variant other than 0 is cloned as 1, which behaves the same.
    switch (this.variant) {
      case 0:
        return new ValveErrorContinuation(this.this$0, this.$error, continuation, 0);
      default:
        return new ValveErrorContinuation(this.this$0, this.$error, continuation, 1);
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    int i = this.variant;
    CoroutineScope coroutineScope = (CoroutineScope) obj;
    Continuation continuation = (Continuation) obj2;
    switch (i) {
      case 0:
        ValveErrorContinuation valveErrorContinuation = (ValveErrorContinuation) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is dropped; invoke always answers Unit.
        valveErrorContinuation.invokeSuspend(unit);
        return unit;
      default:
        ValveErrorContinuation valveErrorContinuation2 = (ValveErrorContinuation) create(coroutineScope, continuation);
        Unit unit2 = Unit.INSTANCE;
        valveErrorContinuation2.invokeSuspend(unit2);
        return unit2;
    }
  }

  @Override
  public final Object invokeSuspend(Object object) {
    switch (this.variant) {
      case 0:
        // Rethrows if the block was resumed with a failure, before any state is touched.
        ResultKt.throwOnFailure(object);
        DevicesViewModel devicesViewModel = this.this$0;
        WaterFlowUiState waterFlowUiState = devicesViewModel.getState();
        String str = this.$error.getMessage();
        String str2 = str;
        // A null message, for example from an exception built without one, falls back to the fixed
        // text "Ошибка загрузки"; a message such as "timeout" is used as it is.
        if (str == null)
          str2 = "Ошибка загрузки";
        devicesViewModel.setState(WaterFlowUiState.copy$default(waterFlowUiState, false, str2));
        return Unit.INSTANCE;
      default:
        ResultKt.throwOnFailure(object);
        DevicesViewModel devicesViewModel2 = this.this$0;
        WaterFlowUiState waterFlowUiState2 = devicesViewModel2.getState();
        String str1 = this.$error.getMessage();
        String str3 = str1;
        if (str1 == null)
          str3 = "Ошибка загрузки";
        devicesViewModel2.setState(WaterFlowUiState.copy$default(waterFlowUiState2, false, str3));
        return Unit.INSTANCE;
    }
  }
}
