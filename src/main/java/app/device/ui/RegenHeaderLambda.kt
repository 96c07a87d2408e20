/*
 * Renders a coefficient label and value in one of five ways, chosen by the variant set at
 * construction. Variant 0 is a labeled-value call, variant 1 a hand-built column holding both
 * texts, and variants 2 and up a single label text carrying a remembered semantics block in three
 * flavours. Variants 1 and up honour Compose skipping by checking the incoming changed flags,
 * while variant 0 forwards a fixed flag value. Only the two strings and the variant are stored, so
 * each render depends on them and the composition alone.
 */
package app.device.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import theme.AppColors

class RegenHeaderLambda : Lambda<Unit>, Function2<Composer, Int, Unit> {
    val variant: Int
    val coefficientLabel: String
    val coefficientValue: String

    /**
     * Always produces variant 0, and the changed argument is not kept.
     */
    constructor(coefficientLabel: String, coefficientValue: String, changed: Int) : super(2) {
        this.variant = 0
        this.coefficientLabel = coefficientLabel
        this.coefficientValue = coefficientValue
    }

    /**
     * Takes the variant explicitly. Without marker this signature would clash with the constructor
     * above, which also takes two Strings and an Int.
     */
    constructor(coefficientLabel: String, coefficientValue: String, variant: Int, marker: Byte) : super(2) {
        this.variant = variant
        this.coefficientLabel = coefficientLabel
        this.coefficientValue = coefficientValue
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Passes 7 whatever flags invoke received, so this call never sees the caller's skip
            // information.
            0 -> DeviceScreens.LabeledValue(coefficientLabel, coefficientValue, composer, updateChangedFlags(7))
            1 -> {
                // Skips when the bits under 0xb equal 2 and the composer allows it. changed = 2
                // gives 2 and skips, while changed = 3 gives 3 (bit 0 set) and composes.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Column layout: label above value.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = j1.a_2.c(modifier, composer)
                    val factory = ComposeUiNode.Constructor
                    // Opens the layout node that the two texts and the spacer below become
                    // children of. A new node is created while inserting; otherwise the existing
                    // one is reused. endNode at the end closes it, and every Updater call must
                    // come between the two.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written to the node only on insertion or when it differs
                    // from the remembered value, so an unchanged hash causes no node update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        composer.updateRememberedValue(compositeKeyHash)
                        composer.apply(compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    t0.q9_2.b(coefficientLabel, null, AppColors.LabelColor, 12.sp.packedValue, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 3456, 0, 131058)
                    // Placed between the two text calls with a 4 dp high modifier, separating
                    // label from value inside the column.
                    b0.c_2.b(modifier.height(4.dp), composer)
                    t0.q9_2.b(coefficientValue, null, AppColors.ValueColor, 22.sp.packedValue, w2.r_2.f, 0L, null, null, 0L, 2, false, 1,
                        0, null, composer, 200064, 3120, 120786)
                    composer.endNode()
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    // Uses or rather than || so that both composer.changed calls run every time.
                    // Each call records its value in the composition, and skipping the second
                    // would shift the remembered slots that follow.
                    val invalid = composer.changed(coefficientLabel) or composer.changed(coefficientValue)
                    var semanticsBlock = composer.rememberedValue()
                    // The block is rebuilt only when either string changed or nothing has been
                    // remembered yet; otherwise the remembered one is reused. It depends on both
                    // strings even though only the label is drawn.
                    if (invalid || semanticsBlock === Composer.Empty) {
                        semanticsBlock = t0.h1_2(coefficientLabel, coefficientValue, 0)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    t0.q9_2.b(coefficientLabel,
                        modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit), 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
                }
            }
            3 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val invalid = composer.changed(coefficientLabel) or composer.changed(coefficientValue)
                    var semanticsBlock = composer.rememberedValue()
                    if (invalid || semanticsBlock === Composer.Empty) {
                        // Same as variant 2, except that the last argument to t0.h1_2 is 1.
                        semanticsBlock = t0.h1_2(coefficientLabel, coefficientValue, 1)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    t0.q9_2.b(coefficientLabel,
                        modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit), 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier
                    val invalid = composer.changed(coefficientLabel) or composer.changed(coefficientValue)
                    var semanticsBlock = composer.rememberedValue()
                    if (invalid || semanticsBlock === Composer.Empty) {
                        // Variant 4 and any other value end here, passing 2 as the last argument.
                        semanticsBlock = t0.h1_2(coefficientLabel, coefficientValue, 2)
                        composer.updateRememberedValue(semanticsBlock)
                    }
                    t0.q9_2.b(coefficientLabel,
                        modifier.semantics(false, semanticsBlock as SemanticsPropertyReceiver.() -> Unit), 0L, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131068)
                }
            }
        }
    }
}
