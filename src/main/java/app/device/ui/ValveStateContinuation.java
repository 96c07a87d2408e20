/*
 * Resume point for WifiSetupViewModel.waitForOnline, holding the view model, a currentSsid string,
 * a previous stage, a time budget and the last result across suspensions.
 */
package app.device.ui;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValveStateContinuation extends ContinuationImpl {
  public WifiSetupViewModel savedViewModel;

  public String currentSsid;

  public int previousStage;

  public Object resultBuffer;

  public int stateFlags;

  public final WifiSetupViewModel this$0;

  public long timeoutBudget;

  public ValveStateContinuation(WifiSetupViewModel wifiSetupViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = wifiSetupViewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.resultBuffer = result;
    // stateFlags gets its top bit set before waitForOnline is re-entered with 0 and this
    // continuation.
    this.stateFlags |= 0x80000000;
    return WifiSetupViewModel.waitForOnline(this.this$0, 0, this);
  }
}
