/*
 * Wraps a nullable channel and a config behind the Identifier API. The accessor and close
 * synchronize on the instance, so any getChannel call after close fails its check instead of
 * handing out the closed channel.
 */
package app.fetch

import app.dispatch.ScreenUtils
import app.flowx.ui.ImageUtils

internal class ScopedHandle(
    private val channel: oh.l_2?,
    initializer: () -> Unit,
    private val config: ScreenUtils
) : Identifier() {
    private var closed = false

    @Synchronized
    override fun getChannel(): oh.l_2 {
        check(!closed) { "closed" }
        return channel!!
    }

    override fun getConfig(): ScreenUtils = config

    @Synchronized
    override fun close() {
        closed = true
        val current = channel
        current?.let { ImageUtils.closeQuietly(it) }
    }
}
