package t0

// t0.k4_2 = material3 MenuItemColors (the colours l4_2.b, DropdownMenuItemContent, takes).
typealias k4_2 = androidx.compose.material3.MenuItemColors
