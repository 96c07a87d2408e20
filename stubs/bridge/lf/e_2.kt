package lf

// lf.e_2 = kotlin.Function, the common supertype of every function object.
typealias e_2<R> = Function<R>
