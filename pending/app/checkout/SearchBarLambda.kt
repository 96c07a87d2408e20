/*
 * Casts the first argument to a Composer and forwards all twelve stored values, in declaration
 * order, to ScreenComponents.StoreItem. The changedFlags constructor argument is not stored and
 * takes no part in the call.
 */
package app.checkout

import androidx.compose.runtime.Composer
import app.marketplace.StoreDto

class SearchBarLambda(
    @JvmField val label: StoreDto,
    @JvmField val focused: List<*>,
    @JvmField val cartAdded: Boolean,
    @JvmField val searchValue: String,
    @JvmField val onSearchChange: yf.a_2,
    @JvmField val onSearchSubmit: yf.c_2,
    @JvmField val topPadding: Int,
    @JvmField val onExpandChange: yf.a_2,
    @JvmField val modifier: Boolean,
    @JvmField val shape: String,
    @JvmField val sections: Boolean,
    @JvmField val handler: app.focus.Handler,
    changedFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), yf.e_2 {
    override fun invoke(intermediate: Any?, parent: Any?): Any? {
        val composer = intermediate as Composer
        (parent as Number).toInt()
        // The flags passed on come from the fixed constant 12804169, not from the incoming second
        // argument. That argument is only cast to Number, and its value is discarded.
        val changed = x0.d_2.a0(12804169)
        ScreenComponents.StoreItem(
            label,
            focused,
            cartAdded,
            searchValue,
            onSearchChange,
            onSearchSubmit,
            topPadding,
            onExpandChange,
            modifier,
            shape,
            sections,
            handler,
            composer,
            changed
        )
        return Unit.a
    }
}
