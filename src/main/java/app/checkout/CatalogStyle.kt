package app.checkout

/** Catalog section colours and spacing, as compiled-form code reads them (packed colour, raw dp). */
object CatalogStyle {
    val secondaryTextColor: Long = AppColors2.secondaryTextColor
    val horizontalPadding: Float = AppColors2.screenPadding
    val itemSpacing: Float = 12f
}
