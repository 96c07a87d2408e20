package app.checkout

import chat.RescheduleController

/** Click on a proposed reschedule slot: accepts the slot at [index]. The kind of the compiled form is unused. */
class IndexedAction(
    private val controller: RescheduleController,
    private val index: Int,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() = controller.accept(index)
}
