package com.google.crypto.tink.shaded.protobuf

// c0_2 = Internal.ProtobufList (a repeated field's list)
typealias c0_2 = Internal.ProtobufList<kotlin.Any?>
