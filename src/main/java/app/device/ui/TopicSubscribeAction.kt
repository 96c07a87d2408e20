package app.device.ui

import androidx.navigation.NavHostController

/**
 * Opens the screen bound to [topicId]. Index 1 is the order chat ("order_chat/{orderId}") of the
 * engineer's order details.
 */
class TopicSubscribeAction(
    private val navigationLambda: NavHostController,
    private val topicId: String,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            1 -> navigationLambda.navigate("order_chat/$topicId")
            else -> throw IllegalArgumentException("Unknown topic action $index")
        }
    }
}
