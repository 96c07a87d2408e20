package app.checkout

/**
 * CartListBuilder's fixed list items: the marketplace list's shared item lambdas of FabTokens
 * (ShopScreenLambda ids 18, 19, 20 and 23).
 */
object CartListSingletons {
    // An 8dp spacer under the first item
    @JvmField val topItem = FabTokens.spacerItem
    // The "Популярные товары" header in front of the recommendations
    @JvmField val dividerItem = FabTokens.popularProducts
    // A centred progress indicator while the catalog loads
    @JvmField val loadingItem = FabTokens.divider
    // "Товары не загружены" when there are no recommendations
    @JvmField val emptyItem = FabTokens.noProductsMessage
}
