package androidx.lifecycle

import android.graphics.Color
import android.widget.NumberPicker

// androidx.lifecycle.q0: an R8 outline of API 29 calls; o(picker) = picker.setTextColor(BLACK), the
// same colour the pre-29 branch of tintPickerWheels gives the wheel paint.
object q0 {
    @JvmStatic fun o(picker: NumberPicker) = picker.setTextColor(Color.BLACK)
}
