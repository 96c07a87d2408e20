/*
 * Holds the arguments of one of four composable calls so they can be invoked later with a
 * composer. Each constructor stores its arguments in the same untyped fields and sets variant to a
 * value from 0 to 3. invoke casts the fields back and forwards them. The field a parameter lands
 * in differs by constructor, so the casts in each branch must match the assignments of the
 * constructor with that variant.
 */
package app.checkout

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import checkout.CheckoutAction
import models.OrderDetails
import screens.OrderScreens

class ScreenLambda : (Composer, Int) -> Unit {
    val variant: Int
    /**
     * target always holds the first constructor argument, but the other fields change role by
     * variant. For example, action is onCheckout in variant 0, onBack in 1, an Alignment in 2 and
     * an EnterTransition in 3.
     */
    val target: Any
    val secondary: Any
    val label: Any
    val onChange: Function1<*, *>
    val handler: Function<*>
    /**
     * content and handler are typed as Function because they hold lambdas as well as a
     * CheckoutAction (content, variant 1) and f1.a_2 bodies (content in variant 2, handler in
     * variant 3).
     */
    val content: Function<*>
    val action: Any
    val changed: Int

    constructor(
        items: ArrayList<*>,
        onRemove: CartItemLambda,
        onCheckout: () -> Unit,
        sheet: StateUpdateLambda,
        onUpdate: CartItemLambda,
        onItemClick: Function1<*, *>,
        onRetry: Function1<*, *>,
        changed: Int
    ) {
        // Variant 0 stores the arguments so that invoke hands them to CartContent in the same
        // order they were received: secondary, action, label, content, onChange, handler.
        this.variant = 0
        this.target = items
        this.secondary = onRemove
        this.action = onCheckout
        this.label = sheet
        this.content = onUpdate
        this.onChange = onItemClick
        this.handler = onRetry
        this.changed = changed
    }

    constructor(
        order: OrderDetails,
        items: List<*>,
        title: String,
        onChange: Function1<*, *>,
        onSelect: Function1<*, *>,
        checkout: CheckoutAction,
        onBack: () -> Unit,
        changed: Int
    ) {
        // Variant 1 puts the title in label and the CheckoutAction in content; invoke casts them
        // back to String and CheckoutAction.
        this.variant = 1
        this.target = order
        this.secondary = items
        this.label = title
        this.onChange = onChange
        this.handler = onSelect
        this.content = checkout
        this.action = onBack
        this.changed = changed
    }

    constructor(
        state: t0.i3_2,
        modifier: Modifier,
        onChange: Function1<*, *>,
        alignment: Alignment,
        text: String,
        onSelect: Function1<*, *>,
        body: f1.a_2,
        changed: Int
    ) {
        this.variant = 2
        this.target = state
        this.secondary = modifier
        this.onChange = onChange
        this.action = alignment
        this.label = text
        this.handler = onSelect
        this.content = body
        this.changed = changed
    }

    constructor(
        transition: Transition,
        onChange: Function1<*, *>,
        modifier: Modifier,
        inSpec: EnterTransition,
        outSpec: ExitTransition,
        transform: Function2<*, *, *>,
        body: f1.a_2,
        changed: Int
    ) {
        // Unlike variant 2, the f1.a_2 body is stored in handler here and content holds the
        // transform, so invoke reads them in swapped fields.
        this.variant = 3
        this.target = transition
        this.onChange = onChange
        this.secondary = modifier
        this.action = inSpec
        this.label = outSpec
        this.content = transform
        this.handler = body
        this.changed = changed
    }

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Every branch receives flags derived from the stored changed value with bit 1 set via
        // x0.d_2.a0.
        val flags = x0.d_2.a0(this.changed or 1)
        when (variant) {
            0 -> {
                val items = target as ArrayList<*>
                CartComposables.CartContent(items, secondary as CartItemLambda, action as () -> Unit, label as StateUpdateLambda, content as CartItemLambda, onChange, handler as Function1<*, *>, composer, flags)
            }
            1 -> {
                val order = target as OrderDetails
                val items = secondary as List<*>
                val title = label as String
                OrderScreens.OrderDetailsScreen(order, items, title, onChange, handler as Function1<*, *>, content as CheckoutAction, action as () -> Unit, composer, flags)
            }
            2 -> {
                n1.k.a(target as t0.i3_2, secondary as Modifier, onChange, action as Alignment, label as String, handler as Function1<*, *>, content as f1.a_2, composer, flags)
            }
            else -> {
                androidx.compose.animation.a_2.a(target as Transition, onChange, secondary as Modifier, action as EnterTransition, label as ExitTransition, content as Function2<*, *, *>, handler as f1.a_2, composer, flags)
            }
        }
    }
}
