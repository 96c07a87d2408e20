package ah

import chat.RescheduleController

/** Click on "keep the current time" under a reschedule proposal: declines it. The kind of the compiled form is unused. */
class f0_2(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val controller: RescheduleController,
) : () -> Unit {
    override fun invoke() = controller.decline()
}
