package c5

// c5.s0_2 = NavInflater (NavController's lazily built inflater: context + navigator provider).
typealias s0_2 = androidx.navigation.NavInflater
