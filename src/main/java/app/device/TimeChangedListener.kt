package app.device

import android.widget.TimePicker

/** Hands a time picker's change on as (hour, minute). */
class TimeChangedListener(private val onChange: (Int, Int) -> Unit) : TimePicker.OnTimeChangedListener {
    override fun onTimeChanged(view: TimePicker, hourOfDay: Int, minute: Int) = onChange(hourOfDay, minute)
}
