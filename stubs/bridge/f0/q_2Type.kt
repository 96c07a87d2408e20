package f0

// f0.q_2 as a type: PagerLayoutIntervalContent is private to its file, so casts name its public
// superclass. Building one stays the q_2(...) function of q_2.kt.
internal typealias q_2 = androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent<androidx.compose.foundation.pager.PagerIntervalContent>
