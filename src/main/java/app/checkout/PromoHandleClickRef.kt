/*
 * Wraps a footer promo and its four callbacks as a no-argument function that hands them all to
 * handleClick when invoked; variant 0 and every other variant make the identical call.
 */
package app.checkout

import app.marketplace.FooterPromoDto

class PromoHandleClickRef(
    private val promo: FooterPromoDto,
    private val onNavigate: (String) -> Unit,
    private val onShare: (Any?) -> Unit,
    private val onClick: (String) -> Unit,
    private val onOpenUrl: (String) -> Unit,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> handleClick(promo, onNavigate, onShare, onClick, onOpenUrl)
            else -> handleClick(promo, onNavigate, onShare, onClick, onOpenUrl)
        }
    }
}
