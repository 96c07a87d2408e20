package re

import android.graphics.Typeface
import androidx.compose.runtime.State
import androidx.compose.ui.text.platform.AndroidParagraphIntrinsics

/**
 * re.h0_2 = TypefaceDirtyTrackerLinkedList (private in compose ui-text, so held and built by
 * reflection): a resolved typeface result chained onto the next tracker; d = its typeface.
 */
internal class h0_2 private constructor(@JvmField val tracker: Any) {

    constructor(resolveResult: State<Any>, next: h0_2?) :
        this(trackerClass.getConstructor(State::class.java, trackerClass).newInstance(resolveResult, next?.tracker))

    val d: Typeface
        get() = trackerClass.getMethod("getTypeface").invoke(tracker) as Typeface

    companion object {
        private val trackerClass: Class<*> = Class.forName("androidx.compose.ui.text.platform.TypefaceDirtyTrackerLinkedList")

        /** The intrinsics' resolvedTypefaces, the head of its tracker chain. */
        @JvmStatic
        fun resolvedTypefaces(intrinsics: AndroidParagraphIntrinsics): h0_2? =
            AndroidParagraphIntrinsics::class.java.getMethod("access\$getResolvedTypefaces\$p", AndroidParagraphIntrinsics::class.java)
                .invoke(null, intrinsics)?.let { h0_2(it) }

        @JvmStatic
        fun setResolvedTypefaces(intrinsics: AndroidParagraphIntrinsics, head: h0_2?) {
            AndroidParagraphIntrinsics::class.java.getMethod(
                "access\$setResolvedTypefaces\$p", AndroidParagraphIntrinsics::class.java, trackerClass,
            ).invoke(null, intrinsics, head?.tracker)
        }
    }
}
