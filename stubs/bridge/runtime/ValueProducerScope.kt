package runtime

typealias ValueProducerScope = androidx.compose.runtime.ProduceStateScope<Any?>
