package eg

// eg.g_2 = kotlin.reflect.KProperty0 (a bound property reference, read as a () -> value lambda).
typealias g_2 = kotlin.reflect.KProperty0<*>
