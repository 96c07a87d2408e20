/*
 * When invoked, it removes the holder's stage from the target view model, and every kind does the
 * same.
 */
package app.device.ui

class ForwardStringAction(
    val kind: Int,
    val target: RegenStagesViewModel,
    val holder: RegenStageUi
) : Function0<Unit> {
    override fun invoke() = when (kind) {
        0 -> target.removeStage(holder.id)
        else -> target.removeStage(holder.id)
    }
}
