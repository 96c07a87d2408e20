package app.device.ui

/**
 * Slide offsets of the screen transitions: ENTER_OFFSET keeps the full width, so the screen
 * enters from the end edge (the same offset as the transition kinds' identity slots).
 */
object NavOffsetLambda {
    @JvmField
    val ENTER_OFFSET: Function1<Any?, Any?> = NavBuilderLambda.VARIANT_1
}

/** The transition offsets of [NavSlotLambda]; ENTER_OFFSET is its identity slot. */
object TransitionLambda {
    @JvmField
    val ENTER_OFFSET: Function1<Any?, Any?> = NavSlotLambda.SLOT_1
}
