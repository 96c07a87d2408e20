package rg

typealias g_2 = kotlinx.serialization.descriptors.SerialDescriptor
