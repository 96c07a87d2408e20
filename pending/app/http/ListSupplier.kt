/*
 * Returns a value picked by tag: the list itself, its size with a floor of 1, the element at index
 * 2 as an Int, or values[0] resolved as a TypeReference.
 */
package app.http

import reflection.TypeReference

class ListSupplier(val tag: Int, val values: List<Any?>) : () -> Any? {
    override fun invoke(): Any? = when (tag) {
        0 -> values
        1 -> values.size.let { size -> if (size < 1) 1 else size }
        2 -> values[2] as Int
        3 -> (values[0] as TypeReference).resolve()
        else -> (values[0] as TypeReference).resolve()
    }
}
