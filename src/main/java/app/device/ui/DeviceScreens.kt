package app.device.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

private val labeledValueRef: @Composable (String, String) -> Unit = ::LabeledValue

/** The device screens' composables in the compiled form their restart lambdas call. */
object DeviceScreens {
    /**
     * [LabeledValue] (StatisticsScreenKt): label on the start, value on the end of one row; drawn in
     * a restart group whose scope recomposes through RegenHeaderLambda (variant 0).
     */
    @Suppress("UNCHECKED_CAST")
    fun LabeledValue(label: String, value: String, composer: Composer, changed: Int) {
        val restart = composer.startRestartGroup(-1283367517)
        (labeledValueRef as (String, String, Composer, Int) -> Unit)(label, value, restart, changed and 0x7e)
        restart.endRestartGroup()?.updateScope { c, _ -> RegenHeaderLambda(label, value, changed).invoke(c, 0) }
    }
}
