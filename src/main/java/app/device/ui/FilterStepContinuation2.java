/*
 * Resume point for DeviceViewModel.loadDevices; it keeps the view model, a stage counter and the
 * latest result across suspensions.
 */
package app.device.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FilterStepContinuation2 extends ContinuationImpl {
  public DeviceViewModel savedViewModel;

  public int stage;

  public final DeviceViewModel this$0;

  public Object stepResult;

  public FilterStepContinuation2(DeviceViewModel deviceViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = deviceViewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.stepResult = result;
    // The top bit of stage is set before loadDevices is re-entered with this continuation,
    // flagging a resumed call.
    this.stage |= 0x80000000;
    return this.this$0.loadDevices(this);
  }
}
