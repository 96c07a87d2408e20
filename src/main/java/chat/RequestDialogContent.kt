/*
 * Emits one fixed piece of chat or request UI into the current composition, chosen by kind. Most
 * kinds make a single q9_2.b text call with a constant string. Kinds 7 and 8, and any kind outside
 * 0–14, call CharCase.sectionHeader. Kind 11 delegates to CharCase.buttonIcon, and kinds 6 and 12
 * emit several elements. The companion keeps one shared instance for each kind from 0 to 15.
 */
package chat

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.support.CharCase
import q1.n1_2
import t0.a4_2
import t0.q9_2
import t0.w9_2

/**
 * kind is the only field and is read on every call; values outside 0–14 all render the else
 * header.
 */
class RequestDialogContent(
    @JvmField val kind: Int
) : Function3<Any, Composer, Int, Unit> {

    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Nothing changed since the last composition: let the composer skip this group.
        if ((changed and 0x51) == 16 && composer.F()) {
            // The mask 0x51 keeps bits 0, 4 and 6, so skipping needs bit 4 set, bits 0 and 6
            // clear, and composer.F() true. For example, changed = 16 gives 16 and can skip, while
            // changed = 17 gives 17 and changed = 80 gives 80, and neither can skip.
            composer.S()
            return
        }
        when (kind) {
            // Kinds 0, 1, 2, 3 and 10 share every argument except the string.
            0 -> q9_2.b(
                "\u041e\u0442\u043f\u0440\u0430\u0432\u0438\u0442\u044c \u043e\u0442\u0437\u044b\u0432",
                null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038
            )
            1 -> q9_2.b(
                "\u041e\u043f\u043b\u0430\u0442\u0438\u0442\u044c \u0445\u043e\u043b\u0434",
                null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038
            )
            2 -> q9_2.b(
                "\u0418\u043d\u0436\u0435\u043d\u0435\u0440 \u043d\u0435 \u043f\u0440\u0438\u0435\u0445\u0430\u043b",
                null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038
            )
            3 -> q9_2.b(
                "\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u0437\u0430\u044f\u0432\u043a\u0443",
                null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038
            )
            // Kind 4 passes the same string as kind 3 but uses ChatColors.cancelColor as the third
            // argument, null as the fifth, and flags 390 and 131066 instead of 196614 and 131038.
            4 -> q9_2.b(
                "\u041e\u0442\u043c\u0435\u043d\u0438\u0442\u044c \u0437\u0430\u044f\u0432\u043a\u0443",
                null, ChatColors.cancelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 390, 0, 131066
            )
            // Kinds 5, 13 and 14 pass null as the fifth argument and use the flag pair 6 and
            // 131070.
            5 -> q9_2.b(
                "\u041d\u0430\u0437\u0430\u0434",
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            // Builds a single layout node with its own measure policy and modifier, then emits an
            // icon and two texts inside it. The modifier is built from Modifier.Companion with
            // 1.0F and 40f, and the policy takes 10f through b0.j.i.
            6 -> {
                val modifierCompanion = Modifier.Companion
                val columnModifier = androidx.compose.foundation.layout.a_2.l(
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0F), 0.0F, 40f, 1
                )
                val measurePolicy = b0.w_2.a(b0.j.i(10f), j1.b_2.o, composer, 54)
                // compoundKeyHash and localMap are read before composer.c0() and written into the
                // node after it.
                val compoundKeyHash = composer.P
                val localMap = composer.n()
                val materializedModifier = j1.a_2.c(columnModifier, composer)
                val nodeConstructor = i2.j.b
                // Start the layout node and hand it the measure policy, the locals and the modifier.
                composer.c0()
                // Exactly one of these two calls runs, depending on composer.O; the same flag also
                // forces the key-hash write below.
                if (composer.O) {
                    composer.m(nodeConstructor)
                } else {
                    composer.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setCompositeKeyHash = i2.j.g
                // The key-hash write is skipped only when composer.O is false and composer.O()
                // already equals compoundKeyHash.
                if (composer.O || composer.O() != compoundKeyHash) {
                    qc.d_2.v(compoundKeyHash, composer, compoundKeyHash, setCompositeKeyHash)
                }
                x0.d_2.W(materializedModifier, composer, i2.j.d)
                val icon = n0.e0_2.q()
                // The tint is derived from ChatPalette.placeholderIconColor with 0.75F, and the
                // icon is sized with 44f.
                val iconTint = Color.c(ChatPalette.placeholderIconColor, 0.75F)
                a4_2.b(icon, null, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 44f), iconTint, composer, 3504, 0)
                val typography = w9_2.a
                val titleStyle = composer.l(typography).i
                q9_2.b(
                    "\u041d\u0430\u0447\u043d\u0438\u0442\u0435 \u0434\u0438\u0430\u043b\u043e\u0433",
                    null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196614, 0, 65502
                )
                val bodyStyle = composer.l(typography).l
                val secondaryColor = composer.l(t0.v0_2.a).s
                // This second text is the only one here with a modifier (built with 28f),
                // secondaryColor and TextAlign(3).
                q9_2.b(
                    "\u0421\u043e\u043e\u0431\u0449\u0435\u043d\u0438\u044f \u0432\u0438\u0434\u043d\u044b \u0442\u043e\u043b\u044c\u043a\u043e \u0432\u0430\u043c \u0438 \u0438\u043d\u0436\u0435\u043d\u0435\u0440\u0443.",
                    androidx.compose.foundation.layout.a_2.l(modifierCompanion, 28f, 0.0F, 2), secondaryColor, 0L, null, 0L, null,
                    TextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 54, 0, 65016
                )
                // Comes after the icon and both texts, so all three are emitted between
                // composer.c0() and this call.
                composer.r(true)
            }
            // Kinds 7 and 8 each pass a title, a subtitle and a color built by n1_2.d from a fixed
            // long, with flags 438; the else branch has the same shape.
            7 -> CharCase.sectionHeader(
                "\u0412 \u0432\u0430\u0448\u0435\u043c \u0440\u0435\u0433\u0438\u043e\u043d\u0435",
                "\u0413\u043e\u0440\u043e\u0434 \u0438 \u0440\u0430\u0441\u0441\u0442\u043e\u044f\u043d\u0438\u0435 \u0434\u043e \u0431\u0430\u0437\u044b",
                n1_2.d(4283944191L), composer, 438
            )
            8 -> CharCase.sectionHeader(
                "\u0414\u0440\u0443\u0433\u0438\u0435 \u0440\u0435\u0433\u0438\u043e\u043d\u044b",
                "\u041c\u043e\u0436\u043d\u043e \u0437\u0430\u043f\u0438\u0441\u0430\u0442\u044c\u0441\u044f \u043f\u0440\u0438 \u0432\u044b\u0435\u0437\u0434\u0435",
                n1_2.d(4287532691L), composer, 438
            )
            // Reads its color the same way secondaryColor is read in kind 6, fresh on each call.
            9 -> q9_2.b(
                "\u041d\u0435\u0442 \u0438\u043d\u0436\u0435\u043d\u0435\u0440\u043e\u0432 \u043f\u043e \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u043c\u0443 \u0444\u0438\u043b\u044c\u0442\u0440\u0443",
                null, (composer.l(t0.v0_2.a)).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 6, 0, 131066
            )
            10 -> q9_2.b(
                "\u041f\u0435\u0440\u0435\u0439\u0442\u0438 \u043a \u0437\u0430\u044f\u0432\u043a\u0435",
                null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038
            )
            // Emits only what CharCase.buttonIcon draws for the icon from n2.d_2.s(), with flags
            // 48.
            11 -> CharCase.buttonIcon(n2.d_2.s(), composer, 48)
            12 -> {
                // Emits three elements in order straight into the caller's scope, a 20f icon, an
                // 8f element from b0.c_2.b and then the text, with no wrapping node as in kind 6.
                val icon = n1.k.i()
                val modifierCompanion = Modifier.Companion
                a4_2.b(icon, null, androidx.compose.foundation.layout.d_2.o(modifierCompanion, 20f), 0L, composer, 432, 8)
                b0.c_2.b(androidx.compose.foundation.layout.d_2.s(modifierCompanion, 8f), composer)
                q9_2.b(
                    "\u041d\u043e\u0432\u0430\u044f \u0437\u0430\u043f\u0438\u0441\u044c",
                    null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 196614, 0, 131038
                )
            }
            13 -> q9_2.b(
                "\u0412\u044b\u0431\u0440\u0430\u0442\u044c \u0438\u0437 \u0441\u043e\u0445\u0440\u0430\u043d\u0451\u043d\u043d\u044b\u0445 \u0430\u0434\u0440\u0435\u0441\u043e\u0432",
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            14 -> q9_2.b(
                "\u041e\u043f\u0440\u0435\u0434\u0435\u043b\u0438\u0442\u044c \u0440\u0435\u0433\u0438\u043e\u043d",
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070
            )
            else -> CharCase.sectionHeader(
                "\u0423\u0436\u0435 \u043e\u0431\u0441\u043b\u0443\u0436\u0438\u0432\u0430\u043b\u0438",
                "\u0420\u0430\u043d\u0435\u0435 \u043f\u043e \u0432\u0430\u0448\u0438\u043c \u0437\u0430\u044f\u0432\u043a\u0430\u043c",
                n1_2.d(4294273838L), composer, 438
            )
        }
    }

    /**
     * Kind 15 has no branch of its own and renders through else, as would any kind added here
     * without a matching branch.
     */
    companion object {
        @JvmField val feedbackButton = RequestDialogContent(kind = 0)
        @JvmField val payHoldButton = RequestDialogContent(kind = 1)
        @JvmField val engineerNotArrivedButton = RequestDialogContent(kind = 2)
        @JvmField val cancelRequestButton = RequestDialogContent(kind = 3)
        @JvmField val cancelTextButton = RequestDialogContent(kind = 4)
        @JvmField val backTextButton = RequestDialogContent(kind = 5)
        @JvmField val startDialogItem = RequestDialogContent(kind = 6)
        @JvmField val regionItem = RequestDialogContent(kind = 7)
        @JvmField val otherRegionsItem = RequestDialogContent(kind = 8)
        @JvmField val noEngineersItem = RequestDialogContent(kind = 9)
        @JvmField val goToRequestButton = RequestDialogContent(kind = 10)
        @JvmField val iconOutlinedButton = RequestDialogContent(kind = 11)
        @JvmField val newRecordButton = RequestDialogContent(kind = 12)
        @JvmField val chooseSavedAddressButton = RequestDialogContent(kind = 13)
        @JvmField val defineRegionButton = RequestDialogContent(kind = 14)
        @JvmField val alreadyServedItem = RequestDialogContent(kind = 15)
    }
}
