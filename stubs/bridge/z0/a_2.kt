package z0

// z0.a_2 = compose-runtime's MutableVector.MutableVectorList, private to MutableVector, typed as the
// MutableList it implements (its a = the backing vector).
typealias a_2 = kotlin.collections.MutableList<Any?>
