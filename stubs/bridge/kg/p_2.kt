package kg

// kg.p_2 = kotlinx.coroutines ProducerScope
typealias p_2 = kotlinx.coroutines.channels.ProducerScope<Any?>
