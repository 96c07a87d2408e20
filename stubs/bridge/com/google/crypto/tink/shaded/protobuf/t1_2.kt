package com.google.crypto.tink.shaded.protobuf

import java.nio.ByteBuffer
import java.nio.charset.CharacterCodingException
import java.nio.charset.CodingErrorAction

/** t1_2 = Utf8 (package-private in the library): a = its processor, whose L decodes strict UTF-8. */
object t1_2 {
    @JvmField val a = Processor()

    class Processor {
        // Malformed input fails as the library's processor does, with InvalidProtocolBufferException.
        fun L(bytes: ByteArray, index: Int, size: Int): String = try {
            Charsets.UTF_8.newDecoder()
                .onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT)
                .decode(ByteBuffer.wrap(bytes, index, size)).toString()
        } catch (e: CharacterCodingException) {
            throw InvalidProtocolBufferException("Protocol message had invalid UTF-8.")
        }
    }
}
