/*
 * A read-only string-to-string tag map; EMPTY is a shared instance with no tags.
 */
package image.request

data class Tags internal constructor(
    val tags: Map<String, String>,
) {

    companion object {
        @JvmField val EMPTY = Tags(emptyMap())
    }
}
