package w

// The border slot of Card (t0.n4_2.c) and of the clickable Card.
typealias l_2 = androidx.compose.foundation.BorderStroke
