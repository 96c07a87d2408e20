package app.chat

import androidx.compose.runtime.MutableState
import app.marketplace.StoreDto

/** Kind 7: a store row's tap puts the store into the selection (its page opens). */
class StoreSelectAction(private val kind: Int, private val store: StoreDto, private val selection: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        selection.value = store
    }
}
