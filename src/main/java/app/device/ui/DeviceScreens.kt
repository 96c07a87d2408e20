package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private val labeledValueRef: @Composable (String, String) -> Unit = ::LabeledValue

/** The device screens' composables in the compiled form their restart lambdas call. */
object DeviceScreens {
    /** [LabeledValue] (StatisticsScreenKt): label on the start, value on the end of one row. */
    @Suppress("UNCHECKED_CAST")
    fun LabeledValue(label: String, value: String, composer: Composer, changed: Int) =
        (labeledValueRef as (String, String, Composer, Int) -> Unit)(label, value, composer, changed)
}
