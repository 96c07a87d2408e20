/*
 * Serves four call sites with one Function1 class: kind picks the body, and target and index hold
 * what that body needs. It returns Unit for kinds 0 and 1, the Boolean from addAll for kind 2, and
 * otherwise the node result, with null turned into false.
 */
package app.device.ui

import androidx.compose.ui.focus.FocusTargetNode
import kotlin.Function1
import kotlin.jvm.internal.Ref

/**
 * Общая лямбда нескольких мест вызова; kind выбирает тело.
 * kind 0: target(index, it)
 * kind 1: ставит в очередь два запроса начиная с index
 * kind 2: list.addAll(index, target)
 * иначе: вычисляет флаг узла и сохраняет его в target
 */
class MultiModeLambda(private val target: Any?, private val index: Int, private val kind: Int) : Function1<Any?, Any?> {

    constructor(index: Int, items: Collection<*>) : this(items, index, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val it = p1 as String
                (target as Function2<Int, String, Unit>).invoke(index, it)
                return Unit
            }
            1 -> {
                val scope = p1 as e0.n0_2
                val snapshot = h1.h_2.a()
                val readObserver = snapshot?.f()
                h1.h_2.e(snapshot, h1.h_2.b(snapshot), readObserver)
                // Covers positions index and index + 1; a position is skipped when handle is null,
                // so zero, one or two entries may be added.
                for (k in 0 until 2) {
                    val i = index + k
                    val packedValue = e0.q0.a
                    val source = scope.b
                    val handle = source.c
                    if (handle != null) {
                        scope.a.add(e0.c1_2(handle, i, packedValue, source.b))
                    }
                }
                return Unit
            }
            2 -> {
                val list = p1 as MutableList<Any?>
                val items = target as Collection<Any?>
                // Inserts items at index, shifting later elements; index above list size throws,
                // and empty items return false.
                return list.addAll(index, items)
            }
            else -> {
                val node = p1 as FocusTargetNode
                val ref = target as Ref.ObjectRef<Boolean?>
                val result = n2.d_2.F(node, index)
                // The ref keeps the nullable result, while the return value turns null into false,
                // so a caller can tell "no result" from false only through the ref.
                ref.element = result
                return result ?: false
            }
        }
    }
}
