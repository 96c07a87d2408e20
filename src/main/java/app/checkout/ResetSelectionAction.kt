/*
 * Handler used as a category row's onClick in MenuContent: it writes the category's id into
 * $selectedCategory and then sets $dropdownExpanded to false.
 */
package app.checkout

import androidx.compose.runtime.MutableState
import app.marketplace.CategoryDto
import app.ui.FieldShapes
import kotlin.jvm.internal.Lambda

class ResetSelectionAction(
    @JvmField val `$category`: CategoryDto,
    @JvmField val `$selectedCategory`: MutableState<String>,
    @JvmField val `$dropdownExpanded`: MutableState<Boolean>,
    @JvmField val kind: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        val expanded = `$dropdownExpanded`
        val category = `$category`
        val selected = `$selectedCategory`
        // Any kind other than 0 takes the else branch, which performs the same two writes in the
        // same order; MenuContent builds it with kind 1.
        when (kind) {
            0 -> {
                selected.value = category.id
                expanded.value = false
                return Unit
            }
            else -> {
                val id = category.id
                FieldShapes.fieldShape
                selected.value = id
                expanded.value = false
                return Unit
            }
        }
    }
}
