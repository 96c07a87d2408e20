package se

import java.util.concurrent.atomic.AtomicLong

/**
 * se.s_2: RxJava's overlapping buffer subscriber (package-private in FlowableBuffer): its requested
 * count is the AtomicLong it extends, and j is its cancelled flag.
 */
abstract class s_2 : AtomicLong() {
    @Volatile
    @JvmField
    var j: Boolean = false
}
