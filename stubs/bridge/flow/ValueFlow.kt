package flow

typealias ValueFlow = kotlinx.coroutines.flow.Flow<Any?>
