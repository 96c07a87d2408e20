package maps

/** Whether MapKitFactory.initialize has run in this process; MainActivity forwards onStart/onStop only then. */
object MapKitState {
    @Volatile
    var initialized = false
}
