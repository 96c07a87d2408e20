package presence

// presence.l1_2 = androidx.compose.foundation.ScrollState (what n1.m_2.p0, verticalScroll, takes).
typealias l1_2 = androidx.compose.foundation.ScrollState
