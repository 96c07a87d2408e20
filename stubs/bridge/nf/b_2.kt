package nf

// nf.b_2 = a read-only list (the titled groups a settings list is built from).
typealias b_2 = List<Any?>
