package chat

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

private val sheetLabel: @Composable (String) -> Unit = { Text(it, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.titleSmall) }

/**
 * The service sheet's labels in compiled form (ScaleTransitions wraps them with their keys); each
 * draws its text in the slot's scope, which it does not read.
 */
class ChatSheetLambdas private constructor(private val text: String) : Lambda<Unit>(3), (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (sheetLabel as (String, Composer, Int) -> Unit)(text, composer, 0)

    companion object {
        @JvmField val backButtonSecond = ChatSheetLambdas("Назад")
        @JvmField val optionalComment = ChatSheetLambdas("Комментарий (необязательно)")
        @JvmField val deliveryAddressHint = ChatSheetLambdas("Адрес")
        @JvmField val searchLabel = ChatSheetLambdas("Поиск")
    }
}

/** The service sheet's buttons and engineer-list headers in compiled form, the same way. */
class ChatActionLambdas private constructor(private val text: String) : Lambda<Unit>(3), (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Composer, changed: Int) = (sheetLabel as (String, Composer, Int) -> Unit)(text, composer, 0)

    companion object {
        @JvmField val unknownButton = ChatActionLambdas("Не знаю")
        @JvmField val newRecordButton = ChatActionLambdas("Новая запись")
        @JvmField val chooseSavedAddressButton = ChatActionLambdas("Выбрать сохранённый адрес")
        @JvmField val defineRegionButton = ChatActionLambdas("Определить регион")
        @JvmField val alreadyServedItem = ChatActionLambdas("Уже обслуживали вас")
        @JvmField val regionItem = ChatActionLambdas("Мастера вашего региона")
        @JvmField val otherRegionsItem = ChatActionLambdas("Мастера других регионов")
        @JvmField val noEngineersItem = ChatActionLambdas("Мастера не найдены")
        @JvmField val goToRequestButton = ChatActionLambdas("Перейти к заявке")
    }
}
