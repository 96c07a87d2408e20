package kg

// kg.g_2 = kotlinx.coroutines Channel (j(element) = trySend, in the g-q member template)
typealias g_2 = kotlinx.coroutines.channels.Channel<Any?>
