/*
 * Wraps one untyped ArrayList that, depending on which methods a caller uses, holds path drawing
 * nodes, flattened name/value string pairs, or an integer binary heap with the largest value at
 * index 0. The point constructor fills it with PathVertex objects that get() reads back, and the
 * drawing methods append command nodes in call order. addHeader, addValidatedPair and appendPair
 * store each pair as two adjacent entries, which removeHeader and build rely on. pushValue and
 * popMin keep the heap order. Each method family casts entries to its own type without checking,
 * so an instance should be used by only one family.
 */
package app.http

import geometry.PathCommands
import geometry.PathSegment
import geometry.PathVertex
import geometry.PointProvider
import path.CubicTo
import path.CubicToRel
import path.HorizontalTo
import path.HorizontalToRel
import path.LineTo
import path.LineToRel
import path.MoveTo
import path.PathClose
import path.QuadTo
import path.QuadToRel
import path.VerticalTo
import path.VerticalToRel
import runtime.Updater

class PathBuilder : PathCommands {

    // Shared backing list: path nodes, header name/value pairs, a max-heap of ints or vertices, depending on use.
    val segments: ArrayList<Any>

    /**
     * Sets only the starting capacity: 32 slots for 2, the default capacity for 3 and 4, and 20
     * for any other value; the list starts empty in every case.
     */
    constructor(i: Int) {
        segments = when (i) {
            2 -> ArrayList<Any>(32)
            3 -> ArrayList<Any>()
            4 -> ArrayList<Any>()
            else -> ArrayList<Any>(20)
        }
    }

    /**
     * Adds one PathVertex for each index from 0 until p.size(), each pairing the same x1 and y1
     * with p.get(index); a provider of size 0 leaves the list empty.
     */
    constructor(x1: Float, y1: Float, p: PointProvider) {
        val indices = 0 until p.size()
        val destination = ArrayList<Any>(10)
        val iterator = indices.iterator()
        while (iterator.hasNext()) {
            val nextInt = iterator.nextInt()
            val item = PathVertex(x1, y1, p.get(nextInt))
            destination.add(item)
        }
        segments = destination
    }

    /**
     * Works only when entries are PathVertex objects, as built by the point constructor; any other
     * entry type throws ClassCastException.
     */
    override fun get(i: Int): PathSegment = segments[i] as PathVertex

    fun addHeader(name: String, value: String) {
        HeaderValidator.checkName(name)
        HeaderValidator.checkValue(value, name)
        appendPair(name, value)
    }

    /**
     * Stores the name as given and the value with surrounding whitespace trimmed, so " gzip " is
     * kept as "gzip"; every pair takes two consecutive slots.
     */
    fun appendPair(name: String, value: String) {
        segments.add(name)
        val lines = value.trim()
        segments.add(lines)
    }

    /**
     * Unlike addHeader, this passes only the name to HeaderValidator, so the value is never
     * checked.
     */
    fun addValidatedPair(name: String, value: String) {
        HeaderValidator.checkName(name)
        appendPair(name, value)
    }

    /**
     * The cast is unchecked and is meant for a list that holds only the name/value strings; the
     * array alternates name, value, name, value.
     */
    fun build(): ArrayHolder {
        @Suppress("UNCHECKED_CAST")
        val values = (segments as ArrayList<String>).toTypedArray()
        return ArrayHolder(values)
    }

    fun close() { segments.add(PathClose) }

    fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        segments.add(CubicTo(x1, y1, x2, y2, x3, y3))
    }

    fun cubicToRel(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        segments.add(CubicToRel(x1, y1, x2, y2, x3, y3))
    }

    fun horizontalTo(x: Float) { segments.add(HorizontalTo(x)) }

    fun verticalTo(y: Float) { segments.add(VerticalTo(y)) }

    fun moveTo(x: Float, y: Float) { segments.add(MoveTo(x, y)) }

    fun lineTo(x: Float, y: Float) { segments.add(LineTo(x, y)) }

    fun lineToRel(x: Float, y: Float) { segments.add(LineToRel(x, y)) }

    fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        segments.add(QuadTo(x1, y1, x2, y2))
    }

    fun quadToRel(x1: Float, y1: Float, x2: Float, y2: Float) {
        segments.add(QuadToRel(x1, y1, x2, y2))
    }

    fun horizontalToRel(x: Float) { segments.add(HorizontalToRel(x)) }

    fun verticalToRel(y: Float) { segments.add(VerticalToRel(y)) }

    fun pushValue(i: Int) {
        val a = segments
        // Skips i when it equals the root or the last entry; an equal value elsewhere in the heap
        // is still inserted.
        if (a.isNotEmpty() && ((a[0] as Number).toInt() == i || (a[a.size - 1] as Number).toInt() == i)) {
            return
        }

        var size = a.size
        a.add(i)
        var intValue: Int
        while (size > 0) {
            // Computes the parent slot of index size; for example, size 4 gives (5 ushr 1) - 1 =
            // 1.
            val i2 = ((size + 1) ushr 1) - 1
            intValue = (a[i2] as Number).toInt()
            // During sift-up, smaller parents move down until a parent is at least i, so index 0
            // always holds the maximum.
            if (i <= intValue) {
                break
            }
            a[size] = intValue
            size = i2
        }
        a[size] = i
    }

    /**
     * Returns the root, which under the ordering kept by pushValue is the largest value, and
     * removes every copy of that value that reaches the root.
     */
    fun popMin(): Int {
        val a = segments
        // On an empty heap, Updater.fail receives a message and a NullPointerException is then
        // thrown.
        if (a.size <= 0) {
            Updater.fail("Set is empty")
            throw NullPointerException()
        }

        val intValue = (a[0] as Number).toInt()

        // Repeats while the root still equals the popped value; for [9, 9, 5], the first pass
        // leaves [9, 5], the second leaves [5], and 9 is returned.
        while (a.isNotEmpty() && (a[0] as Number).toInt() == intValue) {
            a[0] = a.last()
            a.removeAt(a.size - 1)

            val size = a.size
            val i = a.size ushr 1
            var i2 = 0
            while (i2 < i) {
                val intValue2 = (a[i2] as Number).toInt()
                // The children of i2 sit at 2*i2+1 and 2*i2+2; stopping at size/2 visits only
                // nodes that have at least one child.
                val i3 = (i2 + 1) * 2 - 1
                val intValue3 = (a[i3] as Number).toInt()
                val i4 = i3 + 1
                
                if (i4 < size) {
                    val intValue4 = (a[i4] as Number).toInt()
                    // When the right child is larger, only that child may swap up; if it does not
                    // beat the parent, sift-down ends without checking the left child.
                    if (intValue4 > intValue3) {
                        if (intValue4 > intValue2) {
                            a[i2] = intValue4
                            a[i4] = intValue2
                            i2 = i4
                            continue
                        }
                        break
                    }
                }
                
                if (intValue3 > intValue2) {
                    a[i2] = intValue3
                    a[i3] = intValue2
                    i2 = i3
                } else {
                    break
                }
            }
        }
        return intValue
    }

    /**
     * Matches names case-insensitively and checks only even indices, which hold names because each
     * pair occupies two slots.
     */
    fun removeHeader(s: String) {
        val a = segments
        var i = 0
        while (i < a.size) {
            if (s.equals(a[i] as String, ignoreCase = true)) {
                a.removeAt(i)
                a.removeAt(i)
                // Steps back 2 so the following += 2 revisits the same index, which now holds the
                // next pair after the removal.
                i -= 2
            }
            i += 2
        }
    }
}
