/*
 * Stores six values, an enabled flag and a changed mask, and on invoke re-calls one of four
 * composables chosen by kind. Kind 0 calls CatalogScreens.OrderDetails, 1 calls t0.n4_2.d, 2 calls
 * x7.c, and any other kind calls v0.g_2.a. Each constructor sets kind and writes its arguments
 * into the generic slots in its own order, and the matching branch casts them back from the same
 * slots. Every branch passes x0.d_2.a0(changed or 1) rather than changedArg.
 */
package app.checkout

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardElevation
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderState
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import downloads.DownloadStatus
import t0.x7

class SwitchedComposableLambda : kotlin.jvm.internal.Lambda<Any?>, yf.e_2 {
    /**
     * Only the constructors set kind, to a value from 0 to 3. invoke sends every value above 2 to
     * the last branch.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val flag: Boolean
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val fourth: Any?
    @JvmField val fifth: Any?
    @JvmField val sixth: Any?
    @JvmField val changed: Int

    /**
     * The kind 0 slots follow the parameter order, with enabled going to flag.
     */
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
     * composerArg must be a Composer. Each slot cast throws ClassCastException if the slot holds a
     * value of a different type than its branch expects.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        return when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val downloadStatus = first as DownloadStatus?
                val txt = second as String?
                val onOpenDownload = third as yf.a_2?
                val onCancel = fourth as yf.a_2?
                val downloadFile = fifth as DownloadFile?
                val onSourceSelect = sixth as yf.c_2?
                val updatedChanged = x0.d_2.a0(changed or 1)
                // flag goes in as the second argument, just as enabled came in second to the
                // constructor.
                CatalogScreens.OrderDetails(downloadStatus, flag, txt, onOpenDownload, onCancel, downloadFile, onSourceSelect, composer, updatedChanged)
                Unit.a
            }

            1 -> {
                val composer = composerArg as Composer
                // Kind 1 keeps onClick in third and modifier in first, so these reads must use
                // those slots rather than the constructor's parameter order.
                val onClick = third as yf.a_2?
                val modifier = first as Modifier?
                val shape = second as Shape?
                val colors = fourth as CardColors?
                val elevation = fifth as CardElevation?
                val interactionSource = sixth as BorderStroke?
                i8.c_2.a
                val updatedChanged = x0.d_2.a0(changed or 1)
                // flag is passed third, after onClick and modifier.
                t0.n4_2.d(onClick, modifier, flag, shape, colors, elevation, interactionSource, composer, updatedChanged)
                Unit.a
            }

            2 -> {
                val composer = composerArg as Composer
                // Kind 2 slots follow the constructor's parameter order directly.
                val state = first as SliderState?
                val modifier = second as Modifier?
                val style = third as SliderColors?
                val source = fourth as MutableInteractionSource?
                val leadingContent = fifth as f1.a_2?
                val trailingContent = sixth as f1.a_2?
                val updatedChanged = x0.d_2.a0(changed or 1)
                // The two f1.a_2 values from fifth and sixth are passed last, just before the
                // composer.
                x7.c(state, modifier, flag, style, source, leadingContent, trailingContent, composer, updatedChanged)
                Unit.a
            }

            else -> {
                val composer = composerArg as Composer
                // Kind 3 stores flag separately and passes it as the first argument, ahead of
                // onDismiss.
                val onDismiss = first as yf.a_2?
                val modifier = second as Modifier?
                val properties = third as PullToRefreshState?
                val alignment = fourth as Alignment?
                val content = fifth as yf.f_2?
                val composableContent = sixth as f1.a_2?
                val updatedChanged = x0.d_2.a0(changed or 1)
                // onDismiss was stored as a yf.a_2 and is cast back to yf.a_2 here, so it must
                // have implemented yf.a_2 when stored.
                v0.g_2.a(flag, onDismiss as yf.a_2?, modifier, properties, alignment, content, composableContent, composer, updatedChanged)
                Unit.a
            }
        }
    }

    /**
     * Sets kind 2, with arguments stored in order from first to sixth.
     */
    constructor(
        state: SliderState?,
        modifier: Modifier?,
        enabled: Boolean,
        style: SliderColors?,
        source: MutableInteractionSource?,
        leadingContent: f1.a_2?,
        trailingContent: f1.a_2?,
        changed: Int
    ) : super(2) {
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
        modifier: Modifier?,
        enabled: Boolean,
        shape: Shape?,
        colors: CardColors?,
        elevation: CardElevation?,
        interactionSource: BorderStroke?,
        changed: Int
    ) : super(2) {
        // This constructor puts onClick in third and modifier in first, unlike the others, which
        // write their first object argument to first.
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
        modifier: Modifier?,
        properties: PullToRefreshState?,
        alignment: Alignment?,
        content: yf.f_2?,
        composableContent: f1.a_2?,
        changed: Int
    ) : super(2) {
        // This is the only constructor that sets a kind above 2, and invoke's last branch reads
        // these slots.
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
