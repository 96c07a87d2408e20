/*
 * Holds a kind tag and two untyped slots, primary and secondary, and serves many unrelated roles:
 * work-tag queries, string lookup, constraint-set XML parsing, point-to-root mapping, tracking
 * layout nodes in two sets, text edit batches, word-boundary search, pager snapping, location
 * requests, HTTP callbacks, Rx observers and memoized calls. Each constructor fills the slots with
 * the objects one role needs, and each method casts them back to those types. A method called on
 * an instance built for a different role fails at its first cast. Only the Rx callbacks read kind
 * to choose a branch; every other method relies on the slot contents alone.
 */
package app.dispatch

import androidx.work.impl.WorkDatabase_Impl
import app.http.i1_2
import android.content.Context
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.database.Cursor
import android.graphics.Matrix
import android.os.IBinder
import android.os.IInterface
import android.os.Parcel
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import android.view.View
import android.view.ViewParent
import com.garvabex.app.MainActivity
import com.garvabex.app.R
import f0.u_2
import app.order.f2
import handlers.q1_2
import handlers.x0_2
import l9.j0_2
import l9.x_2
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import q1.n1_2
import q1.y0_2
import http.p0
import http.w_2
import tg.a1_2
import tg.l0_2
import tg.t0_2
import tg.z0_2
import u4.y_2
import x2.k0_2
import app.push2.n0_2
import y9.b0_2
import java.io.IOException
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.location.CurrentLocationRequest
import com.google.android.gms.tasks.TaskCompletionSource
import io.reactivex.CompletableObserver
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlin.reflect.KClass
import retrofit2.Callback

@Suppress("UNCHECKED_CAST")
class MultiTaskDispatcher : ib.a_2, q1_2, CompletableObserver, ah.h_2, t2.f_2, SingleObserver<Any?>, a1_2, k9.n_2, z.m_2 {
    /**
     * Set by every constructor (0 database, 4 two wrappers, 5 matrix scratch, 6 resources, 13
     * memoizer, 14 listener list, 18 pager), or passed in directly; only onError, onSubscribe and
     * onSuccess branch on it, on the values 9 and 12.
     */
    @JvmField val kind: Int
    /**
     * Slot whose type depends on the role; applyEditCommands overwrites it with each new result,
     * and the other methods only read it.
     */
    @JvmField var primary: Any? = null
    /**
     * Second slot, typed per role like primary; it usually holds the helper, cache or downstream
     * target that works with primary.
     */
    @JvmField var secondary: Any? = null

    /**
     * Leaves both slots null, so they must be assigned before any method that casts them is
     * called.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Arguments are stored by name, so this order differs from the three-argument constructor;
     * mixing the two up swaps the slots.
     */
    constructor(secondary: Any?, flag: Boolean, primary: Any?, kind: Int) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }

    /**
     * The package name is taken from the resource that holds this string, so getStringResource
     * searches that package rather than the caller's own.
     */
    constructor(context: Context) {
        kind = 6
        x_2.g(context)
        val resources = context.resources
        primary = resources
        secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue)
    }

    /**
     * queryWorkTags reads the database back from primary; the DatabaseStatement built on the last
     * line is not kept in either slot.
     */
    constructor(database: WorkDatabase_Impl) {
        kind = 0
        primary = database
        secondary = DatabaseAdapter(database, 6)
        DatabaseStatement(database, 16)
    }

    /**
     * Only pagerState and offsetSelector are kept, for d and g; pagerParams is not stored.
     */
    constructor(pagerState: PagerState, offsetSelector: a3.b_2, pagerParams: f0.y_2) {
        kind = 18
        primary = pagerState
        secondary = offsetSelector
    }

    /**
     * The copy-on-write list in primary and the y_2 in secondary are what every updateFlag method
     * casts the slots to.
     */
    constructor(fragmentManager: y_2) {
        kind = 14
        primary = CopyOnWriteArrayList<Any?>()
        secondary = fragmentManager
    }

    /**
     * Both wrappers keep an f2 collection in their secondary field; hasPendingItems, removeItem
     * and containsItem read those two collections.
     */
    constructor() {
        kind = 4
        primary = TaggedWrapper(4)
        secondary = TaggedWrapper(4)
    }

    /**
     * j keeps its per-function caches in the tg.q_2 and calls compute on a cache miss.
     */
    constructor(compute: yf.e_2) {
        kind = 13
        primary = compute
        secondary = tg.q_2()
    }

    /**
     * Both arrays are scratch space reused on every mapPointToRoot call, so concurrent calls on
     * one instance would overwrite each other's intermediate values.
     */
    constructor(matrix: FloatArray) {
        kind = 5
        primary = matrix
        secondary = IntArray(2)
    }

    /**
     * When the y_2's p is present, the same-named call is forwarded down its chain with true,
     * whatever b is; then the listener list is walked.
     */
    fun updateFlagA(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagA(true) }
        // CopyOnWriteArrayList iteration works on a snapshot, so listeners added during the walk
        // are not visited and no ConcurrentModificationException can occur.
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    /**
     * Looks up a string by resource name in the package saved at construction. For example, a name
     * with no matching string makes getIdentifier return 0, and the method returns null instead of
     * letting getString throw.
     */
    fun getStringResource(string: String?): String? {
        val resources = primary as Resources?
        val id = resources!!.getIdentifier(string, "string", secondary as String?)
        if (id == 0) return null
        return resources.getString(id)
    }

    /**
     * Returns every distinct tag stored for one work spec id, in cursor order; an id with no rows
     * gives an empty list.
     */
    fun queryWorkTags(content: String?): ArrayList<String?> {
        val database = primary as WorkDatabase_Impl
        // The statement has one placeholder, filled at index 1 below; null and non-null ids go
        // through separate calls.
        val statement = h5.t_2.c(1, "SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?")
        when {
            content == null -> statement.F(1)
            else -> statement.i(1, content)
        }

        database.b()

        // The cursor and statement are released in the finally block, so a failure while reading
        // rows does not leave them open.
        val query: Cursor = database.k(statement)
        return try {
            // Sized from the row count; a NULL tag column is added as a null entry rather than
            // skipped.
            val result = ArrayList<String?>(query.count)
            while (query.moveToNext()) {
                result.add(if (query.isNull(0)) null else query.getString(0))
            }
            result
        } finally {
            query.close()
            statement.j()
        }
    }

    /**
     * True when either wrapper's collection has an element; the secondary wrapper is checked
     * first.
     */
    fun hasPendingItems(): Boolean {
        return !((secondary as TaggedWrapper).secondary as f2).isEmpty() ||
                !((primary as TaggedWrapper).secondary as f2).isEmpty()
    }

    /**
     * Reads the first "id" attribute of the current tag, parses the nested constraints until the
     * ConstraintSet end tag, and stores the result under that id; a tag without an id attribute
     * stores nothing.
     */
    fun loadConstraintSets(context: Context?, parser: XmlResourceParser?) {
        val constraintSet = n3.m_2()
        val count = parser!!.getAttributeCount()
        var i = 0
        while (i < count) {
            val name = parser.getAttributeName(i)
            if ("id".equals(name)) {
                val value = parser.getAttributeValue(i)
                var key = -1
                // A resource reference such as "@+id/header" is resolved by the name after the
                // slash, "header", in the context's package.
                if (value.contains("/")) {
                    key = context!!.getResources().getIdentifier(
                        value.substring(value.indexOf('/') + 1),
                        "id", context.getPackageName()
                    )
                }
                // A plain value such as "x42" drops its first character and parses 42; a
                // non-numeric remainder makes parseInt throw NumberFormatException.
                if (key == -1) {
                    if (value.length > 1) {
                        key = Integer.parseInt(value.substring(1))
                    } else {
                        // A value of length one is only logged, so key stays -1 and the set is
                        // later stored under -1.
                        Log.e("ConstraintLayoutStates", "error in parsing id")
                    }
                }
                try {
                    var current: n3.h_2? = null
                    // Parsing resumes from the parser's current event, so the caller must leave
                    // the parser positioned on the ConstraintSet start tag.
                    var event = parser.eventType
                    loop@ while (event != XmlPullParser.END_DOCUMENT) {
                        when (event) {
                            XmlPullParser.START_DOCUMENT -> {
                                parser.getName()
                            }
                            XmlPullParser.START_TAG -> {
                                val tagName = parser.getName()
                                // Constraint, Guideline and Barrier each start a new current
                                // element; the child tags below fill parts of that element.
                                when (tagName) {
                                    "Constraint" -> { current = n3.m_2.d(context, Xml.asAttributeSet(parser)) }
                                    "Guideline" -> { current = n3.m_2.d(context, Xml.asAttributeSet(parser))
                                        current!!.d.a = true
                                    }
                                    "Barrier" -> { current = n3.m_2.d(context, Xml.asAttributeSet(parser))
                                        current!!.d.c0 = 1
                                    }
                                    "PropertySet" -> {
                                        // A PropertySet outside any Constraint stops parsing with
                                        // a RuntimeException that carries the parser's line
                                        // number; the four tags after it follow the same rule.
                                        if (current == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber())
                                        current.b.a(context, Xml.asAttributeSet(parser))
                                    }
                                    "Motion" -> {
                                        if (current == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber())
                                        current.c.a(context, Xml.asAttributeSet(parser))
                                    }
                                    "Layout" -> {
                                        if (current == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber())
                                        current.d.a(context, Xml.asAttributeSet(parser))
                                    }
                                    "Transform" -> {
                                        if (current == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber())
                                        current.e.a(context, Xml.asAttributeSet(parser))
                                    }
                                    "CustomAttribute" -> {
                                        if (current == null) throw RuntimeException("XML parser error must be within a Constraint " + parser.getLineNumber())
                                        n3.b_2.a(context, parser, current!!.f)
                                    }
                                }
                            }
                            XmlPullParser.END_TAG -> {
                                val endName = parser.getName()
                                // The ConstraintSet end tag ends the loop; a Constraint end tag,
                                // in any case, files current under its a field and clears it for
                                // the next element.
                                if ("ConstraintSet" == endName) {
                                    break@loop
                                }
                                if (endName.equals("Constraint", ignoreCase = true)) {
                                    constraintSet.c.put(current!!.a, current)
                                    current = null
                                }
                            }
                        }
                        event = parser.next()
                    }
                } catch (e: XmlPullParserException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                (secondary as SparseArray<n3.m_2>).put(key, constraintSet)
                return
            }
            i++
        }
    }

    /**
     * Folds into fArr the transforms from the root down to view. The recursion handles the parent
     * first, then this view's negated scroll and its offset. For a view at left 10, top 20 with
     * scrollY 5, the offsets (0, -5) and then (10, 20) are applied.
     */
    fun mapPointToRoot(view: View, fArr: FloatArray) {
        val fArr2 = primary as FloatArray
        val parent: ViewParent? = view.parent
        if (parent is View) {
            mapPointToRoot(parent as View, fArr)
            val sx = -view.scrollX.toFloat()
            val sy = -view.scrollY.toFloat()
            y0_2.d(fArr2)
            y0_2.h(fArr2, sx, sy)
            x0_2.z(fArr, fArr2)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            y0_2.d(fArr2)
            y0_2.h(fArr2, left, top)
            x0_2.z(fArr, fArr2)
        } else {
            // The topmost view, with no View parent, uses its location in the window instead of
            // left and top, so the result is relative to the window.
            val iArr = secondary as IntArray
            view.getLocationInWindow(iArr)
            val sx2 = -view.scrollX.toFloat()
            val sy2 = -view.scrollY.toFloat()
            y0_2.d(fArr2)
            y0_2.h(fArr2, sx2, sy2)
            x0_2.z(fArr, fArr2)
            val left2 = iArr[0].toFloat()
            val top2 = iArr[1].toFloat()
            y0_2.d(fArr2)
            y0_2.h(fArr2, left2, top2)
            x0_2.z(fArr, fArr2)
        }
        val matrix: Matrix = view.matrix
        // The view's own matrix is folded in last and skipped when it is the identity, which
        // avoids the extra work for untransformed views.
        if (!matrix.isIdentity) {
            n1_2.s(matrix, fArr2)
            x0_2.z(fArr, fArr2)
        }
    }

    /**
     * When canceled is true, data is removed from both wrappers. Otherwise it is removed from the
     * secondary one only if primary's collection does not hold it, so an item still in primary
     * keeps its secondary entry.
     */
    fun removeItem(data: LayoutNode?, canceled: Boolean) {
        val ongoingWork = secondary as TaggedWrapper
        if (canceled) {
            (primary as TaggedWrapper).removeNode(data)
            ongoingWork.removeNode(data)
        } else {
            if (!((primary as TaggedWrapper).secondary as f2).contains(data)) {
                ongoingWork.removeNode(data)
            }
        }
    }

    /**
     * Applies the commands in list order to the edit buffer in secondary and builds a new
     * TextFieldValue from the buffer. A command that throws stops the batch; commands before it
     * stay applied to the buffer.
     */
    fun applyEditCommands(inputCommands: MutableList<*>): TextFieldValue {
        var matchingComposition: TextRange? = null
        var command: EditCommand? = null
        try {
            val length = inputCommands.size
            var i = 0
            while (i < length) {
                command = inputCommands.get(i) as EditCommand
                val editBuffer = secondary as x2.l_2
                command!!.a((editBuffer))
                i++
            }
        } catch (exception: Exception) {
            // The error message records the buffer length, composition and selection at the moment
            // of failure, followed by the command list; command still points at the failing one
            // for x2.j.
            val inputCommandsText = StringBuilder()
            val bufferLength = (secondary as x2.l_2).a.a()
            val composition = (secondary as x2.l_2).c().toString()
            val buffer = secondary as x2.l_2
            inputCommandsText.append(
                "Error while applying EditCommand batch to buffer (length=" + bufferLength +
                        ", composition=" + composition +
                        ", selection=" + TextRange.g(n1.m_2.H(buffer.b, buffer.c)) + "):"
            )
            inputCommandsText.append('\n')
            mf.p_2.b1(inputCommands, inputCommandsText, x2.j(command, this), 60)
            // The original exception is kept as the cause, so its stack trace is not lost.
            throw RuntimeException(
                inputCommandsText.toString(),
                exception
            )
        }
        val editBuffer2 = secondary as x2.l_2
        val f_ = r2.f_2(editBuffer2.a.toString(), null, 6)
        val resultTextEditBuffer = secondary as x2.l_2
        val resultSelection = n1.m_2.H(resultTextEditBuffer.b, resultTextEditBuffer.c)
        val selectionRange = TextRange(resultSelection)
        // When the check on the previous value's b fails, the new selection range is used
        // directly; otherwise the range is rebuilt from the two ends of resultSelection.
        if (!TextRange.f((primary as TextFieldValue).b)) {
            matchingComposition = selectionRange
        }
        val nullOut = matchingComposition?.a ?: n1.m_2.H(TextRange.d(resultSelection), TextRange.e(resultSelection))
        val kText = secondary as x2.l_2
        val result = k0_2(f_, nullOut, kText.c())
        // The result replaces primary, so the next batch reads its b; the first call therefore
        // needs primary to hold a TextFieldValue already.
        primary = result
        return result
    }

    /**
     * When p3 is true, only primary's collection is searched; otherwise a match in either wrapper
     * counts.
     */
    fun containsItem(p2: LayoutNode?, p3: Boolean): Boolean {
        val contains = ((primary as TaggedWrapper).secondary as f2).contains(p2)
        if (p3) {
            return contains
        }
        return contains || ((secondary as TaggedWrapper).secondary as f2).contains(p2)
    }

    /**
     * Follows the same pattern as updateFlagA, but first reads n.r from the held y_2, which fails
     * if that chain is not set up.
     */
    fun updateFlagO(b: Boolean) {
        val mainActivity: MainActivity = (secondary as y_2).n.r

        (secondary as y_2).p?.let { it.m().k.updateFlagO(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagP(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagP(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagQ(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagQ(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagR(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagR(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagS(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagS(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    /**
     * Reads n.r first, as updateFlagO does, before the usual forwarding.
     */
    fun updateFlagT(b: Boolean) {
        (secondary as y_2).n.r
        (secondary as y_2).p?.let { it.m().k.updateFlagT(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagU(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagU(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagV(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagV(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagW(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagW(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagX(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagX(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagY(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagY(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    fun updateFlagZ(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagZ(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    /**
     * Like the other updateFlag methods, this needs the kind-14 layout, because secondary is cast
     * to y_2 and primary to the list.
     */
    fun updateFlagN(b: Boolean) {
        (secondary as y_2).p?.let { it.m().k.updateFlagN(true) }
        for (fileChangeObserver in primary as CopyOnWriteArrayList<*>) {
            if (fileChangeObserver != null) {
                throw ClassCastException()
            }
            if (b) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }
    /**
     * Combines primary's a with the value secondary produces and passes both to gb.j.
     */
    override fun a(): Any {
        val context = (primary as ib.b_2).a
        val provided = (secondary as ib.c_2).a() as ib.j
        return gb.j(context, provided)
    }

    /**
     * Tries three ways to fulfil the current-location request, in order. The first uses the
     * callback transaction when the client reports "location_updates_with_callback" at version 1
     * or above. The second uses the direct transaction when it reports "get_current_location" at
     * version 2 or above. Otherwise a listener registration runs. Each path hands its cancel
     * handle to resultCallback.
     */
    override fun accept(o1: Any?, o2: Any?) {
        val taskCompletionSource = o2 as TaskCompletionSource<Any?>
        val client = o1 as y9.j
        val request = primary as CurrentLocationRequest
        val resultCallback = secondary as ActivityResultContract.SynchronousResult<Any?>
        val availableFeatures = client.k()
        if (availableFeatures != null) {
            for (i in availableFeatures.indices) {
                val feature = availableFeatures[i]
                if ("location_updates_with_callback" != feature.a_3) {
                    continue
                }
                // A matching feature with too low a version ends the scan of that list, so control
                // falls through to the next strategy.
                if (feature.a() < 1L) break
                val service: v9.a_2 = client.q() as b0_2
                val callback = y9.f_2(taskCompletionSource)
                val updateRequest = y9.m_2(
                    4,
                    null,
                    callback,
                    null,
                    null
                )
                val obtain: Parcel = service.g()
                y9.b_2.b(obtain, request)
                y9.b_2.b(obtain, updateRequest)
                val perform: Parcel = service.h(obtain, 92)
                // The reply may carry a cancel-token binder. queryLocalInterface returns the
                // object itself when the binder lives in this process; otherwise j0_2 wraps the
                // remote binder.
                val readStrongBinder: IBinder? = perform.readStrongBinder()
                l9.h_2.b
                var cancelToken: l9.i_2? = null
                if (readStrongBinder != null) {
                    val queryInterface: IInterface? = readStrongBinder.queryLocalInterface(
                        "com.google.android.gms.common.internal.ICancelToken"
                    )
                    cancelToken = if (queryInterface is l9.i_2) queryInterface else j0_2(
                        readStrongBinder,
                        "com.google.android.gms.common.internal.ICancelToken",
                        1
                    )
                }
                // The reply parcel is recycled only after the binder has been read from it.
                perform.recycle()
                resultCallback.z(y9.l_2(cancelToken, 1))
                return
            }
        }
        val availableFeatures2 = client.k()
        if (availableFeatures2 != null) {
            for (i in availableFeatures2.indices) {
                val feature = availableFeatures2[i]
                if ("get_current_location" != feature.a_3) {
                    continue
                }
                if (feature.a() < 2L) break
                val service: v9.a_2 = client.q() as b0_2
                val callback = y9.f_2(taskCompletionSource)
                val obtain: Parcel = service.g()
                y9.b_2.b(obtain, request)
                obtain.writeStrongBinder(callback)
                val perform: Parcel = service.h(obtain, 87)
                val readStrongBinder: IBinder? = perform.readStrongBinder()
                l9.h_2.b
                var cancelToken: l9.i_2? = null
                if (readStrongBinder != null) {
                    val queryInterface: IInterface? = readStrongBinder.queryLocalInterface(
                        "com.google.android.gms.common.internal.ICancelToken"
                    )
                    cancelToken = if (queryInterface is l9.i_2) queryInterface else j0_2(
                        readStrongBinder,
                        "com.google.android.gms.common.internal.ICancelToken",
                        1
                    )
                }
                perform.recycle()
                resultCallback.z(y9.l_2(cancelToken, 0))
                return
            }
        }
        // Fallback: the request's fields are copied into a new builder and registered through a
        // listener, and the listener's key goes into the returned KeyedTask.
        val listener = y9.d_2(client, taskCompletionSource)
        val holder = k9.k(listener)
        val listenerKey = holder.c
        Objects.requireNonNull(listenerKey)
        val remoteCall = u9.e_2(17, holder, taskCompletionSource)
        val registrationSource = TaskCompletionSource<Any?>()
        val builder = ba.g_2(request.c, 0L)
        builder.c = 0L
        val duration = request.d
        // The duration is checked to be positive before it is copied into the builder.
        x_2.a("durationMillis must be greater than 0", duration > 0L)
        builder.e = duration
        builder.b(request.b)
        builder.c(request.a_3)
        builder.l = request.e
        val zza = request.f
        // only the three throttle behaviours 0, 1 and 2 are accepted
        if (zza != 0 && zza != 1 && zza != 2) {
            // For example, a throttle value of 3 fails here, and the value is included in the
            // message.
            throw IllegalArgumentException(
                String.format("throttle behavior %d must be a ThrottleBehavior.THROTTLE_* constant", zza)
            )
        }
        builder.k = zza
        builder.h = true
        builder.m = request.g
        client.y(remoteCall, builder.a(), registrationSource)
        // The outcome of the registration is chained onto the caller's taskCompletionSource
        // through fa.p_2.
        registrationSource.a.h(fa.p_2(taskCompletionSource))
        resultCallback.z(KeyedTask(18, client, listenerKey))
    }

    /**
     * Forwards a call failure to the callback in primary. Anything the callback throws goes to
     * rh.x0_2.o and is printed, never propagated to the caller.
     */
    override fun b(call: ah.g_2?, e: IOException?) {
        try {
            (primary as Callback<Any?>).c(secondary as w_2, e)
        } catch (t: Throwable) {
            rh.x0_2.o(t)
            t.printStackTrace()
        }
    }

    /**
     * Searches backward for a boundary that follows a non-whitespace character, returning -1 on
     * reaching position 0 or running out of boundaries. If d reports boundaries 0, 2, 4 and 6 for
     * "ab  cd" and i is 6, then 4 is skipped because index 3 is a space, and 2 is returned.
     */
    override fun c(i: Int): Int {
        var start = i
        while (true) {
            (secondary as t2.h_2).a(start)
            start = (secondary as t2.h_2).d.preceding(start)
            if (start == -1 || start == 0) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence).get(start - 1))) {
                return start
            }
        }
    }

    /**
     * Derives a signed fling distance. If the page size plus the layout's c sum to 0, it returns 0
     * without dividing; a negative distance is floored to 0, and a nonzero result takes the sign
     * of f.
     */
    override fun d(f: Float, f7: Float): Float {
        val b = primary as PagerState
        val pageSize = b.l()
        val layoutState: MutableState<Any?> = b.o
        val largerEstimate = (layoutState.value as u_2).c + pageSize
        if (largerEstimate == 0) {
            return 0.0f
        }
        // A negative velocity f counts from the page after the current one.
        val index = if (f < 0.0f) b.d + 1 else b.d
        val m = b.k()
        val nextIndex = zb.b_2.M((f7 / largerEstimate).toInt() + index, 0, m)
        b.l()
        (layoutState.value as u_2).c
        val c2 = index.toLong()
        val nextIndex2: Int = zb.b_2.M(
            zb.b_2.M(
                nextIndex,
                (if (c2 - 1 < 0) 0L else c2 - 1).toInt(),
                (if (c2 + 1 > 2147483647L) 2147483647L else c2 + 1).toInt()
            ), 0, b.k()
        )
        var i = Math.abs((nextIndex2 - index) * largerEstimate) - largerEstimate
        if (i < 0) {
            i = 0
        }
        return if (i == 0) {
            i.toFloat()
        } else Math.signum(f) * i
    }

    /**
     * Resets fArr through y0_2.d before mapPointToRoot folds the transforms into it.
     */
    override fun e(view: View, fArr: FloatArray) {
        y0_2.d(fArr)
        mapPointToRoot(view, fArr)
    }

    /**
     * Like c, but the test is on the character at the boundary itself. With the same boundaries
     * for "ab  cd" and i = 6, it returns 4, because 'c' sits there.
     */
    override fun f(i: Int): Int {
        var start = i
        while (true) {
            (secondary as t2.h_2).a(start)
            start = (secondary as t2.h_2).d.preceding(start)
            if (start == -1) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence).get(start))) {
                return start
            }
        }
    }

    /**
     * Collects the nearest page distance at or below the snap position (lower) and at or above it
     * (upper). For distances -120, 30 and 180, lower is -120 and upper is 30. A missing side
     * copies the other, then the pager's d and c checks may pin either side to 0.
     */
    override fun g(fl: Float): Float {
        val pagerState = primary as PagerState
        val snapPosition = pagerState.j().m
        val visiblePages = pagerState.j().a as List<*>
        val size = visiblePages.size
        var upper = Float.POSITIVE_INFINITY
        var lower = Float.NEGATIVE_INFINITY
        for (i in 0 until size) {
            val page = visiblePages.get(i) as PageInfo
            val layoutInfo = pagerState.j()
            // The packed size keeps one dimension in its low 32 bits, used for Vertical, and the
            // other in its high 32 bits.
            val viewportSize = (if (layoutInfo.e == n0_2.Vertical) layoutInfo.a() and 0xffffffffL else layoutInfo.a() shr 32).toInt()
            val startOffset = -pagerState.j().f
            val endOffset = pagerState.j().d
            val itemSize = pagerState.j().b
            val pageOffset = page.l
            pagerState.k()
            val distance = pageOffset.toFloat() - snapPosition.a(viewportSize, itemSize, startOffset, endOffset)
            if (distance <= 0.0f && distance > lower) {
                lower = distance
            }
            if (distance >= 0.0f && distance < upper) {
                upper = distance
            }
        }
        if (lower == Float.NEGATIVE_INFINITY) {
            lower = upper
        }
        if (upper == Float.POSITIVE_INFINITY) {
            upper = lower
        }
        val atZero = w6.j.e(pagerState) == 0.0f
        if (!pagerState.d()) {
            if (!atZero && w6.j.f(pagerState)) {
                lower = 0.0f
                upper = 0.0f
            } else {
                upper = 0.0f
            }
        }
        if (!pagerState.c()) {
            if (!atZero && !w6.j.f(pagerState)) {
                lower = 0.0f
                upper = 0.0f
            } else {
                lower = 0.0f
            }
        }
        // The selector must return lower, upper or 0; any other value throws
        // IllegalStateException.
        val finalOffset = ((secondary as a3.b_2).a(fl, lower, upper) as Number).toFloat()
        if (finalOffset != lower && finalOffset != upper && finalOffset != 0.0f) {
            throw IllegalStateException(
                "Final Snapping Offset Should Be one of " + lower + ", " + upper + " or 0.0"
            )
        }
        // With no visible pages, both bounds stay positive infinity, and this check returns 0
        // instead of an infinite offset.
        if (finalOffset == Float.POSITIVE_INFINITY || finalOffset == Float.NEGATIVE_INFINITY) {
            return 0.0f
        }
        return finalOffset
    }

    /**
     * Converts the response with pendingCall.c. A conversion failure is routed to the failure
     * callback, and a success goes to callback.b. Errors thrown by either callback are reported
     * and printed, not rethrown.
     */
    override fun h(call: ah.g_2?, response: i1_2?) {
        val callback = primary as Callback<Any?>
        val pendingCall = secondary as w_2
        val parsed: p0 = try {
            pendingCall.c(response)
        } catch (e: Throwable) {
            rh.x0_2.o(e)
            try {
                callback.c(pendingCall, e)
            } catch (t: Throwable) {
                rh.x0_2.o(t)
                t.printStackTrace()
            }
            return
        }
        try {
            callback.b(pendingCall, parsed)
        } catch (e: Throwable) {
            rh.x0_2.o(e)
            e.printStackTrace()
        }
    }

    /**
     * Forward counterpart of c: returns the next boundary whose preceding character is not
     * whitespace, so with boundaries 0, 2, 4 and 6 for "ab  cd", starting at 0 gives 2.
     */
    override fun i(i: Int): Int {
        var start = i
        while (true) {
            (secondary as t2.h_2).a(start)
            start = (secondary as t2.h_2).d.following(start)
            if (start == -1) {
                return -1
            }
            if (!Character.isWhitespace((primary as CharSequence).get(start - 1))) {
                return start
            }
        }
    }

    /**
     * Forward search for a boundary on a non-whitespace character. It returns -1 when there are no
     * more boundaries or it reaches the text end; from 2 in "ab  cd" it gives 4.
     */
    override fun a(i: Int): Int {
        val text = primary as CharSequence
        var start = i
        while (true) {
            (secondary as t2.h_2).a(start)
            start = (secondary as t2.h_2).d.following(start)
            if (start == -1 || start == text.length) {
                return -1
            }
            if (!Character.isWhitespace(text.get(start))) {
                return start
            }
        }
    }

    /**
     * Forwards to secondary whatever kind is, so secondary must be a CompletableObserver.
     */
    override fun onComplete() {
        (secondary as CompletableObserver).onComplete()
    }

    /**
     * Kinds 9 and 12 forward the error to secondary. Every other kind first runs secondary's c
     * action; if that action also throws, ke.b_2 combines both throwables, and the combined one
     * reaches primary.
     */
    override fun onError(e: Throwable) {
        when(kind) {
            9 -> (secondary as CompletableObserver).onError(e)
            12 -> (secondary as SingleObserver<Any?>).onError(e)
            else -> {
                var throwable = e
                try {
                    (secondary as xe.j).c.run()
                } catch (throwable2: Throwable) {
                    a2.g_2.B0(throwable2)
                    throwable = ke.b_2(throwable, throwable2)
                }
                (primary as SingleObserver<Any?>).onError(throwable)
            }
        }
    }

    /**
     * Kinds 9 and 12 hand the disposable to ne.a_2.d along with primary; every other kind passes
     * it straight to primary.
     */
    override fun onSubscribe(d: Disposable) {
        when(kind) {
            9 -> ne.a_2.d(primary as qe.d_2, d)
            12 -> ne.a_2.d(primary as te.l0_2, d)
            else -> {
                (primary as SingleObserver<Any?>).onSubscribe(d)
            }
        }
    }

    /**
     * For kinds other than 12, secondary's action runs before delivery; if it throws, primary
     * receives onError instead of onSuccess and the method returns, so only one of the two is
     * signalled.
     */
    override fun onSuccess(t: Any?) {
        when(kind) {
            12 -> (secondary as SingleObserver<Any?>).onSuccess(t)
            else -> {
                val observer = primary as SingleObserver<Any?>
                try {
                    (secondary as xe.j).c.run()
                } catch (throwable: Throwable) {
                    a2.g_2.B0(throwable)
                    observer.onError(throwable)
                    return
                }
                observer.onSuccess(t)
            }
        }
    }

    /**
     * Memoizes compute per function and per argument list. The cache for externalBlock is found in
     * the tg.q_2, and its thread-local slot is filled on first use. The wrapped argument list is
     * the key, so lookup relies on the list's element-wise equals.
     */
    override fun j(
        externalBlock: KClass?,
        args: ArrayList<*>?
    ): Any? {
        val functionKey = w2.j.l(externalBlock!!)
        val t0 = (secondary as tg.q_2).get(functionKey) as t0_2

        val threadLocalComposition = t0.a.get().takeIf {
            it != null}?:t0.a(tg.p_2(0))

        val z0 = threadLocalComposition as z0_2
        val key = ArrayList<l0_2>(mf.r_2.H0(args, 10))
        val iterator = args!!.iterator()

        while (iterator.hasNext()) {
            val key2 = iterator.next() as eg.i_2
            val key3 = l0_2(key2)
            key.add(key3)
        }

        val concurrentMap: ConcurrentHashMap<Any?, Any?> = (z0.a) as ConcurrentHashMap<Any?, Any?>
        var value: Any? = concurrentMap.get(key)
        // On a miss the function is invoked, and a throw is captured through lf.a_2.b instead of
        // escaping, so a failure is cached like a value and later calls with the same key do not
        // invoke again.
        if (value == null) {
            val invoke: Any? = try {
                (primary as yf.e_2).invoke(externalBlock, args)
            } catch (th: Throwable) {
                lf.a_2.b(th)
            }
            val value2 = Result<Any?>(invoke)
            // putIfAbsent lets concurrent callers that computed the same key all return whichever
            // value was stored first.
            val putIfAbsent: Any? = concurrentMap.putIfAbsent(key, value2)
            value =
                putIfAbsent ?: value2
        }

        // Unwraps the cached Result's a, returning a stored value or the captured failure alike.
        return (value as Result<Any?>).a
    }
}
