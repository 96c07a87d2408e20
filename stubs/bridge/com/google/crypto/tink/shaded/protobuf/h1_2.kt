package com.google.crypto.tink.shaded.protobuf

/**
 * h1_2 = UnknownFieldSetLite as the decoders use it: d = storeField(tag, value), c() = a new
 * mutable set. Both are package-private in the library and are reached by reflection.
 */
class h1_2(@JvmField val fields: UnknownFieldSetLite) {
    fun d(tag: Int, value: kotlin.Any?) {
        // A nested group is stored as the library set it wraps.
        val nested: h1_2? = value as? h1_2
        storeField.invoke(fields, tag, nested?.fields ?: value)
    }

    companion object {
        private val storeField = UnknownFieldSetLite::class.java
            .getDeclaredMethod("storeField", Int::class.javaPrimitiveType, kotlin.Any::class.java).apply { isAccessible = true }
        private val newInstance = UnknownFieldSetLite::class.java
            .getDeclaredMethod("newInstance").apply { isAccessible = true }

        @JvmStatic fun c(): h1_2 = h1_2(newInstance.invoke(null) as UnknownFieldSetLite)
    }
}
