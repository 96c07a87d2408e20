/*
 * Stores the arguments of one of two composable calls in shared, untyped fields and replays that
 * call when invoked with a composer and a change value. The constructor taking a product builds
 * kind 0, and the one taking a modifier builds kind 1. Each writes into the same slots in its own
 * order, so the field names give both roles. invoke branches on kind and casts each slot back to
 * what that constructor stored. A slot read under the wrong kind throws ClassCastException, so
 * constructor order and the casts in invoke must change together.
 */
package app.checkout

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Density
import app.marketplace.MarketplaceCartLine
import app.marketplace.ProductDto
import app.marketplace.StoreDto
import com.garvabex.app.R
import t0.d6_2
import t0.e9_2
import t0.u5_2
import t0.z5_2

// kind 0 re-runs ProductDetails, kind 1 draws a text field whose modifier carries the error message.
@Suppress("UNCHECKED_CAST")
class ErrorMessageContent private constructor(
    val kind: Int,
    val productOrModifier: Any?,
    val errorFlag: Boolean,
    val titleOrLabel: Any?,
    val actionOrColors: Any?,
    val storeOrTextStyle: Any?,
    val itemsOrKeyboardOptions: Any?,
    val lineOrKeyboardActions: Any?,
    val actionOrTransformation: Any?,
    val actionOrValue: Any?,
    val actionOrInteractionSource: Any?,
    val actionOrFirstSlot: Function<*>?,
    val actionOrSecondSlot: Function<*>?,
    val onValueChange: Function1<*, *>,
    val enabledFlag: Boolean,
    val noteOrDensity: Any?,
    val singleLineFlag: Boolean,
    val contentOrShape: Any?,
    val changedOrMaxLines: Int,
    val changedOrMinLines: Int
) : (Any?, Any?) -> Unit {

    /**
     * Builds kind 0. flag goes to errorFlag, note to noteOrDensity and content to contentOrShape.
     * The two change values land in changedOrMaxLines and changedOrMinLines, which kind 0 reads as
     * change flags rather than line limits.
     */
    constructor(
        product: ProductDto,
        flag: Boolean,
        title: String,
        action: () -> Unit,
        store: StoreDto?,
        items: List<MarketplaceCartLine>,
        line: MarketplaceCartLine,
        firstCallback: () -> Unit,
        secondCallback: () -> Unit,
        thirdCallback: () -> Unit,
        fourthCallback: () -> Unit,
        fifthCallback: () -> Unit,
        onValueChange: Function1<*, *>,
        enabledFlag: Boolean,
        note: String,
        singleLineFlag: Boolean,
        content: Function2<*, *, *>,
        changed: Int,
        changedDefault: Int
    ) : this(
        0, product, flag, title, action, store, items, line, firstCallback, secondCallback, thirdCallback,
        fourthCallback, fifthCallback, onValueChange, enabledFlag, note, singleLineFlag, content, changed,
        changedDefault
    )

    /**
     * Builds kind 1, with a slot order unlike the product constructor. isError goes to errorFlag,
     * label to titleOrLabel, colors to actionOrColors, density to noteOrDensity, value to
     * actionOrValue and shape to contentOrShape. maxLines and minLines land in the two change
     * slots.
     */
    constructor(
        modifier: Modifier,
        label: Function2<*, *, *>?,
        density: Density,
        isError: Boolean,
        colors: e9_2,
        value: TextFieldValue,
        onValueChange: Function1<*, *>,
        enabled: Boolean,
        textStyle: TextStyle,
        keyboardOptions: KeyboardOptions,
        keyboardActions: KeyboardActions,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        visualTransformation: VisualTransformation,
        interactionSource: MutableInteractionSource,
        firstSlot: Function2<*, *, *>?,
        secondSlot: Function2<*, *, *>?,
        shape: Shape
    ) : this(
        1, modifier, isError, label, colors, textStyle, keyboardOptions, keyboardActions, visualTransformation,
        value, interactionSource, firstSlot, secondSlot, onValueChange, enabled, density, singleLine, shape,
        maxLines, minLines
    )

    /**
     * In both branches composerValue must be a Composer and changedValue a Number, or the casts
     * throw.
     */
    override fun invoke(composerValue: Any?, changedValue: Any?) {
        when (kind) {
            0 -> {
                val composer = composerValue as Composer
                (changedValue as Number).toInt()
                // Each cast below undoes the product constructor's slot mapping, so reordering
                // that constructor means reordering these reads.
                val product = productOrModifier as ProductDto
                val title = titleOrLabel as String
                val action = actionOrColors as () -> Unit
                val store = storeOrTextStyle as StoreDto?
                val items = itemsOrKeyboardOptions as List<MarketplaceCartLine>
                val line = lineOrKeyboardActions as MarketplaceCartLine
                val firstCallback = actionOrTransformation as () -> Unit
                val secondCallback = actionOrValue as () -> Unit
                val thirdCallback = actionOrInteractionSource as () -> Unit
                val fourthCallback = actionOrFirstSlot as () -> Unit
                val fifthCallback = actionOrSecondSlot as () -> Unit
                val note = noteOrDensity as String
                val content = contentOrShape as Function2<*, *, *>
                // The stored change value gets its lowest bit set before going through x0.d_2.a0,
                // and the default-change value is passed as stored. For example, a stored 4
                // becomes 5.
                val changed = x0.d_2.a0(changedOrMaxLines or 1)
                val changedDefault = x0.d_2.a0(changedOrMinLines)
                ProductDetails(
                    product, errorFlag, title, action, store, items, line, firstCallback, secondCallback,
                    thirdCallback, fourthCallback, fifthCallback, onValueChange, enabledFlag, note, singleLineFlag,
                    content, composer, changed, changedDefault
                )
            }
            else -> {
                val colors = actionOrColors as e9_2
                val composer = composerValue as Composer
                // F and S are consulted only when the low two bits of changedValue equal 2. A
                // value of 6 (6 and 3 is 2) takes this check; 7 (7 and 3 is 3) always goes on to
                // draw.
                if (((changedValue as Number).toInt() and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return
                    }
                }
                val modifier = productOrModifier as Modifier
                // With a label, semantics are merged and room is left above the field.
                val labelModifier: Modifier = if (titleOrLabel as Function2<*, *, *>? != null) {
                    androidx.compose.foundation.layout.a_2.n(
                        p2.p_2.b(Modifier.Companion, true, t0.l0_2.y),
                        0.0f, (noteOrDensity as Density).y(d6_2.b), 0.0f, 0.0f, 13
                    )
                } else {
                    Modifier.Companion
                }
                val combined = modifier.g(labelModifier)
                // The message is read from resources on every pass, even without an error, but it
                // is used only in the isError wrap below.
                val errorMessage = n1.e_2.u(R.string.default_error_message, composer)
                val ignoredValue = u0.a1_2.b
                val isError = errorFlag
                // In error, the combined modifier is wrapped by p2.p_2.b with false and a
                // CapturedValueUpdate holding the message. Otherwise it passes unchanged. Either
                // way the result then goes to d_2.a with the two u5_2 values.
                val sized = androidx.compose.foundation.layout.d_2.a(
                    if (isError) p2.p_2.b(combined, false, c5.CapturedValueUpdate(errorMessage, 15)) else combined,
                    u5_2.c, u5_2.b
                )
                // The cursor brush takes colors.j in error and colors.i otherwise, following the
                // same errorFlag as the message.
                val cursorColor = if (isError) colors.j else colors.i
                val cursorBrush = q1.v1_2(cursorColor)
                // These casts undo the text-field constructor's mapping; for example, value comes
                // back from actionOrValue and textStyle from storeOrTextStyle.
                val value = actionOrValue as TextFieldValue
                val textStyle = storeOrTextStyle as TextStyle
                val keyboardOptions = itemsOrKeyboardOptions as KeyboardOptions
                val keyboardActions = lineOrKeyboardActions as KeyboardActions
                val transformation = actionOrTransformation as VisualTransformation
                val interactionSource = actionOrInteractionSource as MutableInteractionSource
                val label = titleOrLabel as Function2<*, *, *>?
                val firstSlot = actionOrFirstSlot as Function2<*, *, *>?
                val secondSlot = actionOrSecondSlot as Function2<*, *, *>?
                val shape = contentOrShape as Shape
                val enabled = enabledFlag
                val singleLine = singleLineFlag
                val showError = errorFlag
                // The decoration box wraps a z5_2 holding the value, flags, label, both slots,
                // colors and shape, passed through f1.b_2.d with a fixed key and the composer.
                val decorationBox = f1.b_2.d(
                    -757328870,
                    z5_2(
                        value, enabled, singleLine, transformation, interactionSource, showError, label,
                        firstSlot, secondSlot, colors, shape
                    ),
                    composer
                )
                // maxLines and minLines come from the two change slots. null fills the position
                // after the visual transformation, and 0 is the last argument.
                j0.h_2.b(
                    value, onValueChange, sized, enabled, textStyle, keyboardOptions, keyboardActions, singleLine,
                    changedOrMaxLines, changedOrMinLines, transformation, null, interactionSource, cursorBrush,
                    decorationBox, composer, 0
                )
            }
        }
    }
}
