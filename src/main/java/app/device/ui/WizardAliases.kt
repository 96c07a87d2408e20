package app.device.ui

/** A stage of the regeneration-stage editor (the wizard's dosage step). */
typealias WizardStage = RegenStageUi

/** A one-argument callback of the wizard's steps (a stage id or an entered text). */
typealias WizardCallback = (Any?) -> Any?
