package com.google.crypto.tink.shaded.protobuf

/**
 * d_2 = ArrayDecoders.Registers (package-private in the library): the values a decode step hands
 * back besides the next position. a = int1, b = long1, c = object1, d = the extension registry.
 */
class d_2(@JvmField val d: ExtensionRegistryLite? = null) {
    @JvmField var a: Int = 0
    @JvmField var b: Long = 0L
    @JvmField var c: kotlin.Any? = null
}
