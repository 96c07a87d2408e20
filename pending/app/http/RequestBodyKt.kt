/*
 * Turns bytes or strings into request-body objects; the string and optional-type builders both
 * pass through createBody's bounds check.
 */
package app.http

/**
 * Accepts byteCount only when it is non-negative and at most content.size; for example, 5 bytes
 * with byteCount 6 throws ArrayIndexOutOfBoundsException.
 */
fun createBody(byteCount: Int, contentType: r0?, content: ByteArray): e1_2 {
    val l = content.size.toLong()
    val byteCountLong = byteCount.toLong()

    if ((0L or byteCountLong) >= 0L) {
        if (0L <= l) {
            if (l - 0L >= byteCountLong) {
                return e1_2(byteCount, contentType, content)
            }
        }
    }
    throw ArrayIndexOutOfBoundsException()
}

fun createStringBody(content: String, contentType: r0): e1_2 {
    var mediaType: r0? = contentType
    var charset = Charsets.UTF_8

    // If a(null) gives no charset, the text is encoded as UTF-8 and the type is re-parsed with ";
    // charset=utf-8" appended; if that parse fails, the type becomes null.
    val finalCharset = mediaType?.a(null)
    if (finalCharset == null) {
        mediaType = try {
            q0.a(contentType.toString() + "; charset=utf-8")
        } catch (e: IllegalArgumentException) {
            null
        }
    } else {
        charset = finalCharset
    }

    val bytes = content.toByteArray(charset)
    return createBody(bytes.size, mediaType, bytes)
}

fun createBodyWithOptionalType(content: ByteArray, mediaType: r0? = null): e1_2 {
    return createBody(content.size, mediaType, content)
}
