package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The engineer screens' fixed pieces that the compiled-form key holders (ClientSettings, ProfileSettings,
 * ReportSettings, ScheduleSettings, SearchSettings) wrap, each under the name the holders give it.
 */
object ComposableSingletons {
    @JvmField val nextButton: @Composable () -> Unit = { Text("Далее") }
    @JvmField val previousButton: @Composable () -> Unit = { Text("Назад") }
    @JvmField val noPlannedWorks: @Composable () -> Unit = { Text("Нет запланированных работ") }
    @JvmField val backButtonA: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
    @JvmField val backButtonB: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
    @JvmField val backIconC: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
    @JvmField val backButtonD: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Назад") }
    @JvmField val myClients: @Composable () -> Unit = { Text("Мои клиенты") }
    @JvmField val hideKeyboardButton: @Composable () -> Unit = { Icon(Icons.Filled.KeyboardArrowDown, "Скрыть клавиатуру") }
    @JvmField val messageEllipsis: @Composable () -> Unit = { Text("Сообщение…") }
    @JvmField val blockIcon: @Composable () -> Unit = { Icon(Icons.Filled.Block, null) }
    @JvmField val calendarIcon: @Composable () -> Unit = { Icon(Icons.Filled.DateRange, null) }
    @JvmField val fieldIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, null) }
    @JvmField val listIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.List, null) }
    @JvmField val cabinetTitle: @Composable () -> Unit = { Text("Кабинет") }
    @JvmField val analyticsTitle: @Composable () -> Unit = { Text("Аналитика") }
    @JvmField val calendarTitle: @Composable () -> Unit = { Text("Календарь") }
    @JvmField val requestsTitle: @Composable () -> Unit = { Text("Заявки") }
    @JvmField val priceLabel: @Composable () -> Unit = { Text("Цена, ₽") }
    @JvmField val servicesAndPrices: @Composable () -> Unit = { Text("Услуги и цены") }
    @JvmField val addButton: @Composable () -> Unit = { Icon(Icons.Filled.Add, "Добавить") }
    @JvmField val nameLabel: @Composable () -> Unit = { Text("Название") }
    @JvmField val slugLatinLabel: @Composable () -> Unit = { Text("Slug (латиница)") }
    @JvmField val sortOrderTitle: @Composable () -> Unit = { Text("Порядок") }
}
