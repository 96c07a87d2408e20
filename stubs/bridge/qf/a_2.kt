package qf

// qf.a_2 = kotlin.coroutines.intrinsics.CoroutineSingletons (internal): the suspended marker.
object a_2 {
    @JvmField val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
