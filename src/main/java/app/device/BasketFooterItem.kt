package app.device

/**
 * One block of a screen's footer (FooterLoader): the marketplace's promo block placed there
 * (placement "devices_list_footer", "service_main").
 */
typealias BasketFooterItem = app.marketplace.PromoBlockDto
