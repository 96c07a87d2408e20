package compose

import androidx.compose.runtime.Composer

/** Sets the compound key hash on the node being emitted when it is new or the stored hash differs (as Layout does). */
@Suppress("UNCHECKED_CAST")
fun updateCompositeKeyHash(hash: Int, composer: Composer, key: Int, setter: Function2<*, *, *>) {
    if (composer.inserting || composer.rememberedValue() != hash) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter as Function2<Any?, Int, Unit>)
    }
}
