/*
 * Resume point for DeviceViewModel.updateErrorMessage, holding the view model, a stage counter and
 * the last result; resuming re-enters that method with this same object.
 */
package app.device.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterStepContinuation extends ContinuationImpl {
  public DeviceViewModel savedViewModel;

  public int stage;

  public final DeviceViewModel this$0;

  public Object stepResult;

  public FilterStepContinuation(DeviceViewModel deviceViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = deviceViewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.stepResult = result;
    // Sets the top bit of stage, which under Kotlin's coroutine convention marks the call as a
    // resumption.
    this.stage |= 0x80000000;
    return this.this$0.updateErrorMessage(this);
  }
}
