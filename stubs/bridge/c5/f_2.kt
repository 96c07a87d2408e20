package c5

// c5.f_2 = NamedNavArgument (built as f_2(name, argument))
typealias f_2 = androidx.navigation.NamedNavArgument
