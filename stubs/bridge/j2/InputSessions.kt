package j2

// compose-ui's input method session (g2_2), which is private to
// compose-ui and so only seen as Any.
internal typealias g2_2 = Any
