package device

/** Arguments and transitions of the waterFlow, saltStockHistory and resinStatus routes, and regenDetail's pop transitions. */
object FlowTransitions {
    @JvmField val regenDetailPopEnter: RouteEnter = popEnter
    @JvmField val regenDetailPopExit: RouteExit = popExit
    @JvmField val waterFlowDeviceIdArgument: RouteArgument = stringArgument
    @JvmField val waterFlowEnter: RouteEnter = pushEnter
    @JvmField val waterFlowExit: RouteExit = pushExit
    @JvmField val waterFlowPopEnter: RouteEnter = popEnter
    @JvmField val waterFlowPopExit: RouteExit = popExit
    @JvmField val saltStockHistoryDeviceIdArgument: RouteArgument = stringArgument
    @JvmField val saltStockHistoryEnter: RouteEnter = pushEnter
    @JvmField val saltStockHistoryExit: RouteExit = pushExit
    @JvmField val saltStockHistoryPopEnter: RouteEnter = popEnter
    @JvmField val saltStockHistoryPopExit: RouteExit = popExit
    @JvmField val resinStatusDeviceIdArgument: RouteArgument = stringArgument
    @JvmField val resinStatusEnter: RouteEnter = pushEnter
    @JvmField val resinStatusExit: RouteExit = pushExit
    @JvmField val resinStatusPopEnter: RouteEnter = popEnter
    @JvmField val resinStatusPopExit: RouteExit = popExit
}
