package app.device.ui

/** The device screen's rinse button (DeviceActionsLambda2) starts its cycle through RinseActionLambda. */
typealias DeviceActionsLambda2_rinseButton = RinseActionLambda

/**
 * Button labels of the device screen's confirm dialogs, as composable lambdas with their group
 * keys: quick rinse and salt tank fill (DeviceActionsLambda2), cancel regeneration, start
 * regeneration and leave the brine stage (DeviceComposable kinds 0, 1, 2).
 */
object DeviceActionsSingletons {
    @JvmField val actionButtonContent = f1.a_2(DialogButtonLambda.START_BUTTON_2, false, -1415212063)
    @JvmField val alternateActionButtonContent = f1.a_2(DialogButtonLambda.START_BUTTON_3, false, 1958702871)
    @JvmField val firstActionContent = f1.a_2(DialogButtonLambda.GO_TO_SERVICE_BUTTON, false, -640388912)
    @JvmField val secondActionContent = f1.a_2(DialogButtonLambda.START_BUTTON, false, 1104521339)
    @JvmField val thirdActionContent = f1.a_2(DialogButtonLambda.GO_TO_QUICK_FLUSH_AND_CANCEL_BUTTON, false, -2063381577)
}
