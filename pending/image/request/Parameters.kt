/*
 * Iterates a private map of named entries as key–value pairs; EMPTY is a shared instance with
 * none.
 */
package image.request

internal data class Parameters(
    private val entries: Map<String, ParameterEntry>,
) : Iterable<Pair<String, ParameterEntry>> {

    override fun iterator(): Iterator<Pair<String, ParameterEntry>> {
        return entries
            .map { (key, value) -> Pair(key, value) }
            .iterator()
    }

    companion object {
        @JvmField val EMPTY = Parameters(emptyMap())
    }
}
