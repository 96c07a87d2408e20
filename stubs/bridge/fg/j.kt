package fg

// fg.j = kotlin.sequences.SequencesKt: Q = generateSequence(seed, next), R = mapNotNull, P = firstOrNull.
object j {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun Q(seed: Any?, next: Function1<*, *>): Sequence<Any> =
        generateSequence(seed) { (next as (Any?) -> Any?)(it) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun R(sequence: Sequence<*>, transform: Function1<*, *>): Sequence<Any> =
        sequence.mapNotNull { (transform as (Any?) -> Any?)(it) }

    @JvmStatic
    fun P(sequence: Sequence<*>): Any? = sequence.firstOrNull()
}
