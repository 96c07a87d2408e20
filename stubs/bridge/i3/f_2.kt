package i3

/**
 * i3.f_2 = AbstractResolvableFuture.Waiter (package-private there, so it has this stand-in): a
 * thread parked in get(), linked to the next waiter.
 */
class f_2 {
    @Volatile @JvmField var thread: Thread? = Thread.currentThread()
    @Volatile @JvmField var next: f_2? = null
}
