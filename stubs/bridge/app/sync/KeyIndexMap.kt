package app.sync

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap

// MasterKeyBuilder(range, content) in compiled-form lazy list code = NearestRangeKeyIndexMap, the
// key-to-index map of the items near the scroll position (the security class of the same name
// takes a Context).
internal fun MasterKeyBuilder(nearestRange: IntRange, content: LazyLayoutIntervalContent<*>): NearestRangeKeyIndexMap =
    NearestRangeKeyIndexMap(nearestRange, content)
