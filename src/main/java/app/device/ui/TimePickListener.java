/*
 * Forwards each time change from an Android TimePicker to a DashboardLambda.
 */
package app.device.ui;

import android.widget.TimePicker;
import app.focus.DashboardLambda;

public final class TimePickListener implements TimePicker.OnTimeChangedListener {
    public final DashboardLambda callback;

    public TimePickListener(DashboardLambda dashboardLambda) {
        this.callback = dashboardLambda;
    }

    @Override // android.widget.TimePicker.OnTimeChangedListener
    public final void onTimeChanged(TimePicker timePicker, int hourOfDay, int minute) {
        // The picker itself is not passed on, and hour and minute are boxed as Integers in that
        // order.
        this.callback.invoke(Integer.valueOf(hourOfDay), Integer.valueOf(minute));
    }
}
