package app.device.ui

// Moved aside from DropdownMenuLambda.kt (not a first-commit file of its own), see README: kind 0, the top bar's
// two icon buttons. Its fields `actionTarget: y7.h_2?` and `controller: a7.u_2?` stood in the primary constructor.

    /**
     * Builds a kind 0 instance. The dropdown fields stay null.
     */
    constructor(
        expanded: Boolean,
        viewModel: DeviceViewModel,
        actionTarget: y7.h_2,
        controller: a7.u_2,
        navigation: NavigationLambda,
        menuState: MutableState<Boolean>
    ) : this(0, expanded, viewModel, actionTarget, controller, navigation, menuState, null, null, null, null, null)

    // in invoke's when (kind):
            0 -> {
                // Skips only when the changed flags report no change and the composer allows
                // skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    t0.n4_2.h(
                        DeviceActionClick(viewModel!!, actionTarget!!, 0),
                        null,
                        false,
                        null,
                        DeviceComposableSingletons.firstActionIcon,
                        composer,
                        196608,
                        30
                    )
                    // The second action is shown only while expanded is false.
                    if (!expanded) {
                        t0.n4_2.h(
                            NavigationActionClick(controller!!, navigation!!, menuState!!, 0),
                            null,
                            false,
                            null,
                            DeviceComposableSingletons.secondActionIcon,
                            composer,
                            196608,
                            30
                        )
                    }
                }
            }
