package app.order

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

// The order screens' callbacks in the form the lambdas that hold them call them (app.chat.DispatchLambda).
typealias OrderAction = () -> Unit

typealias OrderItemCallback = (Any?) -> Unit

typealias OrderRowCallback = (app.data.dto.ServiceOrderDto) -> Unit

object OrderIcons {
    val close = Icons.Filled.Close
}
