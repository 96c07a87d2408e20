/*
 * Re-invokes one of two screen composables with arguments stored at construction, choosing by
 * kind. Kinds 0 and 1 call ScreenComponents.ScreenContent with a List and a Modifier. Kind 2 calls
 * fe.c_2.f with a NavHostController and a builder function. The fields $content and $modifier are
 * shared between these shapes: the first constructor stores the controller and builder in them,
 * the second stores the list and Modifier, and invoke casts them back according to kind. $changed
 * is ORed with 1 before being passed on, while $changed1 passes through unchanged.
 */
package app.checkout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import kotlin.jvm.internal.Lambda

class ScreenContentRestart : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField val kind: Int
    @JvmField val `$content`: Any
    @JvmField val `$title`: String
    @JvmField val `$leadingActions`: (Any?) -> Unit
    @JvmField val `$trailingActions`: (Any?) -> Unit
    @JvmField val `$onSelect`: (Any?) -> Unit
    @JvmField val `$modifier`: Any
    @JvmField val `$onBack`: (Any?) -> Unit
    @JvmField val `$changed`: Int
    @JvmField val `$changed1`: Int

    /**
     * Always sets kind 2, storing navController in $content and builder in $modifier, so that
     * invoke's else branch can cast them back.
     */
    constructor(
        navController: NavHostController,
        title: String,
        modifier: Modifier,
        leadingActions: (Any?) -> Unit,
        trailingActions: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
        builder: (Any?) -> Unit,
        onBack: (Any?) -> Unit,
        changed: Int,
        changed1: Int
    ) : super(2) {
        kind = 2
        `$content` = navController
        `$title` = title
        `$leadingActions` = leadingActions
        `$trailingActions` = trailingActions
        `$onSelect` = onSelect
        `$modifier` = builder
        `$onBack` = onBack
        `$changed` = changed
        `$changed1` = changed1
    }

    /**
     * Only kinds 0 and 1 fit what this constructor stores, and both when branches assign the same
     * fields the same way. Passing 2 would leave a List in $content, and invoke would then throw
     * when casting it to NavHostController.
     */
    constructor(
        content: List<*>,
        modifier: Modifier,
        title: String,
        onBack: (Any?) -> Unit,
        leadingActions: (Any?) -> Unit,
        trailingActions: (Any?) -> Unit,
        onSelect: (Any?) -> Unit,
        changed: Int,
        changed1: Int,
        kind: Int
    ) : super(2) {
        this.kind = kind
        when (kind) {
            1 -> {
                `$content` = content
                `$modifier` = modifier
                `$title` = title
                `$onBack` = onBack
                `$leadingActions` = leadingActions
                `$trailingActions` = trailingActions
                `$onSelect` = onSelect
                `$changed` = changed
                `$changed1` = changed1
            }
            else -> {
                `$content` = content
                `$modifier` = modifier
                `$title` = title
                `$onBack` = onBack
                `$leadingActions` = leadingActions
                `$trailingActions` = trailingActions
                `$onSelect` = onSelect
                `$changed` = changed
                `$changed1` = changed1
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val content = `$content` as List<*>
                val modifier = `$modifier` as Modifier
                // ORing with 1 sets bit 0 before the flags go to x0.d_2.a0: $changed 6 becomes 7,
                // and 7 stays 7.
                val changedFlags = x0.d_2.a0(`$changed` or 1)
                val changed1 = `$changed1`
                // Arguments go in the second constructor's parameter order: content, modifier,
                // title, onBack, then the leading, trailing and select callbacks.
                ScreenComponents.ScreenContent(
                    content, modifier, `$title`, `$onBack`, `$leadingActions`, `$trailingActions`, `$onSelect`,
                    composer, changedFlags, changed1
                )
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val content = `$content` as List<*>
                val modifier = `$modifier` as Modifier
                val changedFlags = x0.d_2.a0(`$changed` or 1)
                val changed1 = `$changed1`
                ScreenComponents.ScreenContent(
                    content, modifier, `$title`, `$onBack`, `$leadingActions`, `$trailingActions`, `$onSelect`,
                    composer, changedFlags, changed1
                )
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // These casts hold only for objects built by the first constructor.
                val navController = `$content` as NavHostController
                val builder = `$modifier` as (Any?) -> Unit
                val changedFlags = x0.d_2.a0(`$changed` or 1)
                val changed1 = `$changed1`
                // Arguments follow the first constructor's order: title, the three callbacks,
                // builder, then onBack.
                fe.c_2.f(
                    navController, `$title`, `$leadingActions`, `$trailingActions`, `$onSelect`, builder, `$onBack`,
                    composer, changedFlags, changed1
                )
                return Unit
            }
        }
    }
}
