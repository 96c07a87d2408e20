package i3

// i3.g_2 = AbstractResolvableFuture (androidx.concurrent.futures)
typealias g_2 = androidx.concurrent.futures.AbstractResolvableFuture<Any?>
