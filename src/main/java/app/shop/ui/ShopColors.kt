package app.shop.ui

import androidx.compose.ui.graphics.Color

/** Outline of the dashed add-photo tile in the store admin product form. */
internal val dashedBorderColor = Color(0xFFC7C7CC)

/** Background of the store admin workspace's tabs. */
internal val screenBackground = Color(0xFFF6F6F8)
