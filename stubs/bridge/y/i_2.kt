package y

// y.i_2 = foundation's ContentInViewNode (internal); its renamed members are in the h-ck member template.
internal typealias i_2 = androidx.compose.foundation.gestures.ContentInViewNode
