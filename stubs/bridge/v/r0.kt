package v

import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job

/**
 * v.r0 = MutatorMutex.Mutator of animation-core (private there, so not nameable): this holds the
 * library's own Mutator object, built with the default priority for [job]; a = its job.
 */
class r0 private constructor(internal val mutator: Any) {
    constructor(job: Job) : this(
        Class.forName("androidx.compose.animation.core.MutatorMutex\$Mutator")
            .getDeclaredConstructor(androidx.compose.animation.core.MutatePriority::class.java, Job::class.java)
            .also { it.isAccessible = true }
            .newInstance(androidx.compose.animation.core.MutatePriority.Default, job)
    )

    val a: Job
        get() = mutator.javaClass.getDeclaredMethod("getJob").also { it.isAccessible = true }.invoke(mutator) as Job

    /** The mutex's current-mutator slot, seen through r0 (the library's objects stay in it). */
    class Slot private constructor(private val ref: AtomicReference<Any?>) {
        companion object {
            internal fun of(ref: AtomicReference<Any?>) = Slot(ref)
        }

        fun get(): r0? = ref.get()?.let { r0(it) }
        fun compareAndSet(expect: r0?, update: r0?): Boolean = ref.compareAndSet(expect?.mutator, update?.mutator)
    }

    companion object {
        /** The slot of a MutatorMutex's AtomicReference (read by reflection in the callers' member file). */
        fun slot(ref: AtomicReference<Any?>): Slot = Slot.of(ref)
    }
}
