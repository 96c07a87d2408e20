package app.device.ui

// The stage save's default callbacks as DeferredCallAction passes them: nothing more to do on
// success, and no error handler (RegenStagesViewModel.submitStages shows its error in the state).

object SubmitMode {
    @JvmField val DEFAULT: () -> Unit = {}
}

object SubmitSource {
    @JvmField val DEFAULT: ((String) -> Unit)? = null
}
