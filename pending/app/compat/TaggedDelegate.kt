/*
 * Adapts one object to many small callback interfaces. `target` holds the wrapped object, and each
 * method casts it to the one kind that method needs, so calling a method on an instance that holds
 * another kind throws ClassCastException. The constructors choose `target`: a ContentInfo, a
 * builder, a PagerState, a View, a thread pool, a pointer-state map and others. They also set
 * `type`, which only toString reads. A builder-backed instance takes values through i, k and
 * setExtras, and build wraps the result in a new type-10 instance whose getters read the
 * ContentInfo back. addListener pairs with onSuccess: the type-17 wrapper it creates forwards
 * success to the listener.
 */
package app.compat

import android.content.ClipData
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.profileinstaller.ProfileInstallReceiver
import app.sync.v_2
import app.sync.w_2
import app.dispatch.l_2
import com.google.android.material.behavior.SwipeDismissBehavior
import dc.i_2
import e0.p_2
import app.ui.viewparent.d_2
import app.ui.viewparent.f_2
import e5.e_2
import f4.r_2
import fa.q_2
import app.order.i0_2
import handlers.d0_2
import java.util.Collections
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.ui.dispatch.c0_2
import app.ui.dispatch.e0_2
import app.ui.dispatch.x_2
import s.n_2
import androidx.compose.foundation.lazy.layout.LazyLayoutNearestRangeState
import androidx.compose.foundation.pager.PageInfo
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.concurrent.futures.AbstractResolvableFuture
import androidx.navigation.NavArgument
import com.google.android.gms.common.api.Api

// Объект-обёртка над системными callback'ами (UI, подписки).
internal class TaggedDelegate : d_2, f_2, e_2, p_2, fa.e_2, r_2, c0_2 {
    /**
     * Every constructor sets this. toString is its only reader and prints the target only for type
     * 10.
     */
    private val type: Int
    /**
     * The single wrapped object. Each method casts it without a check, so its runtime class
     * decides which methods may be called.
     */
    private val target: Any?

    constructor(type: Int, target: Any?) {
        this.type = type
        this.target = target
    }

    /**
     * Picks a default target by type. Types 2, 4, 14, 16 and 18 get their own objects, and any
     * other type gets an empty HashSet.
     */
    constructor(type: Int) {
        this.type = type
        target = when (type) {
            2 -> eh.p_2(dh.e_2.h)
            4 -> n_2(null)
            14 -> LinkedHashSet<Any?>()
            // target is still unassigned when f4.j receives this.
            16 -> f4.j(this)
            18 -> q_2()
            else -> HashSet<Any?>()
        }
    }

    /**
     * Type 12. From API 30 the target is an e4.x_2 built from 11 and the view, with its d also set
     * to the view. Below API 30 it is a type-11 TaggedDelegate whose showSoftInput and
     * hideSoftInput act on that view.
     */
    constructor(view: View) {
        type = 12
        target = if (Build.VERSION.SDK_INT >= 30) {
            val controller = e4.x_2(11, view)
            controller.d = view
            controller
        } else {
            TaggedDelegate(11, view)
        }
    }

    /**
     * With a core size of 0 and a SynchronousQueue, no task waits in a queue. Each execute hands
     * the task to an idle thread or starts a new one, with no practical upper bound. Threads idle
     * for 60 seconds end, so an unused pool holds no threads.
     */
    constructor(threadFactory: bh.b_2) {
        type = 8
        target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory,
        )
    }

    constructor(contentInfo: ContentInfo) {
        type = 10
        target = contentInfo
    }

    constructor(clip: ClipData, source: Int) {
        type = 9
        target = e4.c_2.f(clip, source)
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

    /**
     * Turns one batch of raw pointer data into PointerInputChange values. target serves as a map
     * from pointer id to the state kept for pointers that are still down. Returns the new map
     * together with the event.
     */
    fun produce(event: l_2, density: d0_2): NavArgument.Builder {
        val previous = target as n_2
        val changes = event.b as List<*>
        val result = n_2(changes.size)
        val size = changes.size
        for (index in 0 until size) {
            val data = changes[index] as w_2
            val id = data.a
            // A pointer with no stored entry reports its current time and position as its previous
            // ones, with previousDown false.
            val old = previous.b(id) as v_2?
            val previousTime: Long
            val previousPosition: Long
            val previousDown: Boolean
            if (old == null) {
                previousTime = data.b
                previousPosition = data.d
                previousDown = false
            } else {
                previousTime = old.a
                previousDown = old.c
                previousPosition = density.G(old.b)
            }
            val changeId = data.a
            result.e(
                changeId,
                PointerInputChange(
                    changeId, data.b, data.d, data.e, data.f, previousTime, previousPosition,
                    previousDown, data.g, data.i, data.j, data.k,
                ),
            )
            // Only pointers that are still down keep an entry, and a released pointer's entry is
            // removed. Example: id 3 is pressed, then held; the second batch finds its entry. Once
            // data.e is false the entry goes away, and a later press of id 3 starts again with
            // previousDown false.
            val down = data.e
            if (down) {
                previous.e(id, v_2(data.b, data.c, down))
            } else {
                previous.f(id)
            }
        }
        return NavArgument.Builder(result, event)
    }

    /**
     * Wraps the exception in i3.b_2. e(future) runs only when f.A, given null as the expected
     * value and the failure, returns true; otherwise nothing more happens.
     */
    fun setException(exception: Exception) {
        val future = target as i_2
        val failure = i3.b_2(exception)
        if (AbstractResolvableFuture.f.A(future, null, failure)) {
            AbstractResolvableFuture.e(future)
        }
    }

    /**
     * Picks a view and posts e4.v_2 for it. If the target is in edit mode or is a text editor, it
     * first requests focus and uses itself. Otherwise it uses whatever holds focus in its root,
     * falling back to the root's android.R.id.content view.
     */
    fun showSoftInput() {
        val view = target as View?
        if (view != null) {
            var focused: View?
            if (!view.isInEditMode && !view.onCheckIsTextEditor()) {
                focused = view.rootView.findFocus()
            } else {
                view.requestFocus()
                focused = view
            }
            if (focused == null) {
                focused = view.rootView.findViewById(android.R.id.content)
            }
            // Nothing is posted unless the chosen view's window has focus. A null target does
            // nothing.
            if (focused != null && focused.hasWindowFocus()) {
                focused.post(e4.v_2(focused, 0))
            }
        }
    }

    override fun a(): Int = (target as PagerState).k()

    override fun b(): ClipData = (target as ContentInfo).clip

    /**
     * Builds the ContentInfo and wraps it in a type-10 instance, whose b, getSource, q and r read
     * it back.
     */
    override fun build(): e4.g_2 = e4.g_2(TaggedDelegate((target as ContentInfo.Builder).build()))

    /**
     * The view is moved a full width off-screen and hidden, and the behavior's dismiss listener is
     * told. Direction 0 in RTL or 1 in LTR moves it left.
     */
    override fun c(view: View): Boolean {
        // When r(view) is false, the view is left untouched and false is returned.
        val behavior = target as SwipeDismissBehavior<*>
        val canDismiss = behavior.r(view)
        if (canDismiss) {
            val isRtl = view.layoutDirection == 1
            val direction = behavior.d
            view.offsetLeftAndRight(
                if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width,
            )
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)
            return true
        }
        return false
    }

    override fun d(bundle: Bundle?) {}

    /**
     * Replaces client.l with a new x_2 built from the client's fields and calls o() on it, all
     * while holding lock a. signalAll on b runs before unlock, so threads waiting on b wake only
     * after the new l is in place.
     */
    override fun e() {
        val client = target as e0_2
        client.a.lock()
        try {
            client.l = x_2(client, client.i, client.j, client.e, client.k, client.a, client.d)
            client.l.o()
            client.b.signalAll()
        } finally {
            client.a.unlock()
        }
    }

    /**
     * Returns a of the last visible page. An empty visible list makes last() throw
     * NoSuchElementException.
     */
    override fun f(): Int = (((target as PagerState).j().a as List<*>).last() as PageInfo).a

    override fun g() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    override fun getSource(): Int = (target as ContentInfo).source

    /**
     * Logs the name of the result code, then stores the code on the receiver. Codes 6, 7 and 8 are
     * logged as errors, with data as the throwable. Code 9 and any unlisted code log an empty
     * message at debug level.
     */
    override fun h(code: Int, data: Any?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
        }
        (target as ProfileInstallReceiver).setResultCode(code)
    }

    override fun i(uri: Uri?) {
        e4.c_2.v(target as ContentInfo.Builder, uri)
    }

    /**
     * Writes index into the scroll position's int state and nearest-range state, and sets its
     * float state to 0 divided by m(). It then clears e and calls k() on the value of w_3, if
     * there is one.
     */
    override fun j(index: Int) {
        val state = target as PagerState
        val offsetFraction = 0.toFloat() / state.m()
        val scrollPosition = state.c
        (scrollPosition.c as MutableIntState).h(index)
        (scrollPosition.f as LazyLayoutNearestRangeState).a(index)
        (scrollPosition.d as MutableFloatState).h(offsetFraction)
        scrollPosition.e = null
        val remeasurement = state.w_3.value as i0_2?
        remeasurement?.k()
    }

    override fun k(flags: Int) {
        e4.c_2.u(target as ContentInfo.Builder, flags)
    }

    override fun l(result: i9.b_2?, api: j9.e_2?, isRequired: Boolean) {}

    override fun m(): Int = (target as PagerState).e

    override fun n(cause: Int) {}

    override fun o() {
        val client = target as e0_2
        for (connection in client.g.values as Collection<Api.Client>) {
            connection.disconnect()
        }
        client.n.p = Collections.EMPTY_SET
    }

    override fun onSuccess(result: Any?) {
        (target as fa.f_2).a()
    }

    /**
     * Returns l of the visible page with that index. For a page that is not visible, it estimates
     * (index − i()) steps of o.value.c plus l(), minus the float fraction times m(). Example:
     * index 5, i() 2, c 100, l() 10, fraction 0.25 and m() 110 give 3 × 110 − 27.5 = 302.5.
     */
    override fun p(index: Int): Float {
        val state = target as PagerState
        val pages = state.j().a as List<*>
        val size = pages.size
        var page: PageInfo? = null
        for (position in 0 until size) {
            val item = pages[position] as PageInfo
            if (item.a == index) {
                page = item
                break
            }
        }
        if (page == null) {
            val steps = (index - state.i()).toFloat()
            val spacing = state.l()
            return steps * ((state.o.value as f0.u_2).c + spacing) - (state.c.d as MutableFloatState).e() * state.m()
        }
        return page.l
    }

    override fun q(): Int = (target as ContentInfo).flags

    override fun r(): ContentInfo = target as ContentInfo

    override fun s(): Boolean = true

    override fun setExtras(bundle: Bundle?) {
        e4.c_2.w(target as ContentInfo.Builder, bundle)
    }

    override fun t(): Int = (target as PagerState).d

    override fun toString(): String =
        when (type) {
            10 -> "ContentInfoCompat{" + target + "}"
            else -> super.toString()
        }

    fun addExtraData(virtualViewId: Int, info: f4.i_2?, extraDataKey: String?, arguments: Bundle?) {}

    /**
     * Holding lock d, calls b(true) on the cache and looks up c with the a of cache.b. A found
     * entry is wrapped in k6.i_2; no entry gives null.
     */
    fun findEntry(): k6.i_2? {
        val cache = target as k6.b_2
        val lock = cache.d as k6.f_2
        val entry = synchronized(lock) {
            cache.b(true)
            lock.c((cache.b as k6.c_2).a)
        }
        if (entry != null) {
            return k6.i_2(entry)
        }
        return null
    }

    fun createNodeInfo(virtualViewId: Int): f4.i_2? = null

    fun findFocus(focus: Int): f4.i_2? = null

    /**
     * Asks the InputMethodManager to hide soft input for the target's window. A null target does
     * nothing.
     */
    fun hideSoftInput() {
        val view = target as View?
        if (view != null) {
            (view.context.getSystemService("input_method") as InputMethodManager)
                .hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The type-17 wrapper calls listener.a() from onSuccess, so registering it with the target's c
     * under fa.k.a forwards success to the listener.
     */
    fun addListener(listener: fa.f_2) {
        val callback = TaggedDelegate(17, listener)
        (target as q_2).c(fa.k.a, callback)
    }

    /**
     * Volatile, so a write on one thread is seen by others. Nothing in this class assigns it.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: TaggedDelegate? = null
    }
}
