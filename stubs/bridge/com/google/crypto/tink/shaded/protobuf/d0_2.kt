package com.google.crypto.tink.shaded.protobuf

// d0_2 = Internal's constants: a = UTF_8
object d0_2 {
    @JvmField val a: java.nio.charset.Charset = Charsets.UTF_8
}
