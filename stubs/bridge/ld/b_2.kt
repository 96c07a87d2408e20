package ld

import kotlinx.serialization.StringFormat

// ld.b_2 = the kotlinx-serialization converter's Serializer.FromString(format) (internal there).
class b_2(val format: StringFormat)
