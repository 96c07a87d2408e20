package app.service

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CustomerTopBar(customer: MutableState<CustomerDto?>, onBack: () -> Unit) {
    TopAppBar(
        title = { Text(customer.value?.displayName ?: "Клиент") },
        navigationIcon = { BackButton(onBack) },
    )
}

@Composable
fun CustomersTopBar(onBack: () -> Unit) {
    TopAppBar(
        title = { Text("Клиенты") },
        navigationIcon = { BackButton(onBack) },
    )
}

@Composable
private fun BackButton(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Назад")
    }
}

/** The customer's orders; a click opens the order by its id. */
@Composable
fun CustomerDetails(
    padding: PaddingValues,
    loading: MutableState<Boolean>,
    customer: MutableState<CustomerDto?>,
    onOpenOrder: (String) -> Unit,
) {
    val current = customer.value
    when {
        loading.value -> Progress(padding)
        current == null -> Message(padding, "Клиент не найден")
        current.orders.isEmpty() -> Message(padding, "Заказов пока нет")
        else -> LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(current.orders, key = { it.id }) { order ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onOpenOrder(order.id) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(order.serviceTitle ?: "Заказ", style = MaterialTheme.typography.titleSmall)
                    order.startAt?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    order.serviceAddress?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    order.status?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
                HorizontalDivider()
            }
        }
    }
}

/** All customers; a click opens the customer by its id. */
@Composable
fun CustomersList(
    padding: PaddingValues,
    onOpenClient: (String) -> Unit,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    customers: MutableState<List<CustomerDto>>,
) {
    val list = customers.value
    val message = error.value
    when {
        loading.value && list.isEmpty() -> Progress(padding)
        message != null && list.isEmpty() -> Message(padding, message)
        list.isEmpty() -> Message(padding, "Клиентов пока нет")
        else -> LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(list, key = { it.id }) { row ->
                Column(
                    Modifier
                        .fillMaxWidth()
                        .clickable { onOpenClient(row.id) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    Text(row.displayName ?: "Клиент", style = MaterialTheme.typography.titleSmall)
                    row.lastAddress?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    row.ordersCount?.let { Text("Заказов: $it", style = MaterialTheme.typography.bodySmall) }
                }
                HorizontalDivider()
            }
        }
    }
}

@Composable
private fun Progress(padding: PaddingValues) {
    Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

@Composable
private fun Message(padding: PaddingValues, text: String) {
    Box(Modifier.fillMaxSize().padding(padding).padding(16.dp), contentAlignment = Alignment.Center) {
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant)
    }
}
