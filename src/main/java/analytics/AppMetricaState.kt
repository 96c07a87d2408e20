package analytics

/** Guards the one-time AppMetrica activation in FlowXApplication. */
object AppMetricaState {
    val lock = Any()

    @Volatile
    var activated = false
}
