package app.device.ui

// Bound function references: a stage rename, a two-argument call on the receiver,
// and a flag test whose result is also stored on the receiver.
class FunctionRefAdapter(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (kind) {
            0 -> {
                (this.receiver as RegenStagesViewModel).renameStage(first as String, second as String)
                Unit
            }
            1 -> {
                val left = first as o1.c_2
                val right = second as p1.g_2
                j2.d0_2.g(
                    this.receiver as j2.d0_2,
                    left,
                    right,
                )
            }
            else -> {
                val source = first as rg.g_2
                val index = (second as Number).toInt()
                val marker = this.receiver as vg.h_2
                // Short-circuit: c() is not evaluated when j(index) is true.
                val result = !source.j(index) && source.i(index).c()
                // The result is stored on the receiver before it is returned, so marker.b always
                // holds the latest test.
                marker.b = result
                result
            }
        }
    }
}
