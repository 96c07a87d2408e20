package c5

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination

// c5.i0_2.b(destination) = a NavDestination's hierarchy (itself, then its parents), c5.l0_2.a(graph) = the graph's start destination.

object i0_2 {
    @JvmStatic fun b(destination: NavDestination): Sequence<NavDestination> = destination.hierarchy
}

object l0_2 {
    @JvmStatic fun a(graph: NavGraph): NavDestination = graph.findStartDestination()
}
