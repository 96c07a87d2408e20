package devices

import com.garvabex.app.data.device.DeviceDto
import kotlin.jvm.internal.Lambda

/**
 * Key (kinds 2, 19) and content type (kinds 3, 20) of a lazy list over [items]. A device is keyed by
 * its id; any other item by its position, which is always unique.
 */
class ListItemLambda(private val kind: Int, private val items: List<*>) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(index: Any?): Any? {
        val position = (index as Number).toInt()
        val item = items[position]
        return when (kind) {
            2, 19 -> if (item is DeviceDto) "device_" + item.id else position
            3, 20 -> item?.let { it::class.java.name }
            else -> throw IllegalStateException("ListItemLambda kind $kind")
        }
    }
}
