package app.device.ui

import app.device.BasketFooterItem
import app.marketplace.PromoBlockDto
import app.support.CharCase

/** The footer of [placement] (FooterLoader): the enabled promo blocks placed there, in their sort order. */
fun CharCase.buildFooter(placement: String, blocks: List<PromoBlockDto>): List<BasketFooterItem> =
    blocks.filter { it.enabled && it.placement == placement }.sortedBy { it.sortOrder }
