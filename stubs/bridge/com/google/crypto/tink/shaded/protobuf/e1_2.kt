package com.google.crypto.tink.shaded.protobuf

/**
 * e1_2 = Schema (package-private in the library), as the message decoders call it:
 * h = mergeFrom(message, data, position, limit, registers), j = newInstance, b = makeImmutable.
 */
interface e1_2 {
    fun h(message: kotlin.Any, data: ByteArray, position: Int, limit: Int, registers: d_2)
    fun j(): kotlin.Any
    fun b(message: kotlin.Any)
}
