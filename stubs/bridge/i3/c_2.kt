package i3

import java.util.concurrent.Executor

/**
 * i3.c_2 = AbstractResolvableFuture.Listener (package-private there, so it has this stand-in): a
 * completion task with its executor, linked to the next listener.
 */
class c_2(@JvmField val task: Runnable?, @JvmField val executor: Executor?) {
    @JvmField var next: c_2? = null
}
