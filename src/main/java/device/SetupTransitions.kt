package device

import app.device.ui.NavTransitionLambda

/** Arguments and transitions of the tdsHistory, wifiSetup and deviceInfo routes. */
object SetupTransitions {
    @JvmField val tdsHistoryDeviceIdArgument: RouteArgument = stringArgument
    @JvmField val tdsHistoryEnter: RouteEnter = enter(NavTransitionLambda.SLIDE_IN_END)
    @JvmField val tdsHistoryExit: RouteExit = exit(NavTransitionLambda.SLIDE_OUT_END)
    @JvmField val tdsHistoryPopEnter: RouteEnter = enter(NavTransitionLambda.SLIDE_OUT_LEFT)
    @JvmField val wifiSetupDeviceIdArgument: RouteArgument = stringArgument
    @JvmField val wifiSetupEnter: RouteEnter = pushEnter
    @JvmField val wifiSetupExit: RouteExit = pushExit
    @JvmField val wifiSetupPopEnter: RouteEnter = popEnter
    @JvmField val wifiSetupPopExit: RouteExit = popExit
    @JvmField val deviceInfoDeviceIdArgument: RouteArgument = stringArgument
    @JvmField val deviceInfoEnter: RouteEnter = pushEnter
    @JvmField val deviceInfoExit: RouteExit = pushExit
    @JvmField val deviceInfoPopEnter: RouteEnter = popEnter
    @JvmField val deviceInfoPopExit: RouteExit = popExit
}
