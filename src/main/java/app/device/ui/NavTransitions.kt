package app.device.ui

/** The device list NavHost's transitions: the shared NavTransitionLambda instances for NavHost. */
object NavTransitions {
    /** Fade in and slide in from the right. */
    @JvmField val enterTransition: NavTransitionLambda = NavTransitionLambda.SLIDE_IN_END

    /** Fade out and slide out to the left. */
    @JvmField val exitTransition: NavTransitionLambda = NavTransitionLambda.SLIDE_OUT_END

    /** Fade in and slide in from the left. */
    @JvmField val popEnterTransition: NavTransitionLambda = NavTransitionLambda.SLIDE_OUT_LEFT

    /** Fade out and slide out to the right. */
    @JvmField val popExitTransition: NavTransitionLambda = NavTransitionLambda.SLIDE_IN_LEFT_SHORT
}
