/*
 * Supplies the fixed icons and text labels that the shop screens place into composable slots, each
 * chosen by an integer index set at construction. Invoking an instance runs one when over that
 * index and emits exactly one Icon or Text, with Russian labels and tints taken from ShopScreens
 * colours. The companion prebuilds one shared instance for each index from 0 to 27.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Composable slot contents of the shop screens, chosen by [switchIndex]. */
internal class ShopScreenLambda(private val switchIndex: Int) {
    @Composable
    operator fun invoke() {
    // Any index without its own branch, including 27, negatives and values above 27, falls through
    // to the else branch and shows «Товары».
    when (switchIndex) {
        // A null content description, as here and in branches 17, 24 and 26, gives the icon no
        // text for accessibility services.
        0 -> Icon(n1.e_2.o(), contentDescription = null)
        1 -> Icon(Icons.Filled.FilterList, contentDescription = "Фильтр", tint = ShopScreens.textPrimaryColor)
        2 -> Text(text = "Заказов пока нет", color = ShopScreens.textSecondaryColor)
        3 -> Icon(n1.a_2.t(), contentDescription = "Назад", tint = ShopScreens.textPrimaryColor)
        // Only this icon gets a fixed 18 dp size together with the warning tint.
        4 -> Icon(n1.a_2.C(), contentDescription = "Позвонить", modifier = Modifier.size(18.dp), tint = ShopScreens.warningColor)
        5 -> Text(text = "Магазин")
        // Modifier order matters: size 20 dp comes first, then the circular error-colour
        // background fills that box, then 2 dp padding insets the glyph inside the circle.
        6 -> Icon(n0.n0_2.l(), contentDescription = "Удалить", modifier = Modifier.size(20.dp)
            .background(ShopScreens.errorColor, CircleShape).padding(2.dp), tint = q1.e0_2(Color.d))
        7 -> Text(text = "Название")
        8 -> Text(text = "Описание")
        9 -> Text(text = "Главная")
        10 -> Text(text = "Цена")
        11 -> Text(text = "Остаток")
        // Branches 12 to 15 emit the same texts as branches 7, 8, 10 and 11 but remain distinct
        // instances.
        12 -> Text(text = "Название")
        13 -> Text(text = "Описание")
        14 -> Text(text = "Цена")
        15 -> Text(text = "Остаток")
        16 -> Text(text = "Категория")
        17 -> Icon(n0.e0_2.v(), contentDescription = null)
        18 -> Text(text = "Название")
        19 -> Text(text = "Описание")
        20 -> Text(text = "Адрес")
        21 -> Text(text = "Телефон")
        22 -> Text(text = "Email")
        23 -> Text(text = "Заказы")
        24 -> Icon(Icons.Filled.Analytics, contentDescription = null)
        25 -> Text(text = "Аналитика")
        26 -> Icon(Icons.Filled.Inventory2, contentDescription = null)
        else -> Text(text = "Товары")
    }
    }

    /**
     * Each instance is built once when the companion initialises; screenN wraps index N.
     */
    companion object {
        val screen0 = ShopScreenLambda(0)
        val screen1 = ShopScreenLambda(1)
        val screen2 = ShopScreenLambda(2)
        val screen3 = ShopScreenLambda(3)
        val screen4 = ShopScreenLambda(4)
        val screen5 = ShopScreenLambda(5)
        val screen6 = ShopScreenLambda(6)
        val screen7 = ShopScreenLambda(7)
        val screen8 = ShopScreenLambda(8)
        val screen9 = ShopScreenLambda(9)
        val screen10 = ShopScreenLambda(10)
        val screen11 = ShopScreenLambda(11)
        val screen12 = ShopScreenLambda(12)
        val screen13 = ShopScreenLambda(13)
        val screen14 = ShopScreenLambda(14)
        val screen15 = ShopScreenLambda(15)
        val screen16 = ShopScreenLambda(16)
        val screen17 = ShopScreenLambda(17)
        val screen18 = ShopScreenLambda(18)
        val screen19 = ShopScreenLambda(19)
        val screen20 = ShopScreenLambda(20)
        val screen21 = ShopScreenLambda(21)
        val screen22 = ShopScreenLambda(22)
        val screen23 = ShopScreenLambda(23)
        val screen24 = ShopScreenLambda(24)
        val screen25 = ShopScreenLambda(25)
        val screen26 = ShopScreenLambda(26)
        val screen27 = ShopScreenLambda(27)
    }
}
