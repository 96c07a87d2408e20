/*
 * Supplies the bodies of the shop screens' button and card slots as shared lambda objects. Each
 * companion instance fixes a kind, and invoke draws the matching content into the composer it is
 * given. Kinds 0 and 1 draw an 18 dp icon, a 6 dp gap and a label. Kinds 2 to 6 draw only a label,
 * some in a screen color. Every other kind builds a full-size box node that holds the
 * notifications icon. The receiver argument is never read, and every branch first runs the same
 * skip test.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.layout.LayoutHelpers
import kotlin.jvm.internal.Lambda

/**
 * Button and card bodies of the shop screens; [kind] selects the content.
 */
class ButtonsAndCardContent(
    arity: Int,
    val kind: Int,
) : Lambda<Unit>(arity), Function3<Any?, Composer, Int, Unit> {
    /**
     * The arity given to the constructor goes to Lambda; all companion instances pass 3, matching
     * the receiver, composer and changed parameters.
     */
    override fun invoke(receiver: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Standard Compose skip test: when the changed flags show no forced redraw and
                // unchanged input, and the composer permits skipping, the group's previous output
                // is kept.
                if ((changed and 0x51) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    // A null content description marks the icon as decorative, so accessibility
                    // services announce only the label that follows.
                    Icon(n0.n0_2.l(), null, Modifier.size(18.dp), 0L, composer, 0x1B0, 0x8)
                    Spacer(Modifier.width(6.dp), composer)
                    Text(
                        "Отклонить", null, 0L, 0L, FontWeight.e, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0x30006, 0x0, 0x1FFDE,
                    )
                }
            }
            1 -> {
                if ((changed and 0x51) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    Icon(n1.m_2.R(), null, Modifier.size(18.dp), 0L, composer, 0x1B0, 0x8)
                    Spacer(Modifier.width(6.dp), composer)
                    Text(
                        "Принять", null, 0L, 0L, FontWeight.e, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0x30006, 0x0, 0x1FFDE,
                    )
                }
            }
            // The delete label is drawn in ShopScreens.DangerColor so it stands apart from the
            // neutral labels.
            2 -> {
                if ((changed and 0x51) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    Text(
                        "Удалить", null, ShopScreens.DangerColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0x186, 0x0, 0x1FFFA,
                    )
                }
            }
            3 -> {
                if ((changed and 0x51) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    Text(
                        "Отмена", null, ShopScreens.MutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0x186, 0x0, 0x1FFFA,
                    )
                }
            }
            // Draws exactly the same text and color as kind 3, so CANCEL_BUTTON and DISMISS_BUTTON
            // render identically.
            4 -> {
                if ((changed and 0x51) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    Text(
                        "Отмена", null, ShopScreens.MutedTextColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0x186, 0x0, 0x1FFFA,
                    )
                }
            }
            5 -> {
                if ((changed and 0x51) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    Text(
                        "Сохранить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0x0, 0x1FFFE,
                    )
                }
            }
            6 -> {
                if ((changed and 0x51) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    Text(
                        "Выйти", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer, 0x6, 0x0, 0x1FFFE,
                    )
                }
            }
            else -> {
                // Reached for kind 7 and any larger value, so NOTIFICATIONS_CARD lands here.
                if ((changed and 0x51) == 0x10 && composer.skipping) { composer.skipToGroupEnd() } else {
                    val modifier = Modifier.fillMaxSize()
                    // Passing false keeps the box's minimum constraints from being forced onto its
                    // child.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(j1.b_2.f, false)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materialize(modifier)
                    val factory = ComposeUiNode.Constructor
                    // A new node is created only while inserting; on recomposition the existing
                    // node is reused. endNode below must close this node, or the composer's node
                    // stack is left unbalanced.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on first insertion, and afterwards only when the
                    // remembered hash differs.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        LayoutHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // Unlike the button icons, this icon has a content description, so
                    // accessibility services announce it.
                    Icon(n1.m_2.V(), "Уведомления", null, ShopScreens.TitleColor, composer, 0xC30, 0x4)
                    // Closes the node opened by startReusableNode after the icon has been emitted
                    // as its child.
                    composer.endNode()
                }
            }
        }
    }

    /**
     * Each instance holds only its kind and no other state, so one shared object per slot serves
     * every caller.
     */
    companion object {
        @JvmField
        val REJECT_BUTTON = ButtonsAndCardContent(3, 0)

        @JvmField
        val ACCEPT_BUTTON = ButtonsAndCardContent(3, 1)

        @JvmField
        val DELETE_BUTTON = ButtonsAndCardContent(3, 2)

        @JvmField
        val CANCEL_BUTTON = ButtonsAndCardContent(3, 3)

        @JvmField
        val DISMISS_BUTTON = ButtonsAndCardContent(3, 4)

        @JvmField
        val SAVE_BUTTON = ButtonsAndCardContent(3, 5)

        @JvmField
        val LOGOUT_BUTTON = ButtonsAndCardContent(3, 6)

        @JvmField
        val NOTIFICATIONS_CARD = ButtonsAndCardContent(3, 7)
    }
}
