/*
 * Holds an HTTP request's parts and parses cache-control from the headers only on first access.
 */
package app.http

class Request(
    val url: HttpUrl,
    val method: String,
    val headers: ArrayHolder,
    val body: RequestBody?,
    val tags: Map<Class<*>, Any>,
) {
    var cachedCacheControl: CacheControl? = null

    /**
     * This is parsed on first read and then reused from cachedCacheControl. Setting that field to
     * null forces a reparse.
     */
    val cacheControl: CacheControl
        get() = cachedCacheControl ?: CacheControlParser.parse(headers).also { cachedCacheControl = it }

    /**
     * Tags are copied into a new mutable map, so changes made through the builder leave this
     * request's tags untouched.
     */
    fun toBuilder(): RequestBuilder = RequestBuilder(false).apply {
        tags = LinkedHashMap()
        url = this@Request.url
        method = this@Request.method
        body = this@Request.body
        tags = if (this@Request.tags.isEmpty()) LinkedHashMap() else this@Request.tags.toMutableMap()
        headers = this@Request.headers.newBuilder()
    }

    override fun toString(): String = buildString {
        append("Request{method=$method, url=$url")
        // Headers print as name:value pairs joined by commas. The headers and tags sections are
        // left out when empty.
        if (headers.size() != 0) {
            append(", headers=[")
            headers.forEachIndexed { i, (name, value) ->
                if (i > 0) append(", ")
                append(name).append(':').append(value)
            }
            append(']')
        }
        if (tags.isNotEmpty()) append(", tags=$tags")
        append('}')
    }
}
