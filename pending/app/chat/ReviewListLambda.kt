/*
 * Small factories return lambdas that close over a dialog state, and a list extension emits one
 * keyed row per review.
 */
package app.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.marketplace.OrderDto

/**
 * Hides the dialog before forwarding the chosen id, so the callback runs with the dialog already
 * closed.
 */
fun SelectReviewLambda(dialog: MutableState<Any?>, onSelect: (String) -> Unit): (String) -> Unit = { id: String ->
    dialog.value = HiddenDialog
    onSelect(id)
}

fun LazyListScope.ReviewListLambda(reviews: MutableState<List<Review>>, onReviewClick: (Review) -> Unit) {
    val reviewList = reviews.value
    // Keys come from review ids and must be unique within the list, because Compose rejects
    // duplicate keys.
    items(reviewList, key = { it.id }) { review: Review ->
        ReviewContent(review, onReviewClick)
    }
}

// Clears the dialog on success and always forwards the result.
fun ResultLambda(
    dialog: MutableState<Any?>,
    onResult: (Result<OrderDto>) -> Unit
): (Result<OrderDto>) -> Unit = { result ->
    result.onSuccess { dialog.value = null }
    onResult(result)
}
