@file:Suppress("PACKAGE_CONFLICTS_WITH_CLASSIFIER")
@file:JvmName("FloatRangeStatics")
package dg.f_2

// ClosedFloatRange.lessThanOrEquals, made static by R8.
fun a(a: Float, b: Float): Boolean = a <= b
