/*
 * Binds one engineer item to a callback as a no-argument click action that passes that item on.
 */
package chat

import app.data.dto.ServiceEngineerDto
import app.ui.k1_2

class ItemClickAction(
    private val variant: Int,
    private val callback: k1_2,
    private val item: ServiceEngineerDto,
) : () -> Unit {
    override fun invoke() {
        callback.invoke(item)
    }
}
