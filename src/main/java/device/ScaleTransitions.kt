package device

import app.device.ui.NavTransitionLambda

/** Arguments and transitions of the valveSetup and detail routes, and tdsHistory's pop exit. */
object ScaleTransitions {
    @JvmField val tdsHistoryPopExit: RouteExit = exit(NavTransitionLambda.SLIDE_IN_LEFT_SHORT)
    @JvmField val valveSetupDeviceIdArgument: RouteArgument = argument(NavTransitionLambda.FADE_OUT_START)
    // The profile argument sits in the query part and falls back to "softener".
    @JvmField val valveSetupProfileArgument: RouteArgument = argument(NavTransitionLambda.FADE_OUT_END)
    @JvmField val valveSetupEnter: RouteEnter = enter(NavTransitionLambda.SOFTENER_ARG_END)
    @JvmField val valveSetupExit: RouteExit = exit(NavTransitionLambda.SLIDE_UP_END)
    @JvmField val valveSetupPopEnter: RouteEnter = enter(NavTransitionLambda.SLIDE_DOWN_END)
    @JvmField val valveSetupPopExit: RouteExit = exit(NavTransitionLambda.SCALE_IN_END)
    @JvmField val detailDeviceIdArgument: RouteArgument = argument(NavTransitionLambda.SCALE_OUT_START)
    @JvmField val detailEnter: RouteEnter = enter(NavTransitionLambda.REVEAL_START)
    @JvmField val detailExit: RouteExit = exit(NavTransitionLambda.BOUNCE_START)
}
