package eg

// eg = kotlin.reflect: c_2 = KClass
typealias c_2<T> = kotlin.reflect.KClass<T>
