/*
 * Packs two unrelated zero-argument actions into one class. Each constructor writes its arguments
 * into the same seven untyped slots together with a variant tag, and invoke casts the slots back
 * according to that tag. Variant 0 validates and submits a kg value entered for a device, then
 * clears the dialog state. Variant 1 builds a view holder and returns its layout node.
 */
package app.device.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.node.Owner
import com.garvabex.app.data.device.DeviceDto
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import app.device.codec.OxidizerLabels

/**
 * Variant 0 submits the entered kg value of a device field; variant 1 creates the
 * layout node of a view holder.
 */
class DeviceActionLambda5 private constructor(
    private val variant: Int,
    private val indexOrKeyHash: Int,
    private val textOrContext: Any?,
    private val stateOrFactory: Any?,
    private val dialogOrParent: Any?,
    private val viewModelOrRegistry: Any?,
    private val deviceOrView: Any?,
) : Function0<Any?> {

    /**
     * The slot order here must match the casts in the variant 1 branch of invoke. The composite
     * key hash takes the int slot.
     */
    constructor(
        context: Context,
        factory: (Context) -> View,
        parentContext: CompositionContext,
        registry: SaveableStateRegistry?,
        compositeKeyHash: Int,
        view: View,
    ) : this(1, compositeKeyHash, context, factory, parentContext, registry, view)

    /**
     * The index takes the int slot and later selects the kg label. The other arguments go into the
     * slots that the variant 0 branch reads them from.
     */
    constructor(
        viewModel: DeviceViewModel,
        device: DeviceDto,
        textState: MutableState<String>,
        pendingState: MutableState<*>,
        dialogState: MutableState<*>,
        index: Int,
    ) : this(0, index, textState, pendingState, dialogState, viewModel, device)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(): Any? {
        when (variant) {
            0 -> {
                // Normalises the input, so that a comma decimal separator also parses: for
                // example, " 2,5 " becomes "2.5".
                val text = (textOrContext as MutableState<String>).value.trim().replace(',', '.', false)
                // Text that does not parse, including empty text, changes no state and leaves the
                // dialog state as it was.
                if (text.toDoubleOrNull() != null) {
                    val viewModel = viewModelOrRegistry as DeviceViewModel
                    val device = deviceOrView as DeviceDto
                    val pendingState = stateOrFactory as MutableState<String?>
                    val map = LinkedHashMap<String, JsonElement>()
                    val key = OxidizerLabels.kgLabel(indexOrKeyHash)
                    // The payload has exactly one entry, and its value is the normalised string
                    // rather than a number.
                    map[key] = JsonPrimitive(text)
                    submitAnalysis(viewModel, device, pendingState, JsonObject(map))
                    (dialogOrParent as MutableState<Any?>).value = null
                }
                return Unit
            }
            else -> {
                val context = textOrContext as Context
                val factory = stateOrFactory as (Context) -> View
                val parentContext = dialogOrParent as CompositionContext
                val registry = viewModelOrRegistry as SaveableStateRegistry?
                val view = deviceOrView as View
                val owner = view as Owner
                return g3.p_2(context, factory, parentContext, registry, indexOrKeyHash, owner).layoutNode
            }
        }
    }
}
