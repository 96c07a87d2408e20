package device

import app.device.ui.DeviceListCallbacks

/**
 * Key (odd kinds) and content type (even kinds) of one section of the engineer list: 19/20 the
 * engineers who served the customer before, 21/22 the region's, 17/18 other regions'.
 */
@Suppress("UNCHECKED_CAST")
fun ListItemSelector(items: ArrayList<*>, kind: Int): (Any?) -> Any? =
    DeviceListCallbacks(items as ArrayList<Any?>, kind)
