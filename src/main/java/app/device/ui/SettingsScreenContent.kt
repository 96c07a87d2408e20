package app.device.ui

import app.actions.ClickHandlers
import app.components.IconRows
import app.graphics.PathOutlines
import app.menu.ButtonTexts
import app.menu.MenuClickHandlers
import app.menu.MenuColors
import app.menu.NamePlaceholders
import app.data.dto.ServiceEngineerSettingsDto as WorkSettings
import app.profile.ProfileColors
import app.profile.SettingsItems
import app.profile.TextChangeHandlers
import app.settings.ConfirmHandlers
import app.settings.FieldSlots
import app.settings.FilterChips
import app.settings.FilterClickHandlers
import app.settings.LabelColors
import app.settings.NameChangeHandlers
import app.state.StateReads
import app.util.Outlines
import kotlin.jvm.internal.Lambda

/**
 * Several two-argument lambdas sharing one class; [caseIndex] selects which one runs.
 */
class SettingsScreenContent(
    @JvmField val primaryState: x0.w0_2<Any?>,
    @JvmField val secondaryState: x0.w0_2<Any?>,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Both values are read once, before the branch is chosen. columnAlignment is used only by
        // cases 2, 5 and 8. emptyMarker is compared by identity (===), never by equals.
        val columnAlignment = j1.b_2.n
        val emptyMarker = x0.l_2.b
        // Any caseIndex outside 0 to 8, including a negative one, runs the last branch. That
        // branch draws two icon rows and writes no state itself.
        when (caseIndex) {
            0 -> {
                val composer = p1 as x0.m_2
                // Skip when nothing changed and the composer allows skipping.
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as x0.p_2
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                // The cast throws if primaryState holds null. The button is enabled only while the
                // state reads false.
                val enabled = !(primaryState.value as Boolean)
                val composerImpl = composer as x0.p_2
                composerImpl.Z(1141735104)
                // A new ClickHandlers is built only when the value read back is emptyMarker. Any
                // other value is passed on as the click handler through an unchecked cast.
                var onClick = composerImpl.O()
                if (onClick === emptyMarker) {
                    onClick = ClickHandlers(25, secondaryState)
                    composerImpl.i0(onClick)
                }
                // Every Z call in this class is followed by r(false) before the next drawing call.
                // Keep that pairing when moving a cached handler.
                composerImpl.r(false)
                t0.n4_2.b(
                    onClick as () -> Unit, null, enabled, null, null, null, null, null,
                    ButtonContents.buttonLabel, composerImpl, 805306374, 506
                )
                return Unit
            }
            1 -> {
                // p1 may be any Number, and it is narrowed to Float. p2 must be a non-null String,
                // or the cast throws before either state is written.
                val progress = (p1 as Number).toFloat()
                val label = p2 as String
                // For example, 1.25 becomes 1.0 and -0.1 becomes 0.0. NaN passes through
                // unchanged, because both comparisons with NaN are false.
                val clamped = progress.coerceIn(0.0f, 1.0f)
                // The progress is written before the label, as two separate writes.
                primaryState.value = clamped
                secondaryState.value = label
                return Unit
            }
            2 -> {
                val composer = p1 as x0.m_2
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as x0.p_2
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                val arrangement = b0.j.i(8)
                val modifierCompanion = j1.q_2.Companion
                val measurePolicy = b0.w_2.a(arrangement, columnAlignment, composer, 6)
                val composerImpl = composer as x0.p_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val modifier = j1.a_2.c(modifierCompanion, composer)
                val nodeConstructor = i2.j.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setCompositeKeyHash = i2.j.g
                // The hash is re-applied when O is set, or when the value read back differs from
                // compositeKeyHash. Otherwise this step is skipped.
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    Outlines.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                x0.d_2.W(modifier, composer, i2.j.d)
                // primaryState must hold a non-null String, or this cast throws.
                val text = primaryState.value as String
                // Any non-null error counts, so an empty string still flags the field as in error.
                // When the error is null, there is no error flag and no supporting text.
                val hasError = (secondaryState.value as String?) != null
                val errorText = secondaryState.value as String?
                val supportingText =
                    if (errorText != null) f1.b_2.b(-715756778, SupportingTextContent(errorText, 5), composer) else null
                val keyboardOptions = j0.n0_2(9, 0, 123)
                val fieldModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                composerImpl.Z(336316588)
                // This handler is built with both states, unlike the single-state handlers used in
                // the other cases.
                var onValueChange = composerImpl.O()
                if (onValueChange === emptyMarker) {
                    onValueChange = FieldChangeHandlers(primaryState, secondaryState, 5)
                    composerImpl.i0(onValueChange)
                }
                composerImpl.r(false)
                t0.d6_2.a(
                    text, onValueChange as (String) -> Unit, fieldModifier, false, false, null, FieldLabels.saltLevelLabel,
                    null, null, supportingText, hasError, null, keyboardOptions, null, true, 0,
                    0, null, null, composer, 1573296, 12779520, 0, 8212408
                )
                val typography = t0.w9_2.a
                val hintStyle = (composerImpl.l(typography) as t0.v9_2).l
                t0.q9_2.b(
                    "\u041d\u0430\u0447\u0430\u043b\u044c\u043d\u044b\u0439 \u0443\u0440\u043e\u0432\u0435\u043d\u044c \u0441\u043e\u043b\u0438 \u0434\u043b\u044f \u0440\u0430\u0441\u0447\u0451\u0442\u0430 \u043e\u0441\u0442\u0430\u0442\u043a\u0430.",
                    null, (composerImpl.l(t0.v0_2.a) as t0.t0_2).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, hintStyle, composer,
                    6, 0, 65530
                )
                // r(true) must stay after every child emitted since c0() above.
                composerImpl.r(true)
                return Unit
            }
            3 -> {
                // Neither value is range-checked before formatting.
                val hour = (p1 as Number).toInt()
                val minute = (p2 as Number).toInt()
                // %02d sets a minimum width, not a maximum. For example, (7, 5) gives "07:05",
                // while (7, 125) gives "07:125". The default locale is used, so the digits can
                // differ from ASCII in some locales.
                primaryState.value = String.format("%02d:%02d", hour, minute)
                // secondaryState is set to false only after the formatted time is stored.
                secondaryState.value = false
                return Unit
            }
            4 -> {
                val composer = p1 as x0.m_2
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as x0.p_2
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                val profileIcon = n0.n0_2.t()
                val profileTint = ProfileColors.profileTint
                val composerImpl = composer as x0.p_2
                composerImpl.Z(557713022)
                var onProfileClick = composerImpl.O()
                if (onProfileClick === emptyMarker) {
                    onProfileClick = RowClickHandlers(27, primaryState)
                    composerImpl.i0(onProfileClick)
                }
                composerImpl.r(false)
                SettingsItems.item(
                    28080, 32, profileTint, "\u041f\u0440\u043e\u0444\u0438\u043b\u044c",
                    "\u0418\u043c\u044f, \u0444\u0430\u043c\u0438\u043b\u0438\u044f, \u043e \u0441\u0435\u0431\u0435",
                    profileIcon, composerImpl, onProfileClick as () -> Unit, false
                )
                val scheduleIcon = n1.a_2.D()
                val scheduleTint = ProfileColors.scheduleTint
                // A null settings value leaves the schedule text null. No default times are used
                // in that case.
                val settings = secondaryState.value as WorkSettings?
                val schedule: String? = if (settings != null) {
                    val start = settings.workStartTime
                    // Each missing end falls back on its own. For example, workStart null and
                    // workEnd "17:00" gives "09:00", the separator, then "17:00".
                    Outlines.concat(start ?: "09:00", "\u2013", settings.workEndTime ?: "18:00")
                } else {
                    null
                }
                composerImpl.Z(557713387)
                var onScheduleClick = composerImpl.O()
                if (onScheduleClick === emptyMarker) {
                    onScheduleClick = RowClickHandlers(28, primaryState)
                    composerImpl.i0(onScheduleClick)
                }
                composerImpl.r(false)
                SettingsItems.item(
                    221616, 0, scheduleTint,
                    "\u0420\u0430\u0441\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u0438 \u043b\u0438\u043c\u0438\u0442\u044b",
                    schedule, scheduleIcon, composerImpl, onScheduleClick as () -> Unit, true
                )
                val geographyIcon = n1.e_2.q()
                val geographyTint = ProfileColors.geographyTint
                // secondaryState is read a second time here. Both reads cast it to a nullable
                // WorkSettings.
                val settingsForCities = secondaryState.value as WorkSettings?
                val geography = settingsForCities?.serviceCityTags
                    ?.filterNot { it.isBlank() }
                    ?.joinToString(", ")
                    ?.ifBlank { null }
                    ?: "\u0413\u043e\u0440\u043e\u0434\u0430 \u0438 \u0431\u0430\u0437\u0430 \u0432\u044b\u0435\u0437\u0434\u0430"
                composerImpl.Z(557713917)
                var onGeographyClick = composerImpl.O()
                if (onGeographyClick === emptyMarker) {
                    onGeographyClick = RowClickHandlers(29, primaryState)
                    composerImpl.i0(onGeographyClick)
                }
                composerImpl.r(false)
                SettingsItems.item(
                    221616, 0, geographyTint, "\u0413\u0435\u043e\u0433\u0440\u0430\u0444\u0438\u044f", geography,
                    geographyIcon, composerImpl, onGeographyClick as () -> Unit, true
                )
                return Unit
            }
            5 -> {
                val composer = p1 as x0.m_2
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as x0.p_2
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                val arrangement = b0.j.i(8)
                val modifierCompanion = j1.q_2.Companion
                val measurePolicy = b0.w_2.a(arrangement, columnAlignment, composer, 6)
                val composerImpl = composer as x0.p_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val modifier = j1.a_2.c(modifierCompanion, composer)
                val nodeConstructor = i2.j.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setCompositeKeyHash = i2.j.g
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    Outlines.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                x0.d_2.W(modifier, composer, i2.j.d)
                // Both fields read non-null Strings: the first from primaryState and the second
                // from secondaryState. A null in either one throws here.
                val firstValue = primaryState.value as String
                val firstModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                composerImpl.Z(2007841577)
                var onFirstChange = composerImpl.O()
                if (onFirstChange === emptyMarker) {
                    // Each field gets its own cached handler, built with its own state. The two Z
                    // keys differ, so the slots stay apart.
                    onFirstChange = TextChangeHandlers(19, primaryState)
                    composerImpl.i0(onFirstChange)
                }
                composerImpl.r(false)
                t0.d6_2.a(
                    firstValue, onFirstChange as (String) -> Unit, firstModifier, false, false, null,
                    FieldSlots.firstLabel, FieldSlots.firstPlaceholder, null, null, false, null, null,
                    null, true, 0, 0, null, null, composer, 14156208, 12582912, 0, 8257336
                )
                val secondValue = secondaryState.value as String
                val secondModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                composerImpl.Z(2007841899)
                var onSecondChange = composerImpl.O()
                if (onSecondChange === emptyMarker) {
                    onSecondChange = TextChangeHandlers(20, secondaryState)
                    composerImpl.i0(onSecondChange)
                }
                composerImpl.r(false)
                t0.d6_2.a(
                    secondValue, onSecondChange as (String) -> Unit, secondModifier, false, false, null,
                    FieldSlots.secondLabel, FieldSlots.secondPlaceholder, null, null, false, null, null,
                    null, true, 0, 0, null, null, composer, 14156208, 12582912, 0, 8257336
                )
                composerImpl.r(true)
                return Unit
            }
            6 -> {
                val composer = p1 as x0.m_2
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as x0.p_2
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                val arrangement = b0.j.i(12)
                val modifierCompanion = j1.q_2.Companion
                val measurePolicy = b0.s1_2.a(arrangement, j1.b_2.k, composer, 6)
                val composerImpl = composer as x0.p_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val modifier = j1.a_2.c(modifierCompanion, composer)
                val nodeConstructor = i2.j.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setCompositeKeyHash = i2.j.g
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    Outlines.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                x0.d_2.W(modifier, composer, i2.j.d)
                composerImpl.Z(1206952815)
                var onMapClick = composerImpl.O()
                if (onMapClick === emptyMarker) {
                    // Each chip's handler is built with a different state: primaryState for the
                    // first chip and secondaryState for the second.
                    onMapClick = FilterClickHandlers(9, primaryState)
                    composerImpl.i0(onMapClick)
                }
                composerImpl.r(false)
                FilterChips.chip("\u041d\u0430 \u043a\u0430\u0440\u0442\u0435", onMapClick as () -> Unit, composer, 54)
                composerImpl.Z(1206952905)
                var onAllClick = composerImpl.O()
                if (onAllClick === emptyMarker) {
                    onAllClick = FilterClickHandlers(10, secondaryState)
                    composerImpl.i0(onAllClick)
                }
                composerImpl.r(false)
                FilterChips.chip("\u0412\u0441\u0435", onAllClick as () -> Unit, composer, 54)
                composerImpl.r(true)
                return Unit
            }
            7 -> {
                val composer = p1 as x0.m_2
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as x0.p_2
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                // Unlike case 0, the boolean is read through StateReads rather than a direct cast.
                // The button is enabled only while that read returns false.
                val enabled = !StateReads.booleanValue(primaryState)
                val composerImpl = composer as x0.p_2
                composerImpl.Z(-93023421)
                var onClick = composerImpl.O()
                if (onClick === emptyMarker) {
                    onClick = ConfirmHandlers(12, secondaryState)
                    composerImpl.i0(onClick)
                }
                composerImpl.r(false)
                t0.n4_2.l(
                    onClick as () -> Unit, null, enabled, null, null, null, ButtonTexts.confirmLabel,
                    composerImpl, 805306374, 506
                )
                return Unit
            }
            8 -> {
                val composer = p1 as x0.m_2
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as x0.p_2
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                val arrangement = b0.j.i(12)
                val modifierCompanion = j1.q_2.Companion
                val measurePolicy = b0.w_2.a(arrangement, columnAlignment, composer, 6)
                val composerImpl = composer as x0.p_2
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.n()
                val modifier = j1.a_2.c(modifierCompanion, composer)
                val nodeConstructor = i2.j.b
                composerImpl.c0()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.l0()
                }
                x0.d_2.W(measurePolicy, composer, i2.j.f)
                x0.d_2.W(localMap, composer, i2.j.e)
                val setCompositeKeyHash = i2.j.g
                if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                    Outlines.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                x0.d_2.W(modifier, composer, i2.j.d)
                val typography = t0.w9_2.a
                // Both labels use the same typography field. The second label reads it again
                // instead of reusing labelStyle.
                val labelStyle = (composerImpl.l(typography) as t0.v9_2).n
                val labelColor = LabelColors.caption
                t0.q9_2.b(
                    "\u0418\u043c\u044f", null, labelColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer, 6,
                    0, 65530
                )
                // firstName comes from primaryState and lastName from secondaryState. Both must be
                // non-null Strings.
                val firstName = primaryState.value as String
                composerImpl.Z(1860248890)
                var onFirstNameChange = composerImpl.O()
                if (onFirstNameChange === emptyMarker) {
                    onFirstNameChange = NameChangeHandlers(18, primaryState)
                    composerImpl.i0(onFirstNameChange)
                }
                composerImpl.r(false)
                t0.d6_2.a(
                    firstName, onFirstNameChange as (String) -> Unit,
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), false, false, null, null,
                    NamePlaceholders.firstName, null, null, false, null, null, null, true, 0, 0, null, null, composer,
                    12583344, 12582912, 0, 8257400
                )
                t0.q9_2.b(
                    "\u0424\u0430\u043c\u0438\u043b\u0438\u044f", null, labelColor, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, (composerImpl.l(typography) as t0.v9_2).n, composer, 6, 0, 65530
                )
                val lastName = secondaryState.value as String
                composerImpl.Z(1860249399)
                var onLastNameChange = composerImpl.O()
                if (onLastNameChange === emptyMarker) {
                    onLastNameChange = NameChangeHandlers(19, secondaryState)
                    composerImpl.i0(onLastNameChange)
                }
                composerImpl.r(false)
                t0.d6_2.a(
                    lastName, onLastNameChange as (String) -> Unit,
                    androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f), false, false, null, null,
                    NamePlaceholders.lastName, null, null, false, null, null, null, true, 0, 0, null, null, composer,
                    12583344, 12582912, 0, 8257400
                )
                composerImpl.r(true)
                return Unit
            }
            else -> {
                val composer = p1 as x0.m_2
                if (((p2 as Number).toInt() and 0xb) == 2) {
                    val composerImpl = composer as x0.p_2
                    if (composerImpl.F()) {
                        composerImpl.S()
                        return Unit
                    }
                }
                // Help icon, built once and cached.
                var helpIcon = n1.k.a
                if (helpIcon == null) {
                    // The four 24.0f values make a 24-unit box. The points (12, 2) and (2, 12)
                    // below both lie 10 units from (12, 12), which keeps the outline inside that
                    // box.
                    val builder = w1.e_2("AutoMirrored.Filled.Help", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
                    val fill = q1.v1_2(q1.e0_2.b)
                    val path = PathOutlines.startPath(q1.z1_2.Companion, 12.0f, 2.0f)
                    path.g(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.o(4.48f, 10.0f, 10.0f, 10.0f)
                    path.o(10.0f, -4.48f, 10.0f, -10.0f)
                    path.n(17.52f, 2.0f, 12.0f, 2.0f)
                    path.f()
                    path.m(13.0f, 19.0f)
                    path.j(-2.0f)
                    path.s(-2.0f)
                    path.j(2.0f)
                    path.s(2.0f)
                    path.f()
                    path.m(15.07f, 11.25f)
                    path.l(-0.9f, 0.92f)
                    path.g(13.45f, 12.9f, 13.0f, 13.5f, 13.0f, 15.0f)
                    path.j(-2.0f)
                    path.s(-0.5f)
                    path.h(0.0f, -1.1f, 0.45f, -2.1f, 1.17f, -2.83f)
                    path.l(1.24f, -1.26f)
                    path.h(0.37f, -0.36f, 0.59f, -0.86f, 0.59f, -1.41f)
                    path.h(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                    path.o(-2.0f, 0.9f, -2.0f, 2.0f)
                    path.k(8.0f, 9.0f)
                    path.h(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
                    path.o(4.0f, 1.79f, 4.0f, 4.0f)
                    path.h(0.0f, 0.88f, -0.36f, 1.68f, -0.93f, 2.25f)
                    path.f()
                    w1.e_2.a(builder, path.a, fill)
                    helpIcon = builder.b()
                    // The slot is written only after the path is added and the builder has run. A
                    // partly built icon is never stored.
                    n1.k.a = helpIcon
                }
                val helpTint = MenuColors.helpTint
                val composerImpl = composer as x0.p_2
                composerImpl.Z(1593475087)
                var onHelpClick = composerImpl.O()
                if (onHelpClick === emptyMarker) {
                    onHelpClick = MenuClickHandlers(17, primaryState)
                    composerImpl.i0(onHelpClick)
                }
                composerImpl.r(false)
                IconRows.row(
                    helpIcon, "\u041f\u043e\u043c\u043e\u0449\u044c", helpTint, onHelpClick as () -> Unit, false, 0,
                    composerImpl, 3504, 48
                )
                // Info icon, built once and cached.
                var infoIcon = n2.d_2.g
                if (infoIcon == null) {
                    // Unlike the help icon, this builder passes false for the flag before 96.
                    val builder = w1.e_2("Filled.Info", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = q1.v1_2(q1.e0_2.b)
                    val path = PathOutlines.startPath(q1.z1_2.Companion, 12.0f, 2.0f)
                    // The outer points repeat those of the help icon. Only the inner points after
                    // the first f() differ.
                    path.g(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.o(4.48f, 10.0f, 10.0f, 10.0f)
                    path.o(10.0f, -4.48f, 10.0f, -10.0f)
                    path.n(17.52f, 2.0f, 12.0f, 2.0f)
                    path.f()
                    path.m(13.0f, 17.0f)
                    path.j(-2.0f)
                    path.s(-6.0f)
                    path.j(2.0f)
                    path.s(6.0f)
                    path.f()
                    path.m(13.0f, 9.0f)
                    path.j(-2.0f)
                    path.k(11.0f, 7.0f)
                    path.j(2.0f)
                    path.s(2.0f)
                    path.f()
                    w1.e_2.a(builder, path.a, fill)
                    infoIcon = builder.b()
                    n2.d_2.g = infoIcon
                }
                val aboutTint = MenuColors.aboutTint
                composerImpl.Z(1593475328)
                var onAboutClick = composerImpl.O()
                if (onAboutClick === emptyMarker) {
                    // The info row's handler is built with secondaryState, while the help row's
                    // handler uses primaryState.
                    onAboutClick = MenuClickHandlers(18, secondaryState)
                    composerImpl.i0(onAboutClick)
                }
                composerImpl.r(false)
                IconRows.row(
                    infoIcon, "\u041e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438", aboutTint,
                    onAboutClick as () -> Unit, true, 0, composerImpl, 28080, 32
                )
                return Unit
            }
        }
    }
}
