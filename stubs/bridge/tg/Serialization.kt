@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package tg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

// kotlinx.serialization.internal under R8 names (the hand-written serializers use them).
typealias d0_2<T> = kotlinx.serialization.internal.GeneratedSerializer<T>

/** StringSerializer */
object p1_2 { @JvmField val a: KSerializer<String> = String.serializer() }
/** DoubleSerializer */
object u_2 { @JvmField val a: KSerializer<Double> = Double.serializer() }
/** IntSerializer */
object k0_2 { @JvmField val a: KSerializer<Int> = Int.serializer() }
/** BooleanSerializer */
object f_2 { @JvmField val a: KSerializer<Boolean> = Boolean.serializer() }
