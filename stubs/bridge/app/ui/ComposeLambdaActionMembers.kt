@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "EXPOSED_PROPERTY_TYPE")
package app.ui

import android.view.MotionEvent
import androidx.compose.foundation.layout.InsetsListener
import androidx.compose.foundation.layout.WindowInsetsHolder
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridMeasuredLineProvider
import androidx.compose.foundation.lazy.grid.LazyGridSpanLayoutProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputFilter
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.window.PopupLayout
import androidx.compose.ui.window.PopupPositionProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import app.checkout.CartViewModel
import app.marketplace.MarketplaceCache

// Renamed members of library internals that ComposeLambdaAction's kinds call.

private fun field(cls: Class<*>, name: String) = cls.getDeclaredField(name).apply { isAccessible = true }

// kind 0 (WindowInsetsHolder.incrementAccessors): listener = its insets listener, accessCount = its user count
internal val WindowInsetsHolder.listener: InsetsListener
    get() = field(WindowInsetsHolder::class.java, "insetsListener").get(this) as InsetsListener
internal var WindowInsetsHolder.accessCount: Int
    get() = field(WindowInsetsHolder::class.java, "accessCount").getInt(this)
    set(value) = field(WindowInsetsHolder::class.java, "accessCount").setInt(this, value)

// kind 2 (PointerInteropFilter's dispatch to the view): a = onTouchEvent while set; on its pointer
// input filter b = the dispatch state by its number (1 unknown, 2 dispatching, 3 not dispatching)
internal val PointerInteropFilter.a: ((MotionEvent) -> Boolean)?
    get() = field(PointerInteropFilter::class.java, "onTouchEvent").get(this) as ((MotionEvent) -> Boolean)?
internal var PointerInputFilter.b: Int
    get() = (field(javaClass, "state").get(this) as Enum<*>).ordinal + 1
    set(value) {
        val state = field(javaClass, "state")
        state.set(this, state.type.enumConstants[value - 1])
    }

// kind 3 (a navigate's options): NavController c = its graph or null, g = its back stack; the stack's
// n() = its top (its b, the destination, is in the a-f members); NavDestination b = itself, f = its id
internal val NavController.c: NavGraph? get() = field(NavController::class.java, "_graph").get(this) as NavGraph?
internal val NavController.g: kotlin.collections.ArrayDeque<NavBackStackEntry>
    get() = field(NavController::class.java, "backQueue").get(this) as kotlin.collections.ArrayDeque<NavBackStackEntry>
internal fun <T> kotlin.collections.ArrayDeque<T>.n(): T? = lastOrNull()
internal val NavDestination.b: NavDestination get() = this
internal val NavDestination.f: Int get() = id
internal var androidx.navigation.PopUpToBuilder.b: Boolean
    get() = saveState
    set(value) { saveState = value }

// kind 9 (the lazy grid's prefetch of a line): the line's b = first item, c = spans; a span's a = its
// packed value; the line provider's c(start, span) = the child constraints
internal fun LazyGridSpanLayoutProvider.c(line: Int): LazyGridSpanLayoutProvider.LineConfiguration = getLineConfiguration(line)
internal val LazyGridSpanLayoutProvider.LineConfiguration.b: Int get() = firstItemIndex
internal val LazyGridSpanLayoutProvider.LineConfiguration.c: List<GridItemSpan> get() = spans
internal val GridItemSpan.a: Long get() = currentLineSpan.toLong()
internal fun LazyGridMeasuredLineProvider.c(start: Int, span: Int): Long = childConstraints(start, span).value

// kind 10 (NavHost's lifecycle owner): s = the controller's lifecycle observer, o = its owner
internal val NavController.s: LifecycleObserver get() = field(NavController::class.java, "lifecycleObserver").get(this) as LifecycleObserver
internal var NavController.o: LifecycleOwner?
    get() = field(NavController::class.java, "lifecycleOwner").get(this) as LifecycleOwner?
    set(value) = field(NavController::class.java, "lifecycleOwner").set(this, value)
internal fun LifecycleOwner.h(): Lifecycle = lifecycle
internal fun Lifecycle.k(observer: LifecycleObserver) = removeObserver(observer)
internal fun Lifecycle.b(observer: LifecycleObserver) = addObserver(observer)

// kind 13: i(route, builder) = navigate(route) { builder }
internal fun NavController.i(route: String, builder: (NavOptionsBuilder) -> Unit) = navigate(route) { builder(this) }

// kind 20: the shop view model's items = the recent searches, c() their list
internal val CartViewModel.items: MarketplaceCache get() = localStore
internal fun MarketplaceCache.c(): List<String> = recentSearches()

// kind 24 (AndroidView's modifier update): Z = the layout node's modifier
internal fun LayoutNode.Z(modifier: Modifier) {
    this.modifier = modifier
}

// kind 25 (Popup's position): n() = updatePosition
internal fun PopupLayout.setPositionProvider(provider: PopupPositionProvider) { positionProvider = provider }
internal fun PopupLayout.n() = updatePosition()

// kind 18: a task's j(executor, listener) = addOnCompleteListener
internal fun com.google.android.gms.tasks.Task<Any?>.j(executor: java.util.concurrent.Executor, listener: com.google.android.gms.tasks.OnCompleteListener<Any?>) =
    addOnCompleteListener(executor, listener)
