package f0

// f0.j = foundation pager PageSize
typealias j = androidx.compose.foundation.pager.PageSize
