package builders

/**
 * builders.SetBuilder = kotlin.collections.builders.SetBuilder (internal to the standard library):
 * what R8-merged code reads of it, the backing map's build() and length and the shared EMPTY set.
 */
class SetBuilder(@JvmField val backing: Backing = Backing()) {
    class Backing {
        @JvmField val keys = LinkedHashSet<Any?>()
        var isReadOnly = false
            private set
        val length: Int get() = keys.size

        /** Freezes the builder; later writes fail. */
        fun build(): Backing {
            isReadOnly = true
            return this
        }
    }

    companion object {
        @JvmField val EMPTY = SetBuilder(Backing().build())
    }
}
