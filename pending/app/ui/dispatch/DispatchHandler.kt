/*
 * Implements one class that stands in for many unrelated callbacks: each interface method casts
 * the stored target to the type it needs and forwards to it, while kind picks a branch only in
 * apply and e, where one method serves several roles. The constructors fix kind for common cases,
 * such as 25 for an edit text, 26 for a text view and 5 for a suspend collector block. Any method
 * that reads target casts it without a check, so calling a method that does not match the object
 * given at construction throws ClassCastException.
 */
package app.ui.dispatch

import app.http.l1_2
import android.graphics.Bitmap
import android.os.Parcel
import android.os.SystemClock
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.viewparent.x1_2
import java.util.Collections
import java.util.Objects
import java.util.Optional
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import n.f2
import n.f3
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import com.google.android.gms.tasks.TaskCompletionSource
import io.reactivex.CompletableObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import retrofit2.Converter

/**
 * Shared implementation of many small callbacks; [kind] selects the behaviour
 * and [target] holds the object the callback works on.
 */
class DispatchHandler(
    @JvmField val kind: Int,
    @JvmField var target: Any?,
) : SharedFlow<Any?>, lg.e_2, mg.l_2, f2, ma.a_2, m.x_2, m.j, n.y0_2, DispatchCallback, me.f_2, me.n_2, me.p_2, e4.r_2,
    q6.l_2, CompletableObserver, Converter<Any?, Any?> {

    /**
     * The extra argument is ignored, so the handler behaves exactly as with the two-argument
     * constructor.
     */
    constructor(kind: Int, target: Any?, @Suppress("UNUSED_PARAMETER") extra: Any?) : this(kind, target)

    constructor(view: TextView) : this(26, r4.g_2(view))

    constructor(text: EditText) : this(25, c6.e_2(text))

    /**
     * Kind 5 makes e run this block against a wrapped collector instead of collecting from a
     * shared flow.
     */
    constructor(block: suspend FlowCollector.() -> Unit) : this(5, block)

    /**
     * With a null target, any method that casts target to a non-null type throws.
     */
    constructor(kind: Int) : this(kind, null)

    /**
     * For an m.e0_2 menu the call on its z field runs before the presenter's callback is notified,
     * and a null callback is simply skipped.
     */
    override fun a(menu: m.l_2, allMenusAreClosing: Boolean) {
        if (menu is m.e0_2) {
            menu.z.k().c(false)
        }
        val callback = (target as n.i_2).e
        callback?.a(menu, allMenusAreClosing)
    }

    /**
     * Builds a Parcel headed by the service's interface token, writing 0 for a null request or 1
     * followed by its parcelable form, then sends it as transaction 1 with flag 1 (FLAG_ONEWAY in
     * Binder), so no reply parcel is needed; the completion source is completed only if transact
     * returns without throwing.
     */
    override fun accept(client: Any?, completion: Any?) {
        val service = (client as n9.c_2).q() as n9.a_2
        val request = target as l9.m_2?
        val parcel = Parcel.obtain()
        parcel.writeInterfaceToken(service.d)
        if (request == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            request.writeToParcel(parcel, 0)
        }
        try {
            service.b.transact(1, parcel, null, 1)
        } finally {
            // Recycling in finally returns the parcel to the pool even when transact throws.
            parcel.recycle()
        }
        (completion as TaskCompletionSource<Any?>).b(null)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any?): Any? {
        // Kind 18 expects a pair, kind 20 sorts a list, and every other kind treats target as a
        // TimeUnit.
        return when (kind) {
            18 -> {
                val values = value as Array<Any?>
                // For example, a 3-element array fails with "Array of size 2 expected but got 3".
                if (values.size != 2) {
                    throw IllegalArgumentException("Array of size 2 expected but got " + values.size)
                }
                (target as me.c_2).apply(values[0], values[1])
            }
            20 -> {
                val list = value as MutableList<Any?>
                // The list is sorted in place and the same instance is returned, so callers see
                // the change.
                Collections.sort(list, target as Comparator<Any?>)
                list
            }
            else -> {
                val unit = target as TimeUnit
                hf.g_2(value, io.reactivex.f0_2.b(unit), unit)
            }
        }
    }

    override fun b(value: Any?): Any? {
        // Optional wraps the result, so a null conversion becomes Optional.empty rather than null.
        return Optional.ofNullable((target as Converter<Any?, Any?>).b(value as l1_2))
    }

    /**
     * Finds where menu sits in the popup's list, then schedules work for the entry after it, or
     * for null when menu is last, 200 ms later.
     */
    override fun c(menu: m.l_2, item: m.n_2) {
        val popup = target as m.f_2
        val handler = popup.f
        // Clears every pending callback, not only this menu's, so only the most recent schedule
        // survives.
        handler.removeCallbacksAndMessages(null)
        val infos = popup.h
        val size = infos.size
        var index = -1
        for (i in 0 until size) {
            if (menu === (infos[i] as m.e_2).b) {
                index = i
                break
            }
        }
        // A menu that is not in the list schedules nothing.
        if (index == -1) {
            return
        }
        // For example, with three entries and menu at index 1, nextInfo is entry 2; with menu at
        // index 2, nextInfo is null.
        index++
        val nextInfo = if (index < infos.size) infos[index] as m.e_2 else null
        // Menu is the token, which is what j later passes to removeCallbacksAndMessages to cancel
        // this post.
        handler.postAtTime(d6.w_2(this, nextInfo, item, menu, 2), menu, SystemClock.uptimeMillis() + 200L)
    }

    override fun d(menu: m.l_2) {
        // A null callback is skipped.
        val callback: f3? = (target as ActionMenuView).u
        callback?.d(menu)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun e(collector: FlowCollector<Any?>) {
        when (kind) {
            // Kind 4 collects straight from the wrapped shared flow.
            4 -> (target as MutableSharedFlow).e(collector)
            else -> {
                // Other kinds run target as a suspend block on a collector bound to the current
                // coroutine context.
                val safeCollector = mg.p_2(collector, coroutineContext)
                try {
                    (target as suspend FlowCollector.() -> Unit).invoke(safeCollector)
                } finally {
                    // Calling k in finally makes it run whether the block finishes or throws.
                    safeCollector.k()
                }
            }
        }
    }

    override fun f(key: q6.b_2, bitmap: Bitmap, extras: Map<*, *>) {
        (target as q6.k).b(key, bitmap, extras, w6.a_2.f(bitmap))
    }

    override fun g(subMenu: m.l_2): Boolean {
        val presenter = target as n.i_2
        // The presenter's own menu is never forwarded and reports false.
        if (subMenu === presenter.c) {
            return false
        }
        // Fails fast with NullPointerException when the submenu's A field is null.
        Objects.requireNonNull((subMenu as m.e0_2).A)
        val callback = presenter.e
        if (callback != null) {
            return callback.g(subMenu)
        }
        return false
    }

    override fun h(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): lg.e_2 {
        // Fusion is delegated to lg.w_2.i, with this handler as the source flow.
        return lg.w_2.i(this, context, capacity, onBufferOverflow)
    }

    override fun i(view: View, insets: x1_2): x1_2 {
        val impl = insets.a
        val layout = target as CoordinatorLayout
        // Acts only when the insets differ from the stored ones, so repeated identical dispatches
        // do not request a layout.
        if (!Objects.equals(layout.n, insets)) {
            layout.n = insets
            val hasTopInset = insets.d() > 0
            layout.o = hasTopInset
            // Drawing is skipped only with no top inset and no background; for example, a top
            // inset of 24 keeps drawing enabled.
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            if (!impl.n()) {
                val childCount = layout.childCount
                for (index in 0 until childCount) {
                    val child = layout.getChildAt(index)
                    if (child.fitsSystemWindows && (child.layoutParams as p3.d_2).a != null && impl.n()) {
                        break
                    }
                }
            }
            layout.requestLayout()
        }
        // The insets are returned unchanged in every case.
        return insets
    }

    /**
     * Cancels only the callbacks posted with this menu as token, such as those scheduled by c.
     */
    override fun j(menu: m.l_2, item: MenuItem) {
        (target as m.f_2).f.removeCallbacksAndMessages(menu)
    }

    override fun k(menu: m.l_2, item: MenuItem): Boolean {
        val listener = (target as ActionMenuView).z
        if (listener != null) {
            val iterator = ((listener as f3).a.G.c as CopyOnWriteArrayList<*>).iterator()
            if (iterator.hasNext()) {
                throw a2.a_2.f(iterator)
            }
        }
        return false
    }

    /**
     * Returns null for every key.
     */
    override fun l(key: q6.b_2): q6.c_2? {
        return null
    }

    /**
     * These three level callbacks have no effect.
     */
    override fun m(level: Int) {}

    override fun n(level: Int) {}

    override fun o(level: Int) {}

    /**
     * Disposes the composite before forwarding, so every disposable added through onSubscribe is
     * released before the downstream observer is told.
     */
    override fun onComplete() {
        val parent = target as d6.w_2
        (parent.c as CompositeDisposable).dispose()
        (parent.d as CompletableObserver).onComplete()
    }

    /**
     * Follows the same order as onComplete and passes the error on unchanged.
     */
    override fun onError(e: Throwable) {
        val parent = target as d6.w_2
        (parent.c as CompositeDisposable).dispose()
        (parent.d as CompletableObserver).onError(e)
    }

    override fun onSubscribe(disposable: Disposable) {
        ((target as d6.w_2).c as CompositeDisposable).a(disposable)
    }

    /**
     * Shrinks the node by each side's amount and then shifts it by left and top; for example,
     * 100x80 with l=10, r=5, t=4, b=6 becomes 85x70 and moves by (10, 4).
     */
    fun adjustBounds(l: Float, t: Float, r: Float, b: Float) {
        val node = target as re.h0_2
        val handler = node.k()
        val size = n1.e_2.b(
            Size.d(node.m()) - (r + l),
            Size.b(node.m()) - (b + t),
        )
        // Amounts larger than the size make a dimension negative and throw
        // IllegalArgumentException before the node is changed.
        require(Size.d(size) >= 0.0f && Size.b(size) >= 0.0f) {
            "Width and height must be greater than or equal to zero"
        }
        node.C(size)
        handler.m(l, t)
    }

    fun isShowing(): Boolean {
        val popup = (target as PopupHost).popup
        // Reports false when no popup exists, rather than throwing.
        return popup != null && popup.isShowing()
    }

    fun reset() {}

    /**
     * Translates to the offset point, rotates, then translates back, so the rotation pivots on
     * that point rather than the origin; the order of the three calls matters.
     */
    fun rotateAround(offsetFromCenter: Long, rot: Float) {
        val handler = (target as re.h0_2).k()
        handler.m(
            Offset.d(offsetFromCenter),
            Offset.e(offsetFromCenter),
        )
        handler.b(rot)
        handler.m(
            -Offset.d(offsetFromCenter),
            -Offset.e(offsetFromCenter),
        )
    }

    /**
     * Uses the same translate, apply, translate-back order as rotateAround, scaling by sx and sy
     * about the offset point.
     */
    fun scaleAround(sx: Float, sy: Float, offsetFromCenter: Long) {
        val handler = (target as re.h0_2).k()
        handler.m(
            Offset.d(offsetFromCenter),
            Offset.e(offsetFromCenter),
        )
        handler.a(sx, sy)
        handler.m(
            -Offset.d(offsetFromCenter),
            -Offset.e(offsetFromCenter),
        )
    }

    override fun test(value: Any?): Boolean {
        // Passes only while the target's j flag is false.
        return !(target as se.s_2).j
    }

    /**
     * Shifts by the given amounts with no pivot handling.
     */
    fun translate(translateX: Float, translateY: Float) {
        (target as re.h0_2).k().m(translateX, translateY)
    }

    fun updateSelection(layout: TextFieldValue, offset: Long, up: Boolean, line: n0.q_2) {
        val view = target as TextFieldSelectionManager
        // A true result from the range check sets the Cursor state and a false one sets Selection.
        if (TextRange.b(TextFieldSelectionManager.a(view, layout, offset, up, false, line, false)))
            view.o(HandleState.Cursor)
        else
            view.o(HandleState.Selection)
    }

    /**
     * The value is ignored and the target is run.
     */
    override fun accept(value: Any?) {
        (target as me.a_2).run()
    }
}
