package vg

typealias o_2 = kotlinx.serialization.encoding.Encoder
