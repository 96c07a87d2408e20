package app.device.ui

/**
 * The stage list of the regeneration-stages step with its start pressure (the line pressure text,
 * as typed), as RegenStagesViewModel.snapshotSchedule gives it and applySchedule takes it back.
 */
data class RegenStageSchedule(
    val stages: List<RegenStageUi>,
    val activationPsi: String,
)

/** The stages view model under the name InputCallbackDispatcher (kinds 5 and 6) casts to. */
typealias RegenerationStagesViewModel = RegenStagesViewModel
