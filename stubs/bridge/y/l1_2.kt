package y

// y.l1_2 = foundation ScrollingLogic, here its stand-in gestures.ScrollLogic (members in h-ch.kt.in).
typealias l1_2 = gestures.ScrollLogic
