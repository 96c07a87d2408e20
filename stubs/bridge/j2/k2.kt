package j2

/** j2.k2: the window recomposer's motion duration scale (the same class as handlers.k2). */
typealias k2 = handlers.k2
