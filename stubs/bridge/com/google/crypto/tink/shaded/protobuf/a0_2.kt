package com.google.crypto.tink.shaded.protobuf

// a0_2 = Internal.IntList (c = addInt, in app/support/ProtobufMembers.kt)
typealias a0_2 = Internal.IntList
