package vg

// vg.h_2 = kotlinx.serialization JsonElementMarker (internal)
internal typealias h_2 = kotlinx.serialization.json.internal.JsonElementMarker
