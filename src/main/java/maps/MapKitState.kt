package maps

/** Whether MapKitFactory.initialize has run in this process; MainActivity forwards onStart/onStop only then. */
object MapKitState {
    @Volatile
    var initialized = false

    /** Held while MapKit is initialised, so only one thread runs the initialisation. */
    val lock = Any()
}
