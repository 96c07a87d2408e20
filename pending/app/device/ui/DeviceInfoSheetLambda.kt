/*
 * Column content for a sheet that shows a SelectionList of labels from the current catalog
 * snapshot: mode 0 lists housing labels, and any other mode lists function labels. The selection
 * callback is a FilterOptionSelectLambda built with the same mode, target, catalog and selection.
 * It is kept in the composer's remembered slot, so recompositions reuse it until the catalog state
 * object or the target instance changes.
 */
package app.device.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.device.codec.FilterCatalogSnapshot

class DeviceInfoSheetLambda(
    private val mode: Int,
    private val target: app.ui.ActionHandler,
    private val catalog: MutableState<FilterCatalogSnapshot>,
    private val selection: MutableState<Any?>,
) : (ColumnScope, Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                // Skips when nothing changed since the last composition.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads catalog.value during composition, so a new snapshot in this state
                    // recomposes the sheet with fresh labels.
                    val names = catalog.value.housings.map { it.label }
                    // Each branch uses its own group key, so the two modes never share a
                    // remembered callback slot.
                    composer.startReplaceGroup(-266679542)
                    // Remembered callback, recreated when its inputs change.
                    val invalid = composer.changed(catalog) or composer.changedInstance(target)
                    var onSelect = composer.rememberedValue()
                    // rememberedValue returns Composer.Empty on the first composition, which
                    // forces the callback to be created once.
                    if (invalid || onSelect === Composer.Empty) {
                        onSelect = FilterOptionSelectLambda(0, target, catalog, selection)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    SelectionList(
                        names,
                        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435",
                        onSelect as (Any?) -> Unit,
                        composer,
                        56,
                        8,
                    )
                }
            }
            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same flow as mode 0, but over the catalog's functions and with a
                    // FilterOptionSelectLambda of mode 1.
                    val names = catalog.value.functions.map { it.label }
                    composer.startReplaceGroup(-266678858)
                    val invalid = composer.changed(catalog) or composer.changedInstance(target)
                    var onSelect = composer.rememberedValue()
                    if (invalid || onSelect === Composer.Empty) {
                        onSelect = FilterOptionSelectLambda(1, target, catalog, selection)
                        composer.updateRememberedValue(onSelect)
                    }
                    composer.endReplaceGroup()
                    SelectionList(
                        names,
                        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435",
                        onSelect as (Any?) -> Unit,
                        composer,
                        56,
                        8,
                    )
                }
            }
        }
    }
}
