package device

/** Arguments and transitions of the regen, regenHistory and regenDetail routes, and detail's pop transitions. */
object RegenTransitions {
    @JvmField val detailPopEnter: RouteEnter = popEnter
    @JvmField val detailPopExit: RouteExit = popExit
    @JvmField val regenDeviceIdArgument: RouteArgument = stringArgument
    @JvmField val regenEnter: RouteEnter = pushEnter
    @JvmField val regenExit: RouteExit = pushExit
    @JvmField val regenPopEnter: RouteEnter = popEnter
    @JvmField val regenPopExit: RouteExit = popExit
    @JvmField val regenHistoryDeviceIdArgument: RouteArgument = stringArgument
    @JvmField val regenHistoryEnter: RouteEnter = pushEnter
    @JvmField val regenHistoryExit: RouteExit = pushExit
    @JvmField val regenHistoryPopEnter: RouteEnter = popEnter
    @JvmField val regenHistoryPopExit: RouteExit = popExit
    @JvmField val regenDetailDeviceIdArgument: RouteArgument = stringArgument
    @JvmField val regenDetailEntryIdArgument: RouteArgument = stringArgument
    @JvmField val regenDetailEnter: RouteEnter = pushEnter
    @JvmField val regenDetailExit: RouteExit = pushExit
}
