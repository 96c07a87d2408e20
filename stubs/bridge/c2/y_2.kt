package c2

import kotlinx.coroutines.CancellationException

// c2.y_2(message, mask) = a CancellationException with that message (MutationInterruptedException's form).
fun y_2(message: String, mask: Int): CancellationException = CancellationException(message)
