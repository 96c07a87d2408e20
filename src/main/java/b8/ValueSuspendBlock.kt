package b8

import androidx.compose.runtime.MutableIntState
import androidx.navigation.NavHostController
import app.device.control.DeviceTaskCoroutine
import app.device.ui.RegenStagesViewModel
import app.push.AppNotificationDeepLink
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * b8.ValueSuspendBlock: suspend blocks that R8 merged into one class, in the raw form the callers invoke
 * (argument, continuation). Kind 7 (the wizard screen's effect keyed on the step) loads the
 * device's regeneration profile when the wizard reaches the regeneration-stage step (4). Kind 10
 * (the main screen's deep-link collector) opens the tab a link names.
 */
class ValueSuspendBlock private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?, Any?) -> Any? {
    @Suppress("UNUSED_PARAMETER")
    constructor(viewModel: RegenStagesViewModel, deviceId: String, step: MutableIntState, completion: Any?, kind: Int) :
        this(kind, viewModel, deviceId, step)

    @Suppress("UNUSED_PARAMETER")
    constructor(navController: NavHostController, selectedTab: MutableIntState, completion: Any?, kind: Int) :
        this(kind, navController, selectedTab, null)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?, continuation: Any?): Any? =
        suspend { run(value) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)

    private fun run(value: Any?) {
        when (kind) {
            7 -> {
                if ((third as MutableIntState).intValue == 4) {
                    (first as RegenStagesViewModel).startRegeneration(second as String)
                }
            }
            else -> {
                val link = value as AppNotificationDeepLink
                DeviceTaskCoroutine.openScreen(second as MutableIntState, link.screen ?: "none")
            }
        }
    }
}
