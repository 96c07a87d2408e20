package app.checkout

import downloads.DownloadStatus
import t0.k7_2
import t0.x7
import t0.z7_2

/**
 * One class serves four composable calls. The constructor fixes kind, and kind picks which call
 * invoke makes and how the six generic slots are cast back. Each slot's meaning therefore depends
 * on kind.
 */
class SwitchedComposableLambda : kotlin.jvm.internal.Lambda<Any?>, yf.e_2 {
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val flag: Boolean
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val changed: Int

    constructor(
        downloadStatus: DownloadStatus?,
        enabled: Boolean,
        txt: String?,
        onOpenDownload: yf.a_2?,
        onCancel: yf.a_2?,
        downloadFile: DownloadFile?,
        onSourceSelect: yf.c_2?,
        changed: Int
    ) : super(2) {
        // Kind 0 layout: first to sixth hold the arguments in declaration order. Invoke branch 0
        // must cast the slots in this same layout.
        kind = 0
        first = downloadStatus
        flag = enabled
        second = txt
        third = onOpenDownload
        fourth = onCancel
        fifth = downloadFile
        sixth = onSourceSelect
        this.changed = changed
    }

    /**
     * changedArg is ignored by every branch; each branch forwards the stored changed value
     * instead.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as x0.m_2
                val downloadStatus = first as DownloadStatus?
                val txt = second as String?
                val onOpenDownload = third as yf.a_2?
                val onCancel = fourth as yf.a_2?
                val downloadFile = fifth as DownloadFile?
                val onSourceSelect = sixth as yf.c_2?
                val updatedChanged = x0.d_2.a0(changed or 1)
                CatalogScreens.OrderDetails(downloadStatus, flag, txt, onOpenDownload, onCancel, downloadFile, onSourceSelect, composer, updatedChanged)
                lf.g0_2.a
            }

            1 -> {
                val composer = composerArg as x0.m_2
                val onClick = third as yf.a_2?
                val modifier = first as j1.q_2?
                val shape = second as q1.t1_2?
                val colors = fourth as t0.o0?
                val elevation = fifth as t0.p0?
                val interactionSource = sixth as w.l_2?
                i8.c_2.a
                // "changed or 1" sets the lowest bit whatever value the constructor got; a0 then
                // derives the value passed on.
                val updatedChanged = x0.d_2.a0(changed or 1)
                t0.n4_2.d(onClick, modifier, flag, shape, colors, elevation, interactionSource, composer, updatedChanged)
                lf.g0_2.a
            }

            2 -> {
                val composer = composerArg as x0.m_2
                val state = first as z7_2?
                val modifier = second as j1.q_2?
                val style = third as k7_2?
                val source = fourth as a0.l_2?
                val leadingContent = fifth as f1.a_2?
                val trailingContent = sixth as f1.a_2?
                val updatedChanged = x0.d_2.a0(changed or 1)
                x7.c(state, modifier, flag, style, source, leadingContent, trailingContent, composer, updatedChanged)
                lf.g0_2.a
            }

            else -> {
                val composer = composerArg as x0.m_2
                val onDismiss = first as yf.a_2?
                val modifier = second as j1.q_2?
                val properties = third as v0.n_2?
                val alignment = fourth as j1.d_2?
                val content = fifth as yf.f_2?
                val composableContent = sixth as f1.a_2?
                val updatedChanged = x0.d_2.a0(changed or 1)
                // onDismiss was stored as a yf.a_2 and is cast back to yf.a_2 here, so it must
                // have implemented yf.a_2 when stored.
                v0.g_2.a(flag, onDismiss as yf.a_2?, modifier, properties, alignment, content, composableContent, composer, updatedChanged)
                lf.g0_2.a
            }
        }
    }

    constructor(
        state: z7_2?,
        modifier: j1.q_2?,
        enabled: Boolean,
        style: k7_2?,
        source: a0.l_2?,
        leadingContent: f1.a_2?,
        trailingContent: f1.a_2?,
        changed: Int
    ) : super(2) {
        // Kind 2 puts modifier in second and style in third, and branch 2 reads them from the same
        // slots.
        kind = 2
        first = state
        second = modifier
        flag = enabled
        third = style
        fourth = source
        fifth = leadingContent
        sixth = trailingContent
        this.changed = changed
    }

    constructor(
        onClick: yf.a_2?,
        modifier: j1.q_2?,
        enabled: Boolean,
        shape: q1.t1_2?,
        colors: t0.o0?,
        elevation: t0.p0?,
        interactionSource: w.l_2?,
        changed: Int
    ) : super(2) {
        // Kind 1 stores onClick in third and modifier in first, out of argument order; branch 1
        // casts them back from these slots, so both must change together.
        kind = 1
        i8.c_2.a
        third = onClick
        first = modifier
        flag = enabled
        second = shape
        fourth = colors
        fifth = elevation
        sixth = interactionSource
        this.changed = changed
    }

    constructor(
        enabled: Boolean,
        onDismiss: yf.a_2?,
        modifier: j1.q_2?,
        properties: v0.n_2?,
        alignment: j1.d_2?,
        content: yf.f_2?,
        composableContent: f1.a_2?,
        changed: Int
    ) : super(2) {
        // Kind 3 is reached through the else branch of invoke.
        kind = 3
        flag = enabled
        first = onDismiss
        second = modifier
        third = properties
        fourth = alignment
        fifth = content
        sixth = composableContent
        this.changed = changed
    }
}
