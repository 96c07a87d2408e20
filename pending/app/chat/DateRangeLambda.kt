package app.chat

import kotlin.jvm.internal.Lambda

/** Branch 0 launches the status coroutine; the other branch adds the month items of a year range. */
class DateRangeLambda : Lambda<Any?>, (Any?) -> Any? {
    /**
     * Only the constructors set this. The one taking dg.k selects 1, and the one taking ng.e_2
     * selects 0. The other fields are cast back by the branch they serve.
     */
    @JvmField val branch: Int
    @JvmField val bounds: Any?
    @JvmField val data: Any?
    @JvmField val first: Any?
    @JvmField val from: Any?
    @JvmField val to: Any?
    @JvmField val callback: Any?
    @JvmField val config: Any?
    @JvmField val colors: Any?
    @JvmField val font: Any?
    @JvmField val padding: Any?
    @JvmField val payload: Any?

    constructor(
        bounds: dg.k,
        data: u0.w_2,
        first: u0.z_2,
        from: Long?,
        to: Long?,
        callback: Function1<*, *>,
        config: u0.v_2,
        colors: t0.s1_2,
        font: t0.x6,
        padding: t0.m1_2,
        payload: List<*>,
    ) : super(1) {
        this.branch = 1
        this.bounds = bounds
        this.data = data
        this.first = first
        this.from = from
        this.to = to
        this.callback = callback
        this.config = config
        this.colors = colors
        this.font = font
        this.padding = padding
        this.payload = payload
    }

    constructor(
        bounds: ng.e_2,
        data: x0.w0_2<Any?>,
        padding: l7.e3_2,
        payload: String,
        first: x0.w0_2<Any?>,
        from: x0.w0_2<Any?>,
        to: x0.w0_2<Any?>,
        callback: x0.w0_2<Any?>,
        config: x0.w0_2<Any?>,
        colors: x0.w0_2<Any?>,
        font: x0.w0_2<Any?>,
    ) : super(1) {
        this.branch = 0
        this.bounds = bounds
        this.data = data
        this.padding = padding
        this.payload = payload
        this.first = first
        this.from = from
        this.to = to
        this.callback = callback
        this.config = config
        this.colors = colors
        this.font = font
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? {
        val a = Unit
        when (branch) {
            0 -> {
                val s = o as String
                val scope = bounds as ng.e_2
                // Each call starts a separate SaveStatusCoroutine carrying the received string s.
                // scope is passed both as the first argument and inside the coroutine.
                ig.z_2.q(
                    scope,
                    null,
                    SaveStatusCoroutine(
                        data as x0.w0_2<Any?>, padding as l7.e3_2, payload as String, s, scope,
                        first as x0.w0_2<Any?>, from as x0.w0_2<Any?>, to as x0.w0_2<Any?>, callback as x0.w0_2<Any?>,
                        config as x0.w0_2<Any?>, colors as x0.w0_2<Any?>, font as x0.w0_2<Any?>, null, 0
                    ),
                    3
                )
                return a
            }

            else -> {
                val j1 = o as c0.j
                val h: dg.h_2 = bounds as dg.k
                val dimension = t0.n2_2.a
                // Twelve months per year of the range
                val i1 = (h.b - h.a + 1) * 12
                val p =
                    i8.p_2(
                        data as u0.w_2,
                        first as u0.z_2,
                        from as Long?,
                        to as Long?,
                        callback as (Any?) -> Unit,
                        config as u0.v_2,
                        colors as t0.s1_2,
                        font as t0.x6,
                        padding as t0.m1_2,
                        payload as List<*>
                    )
                // Every item's content is built from the same p, so all items share the same
                // captured values.
                c0.j.A0(j1, i1, null, f1.a_2(p, true, -1413501381), 6)
                return a
            }
        }
    }
}
