/*
 * Packs many small Compose pieces into one three-argument function object. The kind number set at
 * construction picks which body runs, and the two captured values carry that body's inputs. Kinds
 * 10, 11, 13, 14, 15 and 17 go to named builder methods, and every other kind goes to invoke2.
 * Most bodies build a composable lambda and pass it to runComposable with the three call
 * arguments. Kind 0 instead puts a typeface span on a Spannable, kind 7 picks a pager snap offset
 * from velocity and two bounds, and kind 16 measures and sizes a layout child. Captured values are
 * cast again on every call, so each kind needs its matching captured types or the cast throws
 * ClassCastException.
 */
package app.ui.compose

import app.billing.DeviceLimitInfo
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.Indication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Chat
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.outlined.Description
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.device.sync.TargetFollower
import app.device.ui.ErrorButtonContent
import app.device.ui.ProfileStages
import app.device.ui.RegenerationProfile
import app.device.ui.ScreenState
import app.device.ui.SummaryRow
import app.device.ui.TapPressGesture
import app.device.ui.TopBarActionContent
import app.chat.DispatchLambda as ClickHandler
import app.checkout.ChipColors
import app.checkout.IndexedAction
import app.checkout.ProfileFormFields
import app.checkout.ProfileFormSummary
import app.checkout.SecondaryTextColor
import app.checkout.StateUpdateLambda as SelectOptionAction
import app.checkout.SuggestionState
import app.marketplace.ProfileForm
import app.about.DeviceProgress
import chat.EngineerAvatar
import chat.OdAccent
import chat.OdLink
import chat.OdTextPrimary
import chat.OdTextSecondary
import chat.RescheduleController
import chat.formatSlot
import app.shop.ui.menuOptions
import kotlin.jvm.internal.Lambda
import kotlin.math.abs
import kotlin.math.min
import chat.OrderDetails
import colorscheme.a
import colorscheme.d
import colorscheme.q
import colorscheme.s
import colorscheme.w
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

/** Compose content, modifier, layout and span blocks, selected by [kind]. */
class ComposeBlock(
    val kind: Int,
    val captured1: Any?,
    val captured2: Any?
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 13. The parameters arrive as menu state and then callback, but they are stored
     * swapped: captured1 is onSelect and captured2 is the menu state, which is the order
     * buildDropdownItems casts them in.
     */
    constructor(menuState: MutableState<*>, onSelect: (String) -> Unit) : this(13, onSelect, menuState)

    /**
     * Builds kind 16, the measure block in invoke2, with the visibility predicate as captured1 and
     * the transition as captured2.
     */
    constructor(predicate: (Any?) -> Boolean, transition: Transition<*>) : this(16, predicate, transition)

    /**
     * The three arguments are passed on unchanged. For the content kinds they are the receiver
     * scope, the Composer and the change flags. For kinds 14, 15 and 17 the receiver is the
     * Modifier being composed. Any kind not listed here, including unknown values, goes to
     * invoke2, and there the final else branch treats it as context menu content instead of
     * failing.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            10 -> buildChatContactSurface(p1, p2, p3)
            11 -> buildActPdfSurface(p1, p2, p3)
            13 -> buildDropdownItems(p1, p2, p3)
            14 -> buildDraggableModifier(p1, p2, p3)
            15 -> buildColorTransitionModifier(p1, p2, p3)
            17 -> rememberKeyedValue(p1, p2, p3)
            else -> invoke2(p1, p2, p3)
        }
    }

    /** Runs a composable lambda with the receiver, composer and change flags handed to this block. */
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(block: Any, receiver: Any?, composer: Any?, changed: Any?): Any? =
        (block as androidx.compose.runtime.internal.ComposableLambda).invoke(receiver, composer as androidx.compose.runtime.Composer, changed as Int)

    @OptIn(ExperimentalLayoutApi::class)
    @Suppress("UNCHECKED_CAST")
    private fun invoke2(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            // Kind 0 is called with a SpanStyle, a start index and an end index. It resolves a
            // typeface for the style and sets one span over that range of the captured Spannable.
            0 -> {
                val spanStyle = p1 as SpanStyle
                // Start and end may arrive as any Number and are truncated by toInt. The range
                // must fall inside the Spannable, or setSpan throws.
                val start = (p2 as Number).toInt()
                val end = (p3 as Number).toInt()
                val spannable = captured1 as Spannable
                val intrinsics = (captured2 as c0.i_2).f
                // A missing weight, style or synthesis falls back to Normal, Normal and All before
                // the lookup, while fontFamily is passed on as is, even when null.
                val result = intrinsics.e.b(
                    spanStyle.fontFamily,
                    spanStyle.fontWeight ?: FontWeight.Normal,
                    spanStyle.fontStyle ?: FontStyle.Normal,
                    spanStyle.fontSynthesis ?: FontSynthesis.All
                )
                val typeface = if (result !is TypefaceResult.Immutable) {
                    // Results that may still change are chained so later font loads can be detected.
                    val head = re.h0_2(result, intrinsics.j_2)
                    // The new head replaces intrinsics.j_2, so each result that is not immutable
                    // is put in front of whatever chain j_2 held before. The typeface used is read
                    // from the new head, not from the result itself.
                    intrinsics.j_2 = head
                    head.d
                } else {
                    // An Immutable result is cast straight to Typeface, and the chain stays as it
                    // was.
                    result.a as Typeface
                }
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range outside
                // the span. Kind 0 returns Unit.
                spannable.setSpan(u2.b_2(1, typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                Unit
            }
            // Kind 1 shows one top bar icon button that runs captured1 when clicked. Reading the
            // State value inside the composable makes the button recompose when loading changes,
            // and it is disabled while isLoading is true.
            1 -> {
                val actions: @Composable RowScope.() -> Unit = {
                    IconButton(
                        onClick = captured1 as () -> Unit,
                        enabled = !(captured2 as State<ScreenState>).value.isLoading,
                        content = TopBarActionContent
                    )
                }
                runComposable(actions, p1, p2, p3)
            }
            // Kind 2 shows a header row with a label and a stage count, followed by a summary row
            // for the profile total. The header label is one of two fixed strings, chosen by
            // whether profile.cycle is null.
            2 -> {
                val stages = captured1 as ProfileStages
                val profile = captured2 as RegenerationProfile
                val content: @Composable ColumnScope.() -> Unit = {
                    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.g,
                            verticalAlignment = Alignment.l
                        ) {
                            Text(
                                if (profile.cycle != null) "\u042d\u0442\u0430\u043f\u044b \u0446\u0438\u043a\u043b\u0430"
                                else "\u041f\u0440\u043e\u0444\u0438\u043b\u044c \u0440\u0435\u0433\u0435\u043d\u0435\u0440\u0430\u0446\u0438\u0438",
                                color = MaterialTheme.colorScheme.q,
                                style = MaterialTheme.typography.h
                            )
                            // The count is stages.stages.size followed by a fixed suffix, so an
                            // empty stage list shows 0.
                            Text(
                                "${stages.stages.size} \u044d\u0442\u0430\u043f(\u043e\u0432)",
                                color = MaterialTheme.colorScheme.s,
                                style = MaterialTheme.typography.k
                            )
                        }
                        SummaryRow("\u0421\u0443\u043c\u043c\u0430\u0440\u043d\u043e \u043f\u043e \u043f\u0440\u043e\u0444\u0438\u043b\u044e", stages.total)
                    }
                }
                runComposable(content, p1, p2, p3)
            }
            // Kind 3 is a full-screen error body with a retry button that runs captured1. It reads
            // errorMessage.value with !!, so it must only be composed while the message is
            // non-null, or composition throws NullPointerException.
            3 -> {
                val onRetry = captured1 as () -> Unit
                val errorMessage = captured2 as MutableState<String?>
                // The incoming PaddingValues are applied first and the fixed 16 dp inset second,
                // so the inset is added on top of the caller's padding.
                val content: @Composable (PaddingValues) -> Unit = { padding ->
                    Column(
                        Modifier.fillMaxSize().padding(padding).padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        Text(errorMessage.value!!, color = MaterialTheme.colorScheme.w)
                        Button(onClick = onRetry, content = ErrorButtonContent)
                    }
                }
                runComposable(content, p1, p2, p3)
            }
            // Kind 4 is a hint card. It shows a fixed title, then an image only when captured1 is
            // non-null, then the hint text only when it is not empty. An empty hint with a null
            // URL leaves just the title.
            4 -> {
                val imageUrl = captured1 as String?
                val hintText = captured2 as String
                val content: @Composable ColumnScope.() -> Unit = {
                    Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(
                            "\u041f\u043e\u0434\u0441\u043a\u0430\u0437\u043a\u0430",
                            color = MaterialTheme.colorScheme.a,
                            style = MaterialTheme.typography.n
                        )
                        if (imageUrl != null) {
                            // The image is limited to 220 dp in height and clipped to 8 dp rounded
                            // corners, and its second argument is null.
                            i6.p_2.b(
                                imageUrl,
                                null,
                                Modifier.fillMaxWidth().heightIn(max = 220.dp).clip(RoundedCornerShape(8.dp)),
                                g2.n_2.c
                            )
                        }
                        if (hintText.length > 0) {
                            Text(hintText, style = MaterialTheme.typography.k)
                        }
                    }
                }
                runComposable(content, p1, p2, p3)
            }
            // Kind 5 fills a flow row with at most six suggestion chips, because take(6) drops any
            // further suggestions.
            5 -> {
                val state = captured1 as SuggestionState
                val target = captured2 as MutableState<*>
                val content: @Composable FlowRowScope.() -> Unit = {
                    state.suggestions.take(6).forEachIndexed { index, suggestion ->
                        val chipColor = ChipColors[index % ChipColors.size]
                        // Chip colors cycle through ChipColors by index modulo its size; with
                        // three colors, for example, the fourth chip reuses the first. The click
                        // handler is remembered per suggestion, so it is rebuilt only when that
                        // suggestion changes, and it carries both the suggestion and the captured
                        // target state.
                        val onChipClick = remember(suggestion) { ClickHandler(8, suggestion, target) as () -> Unit }
                        Text(
                            suggestion.name,
                            Modifier.background(chipColor, RoundedCornerShape(12.dp))
                                .clickable(onClick = onChipClick)
                                .padding(horizontal = 12.dp, vertical = 10.dp),
                            color = MaterialTheme.colorScheme.q,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.d
                        )
                    }
                }
                runComposable(content, p1, p2, p3)
            }
            6 -> {
                // Kind 6 shows the form's fields, a divider and then a summary. The fields and the
                // summary both read the form captured at construction, and edits go out through
                // the captured2 callback. The summary therefore changes only when a block holding
                // a new form is composed.
                val form = captured1 as ProfileForm
                val content: @Composable ColumnScope.() -> Unit = {
                    ProfileFormFields(form, captured2 as (ProfileForm) -> Unit)
                    HorizontalDivider(Modifier.padding(vertical = 8.dp))
                    ProfileFormSummary(form)
                }
                runComposable(content, p1, p2, p3)
            }
            // Kind 7 picks a pager snap target. It receives a fling velocity and the lower and
            // upper candidate offsets, and returns one of the two bounds, or 0f for any other
            // result from w6.f_2.f.
            7 -> {
                val velocity = (p1 as Number).toFloat()
                val lowerBound = (p2 as Number).toFloat()
                val upperBound = (p3 as Number).toFloat()
                val pagerState = captured1 as PagerState
                val layoutDirection = captured2 as LayoutDirection
                // isForward comes from w6.j.f(pagerState). Vertical pagers and left-to-right
                // horizontal pagers use it as is, and right-to-left horizontal pagers use its
                // negation, which mirrors the same test for that layout direction.
                val isForward = if (pagerState.layoutInfo.orientation == Orientation.Vertical) {
                    w6.j.f(pagerState)
                } else if (layoutDirection == LayoutDirection.Ltr) {
                    w6.j.f(pagerState)
                } else {
                    !w6.j.f(pagerState)
                }
                val pageSize = pagerState.layoutInfo.pageSize
                // offsetFromSnapped is w6.j.e(pagerState) divided by the page size, and a zero
                // page size gives 0 instead of a division by zero. offsetOverflow keeps only the
                // fractional part: 1.7 gives 0.7, and -1.2 gives -0.2, because toInt truncates
                // toward zero.
                val offsetFromSnapped = if (pageSize == 0) 0f else w6.j.e(pagerState) / pageSize
                val offsetOverflow = offsetFromSnapped - offsetFromSnapped.toInt()
                // 0: closest page, 1: next page, 2: previous page
                when (w6.f_2.f(velocity, pagerState.p)) {
                    0 -> {
                        // When the fraction is past half a page, the lower bound is chosen only if
                        // not moving forward. Otherwise, if the offset reaches the smaller of
                        // pagerState.p in pixels and half of pagerState.l(), divided by
                        // pagerState.l(), the lower bound is chosen only if moving forward. Below
                        // both tests the bound nearer to zero wins: lower -30 and upper 50 gives
                        // -30.
                        val pickLower = if (abs(offsetOverflow) > 0.5f) {
                            !isForward
                        } else if (abs(offsetFromSnapped) >=
                            abs(min(pagerState.p.toPx(f0.g0_2.a), pagerState.l() / 2f) / pagerState.l())
                        ) {
                            isForward
                        } else {
                            abs(lowerBound) < abs(upperBound)
                        }
                        if (pickLower) lowerBound else upperBound
                    }
                    // These two results return a bound directly and never look at the offsets.
                    1 -> upperBound
                    2 -> lowerBound
                    else -> 0f
                }
            }
            // Kind 8 is a device limit card with a heading, the current plan and the captured
            // message. For plans that are not unlimited it adds a progress bar and a device count
            // line.
            8 -> {
                val message = captured1 as String
                val info = captured2 as DeviceLimitInfo
                val content: @Composable ColumnScope.() -> Unit = {
                    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.l
                        ) {
                            Icon(
                                Icons.Filled.AddCircle,
                                contentDescription = null,
                                modifier = Modifier.size(36.dp),
                                tint = Color(0xFF17598C)
                            )
                            Column {
                                Text(
                                    "\u041d\u0443\u0436\u043d\u043e \u0431\u043e\u043b\u044c\u0448\u0435 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432",
                                    fontWeight = FontWeight.e,
                                    style = MaterialTheme.typography.h
                                )
                                Text(
                                    "\u0421\u0435\u0439\u0447\u0430\u0441: \u00ab${info.currentPlan}\u00bb",
                                    color = SecondaryTextColor,
                                    style = MaterialTheme.typography.k
                                )
                            }
                        }
                        Text(message, color = SecondaryTextColor, style = MaterialTheme.typography.k)
                        if (!info.isUnlimited) {
                            // A null deviceLimit becomes 1 and any value below 1 is raised to 1,
                            // so a limit of 0 or -2 also passes 1 to DeviceProgress; the value
                            // passed on is never below 1.
                            val limit = info.deviceLimit ?: 1
                            val required = if (limit < 1) 1 else limit
                            LinearProgressIndicator(
                                progress = DeviceProgress(info, required, 1),
                                modifier = Modifier.fillMaxWidth()
                            )
                            // Unlike the value passed to DeviceProgress above, the count text
                            // shows a null deviceLimit as 0, so one null limit reads as 0 here and
                            // as 1 in the progress call.
                            Text(
                                "\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430: ${info.deviceCount} \u0438\u0437 ${info.deviceLimit ?: 0}",
                                color = SecondaryTextColor,
                                style = MaterialTheme.typography.l
                            )
                        }
                    }
                }
                runComposable(content, p1, p2, p3)
            }
            // Kind 9 lists the offered reschedule slots. It shows a fixed heading and hint, then
            // one tappable accent box per slot string, then a centered text link whose remembered
            // handler is built from the controller alone.
            9 -> {
                val slots = captured1 as List<String>
                val controller = captured2 as RescheduleController
                val content: @Composable ColumnScope.() -> Unit = {
                    Text(
                        "\u0418\u043d\u0436\u0435\u043d\u0435\u0440 \u043f\u0440\u0435\u0434\u043b\u043e\u0436\u0438\u043b \u0434\u0440\u0443\u0433\u043e\u0435 \u0432\u0440\u0435\u043c\u044f",
                        color = OdTextPrimary,
                        fontWeight = FontWeight.e
                    )
                    Text(
                        "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0443\u0434\u043e\u0431\u043d\u044b\u0439 \u0441\u043b\u043e\u0442 \u0438\u043b\u0438 \u043e\u0442\u043a\u043b\u043e\u043d\u0438\u0442\u0435 \u043f\u0435\u0440\u0435\u043d\u043e\u0441.",
                        color = OdTextSecondary,
                        fontSize = 12.sp
                    )
                    slots.forEachIndexed { index, slot ->
                        val onSlotClick = remember(controller, index) { IndexedAction(controller, index, 1) }
                        // Each box's click action is remembered per controller and slot index.
                        // IndexedAction receives the slot's position in the list, not the slot
                        // string.
                        Box(
                            Modifier.fillMaxWidth()
                                .background(OdAccent, RoundedCornerShape(12.dp))
                                .clickable(onClick = onSlotClick)
                                .padding(vertical = 12.dp),
                            contentAlignment = Alignment.f
                        ) {
                            // The label shown is formatSlot's result for the raw slot string.
                            Text(formatSlot(slot), color = Color.d, fontSize = 14.sp, fontWeight = FontWeight.e)
                        }
                    }
                    val onKeepClick = remember(controller) { app.http.SwitchLambda(24, controller) as () -> Unit }
                    Text(
                        "\u041e\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u0442\u0435\u043a\u0443\u0449\u0435\u0435 \u0432\u0440\u0435\u043c\u044f",
                        Modifier.fillMaxWidth().clickable(onClick = onKeepClick).padding(vertical = 6.dp),
                        color = OdLink,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.e,
                        textAlign = TextAlign.Center
                    )
                }
                runComposable(content, p1, p2, p3)
            }
            // Kind 12 is a sheet of saved addresses. It shows a fixed heading above a lazy list,
            // and the list content is b0.f2 built with 27, the captured address list and
            // captured2.
            12 -> {
                val addresses = captured1 as List<*>
                val content: @Composable ColumnScope.() -> Unit = {
                    Column(
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp)
                    ) {
                        Text(
                            "\u0421\u043e\u0445\u0440\u0430\u043d\u0451\u043d\u043d\u044b\u0435 \u0430\u0434\u0440\u0435\u0441\u0430",
                            style = MaterialTheme.typography.h
                        )
                        // The fixed 360 dp height gives the lazy list a bounded height whatever
                        // the parent's constraints are.
                        LazyColumn(
                            Modifier.fillMaxWidth().height(360.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            content = b0.f2(27, addresses, captured2) as LazyListScope.() -> Unit
                        )
                    }
                }
                runComposable(content, p1, p2, p3)
            }
            // Kind 16 is a measure block. It is called with the MeasureScope, the child Measurable
            // and the incoming Constraints, and it measures the child exactly once before
            // reporting a size.
            16 -> {
                val scope = p1 as MeasureScope
                val placeable = (p2 as Measurable).measure(p3 as Constraints)
                val isVisible = captured1 as (Any?) -> Boolean
                val transition = captured2 as Transition<*>
                // During the lookahead pass, a child whose transition target fails the predicate
                // reports zero size, while the main pass still reports the measured size. A 120x40
                // child whose target fails reports 0x0 in lookahead and 120x40 otherwise.
                val size = if (scope.isLookingAhead && !isVisible(transition.targetState)) {
                    IntSize.Zero
                } else {
                    IntSize(placeable.width, placeable.height)
                }
                // The alignment line map is empty, and placement is done by the block from
                // b0.k(placeable, 14).
                scope.layout(
                    size.width,
                    size.height,
                    emptyMap(),
                    b0.k(placeable, 14) as Placeable.PlacementScope.() -> Unit
                )
            }
            else -> {
                // Every remaining kind builds context menu content. A ContextMenuScope is
                // remembered across compositions, and its a collection is cleared on every
                // composition before captured1 fills the scope again, so entries added by earlier
                // compositions do not pile up. The scope is then drawn with the ContextMenuColors
                // in captured2.
                val content: @Composable ColumnScope.() -> Unit = {
                    val menuScope = remember { ContextMenuScope() }
                    menuScope.a.clear()
                    (captured1 as (ContextMenuScope) -> Unit).invoke(menuScope)
                    menuScope.a(captured2 as ContextMenuColors)
                }
                runComposable(content, p1, p2, p3)
            }
        }
    }

    /**
     * Kind 10 shows a tappable contact row for the order's engineer, with an avatar, a name, a
     * fixed caption and a chat icon. Clicking anywhere in the row runs captured1.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildChatContactSurface(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onClick = captured1 as () -> Unit
        val order = captured2 as OrderDetails
        val content: @Composable ColumnScope.() -> Unit = {
            val engineer = order.engineerProfile
            Row(
                Modifier.fillMaxWidth().clickable(onClick = onClick),
                verticalAlignment = Alignment.l
            ) {
                // A null engineer profile passes a null photo URL to EngineerAvatar.
                EngineerAvatar(engineer?.photoUrl)
                Spacer(Modifier.width(12.dp))
                // weight(1f) gives the text column the width that is left over, so the icon stays
                // at the end of the row.
                Column(Modifier.weight(1f)) {
                    // The name falls back from the engineer record to order.engineerUsername, then to
                    // a fixed label.
                    Text(
                        engineer?.displayTitle ?: order.engineerUsername ?: "\u0418\u043d\u0436\u0435\u043d\u0435\u0440",
                        color = OdTextPrimary,
                        fontWeight = FontWeight.e
                    )
                    Text(
                        "\u041d\u0430\u043f\u0438\u0441\u0430\u0442\u044c \u0432 \u0447\u0430\u0442",
                        color = OdTextSecondary,
                        fontSize = 12.sp
                    )
                }
                // The icon sits on a 36 dp circle filled with the accent color at 0.12 alpha. Its
                // 8 dp padding makes the glyph smaller than the circle behind it.
                Icon(
                    Icons.AutoMirrored.Outlined.Chat,
                    contentDescription = null,
                    modifier = Modifier.size(36.dp)
                        .background(OdAccent.copy(alpha = 0.12f), CircleShape)
                        .padding(8.dp),
                    tint = OdAccent
                )
            }
        }
        return runComposable(content, p1, p2, p3)
    }

    /**
     * Kind 11 shows one document row with an icon, a fixed title and a PDF tag. Its click handler
     * is built from the ColumnScope receiver, the UriHandler in captured1 and the URL string in
     * captured2.
     */
    private fun buildActPdfSurface(p1: Any?, p2: Any?, p3: Any?): Any? {
        val documentSource = captured1 as UriHandler
        val documentUrl = captured2 as String
        val content: @Composable ColumnScope.() -> Unit = {
            Row(
                Modifier.fillMaxWidth().clickable(onClick = ClickHandler(this, documentSource, documentUrl) as () -> Unit),
                verticalAlignment = Alignment.l
            ) {
                Icon(Icons.Outlined.Description, contentDescription = null, tint = OdAccent)
                Spacer(Modifier.width(10.dp))
                // weight(1f) lets the title fill the free width, which pushes the PDF tag to the
                // end of the row.
                Text(
                    "\u0410\u043a\u0442 \u0432\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u043d\u044b\u0445 \u0440\u0430\u0431\u043e\u0442",
                    Modifier.weight(1f),
                    color = OdTextPrimary,
                    fontWeight = FontWeight.e
                )
                Text("PDF", color = OdTextSecondary, fontSize = 12.sp, fontWeight = FontWeight.f)
            }
        }
        return runComposable(content, p1, p2, p3)
    }

    /**
     * Kind 13 adds one DropdownMenuItem for each entry of menuOptions, showing the entry's label.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildDropdownItems(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onSelect = captured1 as (String) -> Unit
        val menuState = captured2 as MutableState<*>
        val content: @Composable ColumnScope.() -> Unit = {
            for ((key, label) in menuOptions) {
                // The click action is remembered per callback and key, so each item keeps its
                // handler across recompositions. The handler carries the callback, the entry's key
                // and the menu state.
                val onItemClick = remember(onSelect, key) { SelectOptionAction(onSelect, key, menuState) as () -> Unit }
                DropdownMenuItem(text = { Text(label) }, onClick = onItemClick)
            }
        }
        return runComposable(content, p1, p2, p3)
    }

    /**
     * Kind 14 is a composed modifier for tap handling. It keeps a pressed-interaction slot in
     * state, registers a DisposableEffect keyed on the interaction source with an effect built by
     * j0.e_2 from that slot, and installs pointer input keyed on the same source. The interaction
     * source may be null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildDraggableModifier(p1: Any?, p2: Any?, p3: Any?): Any? {
        val onTap = captured1 as (Offset) -> Unit
        val interactionSource = captured2 as MutableInteractionSource?
        val factory: @Composable Modifier.() -> Modifier = {
            val scope = rememberCoroutineScope()
            val pressedInteraction = remember { mutableStateOf<Any?>(null) }
            val onTapState = rememberUpdatedState(onTap)
            val disposeEffect = remember(interactionSource) { j0.e_2(3, pressedInteraction, interactionSource) }
            DisposableEffect(
                interactionSource,
                disposeEffect as DisposableEffectScope.() -> DisposableEffectResult
            )
            val gesture = remember(scope, interactionSource, onTapState) {
                // onTap is held in a State from rememberUpdatedState, so the remembered gesture
                // reads the newest callback without being rebuilt. Only a new coroutine scope or
                // interaction source creates a new gesture.
                TapPressGesture(scope, pressedInteraction, interactionSource, onTapState, null)
            }
            Modifier.pointerInput(interactionSource, gesture)
        }
        return runComposable(factory, p1, p2, p3)
    }

    /**
     * Kind 15 builds a modifier that animates an Offset. A derived state follows captured1, an
     * Animatable starts at that state's first value, and a TargetFollower moves the animatable
     * toward later targets. captured2 then receives a lambda that reads the animated value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun buildColorTransitionModifier(p1: Any?, p2: Any?, p3: Any?): Any? {
        val targetCalculation = captured1 as () -> Offset
        val platformModifier = captured2 as (() -> Offset) -> Modifier
        val factory: @Composable Modifier.() -> Modifier = {
            val targetValue = remember { derivedStateOf(targetCalculation) }
            val animatable = remember { Animatable(targetValue.value, n0.a0_2.b, n0.a0_2.c) }
            val follow = remember(animatable) { TargetFollower(targetValue, animatable, null, 21) }
            LaunchedEffect(Unit, follow)
            val animatedValue = animatable.asState()
            platformModifier { animatedValue.value }
        }
        return runComposable(factory, p1, p2, p3)
    }

    /**
     * Kind 17 builds a modifier from an Indication. It calls the deprecated
     * rememberUpdatedInstance with the captured interaction source, and remembers w.m0_2 per
     * returned instance, so that wrapper is recreated only when the instance changes.
     */
    @Suppress("DEPRECATION_ERROR")
    private fun rememberKeyedValue(p1: Any?, p2: Any?, p3: Any?): Any? {
        val indication = captured1 as Indication
        val interactionSource = captured2 as InteractionSource
        val factory: @Composable Modifier.() -> Modifier = {
            val instance = indication.rememberUpdatedInstance(interactionSource)
            remember(instance) { w.m0_2(instance) }
        }
        return runComposable(factory, p1, p2, p3)
    }

    /**
     * Holds two composable function references and two static entry points. Each entry point casts
     * its reference to a five-argument function and calls it with the three real arguments
     * followed by the composer and the change flags.
     */
    companion object {
        private val locationList: @Composable (List<app.order.OrderLocation>, () -> Unit, app.ui.f2) -> Unit = ::LocationListContent
        private val inputRow: @Composable (String, app.forms.FieldHandler, app.forms.FieldHandler) -> Unit = ::InputRowContent

        /**
         * Forwards the location list, the add callback and the pick handler to
         * LocationListContent.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun LocationList(locations: List<app.order.OrderLocation>, onAdd: () -> Unit, onPick: app.ui.f2, composer: androidx.compose.runtime.Composer, changed: Int) =
            (locationList as (Any?, Any?, Any?, androidx.compose.runtime.Composer, Int) -> Unit)(locations, onAdd, onPick, composer, changed)

        /**
         * Forwards the current text and the two field handlers to InputRowContent.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun InputRow(value: String, onValueChange: app.forms.FieldHandler, onSend: app.forms.FieldHandler, composer: androidx.compose.runtime.Composer, changed: Int) =
            (inputRow as (Any?, Any?, Any?, androidx.compose.runtime.Composer, Int) -> Unit)(value, onValueChange, onSend, composer, changed)
    }
}
