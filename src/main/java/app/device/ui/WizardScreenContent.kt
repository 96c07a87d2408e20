/*
 * Serves as a single composable content lambda whose caseIndex, fixed at construction, chooses one
 * of seventeen screen pieces built around the captured content callback. Any other index falls
 * back to ActionScreens.Content. Most branches call skipIfUnchanged first, so an unchanged
 * recomposition ends early. Case 14 and the fallback do not, and they pass x0.d_2.a0(7) instead of
 * the incoming changed value. Case 5 nests a second instance with caseIndex 4 as its navigation
 * slot. Case 16 lays out two nested layout nodes by driving the composer directly.
 */
package app.device.ui

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.device.parts.DetailColors
import app.device.parts.DetailContents
import app.device.parts.ListContents
import app.device.parts.OptionContents
import app.device.ui2.DeviceWizardUi
import app.ui.common.AppColors
import app.ui.common.BarContents
import app.ui.common.CommonContents
import app.ui.common.CommonListContents
import app.ui.common.ScreenBars
import app.ui.main.MainContents
import app.ui.screens.ActionScreens
import app.ui.util.ComposerHelper

// Определение класса WizardScreenContent
class WizardScreenContent(
    val caseIndex: Int,
    val content: () -> Unit
) : Function2<Composer, Int, Unit> {

    /**
     * Takes content first and drops the middle Int, so WizardScreenContent(content, x, 4) builds
     * the same object as WizardScreenContent(4, content).
     */
    constructor(content: () -> Unit, ignored: Int, caseIndex: Int) : this(caseIndex, content)

    override fun invoke(composer: Composer, changed: Int) {
        // Только один из этих случаев будет выполнен в каждом экземпляре
        when (caseIndex) {
            // Cases 0, 6, 9, 10, 13 and 15 make the same t0.n4_2.l call and differ only in the
            // content object passed after the five nulls.
            0 -> {
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.l(content, null, false, null, null, null, DeviceContents.buttonContent, composer, 805306368, 510)
            }

            // Unlike the other button branches, this one calls t0.n4_2.j, which takes one more
            // null before WizardContents.buttonContent.
            1 -> {
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.j(content, null, false, null, null, null, null, WizardContents.buttonContent, composer, 805306368, 510)
            }

            // Cases 2, 3, 4 and 7 use t0.n4_2.h with the shorter argument list and differ only in
            // the content object they pass.
            2 -> {
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.h(content, null, false, null, ListContents.buttonContent, composer, 196608, 30)
            }

            3 -> {
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.h(content, null, false, null, DetailContents.buttonContent, composer, 196608, 30)
            }

            4 -> {
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.h(content, null, false, null, DetailContents.navigationContent, composer, 196608, 30)
            }

            5 -> {
                if (skipIfUnchanged(composer, changed)) return
                // The navigation slot is a new WizardScreenContent with caseIndex 4, so it renders
                // the case 4 branch with the same content callback. It is wrapped by f1.b_2.b
                // under a fixed integer key.
                val navigation = f1.b_2.b(1229008266, WizardScreenContent(4, content), composer)
                t0.x_2.c(
                    DetailContents.titleContent,
                    null,
                    navigation,
                    null,
                    0.0f,
                    null,
                    t0.u9_2.c(DetailColors.barColor, 0L, 0L, composer, 30),
                    composer,
                    390,
                    186
                )
            }
            6-> {
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.l(content, null, false, null, null, null, OptionContents.buttonContent, composer, 805306368, 510)
            }
            7 ->{
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.h(content, null, false, null, OptionContents.iconContent, composer, 196608, 30)
            }
            8 ->{
                if (skipIfUnchanged(composer, changed)) return
                // Cases 8 and 11 show a title bar with a fixed title and content as its callback,
                // and they differ only in the text.
                ScreenBars.TitleBar("Корзина", content, null, false, true, null, composer, 196614, 92)
            }

            9->{
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.l(content, null, false, null, null, null, CommonContents.buttonContent, composer, 805306368, 510)
            }
            10 -> {
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.l(content, null, false, null, null, null, CommonContents.secondButtonContent, composer, 805306368, 510)
            }
            11 -> {
                if (skipIfUnchanged(composer, changed)) return
                ScreenBars.TitleBar("Оформление заказа", content, null, false, true, null, composer, 196614, 92)
            }
            12 -> {
                if (skipIfUnchanged(composer, changed)) return
                ScreenBars.ActionBar(content, null, BarContents.actionContent, composer, 384)
            }
            13 -> {
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.l(content, null, false, null, null, null, CommonListContents.buttonContent, composer, 805306368, 510)
            }
            14 -> {
                // This branch has no skip check, so it runs on every invocation and passes
                // x0.d_2.a0(7) instead of changed.
                DeviceWizardUi.AppInfoDialog(content, composer, x0.d_2.a0(7))
            }
            15 -> {
                if (skipIfUnchanged(composer, changed)) return
                t0.n4_2.l(content, null, false, null, null, null, MainContents.buttonContent, composer, 805306368, 510)
            }
            16 -> {
                if (skipIfUnchanged(composer, changed)) return
                // Колонка на весь экран: заголовок и пустое состояние списка инженеров
                val fill = androidx.compose.foundation.layout.d_2.c
                Modifier.then(fill)
                // The outer layout node is emitted by hand in a fixed order. First a reusable node
                // is started, then created when inserting or reused otherwise. Measure policy,
                // composition locals, key hash and modifier are applied before any children, and
                // the matching endNode comes last.
                val columnPolicy = b0.w_2.a(b0.j.c, j1.b_2.n, composer, 0)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val columnModifier = j1.a_2.c(fill, composer)
                val factory = i2.j.b
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                val setLocals = i2.j.e
                x0.d_2.W(localMap, composer, setLocals)
                val setKeyHash = i2.j.g
                // The key hash is written only when the node is new or the remembered value
                // differs from compoundKeyHash, so an unchanged hash is not written again on
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    ComposerHelper.setKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(columnModifier, composer, setModifier)
                // The title bar is emitted as the first child of the outer column, before the
                // inner node is started.
                ScreenBars.TitleBar("Мои инженеры", content, null, false, false, null, composer, 6, 124)

                // Вложенная колонка с иконкой и текстами, по центру
                val innerModifier = androidx.compose.foundation.layout.a_2.l(b0.z_2.b(Modifier), 32f, 0.0f, 2)
                val innerPolicy = b0.w_2.a(b0.j.e, j1.b_2.o, composer, 54)
                val innerKeyHash = composer.compoundKeyHash
                val innerLocalMap = composer.currentCompositionLocalMap
                val innerMaterialized = j1.a_2.c(innerModifier, composer)
                // The inner node reuses the outer node's factory and setter objects. It is opened
                // while the outer node is still open, so it becomes that node's child.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                x0.d_2.W(innerPolicy, composer, setMeasurePolicy)
                x0.d_2.W(innerLocalMap, composer, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                    ComposerHelper.setKeyHash(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                x0.d_2.W(innerMaterialized, composer, setModifier)
                val icon = n1.a_2.z()
                val iconModifier = androidx.compose.foundation.layout.d_2.o(Modifier, 56f)
                val mutedColor = AppColors.mutedColor
                // mutedColor is read once and shared by the icon and the body text, so both use
                // the same tint.
                t0.a4_2.b(icon, null, iconModifier, mutedColor, composer, 432, 0)
                val typography = t0.w9_2.a
                val titleStyle = composer.consume(typography).h
                val weight = w2.r_2.e
                t0.q9_2.b(
                    "Пока нет инженеров",
                    androidx.compose.foundation.layout.a_2.n(Modifier, 0.0f, 16f, 0.0f, 0.0f, 13),
                    0L, 0L, weight, 0L,
                    null, null, 0L, 0, false, 0, 0, titleStyle, composer, 196662, 0, 65500
                )
                val bodyStyle = composer.consume(typography).k
                t0.q9_2.b(
                    "После записи на сервис специалисты появятся здесь.",
                    androidx.compose.foundation.layout.a_2.n(Modifier, 0.0f, 8f, 0.0f, 0.0f, 13),
                    mutedColor, 0L, null, 0L,
                    null, TextAlign(3), 0L, 0, false, 0, 0, bodyStyle, composer, 54, 0, 65016
                )
                // The first endNode closes the inner column and the second closes the outer one.
                // Dropping or reordering them would leave a node open.
                composer.endNode()
                composer.endNode()
            }
            else -> {
                // Any caseIndex outside 0 to 16, negative values included, lands here without a
                // skip check.
                ActionScreens.Content(content, composer, x0.d_2.a0(7))
            }
        }
    }

    // Пропускает перекомпозицию, если параметры не изменились
    private fun skipIfUnchanged(composer: Composer, changed: Int): Boolean {
        // For example, changed 2 or 6 gives 2 after masking with 0xb, so the group is skipped if
        // the composer is skipping. Changed 3 gives 3, so the body always runs.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return true
        }
        return false
    }
}
