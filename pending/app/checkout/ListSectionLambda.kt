/*
 * Captures the ten arguments of CatalogScreens.ListSection. When invoked with a composer, it calls
 * ListSection again with them, using a changed value from x0.d_2.a0(14352449).
 */
package app.checkout

import androidx.compose.runtime.Composer

class ListSectionLambda(
    @JvmField val title: String?,
    @JvmField val items: List<*>?,
    @JvmField val enabled: Boolean,
    @JvmField val label: String?,
    @JvmField val index: Int,
    @JvmField val onClick: yf.a_2?,
    @JvmField val onDismiss: yf.a_2?,
    @JvmField val onSelect: yf.c_2?,
    @JvmField val config: ListSectionConfig?,
    @JvmField val handler: ListSectionHandler?,
    changed: Int
) : kotlin.jvm.internal.Lambda<Any?>(2), yf.e_2 {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // The fixed value from x0.d_2.a0 is passed to ListSection instead of changedArg.
        val updatedChanged = x0.d_2.a0(14352449)
        CatalogScreens.ListSection(
            title, items, enabled, label, index,
            onClick, onDismiss, onSelect, config, handler, composer, updatedChanged
        )
        return Unit.a
    }
}
