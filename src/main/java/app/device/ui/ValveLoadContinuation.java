/*
 * Resume point for DevicesViewModel.buildDeviceReport, keeping a list of batches, the view model,
 * a flag and the last result between suspensions.
 */
package app.device.ui;

import java.util.ArrayList;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ValveLoadContinuation extends ContinuationImpl {
  public ArrayList batches;

  public DevicesViewModel savedViewModel;

  public boolean flag;

  public Object result;

  public int hashed;

  public final DevicesViewModel this$0;

  public ValveLoadContinuation(DevicesViewModel devicesViewModel, ContinuationImpl continuation) {
    super(continuation);
    this.this$0 = devicesViewModel;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // After the top bit is set, buildDeviceReport is re-entered with four nulls and false for its
    // other arguments and this continuation last.
    this.hashed |= 0x80000000;
    return DevicesViewModel.buildDeviceReport(this.this$0, null, null, null, null, false, this);
  }
}
