package g1

// g1.m_2 = Saver
typealias m_2 = androidx.compose.runtime.saveable.Saver<Any?, Any>
