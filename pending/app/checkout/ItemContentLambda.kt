/*
 * Stores the arguments of either of two calls in one set of loosely typed fields and replays the
 * matching call when invoked with a composer. Each public constructor fixes the variant and maps
 * its parameters onto the shared slots. invoke then casts the slots back to the types that
 * constructor accepted.
 */
package app.checkout

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.marketplace.ProductDto
import kotlin.jvm.internal.Lambda

// Variant 0 renders a product card, variant 1 forwards a target state, animation spec and label to n1.m_2.E.
internal class ItemContentLambda private constructor(
    private val variant: Int,
    private val productItem: Any?,
    private val title: String,
    private val content: Any?,
    private val modifier: Modifier,
    private val action: Function<*>,
    private val flags: Int,
    private val flagsExtra: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Variant 0 keeps the parameters in order: productItem, title, content and action land in the
     * slots of the same names.
     */
    constructor(
        productItem: ProductDto,
        title: String,
        content: () -> Unit,
        modifier: Modifier,
        action: () -> Unit,
        flags: Int,
        flagsExtra: Int,
    ) : this(0, productItem, title, content, modifier, action, flags, flagsExtra)

    /**
     * Variant 1 reuses the slots out of order: targetState goes to productItem, label to title,
     * animationSpec to content and the f1.a_2 content to action. invoke must unpack them with
     * exactly this mapping.
     */
    constructor(
        targetState: Any?,
        modifier: Modifier,
        animationSpec: FiniteAnimationSpec<*>,
        label: String,
        content: f1.a_2,
        flags: Int,
        flagsExtra: Int,
    ) : this(1, targetState, label, animationSpec, modifier, content, flags, flagsExtra)

    override fun invoke(composer: Composer, changed: Int) {
        // Any variant other than 0 takes the second call. The casts hold only because variant and
        // slot types are set together by one constructor, so a mismatched pair would throw
        // ClassCastException here.
        when (variant) {
            0 -> ProductCard(
                productItem as ProductDto,
                title,
                content as () -> Unit,
                modifier,
                action as () -> Unit,
                composer,
                updateChangedFlags(flags or 1),
                flagsExtra,
            )

            else -> n1.m_2.E(
                productItem,
                modifier,
                content as FiniteAnimationSpec<*>,
                title,
                action as f1.a_2,
                composer,
                updateChangedFlags(flags or 1),
                flagsExtra,
            )
        }
    }
}
