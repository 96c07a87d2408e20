package g3

// ui.viewinterop AndroidViewHolder (internal to compose-ui).
internal typealias p_2 = androidx.compose.ui.viewinterop.AndroidViewHolder
