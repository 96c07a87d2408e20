/*
 * When invoked, stores either the product's id (kind 0) or the whole product (any other kind) into
 * a shared state.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import app.marketplace.ProductDto
import kotlin.jvm.internal.Lambda

class StateAssigner(
    val source: ProductDto,
    val state: MutableState<Any?>,
    val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> state.value = source.id
            else -> state.value = source
        }
    }
}
