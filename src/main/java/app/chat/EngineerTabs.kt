package app.chat

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Icons and labels of the engineer's four tabs: 0 orders, 1 schedule, 2 overview, 3 profile. */
object EngineerTabs {
    val firstTabIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.List, contentDescription = null) }
    val firstTabLabel: @Composable () -> Unit = { Text("Заказы") }
    val secondTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.DateRange, contentDescription = null) }
    val secondTabLabel: @Composable () -> Unit = { Text("Расписание") }
    val thirdTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.BarChart, contentDescription = null) }
    val thirdTabLabel: @Composable () -> Unit = { Text("Обзор") }
    val fourthTabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Person, contentDescription = null) }
    val fourthTabLabel: @Composable () -> Unit = { Text("Профиль") }
}
