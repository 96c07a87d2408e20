package com.google.crypto.tink.shaded.protobuf

// j = ByteString's statics: b = EMPTY, f = copyFrom(bytes, offset, size)
object j {
    @JvmField val b: ByteString = ByteString.EMPTY
    @JvmStatic fun f(bytes: ByteArray, offset: Int, size: Int): ByteString = ByteString.copyFrom(bytes, offset, size)
}
