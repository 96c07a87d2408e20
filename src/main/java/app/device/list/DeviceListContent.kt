package app.device.list

import theme.AppColors

/**
 * The engineer's tab bar colours as DeviceStatusLambda (kind 1) hands them to the NavigationBar: its container
 * (headerContent) and its content (titleContent), packed.
 */
object DeviceListContent {
    @JvmField val headerContent: Long = androidx.compose.ui.graphics.Color.White.value.toLong()
    @JvmField val titleContent: Long = AppColors.titleText
}
