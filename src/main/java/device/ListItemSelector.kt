package device

import app.data.dto.ServiceEngineerDto

/**
 * Key and content type of one section of the engineer list. Odd kinds give the item key (the
 * engineer's id), even kinds the content type.
 */
class ListItemSelector(private val items: List<*>, private val kind: Int) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        val engineer = items[index] as ServiceEngineerDto
        return if (kind % 2 == 1) engineer.id else "engineer"
    }
}
