/*
 * Provides several composable content lambdas that share a color, with kind choosing which one is
 * drawn. The public constructors fill first and second with different payloads, and each branch
 * casts them back to the types it expects. A kind paired with the wrong payload therefore fails
 * with ClassCastException. Kind 0 builds a column layout node by hand with a title and a colored
 * subtitle, while the other kinds forward their payloads to other composables.
 */
package chat

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.chat.z2_2
import t0.q9_2
import t0.w9_2
import u0.a1_2

/** Составные лямбды с общим цветом [color]; вариант выбирается по [kind]. */
class LabelledTextContent private constructor(
    private val kind: Int,
    private val color: Long,
    private val first: Any?,
    private val second: Any?,
) : Function2<Composer, Int, Unit> {
    /**
     * In this general form the caller passes kind explicitly, and the content lambda is stored as
     * second.
     */
    constructor(color: Long, first: Any?, content: Function<*>, kind: Int) : this(kind, color, first, content)

    constructor(title: String, subtitle: String, color: Long) : this(0, color, title, subtitle)

    /**
     * Fixes kind to 1, storing the icon as first and the modifier as second.
     */
    constructor(icon: n0.l_2, modifier: Modifier, color: Long, changed: Int) : this(1, color, icon, modifier)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Padded 12dp horizontally and 10dp vertically, and the children are spaced
                    // 2dp apart by the arrangement below.
                    val modifier = androidx.compose.foundation.layout.d_2.e(Modifier, 1.0f)
                        .padding(horizontal = 12.dp, vertical = 10.dp)
                    val arrangement = b0.j.i(2.dp)
                    val title = first as String
                    val subtitle = second as String
                    val measurePolicy = b0.w_2.a(arrangement, j1.b_2.n, composer, 6)
                    // Разметка колонки: создание узла и установка его свойств
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j1.a_2.c(modifier, composer)
                    val factory = i2.j.b
                    // startReusableNode opens the node, which is created only while inserting and
                    // is otherwise reused. The endNode call below must close it, or the composer's
                    // group stack is left unbalanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    x0.d_2.W(measurePolicy, composer, i2.j.f)
                    x0.d_2.W(localMap, composer, i2.j.e)
                    val setKeyHash = i2.j.g
                    // The key hash is rewritten only for a new node or when it differs from the
                    // remembered one, which avoids a write on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        qc.d_2.v(keyHash, composer, keyHash, setKeyHash)
                    }
                    x0.d_2.W(materialized, composer, i2.j.d)
                    val typography = w9_2.a
                    // The title and subtitle read two different styles from the same typography
                    // local, and only the subtitle receives color.
                    val titleStyle = composer.consume(typography).i
                    q9_2.b(
                        title, null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0,
                        titleStyle, composer, 196608, 0, 65502,
                    )
                    val subtitleStyle = composer.consume(typography).o
                    q9_2.b(
                        subtitle, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        subtitleStyle, composer, 0, 0, 65530,
                    )
                    composer.endNode()
                }
            }
            1 -> {
                // This branch has no skip check and calls through on every invocation.
                j0.c_2.a(
                    first as n0.l_2,
                    second as Modifier,
                    color,
                    composer,
                    x0.d_2.a0(1),
                )
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val textStyle = composer.consume(w9_2.a).m
                    // first and second are combined into one content lambda under a fixed key,
                    // which is passed on together with color and the text style.
                    val content = f1.b_2.d(
                        1327513942,
                        z2_2(26, first as PaddingValues, second as Function3<*, *, *, *>),
                        composer,
                    )
                    n1.a_2.g(color, textStyle, content, composer, 384)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    a1_2.b(color, first as TextStyle, second as Function2<*, *, *>, composer, 0)
                }
            }
        }
    }
}
