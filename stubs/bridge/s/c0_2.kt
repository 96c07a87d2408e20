package s

// s = androidx.collection: c0_2 = ScatterSet (the base of MutableScatterSet).
typealias c0_2<E> = androidx.collection.ScatterSet<E>
