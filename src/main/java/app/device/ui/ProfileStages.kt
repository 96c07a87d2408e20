package app.device.ui

/** The stages of a regeneration profile as its summary card shows them; [total] is their summed duration. */
class ProfileStages(val stages: List<RegenStageUi>) {
    val total: String
        get() = "${stages.sumOf { it.minutes }} мин"
}
