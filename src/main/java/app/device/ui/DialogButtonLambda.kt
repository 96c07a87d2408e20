/*
 * Maps a fixed integer kind to one piece of dialog or list content, emitted through the composer
 * passed to invoke. Each companion instance is a three-argument content callback with its kind set
 * at construction. invoke first checks the changed flags and may return before emitting anything.
 * Otherwise it dispatches on kind: most branches pass one constant string to the same call with
 * the same trailing arguments, while kinds 8, 10, 13, 16, 23 and 28 differ. The play and stop
 * branches share static cache fields that are filled on first use and reused on later calls.
 */
package app.device.ui

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.vector.PathNode
import kotlin.jvm.internal.Lambda

/**
 * Composable content lambdas for dialog buttons and list items.
 * [kind] selects which content is emitted.
 */
class DialogButtonLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), yf.f_2 {

    /**
     * The scope argument is never read. composerArg must be a Composer and changedArg a Number, or
     * the casts throw. Every branch returns the same unit value.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val unit = Unit.a
        val composer = composerArg as Composer
        // Only the integer part of changedArg is kept, so any Number subclass is accepted and a
        // fractional value is truncated before the bit test.
        val changed = (changedArg as Number).toInt()
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 0x51) == 16) {
            // Reached only when changed masked with 0x51 equals exactly 16. For example, changed =
            // 16 gives 16 and qualifies, 17 gives 17 and 80 gives 80, so both of those fall
            // through to the when. If composer.F() returns false, the content below is still
            // emitted.
            if (composer.F()) {
                // After composer.S() the method returns at once, so no branch of the when runs on
                // this path.
                composer.S()
                return unit
            }
        }
        // kind is never range-checked. Any value outside 0 to 28, including the 29 used by the
        // last companion instance, lands in the else branch instead of failing.
        when (kind) {
            0 -> {
                // This is the pattern most branches follow: only the leading string changes, and
                // the trailing composer, 6, 0, 131070 stay the same. Branches that depart from it
                // are noted where they do.
                t0.q9_2.b("Подключить тариф", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            1 -> {
                t0.q9_2.b("Далее", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            2 -> {
                t0.q9_2.b("Открыть настройки", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            3 -> {
                t0.q9_2.b("Разрешить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            4 -> {
                t0.q9_2.b("Где найти код?", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            5 -> {
                t0.q9_2.b("Добавить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            6 -> {
                t0.q9_2.b("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            7 -> {
                t0.q9_2.b("Закрыть", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            8 -> {
                val typographyLocal = t0.w9_2.a
                val textStyle = composer.l(typographyLocal).k
                // Unlike the plain branches, this call fills the third argument with a value read
                // through composer.l from t0.v0_2.a. It also fills the style slot with textStyle,
                // read from t0.w9_2.a, and ends with 65530 instead of 131070, so copying another
                // branch's argument list here would drop both values.
                t0.q9_2.b(
                    "Код устройства указан на корпусе или наклейке (12 цифр). Его также можно найти в документации к устройству.",
                    null, composer.l(t0.v0_2.a).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, textStyle, composer,
                    6, 0, 65530
                )
                return unit
            }
            9 -> {
                t0.q9_2.b("Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            10 -> {
                // Lazily build and cache the play icon
                var playIcon = n1.k.k_2
                // The cache field is checked on every call. Only a call that finds it null builds
                // the path; every later call reuses the stored object, so edits to the nodes below
                // take effect only before the first build.
                if (playIcon == null) {
                    val builder = w1.e_2("Filled.PlayArrow", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = w1.h0_2.a
                    val black = Color.b
                    val fill = q1.v1_2(black)
                    val list = ee.t_2.n(Path.Companion, 32)
                    // Tracing the nodes: start at (8, 5), go down 14 to (8, 19), then move by (11,
                    // -7) to (19, 12), giving three corners inside the 24 by 24 viewport.
                    list.add(PathNode.MoveTo(8.0f, 5.0f))
                    list.add(PathNode.RelativeVerticalTo(14.0f))
                    list.add(PathNode.RelativeLineTo(11.0f, -7.0f))
                    playIcon = ee.t_2.o(list, w1.k.c, builder, list, fill)
                    // Storing the built icon in the shared field means the stop branch and this
                    // branch each pay the build cost once per process, not once per recomposition.
                    n1.k.k_2 = playIcon
                }
                val modifier = Modifier.Companion
                // Here the fourth argument stays 0L and the last is 8; the stop branch passes a
                // scheme value and 0 in those positions. Keep each pair together when editing.
                t0.a4_2.b(playIcon, null, androidx.compose.foundation.layout.d_2.o(modifier, 18), 0L, composer, 432, 8)
                // The call with 4 sits between the 18 used for the icon and the label call, so the
                // order of icon, then this call, then text decides the emitted sequence.
                b0.c_2.b(androidx.compose.foundation.layout.d_2.o(modifier, 4), composer)
                t0.q9_2.b("Запустить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            11 -> {
                t0.q9_2.b("Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            12 -> {
                t0.q9_2.b("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            13 -> {
                // No string is emitted here; all output comes from DeviceListContent.HeaderItem,
                // called with 0 and the same composer.
                DeviceListContent.HeaderItem(0, composer)
                return unit
            }
            14 -> {
                t0.q9_2.b("Экран деталей пока доступен только для клапанов (valve).", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            15 -> {
                t0.q9_2.b("OK", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            16 -> {
                // Lazily build and cache the stop icon
                var stopIcon = n1.k.m
                // This works the same way as the play cache but uses the separate field n1.k.m, so
                // the two icons never overwrite each other.
                if (stopIcon == null) {
                    val builder = w1.e_2("Filled.Stop", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillType = w1.h0_2.a
                    val black = Color.b
                    val fill = q1.v1_2(black)
                    val list = ee.t_2.n(Path.Companion, 32)
                    // Tracing the nodes: (6, 6), right 12 to (18, 6), down 12 to (18, 18), then
                    // left to absolute x = 6 at (6, 18), giving the four corners of a 12 by 12
                    // square.
                    list.add(PathNode.MoveTo(6.0f, 6.0f))
                    list.add(PathNode.RelativeHorizontalTo(12.0f))
                    list.add(PathNode.RelativeVerticalTo(12.0f))
                    list.add(PathNode.HorizontalTo(6.0f))
                    stopIcon = ee.t_2.o(list, w1.k.c, builder, list, fill)
                    n1.k.m = stopIcon
                }
                val modifier = Modifier.Companion
                val iconModifier = androidx.compose.foundation.layout.d_2.o(modifier, 18)
                val colorSchemeLocal = t0.v0_2.a
                // Unlike the play branch, the fourth argument is a value read through composer.l
                // from t0.v0_2.a, and the last argument is 0 rather than 8.
                t0.a4_2.b(stopIcon, null, iconModifier, (composer.l(colorSchemeLocal)).q, composer, 432, 0)
                b0.c_2.b(androidx.compose.foundation.layout.d_2.o(modifier, 4), composer)
                t0.q9_2.b("Отменить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            17 -> {
                t0.q9_2.b("Перейти в Сервис", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            18 -> {
                t0.q9_2.b("Назад", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            19 -> {
                t0.q9_2.b("Запустить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            20 -> {
                t0.q9_2.b("Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            21 -> {
                t0.q9_2.b("Запустить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            22 -> {
                t0.q9_2.b("Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            23 -> {
                // This branch and kind 28 pass 1 in the twelfth position and 3072 and 122878 as
                // the last two flags; the other plain branches pass 0, 0 and 131070.
                t0.q9_2.b("Быстрая промывка", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 6, 3072, 122878)
                return unit
            }
            24 -> {
                t0.q9_2.b("Запустить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            25 -> {
                t0.q9_2.b("Отмена", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            26 -> {
                t0.q9_2.b("Перейти к быстрой промывке и отменить", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            27 -> {
                t0.q9_2.b("Назад", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
            28 -> {
                t0.q9_2.b("Заполнить бак", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1, 0, null, composer, 6, 3072, 122878)
                return unit
            }
            else -> {
                // This branch serves kind 29 and any unlisted kind, so adding a new branch with
                // number 29 would change what BOOK_MAINTENANCE_BUTTON shows.
                t0.q9_2.b("Записаться на ТО", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 131070)
                return unit
            }
        }
    }

    companion object {
        /**
         * Every instance passes arity 3, matching the three parameters of invoke. The second
         * argument is the kind that invoke switches on, and each value from 0 to 29 appears once
         * here.
         */
        @JvmField val CONNECT_TARIFF_TEXT_BUTTON = DialogButtonLambda(3, 0)
        @JvmField val NEXT_BUTTON = DialogButtonLambda(3, 1)
        @JvmField val OPEN_SETTINGS_OUTLINED_BUTTON = DialogButtonLambda(3, 2)
        @JvmField val ALLOW_BUTTON = DialogButtonLambda(3, 3)
        @JvmField val WHERE_TO_FIND_CODE_TEXT_BUTTON = DialogButtonLambda(3, 4)
        @JvmField val ADD_BUTTON = DialogButtonLambda(3, 5)
        /**
         * Kinds 6, 12 and 15 emit the same string through identical calls. The same holds for 9,
         * 11, 20, 22 and 25; for 18 and 27; and for 19, 21 and 24. So the emitted text does not
         * tell which instance a caller used.
         */
        @JvmField val OK_TEXT_BUTTON = DialogButtonLambda(3, 6)
        @JvmField val CLOSE_TEXT_BUTTON = DialogButtonLambda(3, 7)
        @JvmField val DEVICE_CODE_HINT = DialogButtonLambda(3, 8)
        @JvmField val CANCEL_TEXT_BUTTON = DialogButtonLambda(3, 9)
        @JvmField val START_WITH_ICON_BUTTON = DialogButtonLambda(3, 10)
        @JvmField val CANCEL_BUTTON = DialogButtonLambda(3, 11)
        @JvmField val OK_BUTTON = DialogButtonLambda(3, 12)
        @JvmField val LIST_HEADER_ITEM = DialogButtonLambda(3, 13)
        @JvmField val DETAILS_UNAVAILABLE_ITEM = DialogButtonLambda(3, 14)
        @JvmField val OK_TEXT_BUTTON_2 = DialogButtonLambda(3, 15)
        @JvmField val CANCEL_WITH_ICON_OUTLINED_BUTTON = DialogButtonLambda(3, 16)
        @JvmField val GO_TO_SERVICE_BUTTON = DialogButtonLambda(3, 17)
        @JvmField val BACK_OUTLINED_BUTTON = DialogButtonLambda(3, 18)
        @JvmField val START_BUTTON = DialogButtonLambda(3, 19)
        @JvmField val CANCEL_OUTLINED_BUTTON = DialogButtonLambda(3, 20)
        @JvmField val START_BUTTON_2 = DialogButtonLambda(3, 21)
        @JvmField val CANCEL_OUTLINED_BUTTON_2 = DialogButtonLambda(3, 22)
        @JvmField val QUICK_FLUSH_OUTLINED_BUTTON = DialogButtonLambda(3, 23)
        @JvmField val START_BUTTON_3 = DialogButtonLambda(3, 24)
        @JvmField val CANCEL_OUTLINED_BUTTON_3 = DialogButtonLambda(3, 25)
        @JvmField val GO_TO_QUICK_FLUSH_AND_CANCEL_BUTTON = DialogButtonLambda(3, 26)
        @JvmField val BACK_OUTLINED_BUTTON_2 = DialogButtonLambda(3, 27)
        @JvmField val FILL_TANK_OUTLINED_BUTTON = DialogButtonLambda(3, 28)
        /**
         * Kind 29 has no case of its own and relies on the else branch.
         */
        @JvmField val BOOK_MAINTENANCE_BUTTON = DialogButtonLambda(3, 29)
    }
}
