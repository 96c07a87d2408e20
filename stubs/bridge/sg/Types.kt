package sg

typealias c_2 = kotlinx.serialization.encoding.Decoder
