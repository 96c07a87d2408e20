package app.support

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

@Composable
private fun SubscriptionScreenBody(onBack: () -> Unit, showPeriodSelector: Boolean, compact: Boolean, onSubscribeClick: (() -> Unit)?) =
    SupportUtils.SubscriptionScreen(onBack, showPeriodSelector, compact, onSubscribeClick)

@Composable
private fun CardResourceScreenBody(onBack: () -> Unit, onDone: () -> Unit) = SupportUtils.CardResourceScreen(onBack, onDone)

private val subscriptionScreen: @Composable (() -> Unit, Boolean, Boolean, (() -> Unit)?) -> Unit = ::SubscriptionScreenBody
private val cardResourceScreen: @Composable (() -> Unit, () -> Unit) -> Unit = ::CardResourceScreenBody

/**
 * SupportUtils.SubscriptionScreen as the navigation graph calls it, in compiled form; default bits
 * 1-3 give showPeriodSelector = false, compact = false and no subscribe callback.
 */
@Suppress("UNCHECKED_CAST")
fun SubscriptionScreen(
    onBack: () -> Unit,
    showPeriodSelector: Boolean,
    compact: Boolean,
    onSubscribeClick: (() -> Unit)?,
    composer: Composer,
    changed: Int,
    default: Int,
) = (subscriptionScreen as (() -> Unit, Boolean, Boolean, (() -> Unit)?, Composer, Int) -> Unit)(
    onBack,
    if (default and 2 != 0) false else showPeriodSelector,
    if (default and 4 != 0) false else compact,
    if (default and 8 != 0) null else onSubscribeClick,
    composer,
    changed,
)

/** SupportUtils.CardResourceScreen in compiled form. */
@Suppress("UNCHECKED_CAST")
fun CardResourceScreen(onBack: () -> Unit, onDone: () -> Unit, composer: Composer, changed: Int) =
    (cardResourceScreen as (() -> Unit, () -> Unit, Composer, Int) -> Unit)(onBack, onDone, composer, changed)
