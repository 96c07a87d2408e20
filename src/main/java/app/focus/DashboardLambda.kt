/*
 * Implements one two-argument function type whose body is chosen by the integer kind. Most kinds
 * read the first argument as a Composer and the second as an int mask, then render a piece of UI
 * from the two stored values. Kind 2 instead measures subcomposed content, and kind 7 writes two
 * ints into states. Kind 2 wraps its content in a kind 1 instance, so those two work as a pair
 * during measuring. Kinds 19 and 25 to 27 forward to the private render methods. Any kind not
 * listed, such as 29 or a negative value, falls to the order-detail branch at the end.
 */
package app.focus

import androidx.compose.foundation.layout.LayoutWeightElement

import app.alerts.AlertItem

import app.data.dto.ServiceEngineerClientRowDto
import app.data.dto.ServiceOrderDetailDto
import app.data.dto.ServiceEngineerClientOrderDto

import app.device.ui.AlertCard
import app.device.ui.AlertDialogContent
import app.device.ui.AlertState
import app.device.ui.AlertViewModel
import app.device.ui.DeviceActionContent
import app.device.ui.DeviceActionsLambda
import app.device.ui.DeviceClickLambda
import app.device.ui.DeviceContent
import app.device.ui.DeviceDialogContent
import app.device.ui.DeviceLambdas
import app.device.ui.DeviceMenuContent
import app.device.ui.DeviceSection
import app.device.ui.DeviceSectionCard
import app.device.ui.DeviceUiState
import app.device.ui.DeviceViewModel
import app.device.ui.HistoryPeriod
import app.device.ui.OrderStatusModel
import app.device.ui.ParameterInfo
import app.device.ui.ParameterInfoScreen
import app.device.ui.ParameterInfoState
import app.device.ui.ProductImage
import app.device.ui.ProductImagePlaceholder
import app.device.ui.RegenCard
import app.device.ui.RegenCardContent
import app.device.ui.RegenStatus
import app.device.ui.SectionTitle
import app.device.ui.WaterFlowUiState

import app.home.HomeItem
import app.home.HomeItemCard

import app.marketplace.FooterPromoDto
import app.marketplace.ProductDto

import app.service.ui.ScheduleSlot
import app.service.ui.ServiceColors
import app.service.ui.ServiceFormat
import app.service.ui.StatusChip

import app.ui.CommonComponents

import java.time.format.DateTimeFormatter

import t0.n4_2
import t0.q9_2
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

/**
 * Compose lambda bodies that share one class: [kind] picks the body,
 * [captured] and [extra] are the values it closes over.
 *
 * Inside the bodies `Z(key)` / `r(false)` open and close a replaceable group,
 * `c0()` ... `r(true)` emit and close a layout node.
 */
class DashboardLambda(
    val kind: Int,
    val captured: Any?,
    val extra: Any?,
) : (Any?, Any?) -> Any? {

    // The trailing int (and byte) only select the constructor; they are not stored.
    constructor(captured: Any?, extra: Any?, flags: Int, kind: Int) : this(kind, captured, extra)

    /**
     * The arguments are stored swapped: the modifier goes into captured and the text into extra.
     * Kind 6 reads them back in that order, so the two must be changed together.
     */
    constructor(text: String, modifier: Modifier, flags: Int) : this(6, modifier, text)

    /**
     * Builds a kind 3 instance, which passes the item and onClick on to HomeItemCard.render.
     */
    constructor(item: HomeItem, onClick: () -> Unit, flags: Int) : this(3, item, onClick)

    /**
     * This takes the same parameters as the constructor above plus the Byte. It selects kind 28,
     * which renders through a2.g_2.ClickableHomeItemRow instead of HomeItemCard.
     */
    constructor(item: HomeItem, onClick: () -> Unit, flags: Int, marker: Byte) : this(28, item, onClick)

    /**
     * Dispatches on kind; each branch casts captured and extra to the types its body expects. A
     * mismatch between the constructor used and the kind therefore fails with ClassCastException
     * at call time, not when the instance is built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        // Passes the captured Modifier and the extra callback to ActionButton.render. The last
        // argument comes from x0.d_2.a0(7), not from p2, so the incoming mask is ignored here.
        0 -> {
            val composer = p1 as Composer
            val modifier = captured as Modifier
            val flags = x0.d_2.a0(7)
            ActionButton.render(modifier, extra as Function0<*>, composer, flags)
            Unit
        }
        // Inner half of kind 2: captured is the content and extra is the layout scope built there.
        // This kind tests the mask with `and 3`, unlike the `and 0xb` used by most other kinds.
        1 -> {
            val composer = p1 as Composer
            // With a mask of 2 whose low two bits are 2, and F() true, it calls S() and skips the
            // content. Any other mask, for example 0 or 1, always invokes the content with the
            // scope.
            if (((p2 as Number).toInt() and 3) == 2 && composer.F()) {
                composer.S()
            } else {
                (captured as f1.a_2).invoke(extra as androidx.compose.foundation.layout.c_2, composer, 0)
            }
            Unit
        }
        // Measuring entry point: p1 is the SubcomposeMeasureScope and p2 the Constraints. The
        // result is whatever the captured MeasurePolicy returns, not Unit.
        2 -> {
            val measureScope = p1 as SubcomposeMeasureScope
            // The packed constraints value is needed twice: once to build the scope handed to the
            // content, and once for the final measure call.
            val constraints = (p2 as Constraints).a_3
            val scope = androidx.compose.foundation.layout.c_2(measureScope, constraints)
            // Builds a kind 1 instance through the primary constructor (kind, captured, extra). So
            // captured becomes the extra content and extra becomes the new scope, which is exactly
            // what kind 1 casts them back to.
            val content = DashboardLambda(1, extra as f1.a_2, scope)
            val composableContent = f1.a_2(content, true, -1945019079)
            // Subcomposes the wrapped content with Unit as the slot key, so every measure pass
            // reuses the same key. The resulting measurables then go to the captured MeasurePolicy
            // together with the same constraints.
            val measurables = measureScope.k0(Unit, composableContent)
            (captured as MeasurePolicy).h(measureScope, measurables, constraints)
        }
        // Renders HomeItemCard from the captured item and the extra click callback; p2 is not
        // read.
        3 -> {
            val composer = p1 as Composer
            HomeItemCard.render(captured as HomeItem, extra as Function0<*>, composer, x0.d_2.a0(1))
            Unit
        }
        // Shows a dismiss action only while the AlertState held in the extra MutableState has
        // showDismiss set.
        4 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                composer.S()
            } else if (((extra as MutableState<*>).getValue() as AlertState).showDismiss) {
                // The dismiss handler is a bound reference to dismissAlert on the captured
                // AlertViewModel, so tapping it calls into that view model.
                // AlertDialogContent.dismissLabel supplies the label content.
                n4_2.l(
                    (captured as AlertViewModel)::dismissAlert, null, false, null, null, null,
                    AlertDialogContent.dismissLabel, composer, 805306368, 510,
                )
            }
            Unit
        }
        // Menu action backed by a remembered callback; captured is the DeviceViewModel and extra
        // the state the callback closes over.
        5 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            val viewModel = captured as DeviceViewModel
            if ((changed and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                // The Z call with this key is balanced by r(false) below, so the callback lookup
                // sits in its own group.
                composer.Z(1921792936)
                val invalid = composer.i(viewModel)
                val state = extra as MutableState<*>
                var onClick = composer.O()
                // A new callback is built and handed to i0 only when i(viewModel) is true or O()
                // returned the x0.l_2.b marker. Otherwise the value read back from O() is reused,
                // so one instance survives across calls.
                if (invalid || onClick === x0.l_2.b) {
                    // Kind 5 of c5.TwoValueCallback receives the view model and the state; what it
                    // does when invoked lives in that class.
                    onClick = c5.TwoValueCallback(5, viewModel, state)
                    composer.i0(onClick)
                }
                val action = onClick as Function0<*>
                composer.r(false)
                // The remembered callback becomes the click action of the n4_2.l button, labeled
                // with DeviceMenuContent.actionLabel.
                n4_2.l(action, null, false, null, null, null, DeviceMenuContent.actionLabel, composer, 805306368, 510)
            }
            Unit
        }
        // Reads extra as the title text and captured as the Modifier, matching the swapped order
        // of the (text, modifier, flags) constructor.
        6 -> {
            val composer = p1 as Composer
            SectionTitle.render(extra as String, captured as Modifier, composer, x0.d_2.a0(7))
            Unit
        }
        7 -> {
            // Stores the two reported values into their int states.
            val first = (p1 as Number).toInt()
            // Both values arrive through the Number casts, so any numeric boxed type is accepted
            // and truncated by toInt.
            val second = (p2 as Number).toInt()
            (captured as MutableIntState).h(first)
            (extra as MutableIntState).h(second)
            Unit
        }
        // Row for a single home item; captured must be the Modifier and extra the HomeItem.
        8 -> {
            val composer = p1 as Composer
            CommonComponents.homeItemRow(captured as Modifier, extra as HomeItem, composer, x0.d_2.a0(1))
            Unit
        }
        // Full device screen built from the captured view model and the extra DeviceUiState
        // snapshot.
        9 -> {
            val composer = p1 as Composer
            DeviceContent.deviceScreen(captured as DeviceViewModel, extra as DeviceUiState, composer, x0.d_2.a0(1))
            Unit
        }
        // Renders one DeviceSection card with its click callback.
        10 -> {
            val composer = p1 as Composer
            DeviceSectionCard.render(captured as DeviceSection, extra as Function0<*>, composer, x0.d_2.a0(1))
            Unit
        }
        11 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            val viewModel = captured as DeviceViewModel
            if ((changed and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                // Same stored-callback pattern as kind 5, with its own group key and c5.TwoValueCallback kind
                // 14.
                composer.Z(39268227)
                val invalid = composer.i(viewModel)
                val state = extra as MutableState<*>
                var onClick = composer.O()
                if (invalid || onClick === x0.l_2.b) {
                    // This callback is rebuilt under the same two conditions as in kind 5. It is
                    // then used as the confirm action, labeled with
                    // DeviceDialogContent.confirmLabel.
                    onClick = c5.TwoValueCallback(14, viewModel, state)
                    composer.i0(onClick)
                }
                val action = onClick as Function0<*>
                composer.r(false)
                n4_2.l(action, null, false, null, null, null, DeviceDialogContent.confirmLabel, composer, 805306368, 510)
            }
            Unit
        }
        // Alert card for one AlertItem with its click callback; the value x0.d_2.a0(57) is passed
        // as the last argument.
        12 -> {
            val composer = p1 as Composer
            AlertCard.render(captured as AlertItem, extra as Function0<*>, composer, x0.d_2.a0(57))
            Unit
        }
        // Product tile: a row holding an image and a weighted text column. captured is the image
        // URL string and extra the ProductDto.
        13 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                // Modifier.Companion is the empty modifier that each chain starts from.
                val emptyModifier = Modifier.Companion
                val padding = 12f
                val rowModifier = androidx.compose.foundation.layout.a_2.k(emptyModifier, 14f, padding)
                val rowArrangement = b0.j.i(padding)
                val imageUrl = captured as String
                val product = extra as ProductDto
                // The row policy, hash, locals and materialized modifier are all read before c0().
                // Then the node is either created through m(nodeFactory) or reused through l0(),
                // depending on composer.O, and the four i2.j setters are applied in the order f,
                // e, g, d.
                val rowPolicy = b0.s1_2.a(rowArrangement, j1.b_2.l, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = j1.a_2.c(rowModifier, composer)
                val nodeFactory = i2.j.b
                // This c0() is balanced by the last r(true) of the branch, and the nested column's
                // c0() by the one before it. Reordering those closes would attach the price text
                // to the wrong node.
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                val setLocals = i2.j.e
                x0.d_2.W(rowLocals, composer, setLocals)
                val setHash = i2.j.g
                // The hash setter runs only when composer.O is set or the value read by O()
                // differs from the current hash, so an unchanged hash is not written again.
                if (composer.O || composer.O() != rowHash) {
                    qc.d_2.v(rowHash, composer, rowHash, setHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(rowMaterialized, composer, setModifier)
                // The image goes first in the row and uses the PRODUCT placeholder, so it always
                // sits to the left of the text column.
                ProductImage.render(imageUrl, ProductImagePlaceholder.PRODUCT, composer, 48)
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
                }
                // A weight of 1 with fill true makes the text column take the width left after the
                // image. That matters for long names, which otherwise could push the row wider.
                val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                val textSpacing = 6f
                val columnPolicy = b0.w_2.a(b0.j.i(textSpacing), j1.b_2.n, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.n()
                // The column's modifier is the weight element alone, with no padding of its own.
                val columnMaterialized = j1.a_2.c(weightElement, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                x0.d_2.W(columnLocals, composer, setLocals)
                if (composer.O || composer.O() != columnHash) {
                    qc.d_2.v(columnHash, composer, columnHash, setHash)
                }
                x0.d_2.W(columnMaterialized, composer, setModifier)
                // The badge is wrapped in its own Z/r(false) group, so switching isHit on or off
                // only changes this group.
                composer.Z(1295776532)
                // The hit badge appears only for products with isHit. It uses the `o` style from
                // the typography read through composer.l, with white text on a rounded background.
                if (product.isHit) {
                    val badgeTypography = t0.w9_2.a
                    val badgeStyle = composer.l(badgeTypography).o
                    val badgeWeight = w2.r_2.f
                    val white = Color.d
                    q9_2.b(
                        "Хит",
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.b(emptyModifier, q1.n1_2.d(4294939904L), i0.e_2.a(50)),
                            textSpacing, 2f,
                        ),
                        white, 0L, badgeWeight, 0L, null, null, 0L, 0, false, 0, 0, badgeStyle, composer,
                        196998, 0, 65496,
                    )
                }
                // Closes the badge group before the name and price, which are always shown.
                composer.r(false)
                val name = product.name
                val typography = t0.w9_2.a
                val nameStyle = composer.l(typography).i
                q9_2.b(name, null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 2, 0, nameStyle, composer, 196608, 3072, 57310)
                // The price goes through toInt() before the ruble sign is appended, so no decimal
                // places are shown.
                val priceText = "" + product.price.toInt() + " ₽"
                val priceStyle = composer.l(typography).h
                val priceWeight = w2.r_2.f
                q9_2.b(priceText, null, q1.n1_2.d(4278221567L), 0L, priceWeight, 0L, null, null, 0L, 0, false, 0, 0, priceStyle, composer,
                    196992, 0, 65498)
                // The first r(true) closes the weighted column and the second closes the outer
                // row.
                composer.r(true)
                composer.r(true)
            }
            Unit
        }
        // Promo tile with the same row, image and weighted column layout as kind 13, but using the
        // PROMO placeholder. The text comes from the FooterPromoDto in extra.
        14 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                val emptyModifier = Modifier.Companion
                val padding = 12f
                val rowModifier = androidx.compose.foundation.layout.a_2.k(emptyModifier, 14f, padding)
                val rowArrangement = b0.j.i(padding)
                val imageUrl = captured as String
                val promo = extra as FooterPromoDto
                val rowPolicy = b0.s1_2.a(rowArrangement, j1.b_2.l, composer, 54)
                val rowHash = composer.P
                val rowLocals = composer.n()
                val rowMaterialized = j1.a_2.c(rowModifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                val setLocals = i2.j.e
                x0.d_2.W(rowLocals, composer, setLocals)
                val setHash = i2.j.g
                if (composer.O || composer.O() != rowHash) {
                    qc.d_2.v(rowHash, composer, rowHash, setHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(rowMaterialized, composer, setModifier)
                // The image is placed first, as in kind 13, before the weighted column.
                ProductImage.render(imageUrl, ProductImagePlaceholder.PROMO, composer, 48)
                val weight = 1.0f
                if (!(1.0f > 0.0)) {
                    throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
                }
                val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
                val columnPolicy = b0.w_2.a(b0.j.i(6f), j1.b_2.n, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = j1.a_2.c(weightElement, composer)
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
                x0.d_2.W(columnLocals, composer, setLocals)
                if (composer.O || composer.O() != columnHash) {
                    qc.d_2.v(columnHash, composer, columnHash, setHash)
                }
                x0.d_2.W(columnMaterialized, composer, setModifier)
                val typography = t0.w9_2.a
                val labelStyle = composer.l(typography).o
                // The advertisement label is always shown, before the title, whatever the promo
                // content.
                q9_2.b("Реклама", null, q1.n1_2.d(4294939904L), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, labelStyle, composer,
                    390, 0, 65530)
                val title = promo.title
                // A blank title, including one made only of spaces, is replaced with the fixed
                // special-offer text, so this line always has content.
                val titleText = if (title.isBlank()) "Специальное предложение" else title
                val titleStyle = composer.l(typography).i
                q9_2.b(titleText, null, 0L, 0L, w2.r_2.e, 0L, null, null, 0L, 0, false, 2, 0, titleStyle, composer, 196608, 3072, 57310)
                // The subtitle sits inside its own group and appears only when it is not blank.
                // Its color comes from the `s` field of the t0.v0_2.a value read through
                // composer.l.
                composer.Z(-1880167564)
                if (!promo.subtitle.isBlank()) {
                    val subtitle = promo.subtitle
                    val subtitleStyle = composer.l(typography).l
                    q9_2.b(subtitle, null, composer.l(t0.v0_2.a).s, 0L, null, 0L, null, null, 0L, 0, false, 2, 0,
                        subtitleStyle, composer, 0, 3072, 57338)
                }
                composer.r(false)
                // These two closes match the column and row opened above, in reverse order.
                composer.r(true)
                composer.r(true)
            }
            Unit
        }
        // Wraps two keyed lambdas with f1.b_2.b and passes them to t0.x_2.a. The first is
        // DeviceLambdas kind 14 over the captured state, and the second is DeviceActionsLambda
        // over the extra view model.
        15 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                t0.x_2.a(
                    f1.b_2.b(-1497665335, DeviceLambdas(14, captured as MutableState<*>), composer), null,
                    f1.b_2.b(-927393529, DeviceActionsLambda(extra as DeviceViewModel), composer), null, 0.0f, null, null,
                    composer, 390, 250,
                )
            }
            Unit
        }
        // Parameter info screen for the parameter named by the captured string, drawing its data
        // from the extra view model.
        16 -> {
            val composer = p1 as Composer
            ParameterInfoScreen.content(captured as String, extra as DeviceViewModel, composer, x0.d_2.a0(1))
            Unit
        }
        // Parameter description block: captured is the static ParameterInfo and extra the
        // ParameterInfoState holding optional stats.
        17 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            val info = captured as ParameterInfo
            if ((changed and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                val title = info.title
                val note = info.note
                val typography = t0.w9_2.a
                val titleStyle = composer.l(typography).i
                val stats = (extra as ParameterInfoState).stats
                // Prefers lastValue and falls back to average. If stats is null, or both values
                // are null, valueColor receives null.
                val value = stats?.lastValue ?: stats?.average
                // Only the title is colored by the value; the description always uses
                // ParameterInfoScreen.descriptionColor.
                q9_2.b(title, null, ParameterInfoScreen.valueColor(value), 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle,
                    composer, 0, 0, 65530)
                val description = info.description
                val bodyStyle = composer.l(typography).k
                val descriptionColor = ParameterInfoScreen.descriptionColor
                val emptyModifier = Modifier.Companion
                // The `n` call passes 8f as the second argument and leaves the note below it to
                // use 10f the same way.
                q9_2.b(description, androidx.compose.foundation.layout.a_2.n(emptyModifier, 0f, 8f, 0f, 0f, 13), descriptionColor, 0L,
                    null, 0L, null, null, 0L, 0, false, 0, 0, bodyStyle, composer, 432, 0, 65528)
                // A note made only of whitespace counts as blank, so the note and its modifier are
                // skipped entirely.
                if (!note.isBlank()) {
                    val noteStyle = composer.l(typography).k
                    val noteColor = composer.l(t0.v0_2.a).q
                    q9_2.b(note, androidx.compose.foundation.layout.a_2.n(emptyModifier, 0f, 10f, 0f, 0f, 13), noteColor, 0L,
                        null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composer, 48, 0, 65528)
                }
            }
            Unit
        }
        // Water-use advice text. captured is the WaterFlowUiState with hourly points and extra
        // holds the selected HistoryPeriod.
        18 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                // The period is read from the state on every call, so changing the selection
                // changes which branch of the advice below is used.
                val period = (extra as MutableState<*>).getValue() as HistoryPeriod
                val points = (captured as WaterFlowUiState).points as List<waterflow.HourlyDataDto>
                // The total adds every point's volume, including zeros, while activePoints keeps
                // only points above 0.0. The averages below divide the total by the active count,
                // so zero points do not dilute them.
                var total = 0.0
                for (point in points) {
                    total += point.volume
                }
                val activePoints = points.filter { it.volume > 0.0 }
                // Advice text for the selected period: 0 day, 1 week, 2 month, 3 custom range.
                val advice = when (period.ordinal) {
                    // Day checks run in order, and the first match wins. A total of 0 gives the
                    // no-data text. Otherwise fewer than 4 active points gives low activity. Next,
                    // any point above 50 gives the high-usage warning. For example, 6 active
                    // points with a peak of 60 produce the high-usage text.
                    0 -> if (total == 0.0) {
                        "За этот день не зафиксировано потребление воды. Проверьте, что устройство работает корректно."
                    } else if (activePoints.size < 4) {
                        "Низкая активность использования воды. Возможно, устройство было отключено или был перерыв в водоснабжении."
                    } else if ((activePoints.maxOfOrNull { it.volume } ?: 0.0) > 50.0) {
                        "Зафиксирован очень высокий расход воды. Проверьте, нет ли утечек или неисправностей."
                    } else {
                        "Нормальное потребление воды в течение дня."
                    }
                    // Week branch: with no active points it shows no data. Otherwise a total of
                    // 280 over 7 active points averages 40, which is below 50, so the low-average
                    // text wins before the peak check. With an average of 60 and one point at 250,
                    // the peak above 200 gives the leak warning.
                    1 -> if (activePoints.isEmpty()) {
                        "Нет данных о потреблении воды за неделю. Проверьте подключение устройства."
                    } else if (total / activePoints.size < 50.0) {
                        "Низкое среднее потребление воды. Возможно, система используется не на полную мощность."
                    } else if ((points.maxOfOrNull { it.volume } ?: 0.0) > 200.0) {
                        "Обнаружены дни с очень высоким потреблением. Рекомендуется проверить систему на наличие утечек."
                    } else {
                        "Нормальное недельное потребление воды."
                    }
                    // Month branch: fewer than 15 active points counts as too little data,
                    // whatever the values. With 20 active points totalling 700 the average is 35,
                    // below 40, so it reports low use. The peak limit here is 150.
                    2 -> if (activePoints.size < 15) {
                        "Недостаточно данных для полного анализа месяца. Проверьте работу устройства."
                    } else if (total / activePoints.size < 40.0) {
                        "Низкое среднемесячное потребление. Возможно, система используется недостаточно активно."
                    } else if ((points.maxOfOrNull { it.volume } ?: 0.0) > 150.0) {
                        "В течение месяца были дни с очень высоким потреблением. Рекомендуется проанализировать причины."
                    } else {
                        "Нормальное месячное потребление воды."
                    }
                    // For the custom range the text is fixed and no volume is inspected. Any
                    // ordinal beyond these four throws from the else branch.
                    3 -> "Анализ потребления воды за выбранный период. Сравните показатели с предыдущими периодами для оценки динамики."
                    else -> throw cc.m_2(5)
                }
                // The advice uses the `k` style with RegenCard.secondaryColor, the same secondary
                // color the regeneration card uses.
                val typography = t0.w9_2.a
                val adviceStyle = (composer.l(typography)).k
                q9_2.b(advice, null, RegenCard.secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, adviceStyle, composer,
                    384, 0, 65530)
            }
            Unit
        }
        // Kinds 19 and 25 to 27 delegate to the private methods below, which read captured and
        // extra themselves.
        19 -> renderStatus(p1, p2)
        // Same remembered-callback pattern as kind 5, but the callback is a DeviceClickLambda with
        // its own third argument. It is shown through n4_2.b instead of n4_2.l.
        20 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            val viewModel = captured as DeviceViewModel
            if ((changed and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                composer.Z(-467748438)
                val invalid = composer.i(viewModel)
                val state = extra as MutableState<*>
                var onClick = composer.O()
                if (invalid || onClick === x0.l_2.b) {
                    // DeviceClickLambda receives the view model, the state and the number 1. It is
                    // rebuilt only under the same i(viewModel) / marker condition as the other
                    // cached callbacks.
                    onClick = DeviceClickLambda(viewModel, state, 1)
                    composer.i0(onClick)
                }
                val action = onClick as Function0<*>
                composer.r(false)
                // This call passes three more null arguments than the n4_2.l calls, and
                // DeviceActionContent.buttonLabel supplies the label.
                n4_2.b(action, null, false, null, null, null, null, null, DeviceActionContent.buttonLabel, composer, 805306368, 510)
            }
            Unit
        }
        // Dialog destination body: calls i.a on the captured DialogNavigator.Destination with the
        // extra back-stack entry.
        21 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                (captured as DialogNavigator.Destination).i.a(extra as NavBackStackEntry, composer, 8)
            }
            Unit
        }
        // Device list from the captured list and the extra collection; the value x0.d_2.a0(65) is
        // passed as the last argument.
        22 -> {
            val composer = p1 as Composer
            DeviceContent.deviceList(captured as List<*>, extra as Collection<*>, composer, x0.d_2.a0(65))
            Unit
        }
        // Passes the captured SaveableStateHolder and the extra content to a2.g_2.Q, or calls S()
        // instead under the usual mask and F() check.
        23 -> {
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                a2.g_2.Q(captured as SaveableStateHolder, extra as f1.a_2, composer, 56)
            }
            Unit
        }
        // Navigation entry body: captured is the NavBackStackEntry and extra the
        // AnimatedContentScope.
        24 -> {
            val composer = p1 as Composer
            val changed = (p2 as Number).toInt()
            val entry = captured as NavBackStackEntry
            if ((changed and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                // The entry's destination is cast to ComposeNavigator.Destination. Any other
                // destination type fails with ClassCastException before h.e is reached.
                val destination = entry.b
                (destination as ComposeNavigator.Destination).h.e(extra as AnimatedContentScope, entry, composer, 72)
            }
            Unit
        }
        25 -> renderIntervals(p1, p2)
        26 -> renderRequests(p1, p2)
        27 -> renderClient(p1, p2)
        // Same inputs as kind 3, but rendered with a2.g_2.ClickableHomeItemRow.
        28 -> {
            val composer = p1 as Composer
            a2.g_2.ClickableHomeItemRow(captured as HomeItem, extra as Function0<*>, composer, x0.d_2.a0(1))
            Unit
        }
        else -> {
            // Order detail block for every unmatched kind: a column with the optional title, the
            // description and the status row. captured is the ServiceOrderDetailDto and extra the
            // OrderStatusModel.
            val composer = p1 as Composer
            if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
                composer.S()
            } else {
                val columnArrangement = b0.j.i(8f)
                val orderDetail = captured as ServiceOrderDetailDto
                val orderStatus = extra as OrderStatusModel
                val emptyModifier = Modifier.Companion
                val columnPolicy = b0.w_2.a(columnArrangement, j1.b_2.n, composer, 6)
                val columnHash = composer.P
                val columnLocals = composer.n()
                val columnMaterialized = j1.a_2.c(emptyModifier, composer)
                val nodeFactory = i2.j.b
                composer.c0()
                if (composer.O) {
                    composer.m(nodeFactory)
                } else {
                    composer.l0()
                }
                x0.d_2.W(columnPolicy, composer, i2.j.f)
                x0.d_2.W(columnLocals, composer, i2.j.e)
                val setHash = i2.j.g
                if (composer.O || composer.O() != columnHash) {
                    qc.d_2.v(columnHash, composer, columnHash, setHash)
                }
                x0.d_2.W(columnMaterialized, composer, i2.j.d)
                // A blank title is turned into null, so an empty or whitespace-only title hides
                // the title line instead of leaving an empty one.
                var title = orderDetail.title
                if (title == null || title.isBlank()) {
                    title = null
                }
                // The optional title sits in its own Z/r(false) group, keeping the description and
                // status in the same place in the group structure whether or not a title is shown.
                composer.Z(-1578356732)
                if (title != null) {
                    val bold = w2.r_2.e
                    q9_2.b(title, null, ServiceColors.textPrimary, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                        196992, 0, 131034)
                }
                composer.r(false)
                val description = orderDetail.description
                // A null description is shown as a dash in textSecondary, so this line is always
                // present. An empty but non-null description is shown as it is.
                q9_2.b(description ?: "—", null, ServiceColors.textSecondary, fe.c_2.X(14), null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 3456, 0, 131058)
                // Status row from the OrderStatusModel, placed last in the column before the
                // r(true) that closes it.
                CommonComponents.orderStatus(orderStatus, composer, 0)
                composer.r(true)
            }
            Unit
        }
    }

    // Regeneration status card: result dot and label, date, intervals, start mode, note and optional action.
    private fun renderStatus(p1: Any?, p2: Any?): Any? {
        // Reads the captured RegenStatus and an optional action callback from extra. The card is
        // built from nested layouts: an outer column, a header row, an inner result row, and a
        // small column for the start mode.
        val composer = p1 as Composer
        // Under the same mask and F() check as the kinds above, this calls S() and builds nothing.
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
            composer.S()
        } else {
            val spacing = 8f
            val columnArrangement = b0.j.i(spacing)
            val status = captured as RegenStatus
            // The nullable cast allows a card with no action: a null extra simply leaves out the
            // button at the end.
            val onAction = extra as Function0<*>?
            val emptyModifier = Modifier.Companion
            val start = j1.b_2.n
            val columnPolicy = b0.w_2.a(columnArrangement, start, composer, 6)
            val impl = composer
            val columnHash = impl.P
            val columnLocals = impl.n()
            val columnMaterialized = j1.a_2.c(emptyModifier, composer)
            val nodeFactory = i2.j.b
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            val setMeasurePolicy = i2.j.f
            x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
            val setLocals = i2.j.e
            x0.d_2.W(columnLocals, composer, setLocals)
            val setHash = i2.j.g
            if (impl.O || impl.O() != columnHash) {
                qc.d_2.v(columnHash, impl, columnHash, setHash)
            }
            val setModifier = i2.j.d
            x0.d_2.W(columnMaterialized, composer, setModifier)
            // The header row fills the width and uses b0.j.g with vertical centering, with the
            // result row on one side and the date on the other.
            val headerModifier = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
            val spaceBetween = b0.j.g
            val centerVertically = j1.b_2.l
            val headerPolicy = b0.s1_2.a(spaceBetween, centerVertically, composer, 54)
            val headerHash = impl.P
            val headerLocals = impl.n()
            val headerMaterialized = j1.a_2.c(headerModifier, composer)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(headerPolicy, composer, setMeasurePolicy)
            x0.d_2.W(headerLocals, composer, setLocals)
            if (impl.O || impl.O() != headerHash) {
                qc.d_2.v(headerHash, impl, headerHash, setHash)
            }
            x0.d_2.W(headerMaterialized, composer, setModifier)
            // The result row reuses the 8f spacing between the colored dot and the status label.
            val resultPolicy = b0.s1_2.a(b0.j.i(spacing), centerVertically, composer, 54)
            val resultHash = impl.P
            val resultLocals = impl.n()
            val resultMaterialized = j1.a_2.c(emptyModifier, composer)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(resultPolicy, composer, setMeasurePolicy)
            x0.d_2.W(resultLocals, composer, setLocals)
            if (impl.O || impl.O() != resultHash) {
                qc.d_2.v(resultHash, impl, resultHash, setHash)
            }
            x0.d_2.W(resultMaterialized, composer, setModifier)
            // The same 10f value is passed to both the s and g calls that build the dot's
            // modifier.
            val dotSize = 10f
            val dotModifier = androidx.compose.foundation.layout.d_2.g(
                androidx.compose.foundation.layout.d_2.s(emptyModifier, dotSize), dotSize,
            )
            // Result ordinal 0 uses the success color, 1 the warning color and 2 the error color.
            // Any other ordinal throws, so a new result value needs a branch here and in the label
            // below.
            val dotColor = when (status.result.ordinal) {
                0 -> RegenCard.successColor
                1 -> RegenCard.warningColor
                2 -> RegenCard.errorColor
                else -> throw cc.m_2(5)
            }
            b0.q_2.a(androidx.compose.foundation.a_2.b(dotModifier, dotColor, i0.e_2.a), composer, 0)
            // The labels follow the same ordinals as the colors above: 0 success, 1 low salt, 2
            // failure.
            val statusText = when (status.result.ordinal) {
                0 -> "Успешно"
                1 -> "Мало соли"
                2 -> "Сбой"
                else -> throw cc.m_2(5)
            }
            val bodyStyle = n4_2.s(composer).k
            // Copies the body style and sets only the font weight, here w2.r_2.e; the start mode
            // line below does the same with w2.r_2.f.
            val statusStyle = TextStyle.a(bodyStyle, 0L, 0L, w2.r_2.e, null, 0L, 0L, null, null, 16777211)
            q9_2.b(statusText, null, n4_2.r(composer).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, statusStyle, composer,
                0, 0, 65530)
            // The first r(true) closes the result row, so the date that follows becomes the header
            // row's second child.
            impl.r(true)
            val dateText = status.dateText
            val dateStyle = n4_2.s(composer).l
            val secondaryColor = RegenCard.secondaryColor
            q9_2.b(dateText, null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, dateStyle, composer, 384, 0, 65530)
            // Closes the header row; the info rows that follow belong directly to the outer
            // column.
            impl.r(true)
            // Both info rows get fixed labels, with values taken from the status interval and
            // limit.
            RegenCard.infoRow("Между регенерациями", status.interval, composer, 6)
            RegenCard.infoRow("Лимит", status.limit, composer, 6)
            // Small column with 2f spacing that stacks the start caption over the start mode
            // value.
            val startPolicy = b0.w_2.a(b0.j.i(2f), start, composer, 6)
            val startHash = impl.P
            val startLocals = impl.n()
            val startMaterialized = j1.a_2.c(emptyModifier, composer)
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(startPolicy, composer, setMeasurePolicy)
            x0.d_2.W(startLocals, composer, setLocals)
            if (impl.O || impl.O() != startHash) {
                qc.d_2.v(startHash, impl, startHash, setHash)
            }
            x0.d_2.W(startMaterialized, composer, setModifier)
            q9_2.b("Запуск", null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, n4_2.s(composer).k, composer,
                390, 0, 65530)
            val startMode = status.startMode
            val startModeStyle = TextStyle.a(n4_2.s(composer).k, 0L, 0L, w2.r_2.f, null, 0L, 0L, null, null, 16777211)
            q9_2.b(startMode, null, n4_2.r(composer).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, startModeStyle, composer,
                0, 0, 65530)
            // Closes the start column before the optional note and action.
            impl.r(true)
            val note = status.note
            impl.Z(-499262582)
            // The note is shown only when it is non-null; unlike other optional texts in this
            // class it is not checked for blank, so an empty string still takes a line.
            if (note != null) {
                val noteStyle = n4_2.s(composer).k
                q9_2.b(note, null, n4_2.r(composer).q, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, noteStyle, composer,
                    0, 0, 65530)
            }
            impl.r(false)
            impl.Z(342611801)
            // The action button is added only when a callback was supplied, using
            // RegenCardContent.actionLabel as its label.
            if (onAction != null) {
                n4_2.l(onAction, null, false, null, null, null, RegenCardContent.actionLabel, composer, 805306368, 510)
            }
            impl.r(false)
            // Closes the outer column opened at the start of this method.
            impl.r(true)
        }
        return Unit
    }

    // Schedule slots with time range, title and subtitle, separated by dividers.
    private fun renderIntervals(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        if (((p2 as Number).toInt() and 0xb) == 2 && composer.F()) {
            composer.S()
        } else {
            // captured is the slot list, each cast to ScheduleSlot when used, and extra the
            // DateTimeFormatter applied to every start and end time.
            val slots = captured as List<*>
            val timeFormatter = extra as DateTimeFormatter
            val emptyModifier = Modifier.Companion
            val top = b0.j.c
            val start = j1.b_2.n
            // The outer column is created with b0.j.c and no spacing; gaps between slots come from
            // the per-slot modifier and the dividers.
            val columnPolicy = b0.w_2.a(top, start, composer, 0)
            val impl = composer
            val columnHash = impl.P
            val columnLocals = impl.n()
            val columnMaterialized = j1.a_2.c(emptyModifier, composer)
            val nodeFactory = i2.j.b
            impl.c0()
            if (impl.O) {
                impl.m(nodeFactory)
            } else {
                impl.l0()
            }
            x0.d_2.W(columnPolicy, composer, i2.j.f)
            x0.d_2.W(columnLocals, composer, i2.j.e)
            val setHash = i2.j.g
            if (impl.O || impl.O() != columnHash) {
                qc.d_2.v(columnHash, impl, columnHash, setHash)
            }
            x0.d_2.W(columnMaterialized, composer, i2.j.d)
            // The whole loop sits in one Z/r(false) group. An empty list still opens and closes
            // the outer column and this group, showing nothing.
            impl.Z(-1791007040)
            slots.forEachIndexed { index, item ->
                val slot = item as ScheduleSlot
                val itemRoot = Modifier.Companion
                val horizontalPadding = 14f
                // Each slot gets its own column; 14f is also reused below for the divider's
                // modifier.
                val itemModifier = androidx.compose.foundation.layout.a_2.k(itemRoot, horizontalPadding, 12f)
                val itemTop = b0.j.c
                val itemPolicy = b0.w_2.a(itemTop, start, composer, 0)
                val itemHash = impl.P
                val itemLocals = impl.n()
                val itemMaterialized = j1.a_2.c(itemModifier, composer)
                val itemFactory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(itemFactory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(itemPolicy, composer, i2.j.f)
                x0.d_2.W(itemLocals, composer, i2.j.e)
                val itemSetHash = i2.j.g
                if (impl.O || impl.O() != itemHash) {
                    qc.d_2.v(itemHash, impl, itemHash, itemSetHash)
                }
                x0.d_2.W(itemMaterialized, composer, i2.j.d)
                // Both ends go through the same formatter and are joined with a dash. For example,
                // 09:00 and 10:30 formatted as hours and minutes give "09:00 — 10:30".
                val timeRange = timeFormatter.format(slot.start) + " — " + timeFormatter.format(slot.end)
                val bold = w2.r_2.e
                // The slot marked isCurrent gets accentCurrent instead of accent, and only the
                // time line changes color.
                q9_2.b(timeRange, null, if (slot.isCurrent) ServiceColors.accentCurrent else ServiceColors.accent, fe.c_2.X(13), bold,
                    0L, null, null, 0L, 0, false, 0, 0, null, composer, 199680, 0, 131026)
                q9_2.b(slot.title, null, ServiceColors.textPrimary, 0L, w2.r_2.d, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    196992, 0, 131034)
                val subtitle = slot.subtitle
                val subtitleSize = fe.c_2.X(12)
                q9_2.b(subtitle, null, ServiceColors.textSecondary, subtitleSize, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    composer, 3456, 0, 131058)
                // Closes the slot column before the divider, so the divider sits between slot
                // columns and not inside one.
                impl.r(true)
                impl.Z(1054843678)
                // Dividers go only between slots: with three slots, lastIndex is 2, so dividers
                // follow slots 0 and 1 but not slot 2.
                if (index < slots.lastIndex) {
                    val dividerColor = ServiceColors.divider
                    n4_2.g(androidx.compose.foundation.layout.a_2.n(itemRoot, horizontalPadding, 0f, 0f, 0f, 14), 0f, dividerColor,
                        composer, 390, 2)
                }
                impl.r(false)
            }
            // Closes the loop group first and then the outer column, the reverse of their opening
            // order.
            impl.r(false)
            impl.r(true)
        }
        return Unit
    }

    // Clickable service order card with status, date, address, price and the first done steps.
    private fun renderRequests(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // extra is the order shown, and captured is the click handler that receives it.
        val order = extra as ServiceEngineerClientOrderDto
        if ((changed and 0xb) == 2 && composer.F()) {
            composer.S()
        } else {
            val emptyModifier = Modifier.Companion
            val fillWidth = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
            // The click callback is a new TwoValueCallback of kind 26 built on each call, not
            // cached through the composer as renderClient does. It wraps the handler and this
            // order, and the 16f value is applied after the click modifier.
            val cardModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.f(null, c5.TwoValueCallback(26, captured as Function1<*, *>, order), fillWidth, false, 7),
                16f,
            )
            val columnArrangement = b0.j.i(8f)
            val columnPolicy = b0.w_2.a(columnArrangement, j1.b_2.n, composer, 6)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = j1.a_2.c(cardModifier, composer)
            val nodeFactory = i2.j.b
            composer.c0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = i2.j.f
            x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
            val setLocals = i2.j.e
            x0.d_2.W(columnLocals, composer, setLocals)
            val setHash = i2.j.g
            if (composer.O || composer.O() != columnHash) {
                qc.d_2.v(columnHash, composer, columnHash, setHash)
            }
            val setModifier = i2.j.d
            x0.d_2.W(columnMaterialized, composer, setModifier)
            // The header row fills the width and places title and status chip with b0.j.g, both
            // aligned to the top.
            val headerModifier = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
            val spaceBetween = b0.j.g
            val top = j1.b_2.k
            val headerPolicy = b0.s1_2.a(spaceBetween, top, composer, 6)
            val headerHash = composer.P
            val headerLocals = composer.n()
            val headerMaterialized = j1.a_2.c(headerModifier, composer)
            composer.c0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            x0.d_2.W(headerPolicy, composer, setMeasurePolicy)
            x0.d_2.W(headerLocals, composer, setLocals)
            if (composer.O || composer.O() != headerHash) {
                qc.d_2.v(headerHash, composer, headerHash, setHash)
            }
            x0.d_2.W(headerMaterialized, composer, setModifier)
            val title = order.title
            // A null title falls back to the generic request label. A blank but non-null title is
            // shown as it is, unlike the address below.
            val displayName = title ?: "Заявка"
            val bold = w2.r_2.e
            val primaryColor = ServiceColors.textPrimary
            val rowScope = b0.w1_2.a
            // rowScope.a with 1.0f and true lets the title take the row's free width, leaving the
            // status chip its natural size.
            q9_2.b(displayName, rowScope.a(emptyModifier, 1.0f, true), primaryColor, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0,
                null, composer, 196992, 0, 131032)
            val status = order.status
            // A null status is passed to the chip as an empty string, so the chip is always
            // rendered.
            StatusChip.render(status ?: "", composer, 0)
            // Closes the header row; the date, address, price and events are added to the card
            // column.
            composer.r(true)
            val createdAt = order.createdAt
            composer.Z(1017178423)
            // Each optional field has its own Z/r(false) group with a fixed key, so a field
            // appearing or disappearing does not shift the groups after it.
            if (createdAt != null) {
                q9_2.b(ServiceFormat.formatDate(createdAt), null, ServiceColors.textSecondary, 0L, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, composer, 384, 0, 131066)
            }
            composer.r(false)
            // A blank address is turned into null and skipped, in the same way as blank titles
            // elsewhere.
            var address = order.address
            if (address == null || address.isBlank()) {
                address = null
            }
            composer.Z(1017178550)
            if (address != null) {
                q9_2.b(address, null, ServiceColors.textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    384, 0, 131066)
            }
            composer.r(false)
            val price = order.price
            composer.Z(1017178624)
            // The price is shown only when present, formatted by ServiceFormat.formatPrice and
            // drawn in the primary color with w2.r_2.d weight.
            if (price != null) {
                q9_2.b(ServiceFormat.formatPrice(price), null, primaryColor, 0L, w2.r_2.d, 0L, null, null, 0L, 0, false,
                    0, 0, null, composer, 196992, 0, 131034)
            }
            composer.r(false)
            val events = order.events
            composer.Z(1988846968)
            // A divider and the done-steps heading appear only when the order has at least one
            // event.
            if (!events.isEmpty()) {
                n4_2.g(null, 0f, ServiceColors.divider, composer, 384, 3)
                q9_2.b("Что сделано", null, primaryColor, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                    196998, 0, 131034)
                // take(8) limits the list to the first eight events in list order; any further
                // ones are silently left out.
                for (event in events.take(8)) {
                    // The label uses displayName unless it is blank, then name, then an empty
                    // string. For example, displayName " " with name "Filter" shows "Filter".
                    val label = event.displayName?.takeUnless { it.isBlank() } ?: event.name ?: ""
                    val eventRoot = Modifier.Companion
                    val eventModifier = androidx.compose.foundation.layout.d_2.e(eventRoot, 1.0f)
                    val eventArrangement = b0.j.g
                    val eventPolicy = b0.s1_2.a(eventArrangement, top, composer, 6)
                    val eventHash = composer.P
                    val eventLocals = composer.n()
                    val eventMaterialized = j1.a_2.c(eventModifier, composer)
                    val eventFactory = i2.j.b
                    composer.c0()
                    if (composer.O) {
                        composer.m(eventFactory)
                    } else {
                        composer.l0()
                    }
                    x0.d_2.W(eventPolicy, composer, i2.j.f)
                    x0.d_2.W(eventLocals, composer, i2.j.e)
                    val eventSetHash = i2.j.g
                    if (composer.O || composer.O() != eventHash) {
                        qc.d_2.v(eventHash, composer, eventHash, eventSetHash)
                    }
                    x0.d_2.W(eventMaterialized, composer, i2.j.d)
                    val eventColor = ServiceColors.textPrimary
                    // The event label takes the free width so an event date, when present, is
                    // pushed to the row's end.
                    q9_2.b(label, rowScope.a(eventRoot, 1.0f, true), eventColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer, 384, 0, 131064)
                    val eventDate = event.createdAt
                    composer.Z(1017179387)
                    if (eventDate != null) {
                        q9_2.b(ServiceFormat.formatDate(eventDate), null, ServiceColors.textSecondary, 0L, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
                    }
                    composer.r(false)
                    // Closes one event row; the next loop pass opens a new one.
                    composer.r(true)
                }
            }
            // Closes the events group and then the card column, ending the method's node
            // structure.
            composer.r(false)
            composer.r(true)
        }
        return Unit
    }

    // Clickable client row with order counts, address, last order date and a trailing arrow icon.
    private fun renderClient(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        val changed = (p2 as Number).toInt()
        // captured is the handler for a client and extra the client row; the click callback below
        // binds the two.
        val onClientClick = captured as Function1<*, *>
        val client = extra as ServiceEngineerClientRowDto
        if ((changed and 0xb) == 2 && composer.F()) {
            composer.S()
        } else {
            val emptyModifier = Modifier.Companion
            val weight = 1.0f
            val fillWidth = androidx.compose.foundation.layout.d_2.e(emptyModifier, 1.0f)
            // The click callback is cached in its own group. It is rebuilt when i(onClientClick)
            // or g(client) is true, or when O() returns the x0.l_2.b marker.
            composer.Z(1554240681)
            // Uses a non-short-circuit `or`, so both i and g are called on every pass even when
            // the first already returns true.
            val invalid = composer.i(onClientClick) or composer.g(client)
            var onClick = composer.O()
            if (invalid || onClick === x0.l_2.b) {
                // Kind 27 of c5.TwoValueCallback receives the handler and this client.
                onClick = c5.TwoValueCallback(27, onClientClick, client)
                composer.i0(onClick)
            }
            val clickAction = onClick as Function0<*>
            composer.r(false)
            // The click modifier wraps the full-width base first, and then the 16f value is
            // applied to the whole clickable area.
            val rowModifier = androidx.compose.foundation.layout.a_2.j(
                androidx.compose.foundation.a_2.f(null, clickAction, fillWidth, false, 7),
                16f,
            )
            // The outer row uses b0.j.a with vertical centering, with the text column first and
            // the arrow icon after it.
            val rowPolicy = b0.s1_2.a(b0.j.a, j1.b_2.l, composer, 48)
            val rowHash = composer.P
            val rowLocals = composer.n()
            val rowMaterialized = j1.a_2.c(rowModifier, composer)
            val nodeFactory = i2.j.b
            composer.c0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            val setMeasurePolicy = i2.j.f
            x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
            val setLocals = i2.j.e
            x0.d_2.W(rowLocals, composer, setLocals)
            val setHash = i2.j.g
            if (composer.O || composer.O() != rowHash) {
                qc.d_2.v(rowHash, composer, rowHash, setHash)
            }
            val setModifier = i2.j.d
            x0.d_2.W(rowMaterialized, composer, setModifier)
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight " + 1.0f + "; must be greater than zero")
            }
            // Weight 1 with fill true lets the text column take the width left after the trailing
            // icon.
            val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true)
            val columnPolicy = b0.w_2.a(b0.j.i(4f), j1.b_2.n, composer, 6)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = j1.a_2.c(weightElement, composer)
            composer.c0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.l0()
            }
            x0.d_2.W(columnPolicy, composer, setMeasurePolicy)
            x0.d_2.W(columnLocals, composer, setLocals)
            if (composer.O || composer.O() != columnHash) {
                qc.d_2.v(columnHash, composer, columnHash, setHash)
            }
            x0.d_2.W(columnMaterialized, composer, setModifier)
            val clientName = client.displayName
            // A null displayName falls back to the generic client label.
            val displayName = clientName ?: "Клиент"
            val bold = w2.r_2.e
            q9_2.b(displayName, null, ServiceColors.textPrimary, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                196992, 0, 131034)
            val completed = client.completedCount
            val completedCount = completed ?: 0
            val orders = client.ordersCount
            // Null counts are shown as 0. For example, completedCount null and ordersCount 5 give
            // "0 завершено · 5 заявок".
            val subtitle = "" + completedCount + " завершено · " + (orders ?: 0) + " заявок"
            val secondaryColor = ServiceColors.textSecondary
            q9_2.b(subtitle, null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
            var address = client.lastAddress
            // A blank last address is treated as missing and its line is skipped.
            if (address == null || address.isBlank()) {
                address = null
            }
            composer.Z(939218227)
            if (address != null) {
                q9_2.b(address, null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, composer, 384, 0, 131066)
            }
            composer.r(false)
            val lastOrderDate = client.lastVisit
            composer.Z(-1784263837)
            // The date line comes from lastVisit and is formatted by ServiceFormat.formatDate only
            // when present.
            if (lastOrderDate != null) {
                q9_2.b(ServiceFormat.formatDate(lastOrderDate), null, secondaryColor, 0L, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, composer, 384, 0, 131066)
            }
            composer.r(false)
            // Closes the text column, so the icon that follows becomes the row's second child.
            composer.r(true)
            // The trailing icon uses the same secondary color as the subtitle lines.
            t0.a4_2.b(n2.d_2.q(), null, null, secondaryColor, composer, 3120, 4)
            // Closes the clickable row opened before the text column.
            composer.r(true)
        }
        return Unit
    }
}
