package app.device.ui

/**
 * Case 0 starts the regeneration; other cases submit the stages.
 */
class DeferredCallAction(
    private val host: DeviceWizardViewModel,
    private val url: String,
    private val caseIndex: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            // Only case 0 starts regeneration. Every other index submits the stages with default
            // mode and source.
            0 -> host.startRegeneration(url)
            else -> host.submitStages(url, SubmitMode.DEFAULT, SubmitSource.DEFAULT)
        }
    }
}
