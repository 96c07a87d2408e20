/*
 * Packs twenty-five numbered two-argument callbacks and one fallback into a single class. Each
 * constructor stores an id and one captured object. invoke switches on the id, casts both
 * arguments and the capture to the types that branch expects, and runs it. Most branches emit
 * Compose UI: a catalog statistics column, a card, a header row, an order item list, text labels
 * and an icon button. Others handle layer drawing, a modifier fold, a coroutine-context fold for
 * flow emissions, bottom-sheet anchors, snapshot change sets and drag input. No state is kept
 * between calls except what branches such as 0, 20 and 23 write into the captured object.
 */
package app.order

import android.graphics.RectF
import androidx.compose.foundation.layout.LayoutWeightElement
import app.device.ui.BackAction
import app.marketplace.CatalogSummary
import app.marketplace.ListItem
import app.marketplace.MenuOption
import app.marketplace.OrderDetails
import app.shop.ui.ShopIcons
import app.shop.ui.ShopTheme
import app.ui.ClickLambda
import app.ui.ContentLambda
import app.ui.icons.IconSingletons
import app.order.e_2
import i2.j
import app.order.l0_2
import t0.a5_2
import t0.c7_2
import t0.n4_2
import t0.q9_2
import t0.r5_2
import t0.r6_2
import t0.t4_2
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.gestures.DragGestureNode
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * Every constructor passes arity 2 to the Lambda base, matching the two-argument invoke. invoke is
 * the only member overridden here.
 */
class OrderScreenLambda : kotlin.jvm.internal.Lambda<Any?>, yf.e_2 {
    /**
     * Selects which branch of invoke runs. Values 0 to 24 have their own branch, and every other
     * value, negative ones included, falls through to the icon-button branch.
     */
    @JvmField
    val id: Int

    /**
     * The one captured object, which each branch casts to its own type, such as NodeCoordinator
     * for 0, Recomposer for 20 or DragGestureNode for 23. A capture of the wrong type throws
     * ClassCastException when the branch is invoked, not when the object is constructed.
     */
    @JvmField
    val capture: Any?

    constructor(id: Int, capture: Any?) : super(2) {
        this.id = id
        this.capture = capture
    }

    /**
     * The casts of first and second happen inside each branch, so a caller must pass the argument
     * types that fit the id it built with. Branches 9, 12, 13, 16, 18 and 24 return a computed
     * value, and all other branches return Unit.a.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        when (id) {
            0 -> {
                val canvas = first as Canvas
                val layer = second as GraphicsLayer
                val coordinator = capture as NodeCoordinator
                // C is written on both paths: false after the observed drawing and true when F()
                // is false. It therefore always reflects the latest call.
                val layoutNode = coordinator.l
                if (layoutNode.F()) {
                    val snapshotObserver = (l0_2.a(layoutNode) as AndroidComposeView).getSnapshotObserver()
                    // e8.b2_2 is built from the coordinator, canvas and layer and is handed to the
                    // owning view's snapshot observer together with the coordinator and e_2.h.
                    snapshotObserver.a(coordinator, e_2.h, e8.b2_2(coordinator, canvas, layer, 19))
                    coordinator.C = false
                } else {
                    coordinator.C = true
                }
                return Unit.a
            }
            1 -> {
                val composer = first as Composer
                // Only when the bits under mask 0xb equal 2 and F() is true does this branch call
                // S() and emit nothing. For example, 6 gives 2 under the mask and can skip, while
                // 3 gives 3 and always emits.
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    val spacing = b0.j.i(6f)
                    // The cast is to a nullable type, so a null capture still renders. Each count
                    // below falls back to 0 when the summary or its counts object is null.
                    val summary = capture as CatalogSummary?
                    val modifier = Modifier.Companion
                    // Column measure policy built from the spacing b0.j.i(6f) and the alignment
                    // j1.b_2.n.
                    val columnPolicy = b0.w_2.a(spacing, j1.b_2.n, composer, 6)
                    val composerImpl = composer as Composer
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = j1.a_2.c(modifier, composer)
                    val nodeFactory = j.b
                    // Node emission keeps a fixed order. c0() opens the node, and m() builds it
                    // from the factory when O is true, with l0() used otherwise. Policy, locals,
                    // hash and modifier are then written through x0.d_2.W, and r(true) closes the
                    // node. Branches 1, 3 and 4 repeat this order for every node.
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    x0.d_2.W(columnPolicy, composer, j.f)
                    x0.d_2.W(localMap, composer, j.e)
                    val setHash = j.g
                    // The hash read from P before the node opened is written through qc.d_2.v when
                    // O is true or when O() no longer equals it.
                    if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                        qc.d_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    x0.d_2.W(materialized, composer, j.d)
                    val bold = w2.r_2.e
                    // Bold heading in ShopTheme.textPrimary. The trailing integers go to q9_2.b
                    // unchanged.
                    q9_2.b("\u041a\u0430\u0442\u0430\u043b\u043e\u0433", null, ShopTheme.textPrimary, 0L, bold, 0L, null, null,
                            0L, 0, false, 0, 0, null, composer, 196998, 0, 131034)
                    val active = summary?.counts?.active ?: 0
                    ShopTheme.StatRow("\u0410\u043a\u0442\u0438\u0432\u043d\u044b\u0435", active.toString(), composer, 6)
                    val outOfStock = summary?.counts?.outOfStock ?: 0
                    ShopTheme.StatRow("\u041d\u0435\u0442 \u0432 \u043d\u0430\u043b\u0438\u0447\u0438\u0438",
                            outOfStock.toString(), composer, 6)
                    val total = summary?.counts?.total ?: 0
                    ShopTheme.StatRow("\u0412\u0441\u0435\u0433\u043e", total.toString(), composer, 6)
                    // Closes the column, so the heading and the three StatRow children are its
                    // only children.
                    composerImpl.r(true)
                }
                return Unit.a
            }
            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    val containerColor = ShopTheme.cardContainer
                    val contentColor = ShopTheme.textPrimary
                    val state = capture as MutableIntState
                    // r5_2.a receives the card container and content colors plus content made by
                    // f1.b_2.b under key -1027720557, which wraps ContentLambda over the captured
                    // MutableIntState.
                    r5_2.a(null, containerColor, contentColor, 0, null,
                            f1.b_2.b(-1027720557, ContentLambda(state, 1), composer), composer, 200112)
                }
                return Unit.a
            }
            3 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    // The header modifier starts from layout.d_2.e with 1.0f, adds
                    // ShopTheme.headerBackground with q1.n1_2.a, then applies 4f twice through
                    // a_2.k.
                    val background = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.d_2.e(Modifier.Companion, 1.0f),
                            ShopTheme.headerBackground, q1.n1_2.a)
                    val padding = 4f
                    val paddedModifier = androidx.compose.foundation.layout.a_2.k(background, padding, padding)
                    val verticalAlignment = j1.b_2.l
                    val onBack = capture as BackAction
                    // Row policy from b0.j.a and j1.b_2.l. The row follows the same emission order
                    // as the catalog column, with the padded header modifier as its node modifier.
                    val rowPolicy = b0.s1_2.a(b0.j.a, verticalAlignment, composer, 48)
                    val composerImpl = composer as Composer
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = j1.a_2.c(paddedModifier, composer)
                    val nodeFactory = j.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    x0.d_2.W(rowPolicy, composer, j.f)
                    x0.d_2.W(localMap, composer, j.e)
                    val setHash = j.g
                    if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                        qc.d_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    x0.d_2.W(materialized, composer, j.d)
                    // The back icon button receives the captured BackAction as its first argument
                    // and ShopIcons.backIcon as its icon.
                    n4_2.h(onBack, null, false, null, ShopIcons.backIcon, composer, 196608, 30)
                    val bold = w2.r_2.e
                    // With weight 1.0f the positive check passes, and the clamp keeps 1.0f because
                    // it is below Float.MAX_VALUE. The title therefore gets
                    // LayoutWeightElement(1.0f, true) and fills the row space left beside the back
                    // button.
                    if (!(1.0f > 0.0)) {
                        val message = ee.t_2.g("invalid weight ", 1.0f, "; must be greater than zero").toString()
                        throw IllegalArgumentException(message)
                    }
                    q9_2.b("\u0414\u0435\u0442\u0430\u043b\u0438 \u0437\u0430\u043a\u0430\u0437\u0430",
                            LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true),
                            ShopTheme.textPrimary, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            196998, 0, 131032)
                    composerImpl.r(true)
                }
                return Unit.a
            }
            4 -> {
                val composer = first as Composer
                // flags and alignStart are read before the skip test because alignStart is reused
                // later by each item's inner text column.
                val flags = (second as Number).toInt()
                val alignStart = j1.b_2.n
                if ((flags and 0xb) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    val spacing = b0.j.i(8f)
                    val details = capture as OrderDetails
                    val modifier = Modifier.Companion
                    val columnPolicy = b0.w_2.a(spacing, alignStart, composer, 6)
                    val composerImpl = composer as Composer
                    val compositeKeyHash = composerImpl.P
                    val localMap = composerImpl.n()
                    val materialized = j1.a_2.c(modifier, composer)
                    val nodeFactory = j.b
                    composerImpl.c0()
                    if (composerImpl.O) {
                        composerImpl.m(nodeFactory)
                    } else {
                        composerImpl.l0()
                    }
                    x0.d_2.W(columnPolicy, composer, j.f)
                    x0.d_2.W(localMap, composer, j.e)
                    val setHash = j.g
                    if (composerImpl.O || composerImpl.O() != compositeKeyHash) {
                        qc.d_2.v(compositeKeyHash, composerImpl, compositeKeyHash, setHash)
                    }
                    x0.d_2.W(materialized, composer, j.d)
                    val bold = w2.r_2.e
                    q9_2.b("\u0421\u043e\u0441\u0442\u0430\u0432 \u0437\u0430\u043a\u0430\u0437\u0430", null,
                            ShopTheme.textPrimary, 0L, bold, 0L, null, null, 0L, 0, false, 0, 0, null, composer,
                            196998, 0, 131034)
                    // Z(1342601956) opens a group around the item loop, and r(false) after the
                    // loop closes it. Each item adds one row node and one nested text-column node
                    // inside that group.
                    composerImpl.Z(1342601956)
                    // An empty items list leaves only the heading in the column.
                    for (item in details.items) {
                        val verticalAlignment = j1.b_2.l
                        val rowModifier = Modifier.Companion
                        val rowPolicy = b0.s1_2.a(b0.j.a, verticalAlignment, composer, 48)
                        val rowHash = composerImpl.P
                        val rowLocals = composerImpl.n()
                        val rowMaterialized = j1.a_2.c(rowModifier, composer)
                        val rowFactory = j.b
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.m(rowFactory)
                        } else {
                            composerImpl.l0()
                        }
                        val setMeasurePolicy = j.f
                        x0.d_2.W(rowPolicy, composer, setMeasurePolicy)
                        val setLocals = j.e
                        x0.d_2.W(rowLocals, composer, setLocals)
                        val setRowHash = j.g
                        if (composerImpl.O || composerImpl.O() != rowHash) {
                            qc.d_2.v(rowHash, composerImpl, rowHash, setRowHash)
                        }
                        val setModifier = j.d
                        x0.d_2.W(rowMaterialized, composer, setModifier)
                        // Row children in order are the product image at 52f, a b0.c_2.b spacer
                        // with a 12f modifier, the weighted text column, and the price text.
                        ShopTheme.ProductImage(item.image, 52f, composer, 48)
                        b0.c_2.b(androidx.compose.foundation.layout.d_2.s(rowModifier, 12f), composer)
                        if (!(1.0f > 0.0)) {
                            val message = ee.t_2.g("invalid weight ", 1.0f, "; must be greater than zero").toString()
                            throw IllegalArgumentException(message)
                        }
                        val weightElement = LayoutWeightElement(if (1.0f > Float.MAX_VALUE)
                            Float.MAX_VALUE else 1.0f, true)
                        // The inner text column reuses the row's factory and setter references but
                        // reads its own hash and locals just before its own c0().
                        val textColumnPolicy = b0.w_2.a(b0.j.c, alignStart, composer, 0)
                        val textColumnHash = composerImpl.P
                        val textColumnLocals = composerImpl.n()
                        val textColumnMaterialized = j1.a_2.c(weightElement, composer)
                        composerImpl.c0()
                        if (composerImpl.O) {
                            composerImpl.m(rowFactory)
                        } else {
                            composerImpl.l0()
                        }
                        x0.d_2.W(textColumnPolicy, composer, setMeasurePolicy)
                        x0.d_2.W(textColumnLocals, composer, setLocals)
                        if (composerImpl.O || composerImpl.O() != textColumnHash) {
                            qc.d_2.v(textColumnHash, composerImpl, textColumnHash, setRowHash)
                        }
                        x0.d_2.W(textColumnMaterialized, composer, setModifier)
                        // A null name is replaced by a fixed fallback string. The name text passes
                        // 2 in two integer slots where the other texts pass 0.
                        var name = item.name
                        if (name == null) {
                            name = "\u0422\u043e\u0432\u0430\u0440"
                        }
                        val nameWeight = w2.r_2.e
                        val textColor = ShopTheme.textPrimary
                        q9_2.b(name, null, textColor, 0L, nameWeight, 0L, null, null, 0L, 2, false, 2, 0, null, composer,
                                196992, 3120, 120794)
                        val quantity = item.quantity
                        // A null quantity becomes 0, and a2.a_2.l places it between a fixed prefix
                        // and suffix. The text uses ShopTheme.textSecondary at size fe.c_2.X(12).
                        q9_2.b(a2.a_2.l(quantity ?: 0, "\u041a\u043e\u043b-\u0432\u043e: ",
                                " \u0448\u0442"), null, ShopTheme.textSecondary, fe.c_2.X(12), null, 0L, null, null, 0L,
                                0, false, 0, 0, null, composer, 3456, 0, 131058)
                        // Closes the text column, so the price text below is emitted into the row
                        // after the weighted column.
                        composerImpl.r(true)
                        q9_2.b(ShopTheme.formatPrice(item.price), null, textColor, 0L, w2.r_2.f, 0L, null, null, 0L, 0,
                                false, 0, 0, null, composer, 196992, 0, 131034)
                        // Closes the item row opened at the top of this iteration.
                        composerImpl.r(true)
                    }
                    // The group from Z is closed before the column because it was opened inside
                    // the column. r(true) then ends the column.
                    composerImpl.r(false)
                    composerImpl.r(true)
                }
                return Unit.a
            }
            5 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    // Shows the ListItem title with every other text parameter left at zero or
                    // null.
                    q9_2.b((capture as ListItem).title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 131070)
                }
                return Unit.a
            }
            6 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    // Same as branch 5, but for a MenuOption title.
                    q9_2.b((capture as MenuOption).title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            composer, 0, 0, 131070)
                }
                return Unit.a
            }
            7 -> {
                val composer = first as Composer
                // No skip test here. x0.d_2.a0(1) is passed whatever second holds, and branches
                // 11, 15 and 19 do the same.
                j0.i0_2.e(capture as TextFieldSelectionManager, composer, x0.d_2.a0(1))
                return Unit.a
            }
            8 -> {
                // Only the a field of the Offset is forwarded to j0.v0_2.d. first is never read.
                val dragAmount = (second as Offset).a
                (capture as j0.v0_2).d(dragAmount)
                return Unit.a
            }
            9 -> {
                val accumulated = first as Modifier
                var element: Modifier = second as Modifier.Element
                val composer = capture as Composer
                // For a j1.l_2 element, its factory c is called with Modifier.Companion, the
                // captured composer and 0, and the result goes through j1.a_2.b before combining.
                // Any other element is combined as it is.
                if (element is j1.l_2) {
                    val factory = element.c
                    @Suppress("UNCHECKED_CAST")
                    element = j1.a_2.b((factory as yf.f_2<Any?, Any?, Any?, Any?>)
                            .a(Modifier.Companion, composer, 0) as Modifier, composer)
                }
                // Works as a fold step: the modifier built so far is combined with this element
                // through g, and the result is the new accumulator.
                return accumulated.g(element)
            }
            10 -> {
                val composer = first as Composer
                // This branch, 14 and 17 test mask 3 instead of 0xb. Values 2 and 6 both give 2
                // under mask 3, so either lets S() run when F() is true.
                if (((second as Number).toInt() and 3) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    (capture as j2.a_2).a(0, composer)
                }
                return Unit.a
            }
            11 -> {
                val composer = first as Composer
                (capture as j2.v1_2).a(x0.d_2.a0(1), composer)
                return Unit.a
            }
            12 -> {
                // Fold step over a CoroutineContext. first is the running count, second is one
                // element, and the captured mg.p_2 holds a context e that is looked up by the same
                // key.
                val count = (first as Number).toInt()
                val element = second as CoroutineContext.Element
                val key = element.getKey()
                // The captured context's element for this key, or null when l(key) finds none.
                val collectElement = (capture as mg.p_2).e.l(key)
                // The ig.t_2.b key gets a parent walk instead of an identity test.
                if (key === ig.t_2.b) {
                    val collectJob = collectElement as Job?
                    // Walks up the emitting job's parents to find the first one that is not a scoped wrapper
                    var emissionParent: Any? = null
                    var job = element as Job?
                    while (job != null) {
                        if (job === collectJob || job !is Job) {
                            emissionParent = job
                            break
                        }
                        job = job.getParent()
                    }
                    // Throws with both jobs named in the message whenever the walk stops at
                    // anything other than collectJob. This includes running off the top with null
                    // while collectJob is set.
                    if (emissionParent !== collectJob) {
                        val message = ("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "
                                + emissionParent + ", expected child of " + collectJob
                                + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
                                .toString()
                        throw IllegalStateException(message)
                    }
                    // For this key a null collectJob adds nothing, and otherwise the count goes up
                    // by one.
                    return if (collectJob != null) count + 1 else count
                }
                // Any other key adds one only when the element is the very same object as the
                // captured one. A mismatch returns Int.MIN_VALUE, and later steps add 1 to that,
                // so three elements with one mismatch end near Int.MIN_VALUE instead of 3.
                return if (element !== collectElement) Int.MIN_VALUE else count + 1
            }
            13 -> {
                val rect = first as RectF
                val otherRect = second as RectF
                // Both RectF values go through q1.n1_2.A, and the branch returns whatever
                // r2.j0_2.b returns.
                return (capture as r2.j0_2).b(q1.n1_2.A(rect), q1.n1_2.A(otherRect))
            }
            14 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    // Passes field j of the captured Typography and y6.b_2.b to q9_2.a. The
                    // Typography constructor below builds exactly this branch.
                    q9_2.a((capture as Typography).j, y6.b_2.b, composer, 0)
                }
                return Unit.a
            }
            15 -> {
                val composer = first as Composer
                (capture as t4_2).a(x0.d_2.a0(1), composer)
                return Unit.a
            }
            16 -> {
                // first supplies the measured size and second supplies the constraints, whose max
                // height feeds the anchor builder.
                val size = (first as IntSize).a
                val constraints = (second as Constraints).a_3
                var target = SheetValue.Hidden
                val maxHeight = Constraints.g(constraints)
                val sheetState = capture as SheetState
                // a5_2 fills a fresh u0.c0_2, whose map a lists the anchors that exist for this
                // size. That map is then wrapped in u0.n0_2 for the result.
                val anchorsBuilder = a5_2(maxHeight, size, sheetState)
                val config = u0.c0_2()
                anchorsBuilder.invoke(config)
                val anchorsMap = config.a
                val anchors = u0.n0_2(anchorsMap)
                // In Material 3's SheetValue order, ordinal 0 is Hidden, 1 is Expanded and 2 is
                // PartiallyExpanded, so a hidden sheet keeps the target Hidden.
                val ordinal = (sheetState.b.h.getValue() as SheetValue).ordinal
                // Keeps the sheet hidden, otherwise prefers the partially expanded anchor over the expanded one
                if (ordinal != 0) {
                    if (ordinal != 1 && ordinal != 2) {
                        // Any ordinal outside 0 to 2 throws cc.m_2(5).
                        throw cc.m_2(5)
                    }
                    // Example: when the current value is Expanded and the anchors hold only Hidden
                    // and Expanded, the PartiallyExpanded lookup fails and Expanded is chosen.
                    // With neither key present, the target stays Hidden.
                    var candidate = SheetValue.PartiallyExpanded
                    if (!anchorsMap.containsKey(candidate)) {
                        candidate = SheetValue.Expanded
                        if (anchorsMap.containsKey(candidate)) {
                            target = candidate
                        }
                    } else {
                        target = candidate
                    }
                }
                // The target is either Hidden or a key present in anchorsMap.
                return Pair<Any?, Any?>(anchors, target)
            }
            17 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    // The modifier is tagged "indicatorRipple", then passed through n1.e_2.d with
                    // c7_2.a(5, composer). androidx.compose.foundation.d_2.a then adds the
                    // captured u0.p0 and r6_2.a(false, 0.0f, ...), and b0.q_2.a emits the result.
                    val modifier = androidx.compose.ui.layout.a_2.c(Modifier.Companion, "indicatorRipple")
                    val indicatorToken = w0.n_2.a
                    b0.q_2.a(androidx.compose.foundation.d_2.a(n1.e_2.d(modifier, c7_2.a(5, composer)), capture as u0.p0,
                            r6_2.a(false, 0.0f, composer, 0, 7)), composer, 0)
                }
                return Unit.a
            }
            18 -> {
                val current = first as EnterExitState
                val targetState = second as EnterExitState
                val postExit = EnterExitState.PostExit
                // True only when both states are PostExit and field d of the exit transition's c
                // is false. Every other pair gives false.
                return current == postExit && targetState == postExit && !((capture as ExitTransition) as u.g0_2).c.d
            }
            19 -> {
                val composer = first as Composer
                (capture as v.m0_2).a(x0.d_2.a0(1), composer)
                return Unit.a
            }
            20 -> {
                // The changed set is handled under the lock recomposer.b, and only while the state
                // compares at or above Idle. Otherwise nothing is added and no continuation is
                // resumed.
                val changed = first as Set<*>
                val recomposer = capture as Recomposer
                var continuation: Any? = null
                synchronized(recomposer.b) {
                    if ((recomposer.r.getValue() as Recomposer.State).compareTo(Recomposer.State.Idle) >= 0) {
                        // Each value is added to g unless it is an h1.z_2 whose c(1) returns
                        // false.
                        val pending = recomposer.g
                        if (changed is z0.f_2<*>) {
                            val scatterSet = changed.a
                            val elements = scatterSet.b
                            val metadata = scatterSet.a
                            // A metadata array of size 1 gives lastGroup -1, so the scan is
                            // skipped. For size 3, lastGroup is 1: group 0 covers 8 slots, group 1
                            // covers 7, and the loop then stops.
                            val lastGroup = metadata.size - 2
                            if (lastGroup >= 0) {
                                // Scans the metadata groups, eight slots per word, for occupied slots
                                var group = 0
                                while (true) {
                                    var word = metadata[group]
                                    // When the masked word equals the constant, the whole group of
                                    // slots is passed over without reading any element.
                                    if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                        // Gives 8 for each group before lastGroup, because a
                                        // negative difference inverts to a value with a clear top
                                        // bit. At lastGroup the inverse is -1, which gives 7.
                                        val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                        for (slot in 0 until slotCount) {
                                            // A slot is read only when its low byte is below 128.
                                            // The element index is group * 8 + slot, so group 2,
                                            // slot 5 reads elements[21].
                                            if ((word and 0xffL) < 128L) {
                                                val value = elements[(group shl 3) + slot]
                                                if (value !is h1.z_2 || value.c(1)) {
                                                    pending.a(value)
                                                }
                                            }
                                            // Shifts the next slot's byte into the low 8 bits.
                                            word = word shr 8
                                        }
                                        if (slotCount != 8) {
                                            break
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break
                                    }
                                    group++
                                }
                            }
                        } else {
                            // For any other Set, the same c(1) filter is applied by plain
                            // iteration.
                            for (value in changed) {
                                if (value is h1.z_2 && !value.c(1)) {
                                    continue
                                }
                                pending.a(value)
                            }
                        }
                        // t() runs under the lock after all values are added. A non-null result is
                        // resumed with Unit.a through d only after the lock is released.
                        continuation = recomposer.t()
                    }
                }
                if (continuation != null) {
                    val unit = Unit.a
                    (continuation as CancellableContinuation<Any?>).d(unit)
                }
                return Unit.a
            }
            21 -> {
                // Uses the same slot scan as branch 20 but filters with c(4) and takes no lock. On
                // the first value that passes, the whole set is passed to the captured Channel's
                // j, so there is at most one call per invoke.
                val changed = first as Set<*>
                if (changed is z0.f_2<*>) {
                    val scatterSet = changed.a
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastGroup = metadata.size - 2
                    if (lastGroup >= 0) {
                        var group = 0
                        while (true) {
                            var word = metadata[group]
                            if (((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L) != -9187201950435737472L) {
                                val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                                for (slot in 0 until slotCount) {
                                    if ((word and 0xffL) < 128L) {
                                        val value = elements[(group shl 3) + slot]
                                        if (value !is h1.z_2 || value.c(4)) {
                                            (capture as Channel<Any?>).j(changed)
                                            return Unit.a
                                        }
                                    }
                                    word = word shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (group == lastGroup) {
                                break
                            }
                            group++
                        }
                    }
                    return Unit.a
                }
                // An empty Collection returns at once. For other iterables the loop skips h1.z_2
                // values whose c(4) is false and stops on the first other value.
                val iterable = changed as Iterable<*>
                if (iterable is Collection<*> && iterable.isEmpty()) {
                    return Unit.a
                }
                val iterator = iterable.iterator()
                while (true) {
                    if (iterator.hasNext()) {
                        val value = iterator.next()
                        if (value is h1.z_2 && !value.c(4)) {
                            continue
                        }
                        break
                    }
                    // Reached when the iterator runs out without a passing value, so nothing is
                    // sent.
                    return Unit.a
                }
                (capture as Channel<Any?>).j(changed)
                return Unit.a
            }
            22 -> {
                val change = first as PointerInputChange
                val state = capture as j0.p0
                // The change's position c is handed to state.f.a. second is not read.
                val position = change.c
                state.f.a(position)
                return Unit.a
            }
            23 -> {
                val change = first as PointerInputChange
                val delta = (second as Offset).a
                val node = capture as DragGestureNode
                @Suppress("UNCHECKED_CAST")
                if ((node.q as yf.c_2<Any?, Any?>).invoke(change) as Boolean) {
                    // Setup runs only while v is false. If t is missing it is created by ag.a_2.a
                    // with Int.MAX_VALUE, v is set, and ig.z_2.q is called with node.y0() and
                    // y.d0_2(node, null). Later events only send.
                    if (!node.v) {
                        if (node.t == null) {
                            node.t = ag.a_2.a(Int.MAX_VALUE, 6, null)
                        }
                        node.v = true
                        ig.z_2.q(node.y0(), null, y.d0_2(node, null), 3)
                    }
                    val position = change.c
                    // Math.signum gives -1, 0 or 1 per axis, so a zero position coordinate drops
                    // that axis of the delta. Example: position (-10, 5) and delta (3, 4) give
                    // signs (-1, 1) and a scaled delta (-3, 4), which Offset.g then combines with
                    // the position.
                    val signX = Math.signum(Offset.d(position))
                    val signY = Math.signum(Offset.e(position))
                    // Applies the delta in the direction of the pointer position
                    val adjusted = Offset.g(position, n0.e0_2.d(Offset.d(delta) * signX, Offset.e(delta) * signY))
                    // Sends only when t exists, with the adjusted offset wrapped in y.p_2 before j
                    // is called.
                    val channel = node.t
                    if (channel != null) {
                        channel.j(y.p_2(adjusted))
                    }
                }
                return Unit.a
            }
            24 -> {
                val deltaX = (first as Number).toFloat()
                val deltaY = (second as Number).toFloat()
                val node = capture as y.e1_2
                // ig.z_2.q is called with node.y0() and a y.d1_2 built from both deltas, and true
                // is returned right after that call.
                ig.z_2.q(node.y0(), null, y.d1_2(node, deltaX, deltaY, null), 3)
                return true
            }
            else -> {
                // Reached for every id not matched above. It shows an icon button whose click
                // handler is ClickLambda(launcher, 5) and whose icon is IconSingletons.icon.
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as Composer).F()) {
                    composer.S()
                } else {
                    val launcher = capture as ActivityResultLauncher<Any?>
                    n4_2.b(ClickLambda(launcher, 5), null, false, null, null, null, null, null, IconSingletons.icon,
                            composer, 805306368, 510)
                }
                return Unit.a
            }
        }
    }

    /**
     * Stores capture and id in the opposite argument order from the primary constructor.
     */
    constructor(capture: Any?, tag: Int, id: Int) : super(2) {
        this.id = id
        this.capture = capture
    }

    /**
     * Fixes id to 14, so invoke passes the given Typography's j field to q9_2.a.
     */
    constructor(state: Typography) : super(2) {
        this.id = 14
        val content: f1.a_2 = y6.b_2.a
        this.capture = state
    }
}
