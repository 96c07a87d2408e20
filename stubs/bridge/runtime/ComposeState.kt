package runtime

typealias ComposeState<T> = androidx.compose.runtime.State<T>
