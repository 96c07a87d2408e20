/*
 * Two-argument lambda with three behaviours chosen by branch over one shared list. Branch 0 draws
 * a weekday load chart: a column with two header texts and seven rows, each with a label, a bar
 * scaled against the largest value, and the value as text. Branch 1 treats the list as content
 * lambdas and emits one node per entry. Any other branch composes nothing. It searches a
 * CharSequence from a start index for the earliest occurrence of any listed string and returns the
 * index paired with the match length, or null.
 */
package app.chat

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/**
 * values is read as List<Int> by branch 0, as two-argument functions by branch 1 and as strings by
 * the search branch, so its contents must suit the branch.
 */
class ScheduleContent(
    @JvmField val branch: Int,
    @JvmField val values: List<*>,
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?, o1: Any?): Any? {
        when (branch) {
            0 -> {
                val m = o as Composer
                // When the second argument masked with 0xb is 2 and m.F() returns true, only m.S()
                // runs and the chart is not emitted.
                if (((o1 as Number).toInt() and 0xb) == 2 && m.F()) {
                    m.S()
                } else {
                    // spacing is used twice: as the column's arrangement argument to b0.j.i and as
                    // the value given with the track modifier to d_2.g.
                    val spacing = 10f
                    val arrangement = b0.j.i(spacing)
                    val modifierCompanion = Modifier.Companion
                    // Column: header texts followed by one row per weekday
                    val columnPolicy = b0.w_2.a(arrangement, j1.b_2.n, m, 6)
                    val keyHash = m.P
                    val localMap = m.n()
                    val columnModifier = j1.a_2.c(modifierCompanion, m)
                    val nodeFactory = i2.j.b
                    // m.O chooses between m.m(nodeFactory) and m.l0(). This m.c0() pairs with the
                    // m.r(true) after the loop, and each row and track below repeats the same
                    // pattern.
                    m.c0()
                    if (m.O) {
                        m.m(nodeFactory)
                    } else {
                        m.l0()
                    }
                    x0.d_2.W(columnPolicy, m, i2.j.f)
                    x0.d_2.W(localMap, m, i2.j.e)
                    val setKeyHash = i2.j.g
                    // qc.d_2.v runs when m.O is true or when m.O() differs from keyHash, which was
                    // read from m.P before the node opened. The same test repeats for each row and
                    // track.
                    if (m.O || m.O() != keyHash) {
                        qc.d_2.v(keyHash, m, keyHash, setKeyHash)
                    }
                    x0.d_2.W(columnModifier, m, i2.j.d)
                    val fontWeight = w2.r_2.e
                    t0.q9_2.b(
                        "Загрузка по дням недели",
                        null, AppColors.heading, 0L, fontWeight, 0L, null, null, 0L, 0,
                        false, 0, 0, null, m, 196998, 0, 131034
                    )
                    t0.q9_2.b(
                        "Минуты сервиса", null, AppColors.muted, fe.c_2.X(12), null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, m, 3462, 0, 131058
                    )
                    // Labels start on Sunday, so values[0] belongs to Sunday and values[6] to
                    // Saturday. values needs at least seven entries or values[i] throws
                    // IndexOutOfBoundsException.
                    val names = listOf("Вс", "Пн", "Вт", "Ср", "Чт", "Пт", "Сб")
                    val values = values as List<Int>
                    // max is never below 1, so the division below never divides by zero. An empty
                    // or all-zero list gives 1, a list of only negative values gives 1, and [5,
                    // 30, 12] gives 30.
                    val max = maxOf(values.maxOrNull() ?: 1, 1)
                    // m.Z with this key and the m.r(false) after the loop bracket all seven rows.
                    m.Z(-1007354997)
                    for ((i, name) in names.withIndex()) {
                        // Row: day label, bar, count
                        val rowModifier = androidx.compose.foundation.layout.d_2.e(modifierCompanion, 1.0f)
                        val rowPolicy = b0.s1_2.a(b0.j.a, j1.b_2.l, m, 48)
                        val rowKeyHash = m.P
                        val rowLocalMap = m.n()
                        val materializedRow = j1.a_2.c(rowModifier, m)
                        val rowFactory = i2.j.b
                        m.c0()
                        if (m.O) {
                            m.m(rowFactory)
                        } else {
                            m.l0()
                        }
                        val setMeasurePolicy = i2.j.f
                        x0.d_2.W(rowPolicy, m, setMeasurePolicy)
                        val setLocalMap = i2.j.e
                        x0.d_2.W(rowLocalMap, m, setLocalMap)
                        val setRowKeyHash = i2.j.g
                        if (m.O || m.O() != rowKeyHash) {
                            qc.d_2.v(rowKeyHash, m, rowKeyHash, setRowKeyHash)
                        }
                        val setModifier = i2.j.d
                        x0.d_2.W(materializedRow, m, setModifier)
                        val labelSize = fe.c_2.X(12)
                        val labelColor = AppColors.muted
                        val gap = 8f
                        // The label gets gap as the third of four offsets and a 0.18f row weight,
                        // while the track gets weight 1.0f, so the label's share does not depend
                        // on the counts.
                        val labelPadding =
                            androidx.compose.foundation.layout.a_2.n(modifierCompanion, 0f, 0f, gap, 0f, 11)
                        val rowScope = b0.w1_2.a
                        t0.q9_2.b(
                            name, rowScope.a(labelPadding, 0.18f, true), labelColor, labelSize, null, 0L, null,
                            null, 0L, 0, false, 0, 0, null, m, 3456, 0, 131056
                        )
                        // Rounded track box holding the bar
                        val track = androidx.compose.foundation.layout.d_2.g(
                            rowScope.a(modifierCompanion, 1.0f, true),
                            spacing
                        )
                        val corner = 4f
                        // The track is clipped with i0.e_2.b(4f) and filled with railColor, then
                        // opened as a box node using the same m.O choice and key-hash test as the
                        // row. The bar inside uses the same corner.
                        val clippedTrack = n1.e_2.d(track, i0.e_2.b(corner))
                        val railColor = q1.n1_2.d(4293454061L)
                        val rectangle = q1.n1_2.a
                        val trackBackground = androidx.compose.foundation.a_2.b(clippedTrack, railColor, rectangle)
                        val boxPolicy = b0.q_2.e(j1.b_2.b, false)
                        val boxKeyHash = m.P
                        val boxLocalMap = m.n()
                        val materializedBox = j1.a_2.c(trackBackground, m)
                        m.c0()
                        if (m.O) {
                            m.m(rowFactory)
                        } else {
                            m.l0()
                        }
                        x0.d_2.W(boxPolicy, m, setMeasurePolicy)
                        x0.d_2.W(boxLocalMap, m, setLocalMap)
                        if (m.O || m.O() != boxKeyHash) {
                            qc.d_2.v(boxKeyHash, m, boxKeyHash, setRowKeyHash)
                        }
                        x0.d_2.W(materializedBox, m, setModifier)
                        // Worked example: values [5, 30, 12, 0, 8, 20, 15] give max 30. Monday's
                        // ratio is 30 / 30 = 1.0, Tuesday's is 12 / 30 = 0.4 and Wednesday's is 0.
                        // Each ratio goes to zb.b_2.L with bounds 0f and 1f.
                        val count = values[i].toFloat()
                        var frac = 0f
                        val clamped = zb.b_2.L(count / max, 0f, 1f)
                        // frac stays 0f unless the bounded result is non-zero, so a zero count
                        // leaves a zero-width bar inside the track.
                        if (clamped != 0f) {
                            frac = clamped
                        }
                        val bar = n1.e_2.d(
                            androidx.compose.foundation.layout.d_2.c(
                                androidx.compose.foundation.layout.d_2.e(modifierCompanion, frac),
                                1.0f
                            ),
                            i0.e_2.b(corner)
                        )
                        // The last day is drawn in full accent, the others dimmed
                        val trackColor =
                            if (i == names.lastIndex) AppColors.accent
                            else Color.c(AppColors.accent, 0.55f)
                        // The next m.r(true) pairs with the track's m.c0(), and the one after the
                        // count text pairs with the row's.
                        b0.q_2.a(androidx.compose.foundation.a_2.b(bar, trackColor, rectangle), m, 0)
                        m.r(true)
                        // The count text shows the raw integer rather than the fraction, with gap
                        // as its first offset so it sits apart from the track.
                        val countText = values[i].toString()
                        val countSize = fe.c_2.X(11)
                        t0.q9_2.b(
                            countText,
                            androidx.compose.foundation.layout.a_2.n(modifierCompanion, gap, 0f, 0f, 0f, 14),
                            labelColor, countSize, null, 0L, null, null, 0L, 0, false, 0, 0, null, m,
                            3504, 0, 131056
                        )
                        m.r(true)
                    }
                    // m.r(false) pairs with the m.Z before the loop, and m.r(true) pairs with the
                    // column's m.c0().
                    m.r(false)
                    m.r(true)
                }
                return Unit
            }

            1 -> {
                val m = o as Composer
                // Unlike branch 0, this check masks the second argument with 3 rather than 0xb
                // before taking the m.S() path.
                if (((o1 as Number).toInt() and 3) == 2 && m.F()) {
                    m.S()
                } else {
                    // One layout node per content lambda
                    val contents = values
                    val size = contents.size
                    // Each entry must be a two-argument function. It is called with m and 0
                    // between its node's m.c0() and m.r(true), and an empty list emits nothing.
                    for (index in 0 until size) {
                        val content = contents[index] as (Any?, Any?) -> Any?
                        val keyHash = m.P
                        val nodeFactory = i2.j.c
                        m.c0()
                        if (m.O) {
                            m.m(nodeFactory)
                        } else {
                            m.l0()
                        }
                        val setKeyHash = i2.j.g
                        if (m.O || m.O() != keyHash) {
                            qc.d_2.v(keyHash, m, keyHash, setKeyHash)
                        }
                        content(m, 0)
                        m.r(true)
                    }
                }
                return Unit
            }

            else -> {
                // phase is the text searched, o1 gives the start index and values holds the
                // candidate strings.
                val phase = o as CharSequence
                var start = (o1 as Number).toInt()
                val targets = values as Collection<*>
                val size = targets.size
                val found: Pair<Int, String>?
                if (size == 1) {
                    val single: Any?
                    if (targets is List<*>) {
                        val listSize = targets.size
                        if (listSize == 0) {
                            throw NoSuchElementException("List is empty.")
                        }
                        if (listSize != 1) {
                            throw IllegalArgumentException("List has more than one element.")
                        }
                        single = targets[0]
                    } else {
                        val iterator = targets.iterator()
                        if (!iterator.hasNext()) {
                            throw NoSuchElementException("Collection is empty.")
                        }
                        single = iterator.next()
                        if (iterator.hasNext()) {
                            throw IllegalArgumentException("Collection has more than one element.")
                        }
                    }
                    val target = single as String
                    // A negative idx yields null; otherwise the pair is idx and the target string.
                    val idx = gg.i_2.E0(phase, target, start, false, 4)
                    found = if (idx >= 0) idx to target else null
                } else {
                    // Only the multi-target path raises a negative start to 0; the single-target
                    // path passes start to gg.i_2.E0 unchanged.
                    if (start < 0) {
                        start = 0
                    }
                    // range runs from start toward phase.length with step 1. If its bounds fail
                    // the step test, no position is tried and match stays null. An empty target
                    // collection also ends with null after the scan.
                    val range: IntProgression = dg.k(start, phase.length, 1)
                    val step = range.c
                    val last = range.b
                    var match: Pair<Int, String>? = null
                    if (step > 0 && start <= last || step < 0 && last <= start) {
                        while (true) {
                            var candidate: String? = null
                            // At each position the first target in iteration order whose test
                            // passes wins. An earlier position always beats a later one, and at
                            // the same position collection order breaks the tie.
                            for (item in targets) {
                                val text = item as String
                                // A String phase is tested through gg.q_2.k0 and any other
                                // CharSequence through gg.i_2.L0, both with false as the flag.
                                val matches = if (phase is String) {
                                    gg.q_2.k0(0, start, text.length, text, phase, false)
                                } else {
                                    gg.i_2.L0(text, 0, phase, start, text.length, false)
                                }
                                if (matches) {
                                    candidate = text
                                    break
                                }
                            }
                            if (candidate != null) {
                                match = start to candidate
                                break
                            }
                            // Testing start == last before stepping stops the loop after the final
                            // position instead of stepping past it.
                            if (start == last) {
                                break
                            }
                            start += step
                        }
                    }
                    found = match
                }
                // The caller gets the match index paired with the matched string's length, or null
                // when nothing matched. For example, "bc" found at 1 gives (1, 2).
                return if (found != null) found.first to found.second.length else null
            }
        }
    }
}
