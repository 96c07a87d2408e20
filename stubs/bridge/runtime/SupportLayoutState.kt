package runtime

typealias SupportLayoutState<T> = androidx.compose.runtime.State<T>
