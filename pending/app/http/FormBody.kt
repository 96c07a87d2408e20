/*
 * Serializes parallel lists of already-encoded form names and values as one body. contentLength
 * and writeTo run the same loop in writeOrCountTo, so the counted length matches the bytes
 * written.
 */
package app.http

import bytes.Buffer
import bytes.BufferedSink
import util.Lists

class FormBody(encodedNames: ArrayList<String>, encodedValues: ArrayList<String>) : RequestBody() {
    val encodedNames: List<String> = Lists.toImmutableList(encodedNames)
    val encodedValues: List<String> = Lists.toImmutableList(encodedValues)

    override fun contentLength() = writeOrCountTo(null, true)
    override fun contentType() = CONTENT_TYPE
    override fun writeTo(sink: BufferedSink) {
        writeOrCountTo(sink, false)
    }

    /**
     * Counting mode fills a scratch Buffer and returns its size after clearing it. Writing mode
     * fills the sink's buffer and returns 0. Names [a,b] with values [1,2] count 7 bytes: two
     * 3-byte pairs plus one separator.
     */
    fun writeOrCountTo(sink: BufferedSink?, countBytes: Boolean): Long {
        val buffer = if (countBytes) Buffer() else sink!!.buffer()
        encodedNames.size.let { size ->
            var index = 0
            while (true) {
                if (index >= size) {
                    if (!countBytes) return 0L
                    val byteCount = buffer.size
                    buffer.clear()
                    return byteCount
                }
                if (index > 0) buffer.writeByte(38)
                buffer.writeUtf8(encodedNames[index])
                buffer.writeByte(61)
                buffer.writeUtf8(encodedValues[index])
                index++
            }
        }
    }

    companion object {
        @JvmField
        val CONTENT_TYPE: MediaType = MediaTypeParser.parse("application/x-www-form-urlencoded")
    }
}
