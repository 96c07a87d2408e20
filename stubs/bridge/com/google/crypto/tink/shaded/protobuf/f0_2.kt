package com.google.crypto.tink.shaded.protobuf

/**
 * f0_2 = InvalidProtocolBufferException's factories (package-private in the library), with the
 * library's messages: a = invalidTag, e = negativeSize, f = parseFailure, g = truncatedMessage.
 */
object f0_2 {
    @JvmStatic fun a() = InvalidProtocolBufferException("Protocol message contained an invalid tag (zero).")
    @JvmStatic fun e() = InvalidProtocolBufferException(
        "CodedInputStream encountered an embedded string or message which claimed to have negative size."
    )
    @JvmStatic fun f() = InvalidProtocolBufferException("Failed to parse the message.")
    @JvmStatic fun g() = InvalidProtocolBufferException(
        "While parsing a protocol message, the input ended unexpectedly in the middle of a field.  " +
            "This could mean either that the input has been truncated or that an embedded message misreported its own length."
    )
}
