/*
 * Holds static helpers and wizard screens for setting up a device, behind an abstract class that
 * leaves its geometry decisions to subclasses. Parcel readers share one field format: a header int
 * gives a size, and each reader notes the start, reads one value, then seeks to start plus size.
 * Fields are therefore read in order between validateObjectHeader and ensureAtEnd. The UI
 * functions fold argument change bits into a dirty mask and reuse values from O() unless the value
 * equals l_2.b or a key changed. They end by storing their own arguments into the scope from v().
 * DeviceWizardRoute loads a device, and DeviceWizardScreen owns every wizard input and hands it to
 * the step content.
 */
package app.device.ui2

import af.j
import app.http.s0_2
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.ExtractedText
import ui.platform.AndroidCompositionLocals_androidKt
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.q1_2
import app.ui.ActionHandler as k1_2
import c.c0_2
import c.f0_2
import app.sync.h0_2
import app.device.codec.j0_2
import app.device.ui.ab_2
import app.device.ui.bb_2
import app.device.ui.c9_2
import app.device.ui.cd_2
import app.device.ui.d2_2
import app.device.ui.e3_2
import app.device.ui.eb_2
import app.device.ui.g4_2
import app.device.ui.gb_2
import app.device.ui.hb_2
import app.device.ui.ib_2
import app.device.ui.j2_2
import app.device.ui.ja_2
import app.device.ui.jb_2
import app.device.ui.k8_2
import app.device.ui.kb_2
import app.device.ui.la_2
import app.device.ui.lb_2
import app.device.ui.m3_2
import app.device.ui.ma_2
import app.device.ui.mb_2
import app.device.ui.n3_2
import app.device.ui.n6_2
import app.device.ui.n8_2
import app.device.ui.na_2
import app.device.ui.o8_2
import app.device.ui.pa_2
import app.device.ui.qa
import app.device.ui.qb_2
import app.device.ui.sa
import app.device.ui.t2_2
import app.device.ui.ta_2
import app.device.ui.ua_2
import app.device.ui.uc_2
import app.device.ui.v8_2
import app.device.ui.va
import app.device.ui.w6_2
import app.device.ui.wa_2
import app.device.ui.x2_2
import app.device.ui.xa_2
import app.device.ui.xc
import app.device.ui.ya_2
import app.device.ui.yc
import app.device.ui.za_2
import cc.m_2
import com.garvabex.app.MainActivity
import com.garvabex.app.R
import com.garvabex.app.data.device.DeviceDto
import com.garvabex.app.data.device.DeviceWizardConfigDto
import com.garvabex.app.data.device.ValveBrandOptionDto
import app.chat.y0_2
import app.chat.y2_2
import dg.k
import e0.d0_2
import app.ui.viewparent.b1_2
import app.checkout.b2_2
import app.checkout.i4_2
import app.checkout.w2_2
import app.checkout.x1_2
import app.checkout.x4_2
import ee.t_2
import f0.b0_2
import f0.i0_2
import g2.m0_2
import g2.w_2
import app.about.d1_2
import j1.n_2
import j1.q_2
import handlers.w1_2
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Locale
import java.util.UUID
import k4.i_2
import kotlinx.serialization.json.JsonNull
import lf.r_2
import lf.s_2
import mf.o_2
import mf.x_2
import mf.y_2
import n0.e0_2
import q1.n1_2
import q1.v_2
import r2.o0
import t0.e5_2
import t0.i7_2
import t0.n4_2
import t0.p6_2
import t0.q9_2
import t0.t0_2
import t0.v0_2
import t0.v6_2
import t0.v9_2
import t0.w9_2
import x0.c1_2
import x0.l_2
import x0.p1_2
import x0.p_2
import x0.r0
import x0.w0_2
import x2.k0_2
import androidx.compose.foundation.gestures.Orientation as n0_2

/**
 * Its two interface overrides do nothing, and every offset, edge, velocity and hide decision is
 * abstract, so a subclass has to supply all of them. createClient and buildClient are the only
 * members with bodies outside the companion.
 */
abstract class DeviceWizardUi : b1_2, i_2 {

    /**
     * Forwards every argument unchanged to buildClient, so overriding buildClient alone changes
     * what this returns.
     */
    open fun createClient(
        context: Context,
        looper: Looper,
        settings: hh.i_2,
        options: Any?,
        connectionCallbacks: j9.i_2,
        failureListener: j9.j
    ): j9.c_2 {
        return buildClient(context, looper, settings, options, connectionCallbacks, failureListener)
    }

    open fun buildClient(
        context: Context,
        looper: Looper,
        settings: hh.i_2,
        options: Any?,
        connectionCallbacks: j9.i_2,
        failureListener: j9.j
    ): j9.c_2 {
        // Always throws, so any path that reaches createClient fails unless a subclass overrides
        // buildClient or createClient.
        throw UnsupportedOperationException("buildClient must be implemented")
    }

    /**
     * Both overrides are empty, so calls to a() and b() through either interface have no effect.
     */
    override fun a() {
    }

    override fun b() {
    }

    /**
     * Nothing in this class calls the abstract members. Their units, ranges and sign conventions
     * are set only by the subclasses that implement them and by the callers that use them.
     */
    abstract fun updateLayoutMargins(params: ViewGroup.MarginLayoutParams, offset: Int, size: Int)

    abstract fun getLayoutMargin(params: ViewGroup.MarginLayoutParams): Int

    abstract fun reset()

    abstract fun calculateOffsetFraction(position: Int): Float

    abstract fun getHiddenOffset(): Int

    abstract fun getExpandedOffset(): Int

    abstract fun getMinPosition(): Int

    abstract fun getMaxPosition(): Int

    abstract fun getViewEdge(view: View): Int

    abstract fun getParentEdge(parent: CoordinatorLayout): Int

    abstract fun getEdgeOffset(): Int

    abstract fun isExpandingVelocity(velocity: Float): Boolean

    abstract fun isNearExpandedEdge(view: View): Boolean

    abstract fun isSwipeSignificant(velocityX: Float, velocityY: Float): Boolean

    abstract fun shouldHide(view: View, velocity: Float): Boolean

    companion object {

        /**
         * Builds an ExtractedText from value: the text is value.a.a, the selection comes from
         * value.b, and the snapshot always covers the whole text.
         */
        @JvmStatic
        fun toExtractedText(value: k0_2): ExtractedText {
            val extracted = ExtractedText()
            val text = value.a.a
            extracted.text = text
            extracted.startOffset = 0
            extracted.partialEndOffset = text.length
            // A partialStartOffset of -1 is the ExtractedText value for a full-text report rather
            // than a changed range. It matches startOffset 0 and an end set to the full length.
            extracted.partialStartOffset = -1
            val selection = value.b
            // Start and end come from o0.e and o0.d on the packed selection and are copied as
            // returned, with no clamping to the text length.
            extracted.selectionStart = o0.e(selection)
            extracted.selectionEnd = o0.d(selection)
            // Flag value 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when u0 returns false
            // for the text and '\n'; otherwise flags stay 0.
            extracted.flags = if (!gg.i_2.u0(value.a.a, '\n')) 1 else 0
            return extracted
        }

        /**
         * Builds an exclusive-end range as a progression from start to end - 1 with step 1; for
         * example, until(2, 5) covers 2, 3 and 4.
         */
        @JvmStatic
        fun until(start: Int, end: Int): k {
            // For end equal to Int.MIN_VALUE, end - 1 would wrap around to Int.MAX_VALUE, so the
            // shared constant k.d is returned instead.
            if (end <= Int.MIN_VALUE) {
                return k.d
            }
            return k(start, end - 1)
        }

        /**
         * The key is built from the step number; for example, step 4 reads "step4_title". Because
         * of the cast to String?, a non-string value under that key throws ClassCastException
         * rather than falling back.
         */
        @JvmStatic
        fun stepTitle(config: DeviceWizardConfigDto, step: Int, fallback: String): String {
            val raw = config.texts["step" + step + "_title"] as String?
            if (raw != null) {
                val trimmed = gg.i_2.c1(raw).toString()
                // A value that c1 turns into an empty string is treated like a missing one and
                // yields fallback.
                if (trimmed.length > 0) {
                    return trimmed
                }
            }
            return fallback
        }

        /**
         * Reads the header, then the size, which consumes one more int when the header's upper
         * half is all ones. start is taken after both reads, so the size counts only the payload.
         * The returned absolute end is what ensureAtEnd expects after the last field.
         */
        @JvmStatic
        fun validateObjectHeader(parcel: Parcel): Int {
            val header = parcel.readInt()
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            // toChar keeps only the low 16 bits of the header, so the marker comparison ignores
            // the size stored in the upper half.
            if (header.toChar() != '\u4f45') {
                throw m_2("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
            }
            val end = size + start
            // end < start catches an int overflow from a huge size, and end > dataSize rejects a
            // payload longer than the parcel. For example, start 20 with size 100 in a parcel of
            // 80 bytes throws.
            if (end < start || end > parcel.dataSize()) {
                throw m_2(t_2.h("Size read is invalid start=", start, end, " end="), parcel)
            }
            return end
        }

        /**
         * Takes the rectangle from g2.b1_2.e and maps its top-left and bottom-right corners
         * separately through coordinates.F. The result is rebuilt from the mapped x and y of those
         * two corners.
         */
        @JvmStatic
        fun boundsInWindow(coordinates: w_2): p1.g_2 {
            val bounds = g2.b1_2.e(coordinates)
            val topLeft = coordinates.F(e0_2.d(bounds.a, bounds.b))
            val bottomRight = coordinates.F(e0_2.d(bounds.c, bounds.d))
            return p1.g_2(p1.e_2.d(topLeft), p1.e_2.e(topLeft), p1.e_2.d(bottomRight), p1.e_2.e(bottomRight))
        }

        /**
         * Fixed-width readers call this before reading. A field whose encoded size differs, such
         * as 8 where readInt needs 4, throws m_2 with the size in decimal and hex instead of
         * misaligning the fields that follow.
         */
        @JvmStatic
        fun ensureSize(parcel: Parcel, header: Int, expected: Int) {
            val size = readSize(parcel, header)
            if (size != expected) {
                val hex = Integer.toHexString(size)
                val message = a2.a_2.q(a2.a_2.s("Expected size ", expected, " got ", size, " (0x"), hex, ")")
                throw m_2(message, parcel)
            }
        }

        /**
         * The message comes first and is built by the caller even when the condition holds.
         */
        @JvmStatic
        fun checkArgument(message: String, condition: Boolean) {
            if (!condition) {
                throw IllegalArgumentException(message)
            }
        }

        /**
         * Throws IllegalArgumentException without a message, so the failing value is not reported.
         */
        @JvmStatic
        fun requireNonNegative(value: Int) {
            if (value < 0) {
                throw IllegalArgumentException()
            }
        }

        @JvmStatic
        fun requireNonNull(value: Any?, message: String) {
            if (value == null) {
                throw NullPointerException(message)
            }
        }

        /**
         * Only the message differs between cases. When size equals step, both are the same
         * non-positive number and only size is named; otherwise both are named. For example, size
         * 0 with step 3 names both, while size -1 with step -1 names only size.
         */
        @JvmStatic
        fun checkWindowSizeStep(size: Int, step: Int) {
            if (size <= 0 || step <= 0) {
                val message = if (size != step) {
                    t_2.i("Both size ", size, " and step ", step, " must be greater than zero.")
                } else {
                    a2.a_2.l(size, "size ", " must be greater than zero.")
                }
                throw IllegalArgumentException(message.toString())
            }
        }

        /**
         * An empty range throws before any comparison. Equal bounds return that bound for every
         * non-NaN input. A NaN value fails both comparisons and comes back unchanged.
         */
        @JvmStatic
        fun coerceIn(value: Double, min: Double, max: Double): Double {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Float version of the same clamp, with the same NaN pass-through and the same empty-range
         * error text.
         */
        @JvmStatic
        fun coerceIn(value: Float, min: Float, max: Float): Float {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * DeviceWizardScreen uses this for the time picker; for example, a parsed hour of 25
         * becomes 23 and a minute of -5 becomes 0.
         */
        @JvmStatic
        fun coerceIn(value: Int, min: Int, max: Int): Int {
            if (min > max) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: maximum $max is less than minimum $min.")
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * Long version of the same clamp. The error text is identical, only assembled through a
         * StringBuilder and qc.d_2.o.
         */
        @JvmStatic
        fun coerceIn(value: Long, min: Long, max: Long): Long {
            if (min > max) {
                throw IllegalArgumentException(
                    qc.d_2.o(StringBuilder("Cannot coerce value to an empty range: maximum ").append(max).append(" is less than minimum "), min, '.')
                )
            }
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }

        /**
         * The range endpoints are compared directly, and an empty range throws. The result is
         * start only when dg.f_2.a(value, start) holds and dg.f_2.a(start, value) does not, end
         * under the mirrored pair of calls, and value otherwise. The return type is therefore
         * Comparable<*> rather than Float.
         */
        @JvmStatic
        fun coerceInRange(value: Float, range: dg.f_2): Comparable<*> {
            val end = range.b
            val start = range.a
            if (!(start <= end)) {
                throw IllegalArgumentException("Cannot coerce value to an empty range: $range.")
            }
            if (dg.f_2.a(value, start) && !dg.f_2.a(start, value)) {
                return start
            }
            return if (dg.f_2.a(end, value) && !dg.f_2.a(value, end)) end else value
        }

        /**
         * Takes the application context, the defaults and the options from fields b, c and d of
         * the s0_2 builder. It wraps the two h6.h_2 instances built with 0 and 1, and the shared
         * h6.i_2.e, through lf.a_2.d. All five component lists get the same empty value x_2.a.
         */
        @JvmStatic
        fun buildImageLoader(context: Context): h6.m_2 {
            val builder = s0_2(context)
            val appContext = builder.b as Context
            val defaults = builder.c as s6.c_2
            val memoryCache: r_2 = lf.a_2.d(h6.h_2(builder, 0))
            val diskCache: r_2 = lf.a_2.d(h6.h_2(builder, 1))
            val callFactory: r_2 = lf.a_2.d(h6.i_2.e)
            val empty = x_2.a
            val components = h6.b_2(empty, empty, empty, empty, empty)
            val options = builder.d as w6.m_2
            return h6.m_2(appContext, defaults, memoryCache, diskCache, callFactory, components, options)
        }

        /**
         * A size of 0 marks an absent field and returns null without reading. Otherwise the value
         * is read and the position is forced to start + size, so the next header is read from the
         * right place however many bytes readBundle consumed. The create and read helpers below
         * follow the same rule.
         */
        @JvmStatic
        fun createBundle(parcel: Parcel, header: Int): Bundle? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val bundle = parcel.readBundle()
            parcel.setDataPosition(start + size)
            return bundle
        }

        /**
         * Only type 1 yields ab.d_2; 0, every other positive value and all negatives yield ab.i_2.
         */
        @JvmStatic
        fun createCornerTreatment(type: Int): com.google.android.material.shape.CornerTreatment {
            if (type != 0) {
                if (type != 1) {
                    return ab.i_2()
                }
                return ab.d_2()
            }
            return ab.i_2()
        }

        @JvmStatic
        fun createIntArray(parcel: Parcel, header: Int): IntArray? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createIntArray()
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * The result of createFromParcel is cast to Parcelable. A creator that produces another
         * type throws ClassCastException after its bytes have been consumed and before the seek to
         * start + size.
         */
        @JvmStatic
        fun createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<*>): Parcelable? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val parcelable = creator.createFromParcel(parcel) as Parcelable
            parcel.setDataPosition(start + size)
            return parcelable
        }

        @JvmStatic
        fun createString(parcel: Parcel, header: Int): String? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val value = parcel.readString()
            parcel.setDataPosition(start + size)
            return value
        }

        /**
         * Reads a typed array through the creator. As with the other readers, the seek to start +
         * size afterwards keeps the parcel aligned even when the array used fewer bytes than its
         * header announced.
         */
        @JvmStatic
        fun <T> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createTypedArray(creator)
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Same as createTypedArray, but returns the java.util.ArrayList built by
         * createTypedArrayList.
         */
        @JvmStatic
        fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val values = parcel.createTypedArrayList(creator)
            parcel.setDataPosition(start + size)
            return values
        }

        /**
         * Drains queue into subscriber while processor.e stays false. done and error come from
         * processor.f and processor.g before each poll, so an item polled in the same pass as a
         * stored error is dropped with the cleared queue. On an empty poll, missed is subtracted
         * from processor.a through addAndGet. The method returns only when that result is 0; any
         * other result becomes the new missed and the loop polls again.
         */
        @JvmStatic
        fun drainLoop(queue: io.reactivex.internal.fuseable.SimplePlainQueue<Any?>, subscriber: jf.c_2, disposable: je.b_2?, processor: j) {
            var missed = 1
            while (true) {
                val done = processor.f
                val item = queue.poll()
                val empty = item == null
                if (!processor.e) {
                    if (done) {
                        val error = processor.g
                        if (error != null) {
                            queue.clear()
                            subscriber.onError(error)
                            break
                        }
                        if (empty) {
                            subscriber.onComplete()
                            break
                        }
                    }
                    if (empty) {
                        missed = processor.a.addAndGet(-missed)
                        if (missed == 0) {
                            return
                        }
                        continue
                    }
                    // With a nonzero requested count the item goes to H0. M0(1) follows only when
                    // H0 returned true and requested is not Long.MAX_VALUE, so an unbounded count
                    // is not decremented here.
                    val requested = processor.b.get()
                    if (requested != 0L) {
                        if (processor.H0(item, subscriber) && requested != Long.MAX_VALUE) {
                            processor.M0(1L)
                        }
                        continue
                    }
                    // With requested at 0 the item cannot be delivered: the queue is cleared,
                    // disposable is disposed and the subscriber gets a ke.c_2 error. The method
                    // returns directly instead of leaving through the break.
                    queue.clear()
                    disposable?.dispose()
                    subscriber.onError(ke.c_2("Could not emit value due to lack of requests."))
                    return
                }
                // Reached when processor.e is true; queued items are discarded without any signal
                // to subscriber.
                queue.clear()
                break
            }
            // Runs only after a break, that is after onError, onComplete or the processor.e stop.
            // The early returns above skip it, and a null disposable is left alone.
            if (disposable != null) {
                disposable.dispose()
                return
            }
        }

        /**
         * Once all fields are read, the position must equal the end returned by
         * validateObjectHeader. Stopping short throws just like reading past it, because the test
         * is for inequality.
         */
        @JvmStatic
        fun ensureAtEnd(parcel: Parcel, end: Int) {
            if (parcel.dataPosition() != end) {
                throw m_2(t_2.f(end, "Overread allowed size end="), parcel)
            }
        }

        /**
         * Keeps index when key is null, when a() reports 0, or when index is in range and c(index)
         * already equals key. Otherwise b(key) is asked and its answer is used unless it is -1.
         * For example, index 5 with a() returning 3 triggers the lookup, and a -1 answer still
         * returns 5.
         */
        @JvmStatic
        fun findIndexByKey(index: Int, provider: d0_2, key: Any?): Int {
            if (key != null && provider.a() != 0 && (index >= provider.a() || key != provider.c(index))) {
                val found = provider.b(key)
                if (found != -1) {
                    return found
                }
            }
            return index
        }

        /**
         * Builds the d.d_2 callback once, from the latest onBack and the first enabled value. A
         * second cached n6_2, keyed on that callback and on enabled, is what x0.d_2.j receives. A
         * change of enabled therefore builds a new n6_2 while the same callback object is kept.
         */
        @JvmStatic
        fun BackHandler(enabled: Boolean, onBack: yf.a_2, composer: x0.m_2, changed: Int, defaults: Int) {
            var isEnabled = enabled
            val impl = composer as p_2
            impl.a0(-361453782)
            // Bit 1 of defaults means enabled was not supplied. Its change bits become 6, and it
            // is set to true before use.
            val enabledDefault = defaults and 1
            val dirty: Int
            if (enabledDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (impl.h(isEnabled)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The body is skipped only when F() returns true and the bits under 0x5b equal 18,
            // which means enabled and onBack carry the 2 and 16 that h and g add on false. For
            // example, changed 0 with both checks false gives 2 | 16 = 18.
            if (((if ((changed and 0x70) == 0) dirty or (if (impl.g(onBack)) 32 else 16) else dirty) and 0x5b) == 18 && impl.F()) {
                impl.S()
            } else {
                if (enabledDefault != 0) {
                    isEnabled = true
                }
                val currentOnBack = x0.d_2.S(onBack, impl)
                impl.Z(-3687241)
                var callbackCache = impl.O()
                val empty = l_2.b
                if (callbackCache === empty) {
                    callbackCache = d.d_2(currentOnBack, isEnabled)
                    impl.i0(callbackCache)
                }
                impl.r(false)
                val backCallback = callbackCache as d.d_2
                val enabledKey: Boolean = isEnabled
                impl.Z(-3686552)
                val callbackChanged = impl.g(backCallback)
                val keysChanged = impl.g(enabledKey) or callbackChanged
                var effectCache = impl.O()
                if (keysChanged || effectCache === empty) {
                    effectCache = n6_2(backCallback, isEnabled)
                    impl.i0(effectCache)
                }
                impl.r(false)
                x0.d_2.j(effectCache as yf.a_2, impl)
                impl.Z(-2068013981)
                // The owner is looked up in three places, in order: the d.g_2.a local, then the
                // result of the fg.j chain started from the current view, then the context chain
                // below.
                var owner = impl.l(d.g_2.a) as c.e0_2?
                impl.Z(1680121597)
                if (owner == null) {
                    val view = impl.l(AndroidCompositionLocals_androidKt.f) as View
                    owner = fg.j.P(fg.j.R(fg.j.Q(view, f0_2.g), f0_2.h)) as c.e0_2?
                }
                impl.r(false)
                if (owner == null) {
                    // Walk the context wrappers until an owner of the back dispatcher is found
                    var current: Context? = impl.l(AndroidCompositionLocals_androidKt.b) as Context
                    // Stops at the first context that implements c.e0_2. Reaching a context that
                    // is not a ContextWrapper sets current to null, so the cast gives null and the
                    // check after the loop throws.
                    while (true) {
                        if (current is ContextWrapper) {
                            if (current !is c.e0_2) {
                                current = current.baseContext
                                continue
                            }
                        } else {
                            current = null
                        }
                        owner = current as c.e0_2?
                        break
                    }
                }
                impl.r(false)
                if (owner == null) {
                    throw IllegalStateException("No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner")
                }
                val dispatcher: c0_2 = owner.a()
                val lifecycleOwner = impl.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.x_2
                x0.d_2.c(lifecycleOwner, dispatcher, k1_2(dispatcher, lifecycleOwner, backCallback, 9), impl)
            }
            val scope: p1_2? = impl.v()
            if (scope == null) {
                return
            }
            // The d.c_2 stored here captures enabled after defaulting. When bit 1 of defaults was
            // set, it holds true alongside the original changed and defaults values.
            scope.d = d.c_2(isEnabled, onBack, changed, defaults)
        }

        /**
         * The raw bits of first fill the upper 32 bits and those of second the lower 32. Masking
         * second with 0xffffffff stops sign extension of a negative float from overwriting the
         * upper half. For example, packFloats(1f, 0f) is 0x3F80000000000000.
         */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Maps each known status to a fixed label, a text color and a background built through
         * q1.e0_2.c at an alpha between 0.12 and 0.2. Unknown statuses show the raw status string,
         * and their background is derived from a different base color than their text. There is a
         * skip branch but no other caching.
         */
        @JvmStatic
        fun StatusBadge(status: String, composer: x0.m_2, changed: Int) {
            val impl = composer as p_2
            impl.a0(-1530494337)
            // The body is skipped only when (status bits | changed) under 0xb equals 2 and F()
            // returns true. For example, changed 0 with g returning false gives 2.
            if ((((if (impl.g(status)) 4 else 2) or changed) and 0xb) == 2 && impl.F()) {
                impl.S()
            } else {
                val badge: s_2 = when (status) {
                    "accepted" -> {
                        val color = d8.d0_2.i
                        s_2("Принято", q1.e0_2(color), q1.e0_2(q1.e0_2.c(color, 0.15F)))
                    }
                    "completed" -> {
                        val color = d8.d0_2.i
                        s_2("Завершено", q1.e0_2(color), q1.e0_2(q1.e0_2.c(color, 0.12F)))
                    }
                    "on_site" -> {
                        val color = d8.d0_2.c
                        s_2("На объекте", q1.e0_2(color), q1.e0_2(q1.e0_2.c(color, 0.2F)))
                    }
                    "expired" -> {
                        val color = n1_2.d(4287532691L)
                        s_2("Истекла", q1.e0_2(color), q1.e0_2(q1.e0_2.c(n1_2.d(4287532691L), 0.15F)))
                    }
                    "pending" -> {
                        val color = d8.d0_2.b
                        s_2("Ожидает", q1.e0_2(color), q1.e0_2(q1.e0_2.c(color, 0.18F)))
                    }
                    "rejected" -> {
                        val color = n1_2.d(4291176488L)
                        s_2("Отклонено", q1.e0_2(color), q1.e0_2(q1.e0_2.c(n1_2.d(4291176488L), 0.12F)))
                    }
                    "cancelled" -> {
                        val color = n1_2.d(4287532691L)
                        s_2("Отмена", q1.e0_2(color), q1.e0_2(q1.e0_2.c(n1_2.d(4287532691L), 0.15F)))
                    }
                    "awaiting_payment" -> {
                        val color = d8.d0_2.b
                        s_2("Оплата", q1.e0_2(color), q1.e0_2(q1.e0_2.c(color, 0.18F)))
                    }
                    "en_route" -> {
                        val color = d8.d0_2.a
                        s_2("В пути", q1.e0_2(color), q1.e0_2(q1.e0_2.c(color, 0.2F)))
                    }
                    "no_show" -> {
                        val color = n1_2.d(4291176488L)
                        s_2("Не выехал", q1.e0_2(color), q1.e0_2(q1.e0_2.c(n1_2.d(4291176488L), 0.12F)))
                    }
                    else -> {
                        val color = n1_2.d(4280032286L)
                        s_2(status, q1.e0_2(color), q1.e0_2(q1.e0_2.c(n1_2.d(4287532691L), 0.12F)))
                    }
                }
                // The when-branches build s_2 as (label, text color, background), so fields a, b
                // and c are read back in that order, and each color is unwrapped through field a
                // of q1.e0_2.
                val label = badge.a as String
                val textColor = (badge.b as q1.e0_2).a
                val background = (badge.c as q1.e0_2).a
                val fontSize = fe.c_2.X(11)
                val weight = w2.r_2.e
                q9_2.b(
                    label,
                    androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.b(q_2.Companion, background, i0.e_2.a(50)), 8f, 4f
                    ),
                    textColor, fontSize, weight, 0L, null, null, 0L, 0, false, 0, 0, null, impl, 199680, 0, 131024
                )
            }
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = c8.d_2(status, changed, 6)
            }
        }

        /**
         * Has no skip branch, so the body runs on every call. The device shown is the entry of
         * allDevices whose id equals filter.f, or device when none matches. params always come
         * from the passed device, with a c_2 built from y_2.a used when they are null. The list
         * built from filter.d and filter.n through o_2.o0 and p_2.i1 goes to c9_2.a along with the
         * string "filter".
         */
        @JvmStatic
        fun FilterDeviceDetails(device: DeviceDto, filter: j0_2, allDevices: List<*>, composer: x0.m_2, changed: Int) {
            val impl = composer as p_2
            impl.a0(135157132)
            val matched = allDevices.firstOrNull { (it as DeviceDto).id == filter.f } as DeviceDto?
            val shown = matched ?: device
            val params = device.params
            c9_2.a(
                shown, params ?: kotlinx.serialization.json.c_2(y_2.a), null,
                mf.p_2.i1(o_2.o0(arrayOf<Double?>(filter.d, filter.n))), "filter", false, filter.l, impl, 221256, 4
            )
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = c8.c_2(device, filter, allDevices, changed, 3)
            }
        }

        /**
         * Shows a card whose level and color are derived from filter.d and filter.p. The w6_2
         * content gets the filter, the clamped level, the chosen color and both click handlers.
         */
        @JvmStatic
        fun FilterLifeCard(filter: j0_2, modifier: q_2, onClick: yf.a_2, onSecondaryClick: yf.a_2, composer: x0.m_2, changed: Int) {
            val ratio = filter.d
            val impl = composer as p_2
            impl.a0(1238836447)
            val shownModifier: q_2
            // modifier's group is fixed at 0x30 and onSecondaryClick is never checked, so the
            // masked value can reach 1170 only if changed itself carries the 0x400 bit. With
            // changed 0 and both checks false, the value is 2 | 0x10 | 0x80 = 146, and the body
            // runs.
            if (((changed or (if (impl.g(filter)) 4 else 2) or 0x30 or (if (impl.i(onClick)) 256 else 128)) and 0x16db) == 1170 && impl.F()) {
                impl.S()
                shownModifier = modifier
            } else {
                val base: n_2 = q_2.Companion
                // A null ratio is drawn as level 0.0, and other ratios are clamped; for example,
                // 1.3 becomes 1.0 and -0.2 becomes 0.0.
                val level = if (ratio != null) coerceIn(ratio, 0.0, 1.0) else 0.0
                impl.Z(-1697412050)
                // Grey without data, red when expired, amber when low, green otherwise
                val color = if (ratio == null) {
                    (impl.l(v0_2.a) as t0_2).A
                } else if (filter.p) {
                    n1_2.d(4293212469L)
                } else if (level <= 0.4) {
                    n1_2.d(4294675456L)
                } else {
                    n1_2.d(4282622023L)
                }
                impl.r(false)
                a.a_2.f(
                    androidx.compose.foundation.layout.d_2.e(base, 1.0F), null, 0L,
                    f1.b_2.b(126821083, w6_2(filter, level, color, onSecondaryClick, onClick), impl), impl, 3072, 6
                )
                // In the drawn branch the recorded modifier becomes base, so the e3_2 stored below
                // carries q_2.Companion rather than the caller's modifier.
                shownModifier = base
            }
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = e3_2(changed, 3, filter, shownModifier, onClick, onSecondaryClick)
            }
        }

        /**
         * Draws content inside a full-size box under a brush of the three k8.a_2 colors at alpha
         * 0.1, running from (0, 0) to (2000, 2000), layered with a k8.a_2.d fill. Inside the body
         * the caller's modifier is replaced by q_2.Companion, so only the fill and brush modifiers
         * are applied.
         */
        @JvmStatic
        fun GradientBackground(modifier: q_2, content: f1.a_2, composer: x0.m_2, changed: Int) {
            var shownModifier = modifier
            val impl = composer as p_2
            impl.a0(1970750583)
            // Modifier's bits are forced to 6, which leaves 2 under 0x5b, and content is never
            // checked. The skip can therefore pass only when changed itself carries 0x10 and F()
            // returns true.
            if (((changed or 6) and 0x5b) == 18 && impl.F()) {
                impl.S()
            } else {
                shownModifier = q_2.Companion
                val brushes: v_2 = q1.w_2.Companion
                val colors = arrayOfNulls<q1.e0_2>(3)
                colors[0] = q1.e0_2(q1.e0_2.c(k8.a_2.a, 0.1F))
                colors[1] = q1.e0_2(q1.e0_2.c(k8.a_2.b, 0.1F))
                colors[2] = q1.e0_2(q1.e0_2.c(k8.a_2.c, 0.1F))
                val brush = v_2.b(brushes, mf.q_2.C0(colors), e0_2.d(0.0F, 0.0F), e0_2.d(2000.0F, 2000.0F), 8)
                val fill: q_2 = androidx.compose.foundation.layout.d_2.c
                shownModifier.g(fill)
                val styled = androidx.compose.foundation.a_2.b(fill, k8.a_2.d, n1_2.a)
                    .g(androidx.compose.foundation.a_2.a(shownModifier, brush, null, 6))
                val measurePolicy: m0_2 = b0.q_2.e(j1.b_2.b, false)
                val keyHash = impl.P
                val locals = impl.n()
                val materialized = j1.a_2.c(styled, impl)
                val factory = i2.j.b
                // These node steps repeat in the functions below. After c0(), m(factory) runs when
                // O is true and l0() runs otherwise. The measure policy, locals and materialized
                // modifier are then written through W with the i2.j.f, i2.j.e and i2.j.d setters.
                // The i2.j.g hash setter runs only when O is true or the value from O() differs
                // from keyHash.
                impl.c0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(measurePolicy, impl, i2.j.f)
                x0.d_2.W(locals, impl, i2.j.e)
                val setHash = i2.j.g
                if (impl.O || impl.O() != keyHash) {
                    qc.d_2.v(keyHash, impl, keyHash, setHash)
                }
                x0.d_2.W(materialized, impl, i2.j.d)
                a2.a_2.w(6, content, impl, true)
            }
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = a8.c_2(shownModifier, content, changed, 0)
            }
        }

        /**
         * Returns true only when params holds a non-null "systemProfile" primitive whose content
         * after c1 equals "oxidizer" exactly, including case. Missing params, a missing key and
         * JSON null all give false.
         */
        @JvmStatic
        fun isOxidizer(device: DeviceDto): Boolean {
            val params = device.params
            var profile: String? = null
            if (params != null) {
                val element = params.get("systemProfile") as kotlinx.serialization.json.b_2?
                if (element != null) {
                    val primitive = ug.i_2.e(element)
                    val content: String? = if (primitive is JsonNull) null else primitive.a()
                    if (content != null) {
                        profile = gg.i_2.c1(content).toString()
                    }
                }
            }
            return profile == "oxidizer"
        }

        /**
         * Draws the same brush box as GradientBackground but keeps the caller's modifier, unless
         * bit 1 of defaults is set; then q_2.Companion is used and the modifier's bits are marked
         * 6. content's group is filled from i(content), so the skip value 18 needs both checks to
         * have returned false.
         */
        @JvmStatic
        fun GradientBox(modifier: q_2, content: f1.a_2, composer: x0.m_2, changed: Int, defaults: Int) {
            var shownModifier = modifier
            val impl = composer as p_2
            impl.a0(-11774465)
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (impl.g(shownModifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.i(content)) 32 else 16)
            }
            if ((dirty and 0x5b) == 18 && impl.F()) {
                impl.S()
            } else {
                if (modifierDefault != 0) {
                    shownModifier = q_2.Companion
                }
                val brushes: v_2 = q1.w_2.Companion
                val colors = arrayOfNulls<q1.e0_2>(3)
                colors[0] = q1.e0_2(q1.e0_2.c(k8.a_2.a, 0.1F))
                colors[1] = q1.e0_2(q1.e0_2.c(k8.a_2.b, 0.1F))
                colors[2] = q1.e0_2(q1.e0_2.c(k8.a_2.c, 0.1F))
                val brush = v_2.b(brushes, mf.q_2.C0(colors), e0_2.d(0.0F, 0.0F), e0_2.d(2000.0F, 2000.0F), 8)
                val styled = androidx.compose.foundation.a_2.a(shownModifier.g(androidx.compose.foundation.layout.d_2.c), brush, null, 6)
                val measurePolicy: m0_2 = b0.q_2.e(j1.b_2.b, false)
                val keyHash = impl.P
                val locals = impl.n()
                val materialized = j1.a_2.c(styled, impl)
                val factory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(measurePolicy, impl, i2.j.f)
                x0.d_2.W(locals, impl, i2.j.e)
                val setHash = i2.j.g
                if (impl.O || impl.O() != keyHash) {
                    qc.d_2.v(keyHash, impl, keyHash, setHash)
                }
                x0.d_2.W(materialized, impl, i2.j.d)
                // (dirty shr 3) and 0xe moves content's change bits from the 0x70 group down to
                // the lowest group; for example, 32 becomes 4.
                a2.a_2.w((dirty shr 3) and 0xe, content, impl, true)
            }
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = a8.d_2(shownModifier, content, changed, defaults, 0)
            }
        }

        /**
         * Each argument owns a group of bits in changed or changed1. An empty group is filled by
         * asking g, h, i, d or e, which add the higher value of the pair on true; for example,
         * state adds 32 or 16. The constant slots h(false), e(0) and i(null), the horizontal
         * orientation and the vertical alignment j1.b_2.o are compared the same way, but callers
         * cannot set them.
         */
        @JvmStatic
        fun Pager(
            pageSpacing: Float,
            changed: Int,
            changed1: Int,
            contentPadding: b0.n1_2,
            nestedScrollConnection: b2.a_2,
            pageSize: f0.j,
            state: b0_2,
            pageContent: f1.a_2,
            alignment: j1.h_2,
            modifier: q_2,
            composer: x0.m_2,
            flingBehavior: z.h_2,
            snapPosition: z.o_2,
            userScrollEnabled: Boolean
        ) {
            val impl = composer as p_2
            impl.a0(538371694)
            var dirty = if ((changed and 6) == 0) changed or (if (impl.g(modifier)) 4 else 2) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (impl.g(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (impl.g(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (impl.h(false)) 2048 else 1024)
            }
            val orientation = n0_2.Horizontal
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (impl.g(orientation)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (impl.g(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (impl.h(userScrollEnabled)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (impl.e(0)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (impl.d(pageSpacing)) 67108864 else 33554432)
            }
            val dirty0 = if ((changed and 0x30000000) == 0) dirty or (if (impl.g(pageSize)) 536870912 else 268435456) else dirty
            var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (impl.i(nestedScrollConnection)) 4 else 2) else changed1
            if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (impl.i(null)) 32 else 16)
            }
            val verticalAlignment = j1.b_2.o
            if ((changed1 and 0x180) == 0) {
                dirty1 = dirty1 or (if (impl.g(verticalAlignment)) 256 else 128)
            }
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (impl.g(alignment)) 2048 else 1024)
            }
            if ((changed1 and 0x6000) == 0) {
                dirty1 = dirty1 or (if (impl.g(snapPosition)) 16384 else 8192)
            }
            if ((changed1 and 0x30000) == 0) {
                dirty1 = dirty1 or (if (impl.i(pageContent)) 131072 else 65536)
            }
            // The masks 0x12492493 and 0x12493 pick the low bits of every group. The body is
            // skipped only when they read 0x12492492 (306783378) and 0x12492 (74898), meaning
            // every group holds the value its check adds on false, and F() returns true.
            if ((0x12492493 and dirty0) == 306783378 && (dirty1 and 0x12493) == 74898 && impl.F()) {
                impl.S()
            } else {
                val stateBits = dirty0 and 0x70
                // stateChanged is true exactly when state's group holds 32, the value the g check
                // adds on true. The two f0.g_2 lambdas built with 1 and 0 are rebuilt only in that
                // case or when their slot is empty.
                val stateChanged = stateBits == 32
                var pageCountCache = impl.O()
                val empty = l_2.b
                if (stateChanged || pageCountCache === empty) {
                    pageCountCache = f0.g_2(state, 1)
                    impl.i0(pageCountCache)
                }
                val pageCount = pageCountCache as yf.a_2
                val stateDirty = dirty0 shr 3
                val stateArg = stateDirty and 0xe
                val dirty1Shifted = dirty1 shr 12
                // Repacks state's bits into 0xe, pageContent's bits from 0x30000 in dirty1 into
                // 0x70, and the null-key group from 0x30 into 0x180. For example, pageContent's
                // 0x20000 becomes 0x20.
                val providerDirty = stateArg or (dirty1Shifted and 0x70) or ((dirty1 shl 3) and 0x380)
                val latestContent = x0.d_2.S(pageContent, impl)
                val latestKey = x0.d_2.S(null, impl)
                // Each group test has the form ((bits xor 6) > 4 && g(x)) || bits == 4. A group
                // value of 4 counts as changed without a call, 2 or 6 counts as unchanged, and 0
                // or any value with bit 8 asks g. The latest content, latest key and page-count
                // values are always compared.
                val providerChanged = (((providerDirty and 0xe xor 6) > 4 && impl.g(state)) || (providerDirty and 6) == 4) or
                    impl.g(latestContent) or impl.g(latestKey) or impl.g(pageCount)
                var providerCache = impl.O()
                if (providerChanged || providerCache === empty) {
                    val policy = r0.d
                    val intervalContent = x0.d_2.F(policy, b2_2(latestContent, latestKey, pageCount))
                    val providerState = x0.d_2.F(policy, y2_2(17, intervalContent, state))
                    // Stores a bound reference to providerState's value property, so each later
                    // read goes through the holder instead of a copy taken now.
                    providerCache = providerState::value
                    impl.i0(providerCache)
                }
                val itemProvider = providerCache as eg.g_2
                val scopeCache = impl.O()
                val coroutineScope = ((if (scopeCache === empty) v.g_2.d(x0.d_2.B(impl), impl) else scopeCache) as x0.w_2).a
                var currentPageCountCache = impl.O()
                if (stateChanged || currentPageCountCache === empty) {
                    currentPageCountCache = f0.g_2(state, 0)
                    impl.i0(currentPageCountCache)
                }
                val currentPageCount = currentPageCountCache as yf.a_2
                val shifted = dirty0 shr 6
                val shiftedLow = dirty1 shl 18
                // measureDirty regroups dirty0 and dirty1 so that each measurement input sits in
                // the group tested below. For example, pageSpacing moves from 0x6000000 down 6
                // bits to 0x180000, and alignment comes from dirty1's 0xc00 shifted left 18 to
                // 0x30000000.
                val measureDirty = (0xfff0 and dirty0) or (shifted and 0x70000) or (shifted and 0x380000) or
                    (shifted and 0x1c00000) or (shiftedLow and 0xe000000) or (shiftedLow and 0x70000000)
                val spacingBits = dirty0 and 0x1c00
                val stateKeyChanged = ((measureDirty and 0x70 xor 0x30) > 32 && impl.g(state)) || (measureDirty and 0x30) == 32
                val measureChanged = (((measureDirty and 0x380 xor 0x180) > 256 && impl.g(contentPadding)) || (measureDirty and 0x180) == 256) or
                    stateKeyChanged or
                    (((measureDirty and 0x1c00 xor 0xc00) > 2048 && impl.h(false)) || (measureDirty and 0xc00) == 2048) or
                    (((0xe000 and measureDirty xor 0x6000) > 16384 && impl.g(orientation)) || (measureDirty and 0x6000) == 16384) or
                    (((measureDirty and 0xe000000 xor 0x6000000) > 67108864 && impl.g(verticalAlignment)) || (measureDirty and 0x6000000) == 67108864) or
                    (((measureDirty and 0x70000000 xor 0x30000000) > 536870912 && impl.g(alignment)) || (measureDirty and 0x30000000) == 536870912) or
                    (((measureDirty and 0x380000 xor 0x180000) > 1048576 && impl.d(pageSpacing)) || (measureDirty and 0x180000) == 1048576) or
                    (((measureDirty and 0x1c00000 xor 0xc00000) > 8388608 && impl.g(pageSize)) || (measureDirty and 0xc00000) == 8388608) or
                    (((dirty1Shifted and 0xe xor 6) > 4 && impl.g(snapPosition)) || (dirty1Shifted and 6) == 4) or
                    impl.g(currentPageCount) or
                    (((measureDirty and 0x70000 xor 0x30000) > 131072 && impl.e(0)) || (measureDirty and 0x30000) == 131072) or
                    impl.g(coroutineScope)
                // The f0.t_2 measure policy is reused only when no input compares as changed and
                // the slot is filled. currentPageCount and coroutineScope are always compared with
                // g.
                val measureCache = impl.O()
                val measurePolicy: Any?
                if (!measureChanged && measureCache !== empty) {
                    measurePolicy = measureCache
                } else {
                    measurePolicy = f0.t_2(state, contentPadding, pageSpacing, pageSize, itemProvider, currentPageCount, alignment, snapPosition, coroutineScope)
                    impl.i0(measurePolicy)
                }
                val measure = measurePolicy as yf.e_2
                val semanticsStateChanged = ((stateArg xor 6) > 4 && impl.g(state)) || (stateDirty and 6) == 4
                val semanticsChanged = impl.h(false) or semanticsStateChanged
                var semanticsCache = impl.O()
                if (semanticsChanged || semanticsCache === empty) {
                    semanticsCache = c0.d_2(state, false, 1)
                    impl.i0(semanticsCache)
                }
                val semantics = semanticsCache as e0.r0
                // The i0_2 wrapper is rebuilt when flingBehavior's group reads 0x20000 or state's
                // group reads 32; any other values reuse the cache without asking g.
                val flingChanged = (if ((dirty0 and 0x70000) == 131072) 1 else 0) or (if (stateBits == 32) 1 else 0)
                var flingCache = impl.O()
                if (flingChanged != 0 || flingCache === empty) {
                    flingCache = i0_2(flingBehavior, state)
                    impl.i0(flingCache)
                }
                val pagerFling = flingCache as i0_2
                val bringIntoView = impl.l(y.g_2.a) as y.d_2
                val stateIs32 = stateBits == 32
                val bringChanged = impl.g(bringIntoView) or stateIs32
                var specCache = impl.O()
                if (bringChanged || specCache === empty) {
                    specCache = f0.l_2(state, bringIntoView)
                    impl.i0(specCache)
                }
                val bringIntoViewSpec = specCache as f0.l_2
                val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
                    modifier.g(state.x).g(state.v), itemProvider, semantics, orientation, userScrollEnabled
                )
                // When userScrollEnabled is false, only q_2.Companion is appended, which leaves
                // out the p2.p_2.b modifier built from state and the coroutine scope.
                val scrollModifier = if (userScrollEnabled) {
                    layoutModifier.g(p2.p_2.b(q_2.Companion, false, d5.m_2(false, state, coroutineScope, 1)))
                } else {
                    layoutModifier.g(q_2.Companion)
                }
                // beyondDirty joins state's bits with the e(0) group, moved from 0xc00000 down to
                // 0x30. f0.k(state) is rebuilt when either group reads as changed.
                val beyondDirty = stateArg or ((dirty0 shr 18) and 0x70)
                val beyondChanged = (if (((beyondDirty and 0xe xor 6) > 4 && impl.g(state)) || (beyondDirty and 6) == 4) 1 else 0) or
                    (if (((beyondDirty and 0x70 xor 0x30) > 32 && impl.e(0)) || (beyondDirty and 0x30) == 32) 1 else 0)
                var beyondCache = impl.O()
                if (beyondChanged != 0 || beyondCache === empty) {
                    beyondCache = f0.k(state)
                    impl.i0(beyondCache)
                }
                a.a_2.h(
                    itemProvider,
                    androidx.compose.ui.input.nestedscroll.a_2.a(
                        n2.d_2.K(
                            ag.a_2.I(
                                scrollModifier, beyondCache as f0.k, state.u, impl.l(w1_2.l) as d3.r_2, orientation,
                                userScrollEnabled, impl, 0x200 or spacingBits or ((dirty0 shl 3) and 0x70000) or (dirty0 and 0x380000)
                            ),
                            state, orientation, userScrollEnabled, pagerFling, state.q, bringIntoViewSpec, impl, 0
                        ).g(h0_2.a(q_2.Companion, state, a0.g_2(state, null, 10))),
                        nestedScrollConnection, null
                    ),
                    state.t, measure, impl, 0
                )
            }
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = f0.f_2(
                    pageSpacing, changed, changed1, contentPadding, nestedScrollConnection, pageSize, state, pageContent,
                    alignment, modifier, flingBehavior, snapPosition, userScrollEnabled
                )
            }
        }

        /**
         * Shows a sheet built with e5_2.a. Its g8.b_2 content gets the app name, an optional build
         * label, the version text, the context, a combined info string and the copied holder. The
         * body is skipped only when (changed and 0xb) equals 2 and F() returns true.
         */
        @JvmStatic
        fun AppInfoDialog(onDismiss: yf.a_2, composer: x0.m_2, changed: Int) {
            val impl = composer as p_2
            impl.a0(1385919016)
            if ((changed and 0xb) == 2 && impl.F()) {
                impl.S()
            } else {
                val context = impl.l(AndroidCompositionLocals_androidKt.b) as Context
                val sheetState: i7_2 = e5_2.f(6, 2, impl)
                impl.Z(-291825789)
                var copiedCache = impl.O()
                val empty = l_2.b
                if (copiedCache === empty) {
                    copiedCache = x0.d_2.O(false, r0.f)
                    impl.i0(copiedCache)
                }
                val copied = copiedCache as w0_2<Any?>
                var appNameCache = a2.a_2.i(impl, false, -291825731)
                if (appNameCache === empty) {
                    appNameCache = context.getString(R.string.app_name)
                    impl.i0(appNameCache)
                }
                val appName = (appNameCache as String?)!!
                impl.r(false)
                impl.Z(-291825644)
                var versionCache = impl.O()
                if (versionCache === empty) {
                    // The version text is a literal in code, not read from the package. The info
                    // string repeats it together with the package name, and both are cached once.
                    versionCache = "1.0.19 (20)"
                    impl.i0("1.0.19 (20)")
                }
                val version = versionCache as String
                var versionInfoCache = a2.a_2.i(impl, false, -291825545)
                if (versionInfoCache === empty) {
                    versionInfoCache = "Brookline 1.0.19 (20), " + context.packageName
                    impl.i0(versionInfoCache)
                }
                val versionInfo = versionInfoCache as String
                impl.r(false)
                val packageName = context.packageName
                impl.Z(-291825318)
                val nameChanged = impl.g(appName)
                val keysChanged = impl.g(packageName) or nameChanged
                var buildLabelCache = impl.O()
                // Recomputed only when appName or the package name compares as changed. t0 is
                // applied to the lowercased name with "dev", then "stage" and "staging". Only when
                // all of those fail is it applied to the lowercased package with ".dev", then
                // "staging" and ".stage". No match gives null. Lowercasing with Locale.ROOT keeps
                // the outcome independent of the device language.
                if (keysChanged || buildLabelCache === empty) {
                    val currentPackage = context.packageName
                    val locale = Locale.ROOT
                    val lowerName = appName.lowercase(locale)
                    // Development and staging builds are recognised by the app name first, then by the package
                    buildLabelCache = if (!gg.i_2.t0(lowerName, "dev", false)) {
                        if (!gg.i_2.t0(lowerName, "stage", false) && !gg.i_2.t0(lowerName, "staging", false)) {
                            val lowerPackage = currentPackage.lowercase(locale)
                            if (gg.i_2.t0(lowerPackage, ".dev", false)) {
                                "Сборка для разработки"
                            } else if (!gg.i_2.t0(lowerPackage, "staging", false) && !gg.i_2.t0(lowerPackage, ".stage", false)) {
                                null
                            } else {
                                "Тестовая сборка"
                            }
                        } else {
                            "Тестовая сборка"
                        }
                    } else {
                        "Сборка для разработки"
                    }
                    impl.i0(buildLabelCache)
                }
                val buildLabel = buildLabelCache as String?
                impl.r(false)
                e5_2.a(
                    onDismiss, null, sheetState, 0.0F, null, w2_2.a, 0L, 0.0F, 0L, null, null, null,
                    f1.b_2.b(1387378475, g8.b_2(onDismiss, appName, buildLabel, version, context, versionInfo, copied), impl),
                    impl, 6, 4058
                )
                // While copied holds true, a second n4_2.a dialog is added. Its first argument is
                // the cached i4_2(5, copied), and its text part c8.d_2 receives versionInfo.
                if (copied.value as Boolean) {
                    impl.Z(-291818667)
                    var dismissCache = impl.O()
                    if (dismissCache === empty) {
                        dismissCache = i4_2(5, copied)
                        impl.i0(dismissCache)
                    }
                    val dismissCopied = dismissCache as yf.a_2
                    impl.r(false)
                    n4_2.a(
                        dismissCopied, f1.b_2.b(-498073291, y0_2(14, copied), impl), null, null, g8.q_2.c,
                        f1.b_2.b(-117081158, c8.d_2(versionInfo, 12), impl), null, 0L, 0L, 0L, 0L, 0.0F, null, impl,
                        1769526, 16284
                    )
                }
            }
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = v8_2(onDismiss, changed, 14)
            }
        }

        /**
         * Returns color unchanged when alpha is NaN or at least 1. Otherwise q1.e0_2.c receives
         * q1.e0_2.e(color) multiplied by alpha; for example, 0.8 from e with alpha 0.5 gives 0.4.
         * An alpha below 0 is passed on as a negative product.
         */
        @JvmStatic
        fun modulateAlpha(color: Long, alpha: Float): Long {
            return if (!alpha.isNaN() && !(alpha >= 1.0F)) q1.e0_2.c(color, q1.e0_2.e(color) * alpha) else color
        }

        /**
         * Each holder is created once, when its slot is empty. biometricEnabled comes from the
         * "biometricEnabled" boolean in storage.a (default false), and hasPin from whether
         * storage.c() is non-null. PIN and confirmation start as empty text, while the pending
         * action and message start as null. Later calls reuse the holders, so storage is not
         * re-read. There is no skip branch.
         */
        @JvmStatic
        fun SecuritySettingsDialog(storage: m7.f_2, onDismiss: yf.a_2, onSettingsChanged: yf.a_2, composer: x0.m_2, changed: Int) {
            val policy = r0.f
            val impl = composer as p_2
            impl.a0(428881066)
            val context = impl.l(AndroidCompositionLocals_androidKt.b) as Context
            // activity is null whenever the context is not itself a MainActivity, for example a
            // wrapper around one; x4_2 receives it as is.
            val activity = context as? MainActivity
            impl.Z(2056436925)
            var biometricCache = impl.O()
            val empty = l_2.b
            if (biometricCache === empty) {
                biometricCache = x0.d_2.O(storage.a.getBoolean("biometricEnabled", false), policy)
                impl.i0(biometricCache)
            }
            val biometricEnabled = biometricCache as w0_2<Any?>
            var pinCache = a2.a_2.i(impl, false, 2056437002)
            if (pinCache === empty) {
                pinCache = x0.d_2.O("", policy)
                impl.i0(pinCache)
            }
            val pinInput = pinCache as w0_2<Any?>
            var confirmCache = a2.a_2.i(impl, false, 2056437056)
            if (confirmCache === empty) {
                confirmCache = x0.d_2.O("", policy)
                impl.i0(confirmCache)
            }
            val pinConfirmation = confirmCache as w0_2<Any?>
            var pendingCache = a2.a_2.i(impl, false, 2056437110)
            if (pendingCache === empty) {
                pendingCache = x0.d_2.O(null, policy)
                impl.i0(pendingCache)
            }
            val pendingAction = pendingCache as w0_2<Any?>
            var messageCache = a2.a_2.i(impl, false, 2056437173)
            if (messageCache === empty) {
                messageCache = x0.d_2.O(null, policy)
                impl.i0(messageCache)
            }
            val message = messageCache as w0_2<Any?>
            var showMessageCache = a2.a_2.i(impl, false, 2056437240)
            if (showMessageCache === empty) {
                showMessageCache = x0.d_2.O(false, policy)
                impl.i0(showMessageCache)
            }
            val showMessage = showMessageCache as w0_2<Any?>
            var hasPinCache = a2.a_2.i(impl, false, 2056437293)
            if (hasPinCache === empty) {
                hasPinCache = x0.d_2.O(storage.c() != null, policy)
                impl.i0(hasPinCache)
            }
            val hasPin = hasPinCache as w0_2<Any?>
            impl.r(false)
            x1_2.m(
                null,
                f1.b_2.b(
                    899323569,
                    x4_2(onDismiss, biometricEnabled, activity, storage, onSettingsChanged, hasPin, message, showMessage, pinInput, pinConfirmation, pendingAction),
                    impl
                ),
                impl, 48, 1
            )
            // The message dialog appears only when showMessage is true and message is non-null.
            // Its close action, d1_2(25, showMessage), is cached once.
            if (showMessage.value as Boolean && message.value as String? != null) {
                impl.Z(2056444449)
                var closeCache = impl.O()
                if (closeCache === empty) {
                    closeCache = d1_2(25, showMessage)
                    impl.i0(closeCache)
                }
                val closeMessage = closeCache as yf.a_2
                impl.r(false)
                n4_2.a(
                    closeMessage, f1.b_2.b(140689527, y0_2(24, showMessage), impl), null, null, g8.y_2.d,
                    f1.b_2.b(-338339396, y0_2(25, message), impl), null, 0L, 0L, 0L, 0L, 0.0F, null, impl, 1769526, 16284
                )
            }
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = b0.v_2(storage, onDismiss, onSettingsChanged, changed, 19)
            }
        }

        /**
         * The comparison is exact, so only the upper-case "GET" and "HEAD" return false; "get" and
         * every other method return true.
         */
        @JvmStatic
        fun permitsRequestBody(method: String): Boolean {
            return method != "GET" && method != "HEAD"
        }

        /**
         * Builds the whole wizard state and hands it to one ib_2 content lambda inside a v6_2
         * scaffold with a transparent color, with no skip branch. Three view models are fetched
         * under distinct keys: deviceId for qb_2, "regen_" plus deviceId for n8_2, and "wifi_"
         * plus deviceId for cd_2. Input holders are created only when their slot is empty, so
         * later calls reuse them. Only config, models, brands, cartridges and volumes are
         * recomputed when the config changes.
         */
        @JvmStatic
        fun DeviceWizardScreen(
            deviceId: String,
            device: DeviceDto,
            advanced: Boolean,
            callbacks: c8.i_2,
            navigator: ah.j,
            composer: x0.m_2,
            changed: Int
        ) {
            val policy = r0.f
            val impl = composer as p_2
            impl.a0(-1546062747)
            val context = impl.l(AndroidCompositionLocals_androidKt.b) as Context
            impl.Z(583796893)
            val contextChanged = impl.g(context)
            var repositoryCache = impl.O()
            val empty = l_2.b
            // The repository is rebuilt only when the context compares as changed. It is always
            // created from the application context, not from the composition's context.
            if (contextChanged || repositoryCache === empty) {
                val repositories: q7.a_2 = q7.f_2.Companion
                val applicationContext = context.applicationContext
                repositoryCache = repositories.a(applicationContext)
                impl.i0(repositoryCache)
            }
            val repository = repositoryCache as q7.f_2
            impl.r(false)
            val applicationContext = context.applicationContext
            val setupFactory = mb_2(applicationContext, deviceId, 0)
            impl.Z(1729797275)
            // Each of the three lookups throws when z4.b_2.a finds no owner. An owner that is an
            // androidx.lifecycle.k supplies its own extras through c(); any other owner uses
            // y4.a_2.c.
            val setupOwner: q1_2 = z4.b_2.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val setupExtras = if (setupOwner is androidx.lifecycle.k) setupOwner.c() else y4.a_2.c
            val setupViewModel = w6.a_2.m(qb_2::class, setupOwner, deviceId, setupFactory, setupExtras, impl) as qb_2
            impl.r(false)
            // The "regen_" prefix keeps this n8_2 apart from the setup view model, which is keyed
            // by deviceId alone under the same owner.
            val regenKey = "regen_$deviceId"
            val regenFactory = c8.q_2(context.applicationContext, 5)
            impl.Z(1729797275)
            val regenOwner: q1_2 = z4.b_2.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val regenExtras = if (regenOwner is androidx.lifecycle.k) regenOwner.c() else y4.a_2.c
            val regenViewModel = w6.a_2.m(n8_2::class, regenOwner, regenKey, regenFactory, regenExtras, impl) as n8_2
            impl.r(false)
            val wifiKey = "wifi_$deviceId"
            val wifiFactory: xc = yc.a(context, device.id, device.code, device.type)
            impl.Z(1729797275)
            val wifiOwner: q1_2 = z4.b_2.a(impl)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val wifiExtras = if (wifiOwner is androidx.lifecycle.k) wifiOwner.c() else y4.a_2.c
            val wifiViewModel = w6.a_2.m(cd_2::class, wifiOwner, wifiKey, wifiFactory, wifiExtras, impl) as cd_2
            impl.r(false)
            val wifiState = x0.d_2.y(wifiViewModel.h, impl)
            val regenState: k8_2 = regenViewModel.i()
            impl.Z(583797537)
            var configCache = impl.O()
            // config starts from the built-in r9.a_2.x() value. b8.o_2, given the repository and
            // this holder, is passed to x0.d_2.h with lf.g0_2.a as its first argument.
            if (configCache === empty) {
                configCache = x0.d_2.O(r9.a_2.x(), policy)
                impl.i0(configCache)
            }
            val config = configCache as w0_2<Any?>
            impl.r(false)
            val loadConfig = b8.o_2(repository, config, null, 7)
            x0.d_2.h(lf.g0_2.a, impl, loadConfig)
            // Empty lists from the server fall back to the built-in defaults
            val currentConfig = config.value as DeviceWizardConfigDto
            impl.Z(583797781)
            val modelsChanged = impl.g(currentConfig)
            var modelsCache = impl.O()
            // For example, a server config with two models and no brands keeps its models but uses
            // the built-in brands.
            if (modelsChanged || modelsCache === empty) {
                val configured = (config.value as DeviceWizardConfigDto).models as Collection<*>
                modelsCache = (if (configured.isEmpty()) r9.a_2.x().models else configured) as List<*>
                impl.i0(modelsCache)
            }
            val models = modelsCache as List<*>
            impl.r(false)
            val configForBrands = config.value as DeviceWizardConfigDto
            impl.Z(583797909)
            val brandsChanged = impl.g(configForBrands)
            var brandsCache = impl.O()
            if (brandsChanged || brandsCache === empty) {
                val configured = (config.value as DeviceWizardConfigDto).brands as Collection<*>
                brandsCache = (if (configured.isEmpty()) r9.a_2.x().brands else configured) as List<*>
                impl.i0(brandsCache)
            }
            val brands = brandsCache as List<*>
            impl.r(false)
            val configForCartridges = config.value as DeviceWizardConfigDto
            impl.Z(583798036)
            val cartridgesChanged = impl.g(configForCartridges)
            var cartridgesCache = impl.O()
            if (cartridgesChanged || cartridgesCache === empty) {
                val configured = (config.value as DeviceWizardConfigDto).cartridges as Collection<*>
                cartridgesCache = (if (configured.isEmpty()) r9.a_2.x().cartridges else configured) as List<*>
                impl.i0(cartridgesCache)
            }
            val cartridges = cartridgesCache as List<*>
            impl.r(false)
            val configForVolumes = config.value as DeviceWizardConfigDto
            impl.Z(583798166)
            val volumesChanged = impl.g(configForVolumes)
            var volumesCache = impl.O()
            if (volumesChanged || volumesCache === empty) {
                val configured = (config.value as DeviceWizardConfigDto).volumes as Collection<*>
                volumesCache = (if (configured.isEmpty()) r9.a_2.x().volumes else configured) as List<*>
                impl.i0(volumesCache)
            }
            val volumes = volumesCache as List<*>
            var stepCache = a2.a_2.i(impl, false, 583798296)
            if (stepCache === empty) {
                stepCache = x0.d_2.N(1)
                impl.i0(stepCache)
            }
            val step = stepCache as c1_2
            var selectedModelCache = a2.a_2.i(impl, false, 583798355)
            if (selectedModelCache === empty) {
                selectedModelCache = x0.d_2.O(null, policy)
                impl.i0(selectedModelCache)
            }
            val selectedModel = selectedModelCache as w0_2<Any?>
            var selectedBrandCache = a2.a_2.i(impl, false, 583798436)
            if (selectedBrandCache === empty) {
                selectedBrandCache = x0.d_2.O(null, policy)
                impl.i0(selectedBrandCache)
            }
            val selectedBrand = selectedBrandCache as w0_2<Any?>
            var selectedCartridgeCache = a2.a_2.i(impl, false, 583798505)
            if (selectedCartridgeCache === empty) {
                selectedCartridgeCache = x0.d_2.O(null, policy)
                impl.i0(selectedCartridgeCache)
            }
            val selectedCartridge = selectedCartridgeCache as w0_2<Any?>
            var selectedVolumeCache = a2.a_2.i(impl, false, 583798577)
            if (selectedVolumeCache === empty) {
                selectedVolumeCache = x0.d_2.O(null, policy)
                impl.i0(selectedVolumeCache)
            }
            val selectedVolume = selectedVolumeCache as w0_2<Any?>
            var noteCache = a2.a_2.i(impl, false, 583798643)
            val emptyName = ""
            if (noteCache === empty) {
                noteCache = x0.d_2.O("", policy)
                impl.i0(noteCache)
            }
            val noteInput = noteCache as w0_2<Any?>
            var volumeValueCache = a2.a_2.i(impl, false, 583798701)
            if (volumeValueCache === empty) {
                // Starting values: volume 70, hardness "25", unit index 1, ratio "0.5",
                // regeneration time "02:00" and interval 7. step and editingStageIndex both start
                // at 1.
                volumeValueCache = x0.d_2.N(70)
                impl.i0(volumeValueCache)
            }
            val volumeValue = volumeValueCache as c1_2
            var hardnessCache = a2.a_2.i(impl, false, 583798759)
            if (hardnessCache === empty) {
                hardnessCache = x0.d_2.O("25", policy)
                impl.i0(hardnessCache)
            }
            val hardnessInput = hardnessCache as w0_2<Any?>
            var pointLabelsCache = a2.a_2.i(impl, false, 583798815)
            if (pointLabelsCache === empty) {
                // Labels and values each start as three empty strings, the count MeasurementStep
                // checks before it allows continuing.
                val labels = ArrayList<String>(3)
                for (index in 0 until 3) {
                    labels.add("")
                }
                pointLabelsCache = x0.d_2.O(labels, policy)
                impl.i0(pointLabelsCache)
            }
            val pointLabels = pointLabelsCache as w0_2<Any?>
            var pointValuesCache = a2.a_2.i(impl, false, 583798878)
            if (pointValuesCache === empty) {
                val values = ArrayList<String>(3)
                for (index in 0 until 3) {
                    values.add("")
                }
                pointValuesCache = x0.d_2.O(values, policy)
                impl.i0(pointValuesCache)
            }
            val pointValues = pointValuesCache as w0_2<Any?>
            var unitCache = a2.a_2.i(impl, false, 583798948)
            if (unitCache === empty) {
                unitCache = x0.d_2.N(1)
                impl.i0(unitCache)
            }
            val unitIndex = unitCache as c1_2
            var ratioCache = a2.a_2.i(impl, false, 583799005)
            if (ratioCache === empty) {
                ratioCache = x0.d_2.O("0.5", policy)
                impl.i0(ratioCache)
            }
            val ratioInput = ratioCache as w0_2<Any?>
            var dialogCache = a2.a_2.i(impl, false, 583799057)
            if (dialogCache === empty) {
                dialogCache = x0.d_2.O(null, policy)
                impl.i0(dialogCache)
            }
            val dialogStep = dialogCache as w0_2<Any?>
            var regenTimeCache = a2.a_2.i(impl, false, 583799126)
            if (regenTimeCache === empty) {
                regenTimeCache = x0.d_2.O("02:00", policy)
                impl.i0(regenTimeCache)
            }
            val regenTime = regenTimeCache as w0_2<Any?>
            var regenIntervalCache = a2.a_2.i(impl, false, 583799192)
            if (regenIntervalCache === empty) {
                regenIntervalCache = x0.d_2.N(7)
                impl.i0(regenIntervalCache)
            }
            val regenInterval = regenIntervalCache as c1_2
            var timePickerCache = a2.a_2.i(impl, false, 583799260)
            if (timePickerCache === empty) {
                timePickerCache = x0.d_2.O(false, policy)
                impl.i0(timePickerCache)
            }
            val showTimePicker = timePickerCache as w0_2<Any?>
            var editingStageCache = a2.a_2.i(impl, false, 583799326)
            if (editingStageCache === empty) {
                editingStageCache = x0.d_2.O(null, policy)
                impl.i0(editingStageCache)
            }
            val editingStage = editingStageCache as w0_2<Any?>
            var editingIndexCache = a2.a_2.i(impl, false, 583799403)
            if (editingIndexCache === empty) {
                editingIndexCache = x0.d_2.N(1)
                impl.i0(editingIndexCache)
            }
            val editingStageIndex = editingIndexCache as c1_2
            impl.r(false)
            // za_2 gets device, advanced and the holders for volume, hardness, regeneration time,
            // interval and the point labels and values; it is passed with device.params as first
            // argument. ab_2 gets advanced, the setup view model and device, and is passed with
            // advanced.
            x0.d_2.h(
                device.params, impl,
                za_2(device, advanced, selectedVolume, volumeValue, hardnessInput, regenTime, regenInterval, pointLabels, pointValues, null)
            )
            x0.d_2.h(advanced, impl, ab_2(advanced, setupViewModel, device, null, 0))
            impl.Z(583800709)
            var nameCache = impl.O()
            if (nameCache === empty) {
                val currentName = device.name
                // deviceName is seeded once from device.name, or from an empty string when that is
                // null. Later changes to device.name do not reset it, because the holder is built
                // only for an empty slot.
                nameCache = x0.d_2.O(if (currentName != null) currentName else emptyName, policy)
                impl.i0(nameCache)
            }
            val deviceName = nameCache as w0_2<Any?>
            var suggestionsCache = a2.a_2.i(impl, false, 583800793)
            if (suggestionsCache === empty) {
                suggestionsCache = x0.d_2.O(x_2.a, policy)
                impl.i0(suggestionsCache)
            }
            val nameSuggestions = suggestionsCache as w0_2<Any?>
            var checkingCache = a2.a_2.i(impl, false, 583800891)
            if (checkingCache === empty) {
                checkingCache = x0.d_2.O(false, policy)
                impl.i0(checkingCache)
            }
            val nameChecking = checkingCache as w0_2<Any?>
            impl.r(false)
            impl.Z(583800949)
            val repositoryChanged = impl.g(repository)
            var validatorCache = impl.O()
            if (repositoryChanged || validatorCache === empty) {
                validatorCache = e7.b_2(repository.e())
                impl.i0(validatorCache)
            }
            val nameValidator = validatorCache as e7.b_2
            var sessionCache = a2.a_2.i(impl, false, 583801036)
            if (sessionCache === empty) {
                // sessionId is one random UUID per slot. It goes to d2_2 together with the
                // validator, the name holder and the suggestion and checking holders, and d2_2 is
                // passed with the current name text as first argument.
                sessionCache = UUID.randomUUID().toString()
                impl.i0(sessionCache)
            }
            val sessionId = (sessionCache as String?)!!
            impl.r(false)
            // x2_2 gets the regeneration view model, advanced, deviceId and the config holder. It
            // is passed after deviceId, the current config value and advanced.
            x0.d_2.f(deviceId, config.value as DeviceWizardConfigDto, advanced, x2_2(regenViewModel, advanced, deviceId, config, null), impl)
            val stepValue = step.e()
            var foundStage: Any? = null
            // The same step value goes first to b8.m_2 for the regeneration view model and then to
            // bb_2 for the Wi-Fi view model. volumes and the current volume value go with
            // androidx.lifecycle.r_2 to x0.d_2.g.
            x0.d_2.h(stepValue, impl, b8.m_2(regenViewModel, deviceId, step, null, 7))
            x0.d_2.g(volumes, volumeValue.e(), androidx.lifecycle.r_2(volumes, volumeValue, null, 7), impl)
            x0.d_2.h(step.e(), impl, bb_2(wifiViewModel, step, null))
            x0.d_2.h(deviceName.value as String, impl, d2_2(nameValidator, sessionId, deviceName, nameSuggestions, nameChecking, null, 1))
            val fill: q_2 = androidx.compose.foundation.layout.d_2.c
            val measurePolicy: m0_2 = b0.q_2.e(j1.b_2.b, false)
            val keyHash = impl.P
            val locals = impl.n()
            val materialized = j1.a_2.c(fill, impl)
            val factory = i2.j.b
            impl.c0()
            if (impl.O) {
                impl.m(factory)
            } else {
                impl.l0()
            }
            x0.d_2.W(measurePolicy, impl, i2.j.f)
            x0.d_2.W(locals, impl, i2.j.e)
            val setHash = i2.j.g
            if (impl.O || impl.O() != keyHash) {
                qc.d_2.v(keyHash, impl, keyHash, setHash)
            }
            x0.d_2.W(materialized, impl, i2.j.d)
            // When editingStage holds an id, m3_2 is passed with that id and regenState.c. The
            // stage whose field a matches is then searched for, and no editor appears if none
            // matches.
            val editingId = editingStage.value as String?
            impl.Z(853158461)
            if (editingId != null) {
                val stages = regenState.c
                x0.d_2.g(editingId, stages, m3_2(regenState, editingId, editingStage, null, 1), impl)
                for (candidate in regenState.c) {
                    if ((candidate as o8_2).a == editingId) {
                        foundStage = candidate
                        break
                    }
                }
                val stage = foundStage as o8_2?
                impl.Z(853158761)
                if (stage != null) {
                    val minutes = stage.c
                    impl.Z(-2128998846)
                    // minutesInput is rebuilt from stage.c whenever the id or the minutes compare
                    // as changed, which replaces any typed text; otherwise the cached text is
                    // reused.
                    val keysChanged = impl.g(editingId) or impl.e(minutes)
                    var minutesCache = impl.O()
                    if (!keysChanged) {
                        if (minutesCache === empty) {
                            minutesCache = x0.d_2.O(minutes.toString(), policy)
                            impl.i0(minutesCache)
                        }
                    } else {
                        minutesCache = x0.d_2.O(minutes.toString(), policy)
                        impl.i0(minutesCache)
                    }
                    val minutesInput = minutesCache as w0_2<Any?>
                    var closeCache = a2.a_2.i(impl, false, -2128998692)
                    if (closeCache === empty) {
                        closeCache = la_2(9, editingStage)
                        impl.i0(closeCache)
                    }
                    val closeEditor = closeCache as yf.a_2
                    impl.r(false)
                    // The editor title places the current editingStageIndex between two fixed
                    // strings, and closeEditor is the cached la_2(9, editingStage).
                    ag.a_2.b(
                        closeEditor,
                        a2.a_2.l(editingStageIndex.e(), "Длительность этапа ", ", мин"),
                        null, false, n3_2(stage, regenViewModel, editingId, minutesInput, editingStage, 1),
                        f1.b_2.b(2079991333, c8.h_2(22, minutesInput), impl), impl, 196614, 12
                    )
                }
                impl.r(false)
            }
            if (a2.a_2.j(impl, false, 853159716, showTimePicker) as Boolean) {
                // regenTime is split on ':', and the first two parts become hour and minute after
                // f0 and clamping. For example, "7:30" gives 7 and 30, and a value of 25 or 99
                // from f0 becomes 23 or 59. A missing or unparsed hour becomes 2, and a missing
                // minute becomes 0.
                val parts = gg.i_2.R0(regenTime.value as String, arrayOf(":"))
                val hourText = mf.p_2.Y0(0, parts) as String?
                val parsedHour: Int? = if (hourText != null) gg.p_2.f0(hourText) else null
                val hour = if (parsedHour != null) coerceIn(parsedHour, 0, 23) else 2
                val minuteText = mf.p_2.Y0(1, parts) as String?
                val parsedMinute: Int? = if (minuteText != null) gg.p_2.f0(minuteText) else null
                val minute = if (parsedMinute != null) coerceIn(parsedMinute, 0, 59) else 0
                impl.Z(853160087)
                var closeCache = impl.O()
                if (closeCache === empty) {
                    closeCache = la_2(10, showTimePicker)
                    impl.i0(closeCache)
                }
                val closePicker = closeCache as yf.a_2
                var pickedCache = a2.a_2.i(impl, false, 853160151)
                if (pickedCache === empty) {
                    pickedCache = c8.x1_2(regenTime, showTimePicker, 3)
                    impl.i0(pickedCache)
                }
                val onTimePicked = pickedCache as yf.e_2
                impl.r(false)
                ag.a_2.d(hour, minute, closePicker, onTimePicked, impl, 3456)
            }
            impl.r(false)
            val transparent = q1.e0_2.g
            v6_2.a(
                null, f1.b_2.b(-860614353, eb_2(advanced, navigator, 0), impl), null, null, null, 0, transparent, 0L, null,
                f1.b_2.b(
                    -2067348294,
                    ib_2(
                        step, dialogStep, models, advanced, brands, cartridges, volumes, regenState, regenViewModel, device,
                        wifiViewModel, config, selectedModel, selectedBrand, selectedCartridge, pointLabels, pointValues,
                        selectedVolume, noteInput, volumeValue, hardnessInput, unitIndex, ratioInput, setupViewModel,
                        editingStageIndex, editingStage, deviceId, regenTime, regenInterval, showTimePicker, wifiState,
                        deviceName, nameSuggestions, nameChecking, callbacks
                    ),
                    impl
                ),
                impl, 806879280, 445
            )
            impl.r(true)
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = c8.m_2(deviceId, device, advanced, callbacks, navigator, changed)
            }
        }

        /**
         * Emits queued items to subscriber while demand allows, and completes once the queue runs
         * dry. Demand sits in the low 63 bits of requested and state. emitted starts as the flag
         * bit alone, so it equals current exactly when every requested item has been sent. For
         * example, requested of MIN_VALUE + 3 sends up to three items. State is then re-read; if
         * it still reads MIN_VALUE + 3, the 3 is subtracted and false returns with items left
         * queued.
         */
        @JvmStatic
        fun postCompleteDrain(
            requested: Long,
            subscriber: qh.c_2,
            queue: ArrayDeque<*>,
            state: se.s_2,
            cancellation: se.s_2
        ): Boolean {
            var current = requested
            // The top bit of the requested count marks completion
            var emitted = current and Long.MIN_VALUE
            while (true) {
                // While demand remains, each pass sends one polled item. A null poll means the
                // queue is empty, so onComplete is sent and true returned.
                if (emitted != current) {
                    // A throw while reading cancellation.j goes to a2.g_2.B0 and counts as
                    // cancelled, which ends the drain with true.
                    val cancelled = try {
                        cancellation.j
                    } catch (e: Throwable) {
                        a2.g_2.B0(e)
                        true
                    }
                    if (!cancelled) {
                        val item = queue.poll()
                        if (item == null) {
                            subscriber.onComplete()
                            return true
                        }
                        subscriber.onNext(item)
                        emitted += 1L
                        continue
                    }
                } else {
                    val cancelled = try {
                        cancellation.j
                    } catch (e: Throwable) {
                        a2.g_2.B0(e)
                        true
                    }
                    if (!cancelled) {
                        // With demand used up, an empty queue still completes. Otherwise state is
                        // re-read to see whether demand has grown.
                        if (queue.isEmpty()) {
                            subscriber.onComplete()
                            return true
                        }
                        current = state.get()
                        if (current == emitted) {
                            // Subtracting emitted without its flag bit leaves the flag in place.
                            // If the remaining count is 0 the method returns false; otherwise
                            // emitted restarts at the flag bit and the new count is served.
                            current = state.addAndGet(-(emitted and Long.MAX_VALUE))
                            if ((Long.MAX_VALUE and current) == 0L) {
                                return false
                            }
                            emitted = current and Long.MIN_VALUE
                        }
                        continue
                    }
                }
                return true
            }
        }

        /**
         * Loads the device for deviceId and shows one of three states. While both holders are null
         * it shows p6_2.a in a nested box. When an error string is set it shows a v6_2 scaffold
         * whose a3.b_2 content gets navigator and loadError. Once a device exists it shows
         * DeviceWizardScreen. The t2_2 loader is passed to x0.d_2.h with deviceId as first
         * argument.
         */
        @JvmStatic
        fun DeviceWizardRoute(
            deviceId: String,
            advanced: Boolean,
            callbacks: c8.i_2,
            navigator: ah.j,
            composer: x0.m_2,
            changed: Int
        ) {
            val policy = r0.f
            val impl = composer as p_2
            impl.a0(1887353473)
            val dirty = changed or (if (impl.g(deviceId)) 4 else 2) or (if (impl.h(advanced)) 32 else 16) or
                (if (impl.i(callbacks)) 256 else 128) or (if (impl.i(navigator)) 2048 else 1024)
            // The body is skipped only when all four groups hold their false values, 2 + 16 + 128
            // + 1024 = 1170 under 0x16db, and F() returns true.
            if ((dirty and 0x16db) == 1170 && impl.F()) {
                impl.S()
            } else {
                val context = impl.l(AndroidCompositionLocals_androidKt.b) as Context
                impl.Z(-2121434544)
                val contextChanged = impl.g(context)
                var repositoryCache = impl.O()
                val empty = l_2.b
                if (contextChanged || repositoryCache === empty) {
                    val repositories: q7.a_2 = q7.f_2.Companion
                    val applicationContext = context.applicationContext
                    repositoryCache = repositories.a(applicationContext)
                    impl.i0(repositoryCache)
                }
                val repository = repositoryCache as q7.f_2
                var deviceCache = a2.a_2.i(impl, false, -2121434453)
                if (deviceCache === empty) {
                    deviceCache = x0.d_2.O(null, policy)
                    impl.i0(deviceCache)
                }
                val loadedDevice = deviceCache as w0_2<Any?>
                var errorCache = a2.a_2.i(impl, false, -2121434386)
                if (errorCache === empty) {
                    errorCache = x0.d_2.O(null, policy)
                    impl.i0(errorCache)
                }
                val loadError = errorCache as w0_2<Any?>
                impl.r(false)
                val loader = t2_2(loadedDevice, loadError, repository, deviceId, null)
                val screenDirty = (dirty and 0xe) or 0x40
                x0.d_2.h(deviceId, impl, loader)
                val fill: q_2 = androidx.compose.foundation.layout.d_2.c
                val measurePolicy: m0_2 = b0.q_2.e(j1.b_2.b, false)
                val keyHash = impl.P
                val locals = impl.n()
                val materialized = j1.a_2.c(fill, impl)
                val factory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.l0()
                }
                val setMeasurePolicy = i2.j.f
                x0.d_2.W(measurePolicy, impl, setMeasurePolicy)
                val setLocals = i2.j.e
                x0.d_2.W(locals, impl, setLocals)
                val setHash = i2.j.g
                if (impl.O || impl.O() != keyHash) {
                    qc.d_2.v(keyHash, impl, keyHash, setHash)
                }
                val setModifier = i2.j.d
                x0.d_2.W(materialized, impl, setModifier)
                // The loading case is tested first, so a device that is present alongside an error
                // text falls into the error branch. The device branch relies on a non-null device
                // because it uses !!.
                if (loadedDevice.value as DeviceDto? == null && loadError.value as String? == null) {
                    impl.Z(-1422943289)
                    val centerPolicy: m0_2 = b0.q_2.e(j1.b_2.f, false)
                    val centerHash = impl.P
                    val centerLocals = impl.n()
                    val centerModifier = j1.a_2.c(fill, impl)
                    impl.c0()
                    if (impl.O) {
                        impl.m(factory)
                    } else {
                        impl.l0()
                    }
                    x0.d_2.W(centerPolicy, impl, setMeasurePolicy)
                    x0.d_2.W(centerLocals, impl, setLocals)
                    if (impl.O || impl.O() != centerHash) {
                        qc.d_2.v(centerHash, impl, centerHash, setHash)
                    }
                    x0.d_2.W(centerModifier, impl, setModifier)
                    p6_2.a(null, 0L, 0.0F, 0L, 0, impl, 0, 31)
                    impl.r(true)
                    impl.r(false)
                } else if (loadError.value as String? != null) {
                    impl.Z(-1422943091)
                    val transparent = q1.e0_2.g
                    v6_2.a(
                        null, f1.b_2.b(992252204, eb_2(advanced, navigator, 1), impl), null, null, null, 0, transparent, 0L, null,
                        f1.b_2.b(2085390135, a3.b_2(3, navigator, loadError), impl), impl, 806879280, 445
                    )
                    impl.r(false)
                } else {
                    impl.Z(-1422941822)
                    val device = (loadedDevice.value as DeviceDto?)!!
                    // Oxidizer devices always open in advanced mode, whatever the advanced
                    // argument says.
                    val effectiveAdvanced = advanced || isOxidizer(device)
                    val shifted = dirty shl 3
                    // Shifting dirty left by 3 moves callbacks' group from 0x380 to 0x1c00, and
                    // navigator's from 0xc00 to 0x6000 inside 0xe000. deviceId keeps its 0xe bits,
                    // advanced's bits are dropped, and 0x40 is set for the device slot.
                    DeviceWizardScreen(
                        deviceId, device, effectiveAdvanced, callbacks, navigator, impl,
                        (shifted and 0xe000) or (screenDirty or (shifted and 0x1c00))
                    )
                    impl.r(false)
                }
                impl.r(true)
            }
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = jb_2(deviceId, advanced, callbacks, navigator, changed)
            }
        }

        /**
         * Known types map to fixed labels, and "valve" depends on isOxidizer, so the systemProfile
         * in params changes that label. Any other type, including a known one in different case,
         * returns device.type as is.
         */
        @JvmStatic
        fun getDeviceTypeLabel(device: DeviceDto): String {
            return when (device.type) {
                "thermostat" -> "Термостат"
                "valve" -> if (isOxidizer(device)) "Оксидайзер" else "Умягчитель"
                "filter" -> "Фильтр"
                else -> device.type
            }
        }

        /**
         * Reads the "step" + N + "_hint" and "_hint_image" texts; for example, step 6 reads
         * "step6_hint" and "step6_hint_image". When the hint is empty and no image address was
         * derived, nothing is drawn. Otherwise b0.c_2.b and the a3.b_2 content are added.
         */
        @JvmStatic
        fun StepHint(step: Int, config: DeviceWizardConfigDto, composer: x0.m_2, changed: Int) {
            val impl = composer as p_2
            impl.a0(-1385102466)
            val rawHint = config.texts["step" + step + "_hint"] as String?
            var imageUrl: String? = null
            val hint = (if (rawHint != null) gg.i_2.c1(rawHint).toString() else null) ?: ""
            val rawImage = config.texts["step" + step + "_hint_image"] as String?
            if (rawImage != null) {
                val trimmed = gg.i_2.c1(rawImage).toString()
                if (trimmed.length > 0) {
                    // imageUrl is set only for a value that is non-empty after c1, and it is then
                    // the result of a.a_2.p on that value.
                    imageUrl = a.a_2.p(trimmed)
                }
            }
            // The two branches store lb_2 with different trailing values: 0 when nothing was drawn
            // and 1 after drawing.
            if (hint.length == 0 && imageUrl == null) {
                val scope: p1_2? = impl.v()
                if (scope != null) {
                    scope.d = lb_2(step, config, changed, 0)
                    return
                }
            } else {
                b0.c_2.b(androidx.compose.foundation.layout.d_2.g(q_2.Companion, 4f), impl)
                a.a_2.f(null, null, 0L, f1.b_2.b(-1248484862, a3.b_2(4, imageUrl, hint), impl), impl, 3072, 7)
                val scope: p1_2? = impl.v()
                if (scope != null) {
                    scope.d = lb_2(step, config, changed, 1)
                }
            }
        }

        /**
         * Requires an encoded size of exactly 4 and treats any nonzero int as true; for example, 2
         * reads as true.
         */
        @JvmStatic
        fun readBoolean(parcel: Parcel, header: Int): Boolean {
            ensureSize(parcel, header, 4)
            return parcel.readInt() != 0
        }

        /**
         * Has no skip branch. It forwards every argument into the ja_2 content and stores a g4_2
         * with the same arguments and the trailing value 2.
         */
        @JvmStatic
        fun ValveBrandStep(
            title: String,
            brands: List<*>,
            selectedBrand: ValveBrandOptionDto?,
            selectedModel: String?,
            onBrandSelected: yf.c_2,
            onModelSelected: yf.c_2,
            config: DeviceWizardConfigDto,
            onNext: yf.a_2,
            composer: x0.m_2,
            changed: Int
        ) {
            val impl = composer as p_2
            impl.a0(-1383743296)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(97799236, ja_2(title, selectedBrand, selectedModel, onNext, config, brands, onBrandSelected, onModelSelected), impl),
                impl, 3072, 7
            )
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = g4_2(title, brands, selectedBrand, selectedModel, onBrandSelected, onModelSelected, config, onNext, changed, 2)
            }
        }

        /**
         * Follows the same null-on-zero-size and seek rule as createBundle, reading a strong
         * binder in between.
         */
        @JvmStatic
        fun readIBinder(parcel: Parcel, header: Int): IBinder? {
            val size = readSize(parcel, header)
            val start = parcel.dataPosition()
            if (size == 0) {
                return null
            }
            val binder = parcel.readStrongBinder()
            parcel.setDataPosition(start + size)
            return binder
        }

        /**
         * Keeps two menu-open flags, a hardness text and an error holder, each created once when
         * its slot is empty. hardnessInput is seeded from hardness only at that moment, so a later
         * hardness argument does not reset it; the raw hardness is also passed into ma_2. There is
         * no skip branch.
         */
        @JvmStatic
        fun ValveSetupStep(
            title: String,
            brands: List<*>,
            selectedBrand: String?,
            models: List<*>,
            modes: List<*>,
            selectedModel: String?,
            selectedMode: String?,
            capacity: Int,
            hardness: String?,
            onBrandSelected: yf.c_2,
            onModelSelected: yf.c_2,
            onModeSelected: yf.c_2,
            onCapacityChanged: yf.c_2,
            onHardnessChanged: yf.c_2,
            config: DeviceWizardConfigDto,
            onNext: yf.a_2,
            composer: x0.m_2,
            changed: Int,
            changed1: Int
        ) {
            val policy = r0.f
            val impl = composer as p_2
            impl.a0(-1707316416)
            impl.Z(-74345437)
            var brandMenuCache = impl.O()
            val empty = l_2.b
            if (brandMenuCache === empty) {
                brandMenuCache = x0.d_2.O(false, policy)
                impl.i0(brandMenuCache)
            }
            val brandMenuOpen = brandMenuCache as w0_2<Any?>
            var modelMenuCache = a2.a_2.i(impl, false, -74345371)
            if (modelMenuCache === empty) {
                modelMenuCache = x0.d_2.O(false, policy)
                impl.i0(modelMenuCache)
            }
            val modelMenuOpen = modelMenuCache as w0_2<Any?>
            var hardnessCache = a2.a_2.i(impl, false, -74345310)
            if (hardnessCache === empty) {
                hardnessCache = x0.d_2.O(hardness, policy)
                impl.i0(hardnessCache)
            }
            val hardnessInput = hardnessCache as w0_2<Any?>
            var errorCache = a2.a_2.i(impl, false, -74345243)
            if (errorCache === empty) {
                errorCache = x0.d_2.O(null, policy)
                impl.i0(errorCache)
            }
            val hardnessError = errorCache as w0_2<Any?>
            impl.r(false)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(
                    2144038852,
                    ma_2(
                        title, selectedMode, onModeSelected, hardness, selectedBrand, selectedModel, onNext, config, brands,
                        onBrandSelected, models, onModelSelected, brandMenuOpen, capacity, modes, onCapacityChanged,
                        hardnessInput, hardnessError, modelMenuOpen, onHardnessChanged
                    ),
                    impl
                ),
                impl, 3072, 7
            )
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = na_2(
                    title, brands, selectedBrand, models, modes, selectedModel, selectedMode, capacity, hardness,
                    onBrandSelected, onModelSelected, onModeSelected, onCapacityChanged, onHardnessChanged, config, onNext,
                    changed, changed1
                )
            }
        }

        /**
         * Requires an encoded size of exactly 4 before reading; readBoolean relies on the same
         * check.
         */
        @JvmStatic
        fun readInt(parcel: Parcel, header: Int): Int {
            ensureSize(parcel, header, 4)
            return parcel.readInt()
        }

        /**
         * Has no skip branch. The focused-field holder starts as null and is created once, and
         * canContinue is recomputed from the arguments on every call before pa_2 receives it.
         */
        @JvmStatic
        fun MeasurementStep(
            title: String,
            options: List<*>,
            selectedOption: String?,
            units: List<*>,
            pointLabels: List<*>,
            pointValues: List<*>,
            onOptionSelected: yf.c_2,
            onLabelChanged: yf.e_2,
            onValueChanged: yf.e_2,
            config: DeviceWizardConfigDto,
            onNext: yf.a_2,
            composer: x0.m_2,
            changed: Int,
            changed1: Int
        ) {
            val impl = composer as p_2
            impl.a0(1875384829)
            impl.Z(735115870)
            var focusCache = impl.O()
            if (focusCache === l_2.b) {
                focusCache = x0.d_2.O(null, r0.f)
                impl.i0(focusCache)
            }
            val focusedField = focusCache as w0_2<Any?>
            var canContinue = false
            impl.r(false)
            // Continuing needs a selection, three non-blank labels and three positive values
            run check@{
                // Only the first three labels and values are examined, through p1 with 3, so extra
                // entries never block continuing, and a list shorter than three keeps canContinue
                // false. A label for which j0 returns true stops the check.
                if (selectedOption != null && pointLabels.size >= 3) {
                    val firstLabels = mf.p_2.p1(pointLabels as Iterable<*>, 3) as Iterable<*>
                    if (firstLabels !is Collection<*> || !firstLabels.isEmpty()) {
                        for (label in firstLabels) {
                            if (gg.q_2.j0(label as String)) {
                                return@check
                            }
                        }
                    }
                    if (pointValues.size >= 3) {
                        val firstValues = mf.p_2.p1(pointValues as Iterable<*>, 3) as Iterable<*>
                        if (firstValues !is Collection<*> || !firstValues.isEmpty()) {
                            for (value in firstValues) {
                                // A value stops the check when its parse, after m0 with ',' and
                                // '.', is null or not above 0. For example, values "2", "3", "0"
                                // stop at the third.
                                val number = gg.o_2.d0(gg.q_2.m0(value as String, ',', '.', false))
                                if (number != null && number.toDouble() > 0.0) {
                                    continue
                                }
                                return@check
                            }
                        }
                        canContinue = true
                    }
                }
            }
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(
                    1703166713,
                    pa_2(
                        title, onNext, canContinue, config, options, selectedOption, onOptionSelected, pointValues,
                        onValueChanged, focusedField, pointLabels, units, onLabelChanged
                    ),
                    impl
                ),
                impl, 3072, 7
            )
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = qa(
                    title, options, selectedOption, units, pointLabels, pointValues, onOptionSelected, onLabelChanged,
                    onValueChanged, config, onNext, changed, changed1
                )
            }
        }

        /**
         * Requires an encoded size of exactly 8; a field written as 4 bytes throws in ensureSize
         * before anything is read.
         */
        @JvmStatic
        fun readLong(parcel: Parcel, header: Int): Long {
            ensureSize(parcel, header, 8)
            return parcel.readLong()
        }

        /**
         * Has no skip branch. It forwards every argument into the sa content and stores a ta_2
         * built from the same arguments.
         */
        @JvmStatic
        fun IntervalStep(
            title: String,
            interval: Int,
            time: String?,
            onIntervalChanged: yf.c_2,
            onTimeChanged: yf.c_2,
            config: DeviceWizardConfigDto,
            actions: gb_2,
            composer: x0.m_2,
            changed: Int
        ) {
            val impl = composer as p_2
            impl.a0(1237896546)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(2121808222, sa(title, time, actions, config, interval, onIntervalChanged, onTimeChanged), impl),
                impl, 3072, 7
            )
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = ta_2(title, interval, time, onIntervalChanged, onTimeChanged, config, actions, changed)
            }
        }

        /**
         * Returns the payload length of one field. The low half of the header is left to the
         * caller; validateObjectHeader, for example, compares it with its marker.
         */
        @JvmStatic
        fun readSize(parcel: Parcel, header: Int): Int {
            // Sizes that do not fit in the upper half of the header follow as a separate int
            if ((header and 0xffff.inv()) != -65536) {
                // For example, header 0x00080003 gives a size of 8.
                return (header shr 16) and 0xffff
            }
            // An upper half of 0xffff, as in header 0xFFFF0003, means the real size is the next
            // int. This read consumes it, so start positions must be taken after readSize returns.
            return parcel.readInt()
        }

        /**
         * Has no skip branch. showDetails starts false, and doseInput is seeded from regenState.d
         * only when its slot is empty, so later changes to d do not reset it. The plan and all
         * step arguments go into the ua_2 content.
         */
        @JvmStatic
        fun DosageStep(
            title: String,
            regenState: k8_2,
            onRun: a8.k,
            onStageSelected: c8.j,
            onScheduleChanged: hb_2,
            onStageEdited: c8.j,
            onRefresh: a8.k,
            onStageRemoved: c8.c_2,
            config: DeviceWizardConfigDto,
            advanced: Boolean,
            callbacks: c8.i_2,
            composer: x0.m_2,
            changed: Int,
            changed1: Int
        ) {
            val policy = r0.f
            val impl = composer as p_2
            impl.a0(1002745850)
            impl.Z(1115508369)
            var detailsCache = impl.O()
            val empty = l_2.b
            if (detailsCache === empty) {
                detailsCache = x0.d_2.O(false, policy)
                impl.i0(detailsCache)
            }
            val showDetails = detailsCache as w0_2<Any?>
            var doseCache = a2.a_2.i(impl, false, 1115508429)
            if (doseCache === empty) {
                doseCache = x0.d_2.O(regenState.d, policy)
                impl.i0(doseCache)
            }
            val doseInput = doseCache as w0_2<Any?>
            impl.r(false)
            val doseText = regenState.d
            val unit = regenState.e
            val capacity = regenState.f
            val count = regenState.g
            impl.Z(1115508500)
            // The plan is recomputed when the dose text d, capacity f, count g or unit e compares
            // as changed.
            val keysChanged = impl.g(doseText) or impl.c(capacity) or impl.e(count) or impl.g(unit)
            var planCache = impl.O()
            if (keysChanged || planCache === empty) {
                val parsed = gg.o_2.d0(gg.q_2.m0(regenState.d, ',', '.', false))
                val dose: Double = parsed ?: 0.0
                // A plan exists only when the parsed dose exceeds 0.15 and capacity exceeds 0. For
                // example, a dose of "0.1" with capacity 5.0 gives none, and an unparsable dose
                // becomes 0.0 and never yields one. A unit for which j0 is true is passed as null.
                if (dose > 0.15 && regenState.f > 0.0) {
                    val total = regenState.f
                    planCache = j7.c_2.c(dose, total, regenState.g, if (gg.q_2.j0(unit)) null else unit)
                } else {
                    planCache = null
                }
                impl.i0(planCache)
            }
            val plan = planCache as j7.b_2?
            impl.r(false)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(
                    671246206,
                    ua_2(
                        regenState, advanced, onRun, callbacks, config, title, plan, onRefresh, doseInput, showDetails,
                        onStageEdited, onScheduleChanged, onStageRemoved, onStageSelected
                    ),
                    impl
                ),
                impl, 3072, 7
            )
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = va(
                    title, regenState, onRun, onStageSelected, onScheduleChanged, onStageEdited, onRefresh, onStageRemoved,
                    config, advanced, callbacks, changed, changed1
                )
            }
        }

        /**
         * Stores the text around the cursor in info for the input method. From SDK 30 the work
         * goes to j4.a_2.a and nothing is written here. Below that, the text is cut to at most
         * 2048 chars and written into extras through setSurroundingText.
         */
        @JvmStatic
        fun setInitialSurroundingText(info: EditorInfo, text: CharSequence?) {
            val sdk = Build.VERSION.SDK_INT
            if (sdk >= 30) {
                j4.a_2.a(info, text)
                return
            }
            // Below SDK 30 text must be non-null, since !! throws NullPointerException otherwise.
            val surrounding: CharSequence = text!!
            if (sdk >= 30) {
                j4.a_2.a(info, surrounding)
                return
            }
            // Orders initialSelStart and initialSelEnd so that selStart <= selEnd; for example, 8
            // and 3 give 3..8. A negative start or an end beyond the text stores null with head
            // and end 0.
            var selEnd = info.initialSelStart
            val initialSelEnd = info.initialSelEnd
            val selStart = if (selEnd > initialSelEnd) initialSelEnd else selEnd
            if (selEnd <= initialSelEnd) {
                selEnd = initialSelEnd
            }
            val length = surrounding.length
            if (selStart >= 0 && selEnd <= length) {
                val variation = info.inputType and 0xfff
                // Password fields never expose their text
                if (variation != 129 && variation != 225 && variation != 18) {
                    // Text of up to 2048 chars is stored whole, with the original selection
                    // offsets.
                    if (length <= 2048) {
                        setSurroundingText(info, surrounding, selStart, selEnd)
                        return
                    }
                    val selectionLength = selEnd - selStart
                    // For longer text, a selection over 1024 chars is dropped, and at most 80
                    // percent of the budget may go before it. For example, with length 5000 and
                    // selection 3000..3010: budget is 2038, after = min(1990, 2038 - 1630) = 408,
                    // before = min(3000, 1630) = 1630 and from = 1370. That keeps 2048 chars with
                    // the selection at 1630..1640.
                    val keptSelection = if (selectionLength > 1024) 0 else selectionLength
                    val afterLength = surrounding.length - selEnd
                    val budget = 2048 - keptSelection
                    var after = Math.min(afterLength, budget - Math.min(selStart, (budget * 0.8).toInt()))
                    var before = Math.min(selStart, budget - after)
                    var from = selStart - before
                    // The window edges must not split a surrogate pair. A low surrogate at the
                    // start moves from forward and shrinks before, and a high surrogate at the end
                    // shrinks after.
                    if (Character.isLowSurrogate(surrounding[from])) {
                        from++
                        before--
                    }
                    if (Character.isHighSurrogate(surrounding[selEnd + after - 1])) {
                        after--
                    }
                    // When a long selection was dropped, the text before and after it is joined,
                    // and head and end both equal before, leaving a cursor where the selection
                    // was.
                    val newSelEnd = before + keptSelection
                    val total = newSelEnd + after
                    setSurroundingText(
                        info,
                        if (keptSelection != selectionLength) {
                            TextUtils.concat(surrounding.subSequence(from, from + before), surrounding.subSequence(selEnd, after + selEnd))
                        } else {
                            surrounding.subSequence(from, total + from)
                        },
                        before, newSelEnd
                    )
                    return
                }
                // Password variations end here, storing null with head and end 0, the same result
                // as an invalid selection.
                setSurroundingText(info, null, 0, 0)
                return
            }
            setSurroundingText(info, null, 0, 0)
        }

        /**
         * Has no skip branch. It forwards every argument into the sa content and stores a ta_2
         * built from the same arguments.
         */
        @JvmStatic
        fun ModeStep(
            title: String,
            selectedMode: String?,
            stepIndex: Int,
            onNext: yf.a_2,
            onModeSelected: yf.c_2,
            config: DeviceWizardConfigDto,
            actions: j2_2,
            composer: x0.m_2,
            changed: Int
        ) {
            val impl = composer as p_2
            impl.a0(-756579635)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(856394065, sa(title, onNext, stepIndex, actions, config, selectedMode, onModeSelected), impl),
                impl, 3072, 7
            )
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = ta_2(title, selectedMode, stepIndex, onNext, onModeSelected, config, actions, changed)
            }
        }

        /**
         * Runs only when drawable.a.b is non-null and its flag a is true. The e4.h0_2.i values of
         * all View ancestors are summed, stopping at the first parent that is not a View.
         */
        @JvmStatic
        fun setParentAbsoluteElevation(view: View, drawable: ab.g_2) {
            val overlay = drawable.a.b
            if (overlay != null && overlay.a) {
                var parent: ViewParent? = view.parent
                var elevation = 0.0F
                while (parent is View) {
                    val parentView: View = parent
                    elevation += e4.h0_2.i(parentView)
                    parent = parent.parent
                }
                val drawableState = drawable.a
                // The total is written to drawable.a.l, and m() is called only when the total
                // differs from the stored value.
                if (drawableState.l != elevation) {
                    drawableState.l = elevation
                    drawable.m()
                }
            }
        }

        /**
         * Lays out a column with the b0.j.i(8f) arrangement. It holds the title in the style from
         * field h of the w9_2.a value, the a.a_2.m content for ssid, view model, state and
         * permissions, and a step hint. There is no skip branch.
         */
        @JvmStatic
        fun WifiStep(
            title: String,
            ssid: String?,
            wifiState: uc_2,
            wifiViewModel: cd_2,
            config: DeviceWizardConfigDto,
            permissions: c5.r_2,
            composer: x0.m_2,
            changed: Int
        ) {
            val impl = composer as p_2
            impl.a0(-407916622)
            val arrangement = b0.j.i(8f)
            val base: n_2 = q_2.Companion
            val columnPolicy = b0.w_2.a(arrangement, j1.b_2.n, impl, 6)
            val keyHash = impl.P
            val locals = impl.n()
            val materialized = j1.a_2.c(base, impl)
            val factory = i2.j.b
            impl.c0()
            if (impl.O) {
                impl.m(factory)
            } else {
                impl.l0()
            }
            x0.d_2.W(columnPolicy, impl, i2.j.f)
            x0.d_2.W(locals, impl, i2.j.e)
            val setHash = i2.j.g
            if (impl.O || impl.O() != keyHash) {
                qc.d_2.v(keyHash, impl, keyHash, setHash)
            }
            x0.d_2.W(materialized, impl, i2.j.d)
            q9_2.b(
                title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (impl.l(w9_2.a) as v9_2).h, impl,
                changed and 0xe, 0, 65534
            )
            a.a_2.m(null, ssid, wifiViewModel, wifiState, permissions, false, true, impl, (changed and 0x70) or 0xc31200 or ((changed shr 6) and 0xe000), 65)
            // The step number is fixed at 6, so the texts always come from the "step6_hint" keys,
            // whatever title is passed in.
            StepHint(6, config, impl, ((changed shr 15) and 0xe) or 0x40)
            impl.r(true)
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = wa_2(title, ssid, wifiState, wifiViewModel, config, permissions, changed, 0)
            }
        }

        /**
         * Creates extras when they are absent, then writes the text, head and end under the key
         * names that androidx EditorInfoCompat uses for surrounding text.
         */
        @JvmStatic
        fun setSurroundingText(info: EditorInfo, text: CharSequence?, head: Int, end: Int) {
            if (info.extras == null) {
                info.extras = Bundle()
            }
            // The text is copied into a new SpannableStringBuilder, so later edits to the caller's
            // CharSequence do not change the stored value; null stays null.
            val copy = if (text != null) SpannableStringBuilder(text) else null
            info.extras.putCharSequence("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SURROUNDING_TEXT", copy)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_HEAD", head)
            info.extras.putInt("androidx.core.view.inputmethod.EditorInfoCompat.CONTENT_SELECTION_END", end)
        }

        /**
         * Has no skip branch. It forwards every argument into the xa_2 content and stores a ya_2
         * built from the same arguments.
         */
        @JvmStatic
        fun DeviceSelectStep(
            title: String,
            selectedId: String?,
            onSelected: yf.c_2,
            devices: List<*>,
            advanced: Boolean,
            onNameChanged: yf.c_2,
            config: DeviceWizardConfigDto,
            callbacks: c8.i_2,
            composer: x0.m_2,
            changed: Int
        ) {
            val impl = composer as p_2
            impl.a0(127919418)
            a.a_2.f(
                null, null, 0L,
                f1.b_2.b(-1424911050, xa_2(title, selectedId, onSelected, advanced, devices, callbacks, config, onNameChanged), impl),
                impl, 3072, 7
            )
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = ya_2(title, selectedId, onSelected, devices, advanced, onNameChanged, config, callbacks, changed)
            }
        }

        @JvmStatic
        fun setScrollValue(state: c1_2, value: Int) {
            state.h(value)
        }

        /**
         * Moves past one field by its encoded size, after readSize has consumed any extra size
         * int. The new position is not checked against dataSize here, so a bad size surfaces at
         * the next read or in ensureAtEnd.
         */
        @JvmStatic
        fun skipUnknownField(parcel: Parcel, header: Int) {
            val size = readSize(parcel, header)
            parcel.setDataPosition(parcel.dataPosition() + size)
        }

        /**
         * A selected chip takes its background and shadow base from field a of the t0_2 value
         * under v0_2.a, with text color q1.e0_2.d, shadow alpha 0.28 and elevation 8. An
         * unselected chip uses field r for background, field q for text and q1.e0_2.b at alpha
         * 0.06 with elevation 3.
         */
        @JvmStatic
        fun SelectableChip(label: String, selected: Boolean, onClick: yf.a_2, composer: x0.m_2, changed: Int) {
            val impl = composer as p_2
            impl.a0(-1659493482)
            var dirty = if ((changed and 0xe) == 0) (if (impl.g(label)) 4 else 2) or changed else changed
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (impl.h(selected)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (impl.i(onClick)) 256 else 128)
            }
            // 0x2db covers the three argument groups; 146 = 2 + 16 + 128, the values g, h and i
            // add on false. The body is skipped only in that case and only when F() returns true.
            if ((dirty and 0x2db) == 146 && impl.F()) {
                impl.S()
            } else {
                val shape = i0.e_2.b(16f)
                val background: Long
                if (selected) {
                    impl.Z(-1515397970)
                    background = (impl.l(v0_2.a) as t0_2).a
                } else {
                    impl.Z(-1515397931)
                    background = (impl.l(v0_2.a) as t0_2).r
                }
                impl.r(false)
                impl.Z(-1515397896)
                val textColor: Long = if (selected) {
                    q1.e0_2.d
                } else {
                    (impl.l(v0_2.a) as t0_2).q
                }
                impl.r(false)
                impl.Z(-1515397809)
                val shadowBase: Long
                val shadowAlpha: Float
                if (selected) {
                    shadowBase = (impl.l(v0_2.a) as t0_2).a
                    shadowAlpha = 0.28F
                } else {
                    shadowBase = q1.e0_2.b
                    shadowAlpha = 0.06F
                }
                val shadowColor = q1.e0_2.c(shadowBase, shadowAlpha)
                impl.r(false)
                val elevation = if (selected) 8.toFloat() else 3f
                val chipModifier = androidx.compose.foundation.layout.a_2.k(
                    androidx.compose.foundation.a_2.f(
                        null, onClick,
                        androidx.compose.foundation.a_2.b(
                            n1.e_2.d(n1.m_2.l0(q_2.Companion, elevation, shape, shadowColor, shadowColor, 4), shape),
                            background, n1_2.a
                        ),
                        false, 7
                    ),
                    12f, 8f
                )
                val measurePolicy: m0_2 = b0.q_2.e(j1.b_2.f, false)
                val keyHash = impl.P
                val locals = impl.n()
                val materialized = j1.a_2.c(chipModifier, impl)
                val factory = i2.j.b
                impl.c0()
                if (impl.O) {
                    impl.m(factory)
                } else {
                    impl.l0()
                }
                x0.d_2.W(measurePolicy, impl, i2.j.f)
                x0.d_2.W(locals, impl, i2.j.e)
                val setHash = i2.j.g
                if (impl.O || impl.O() != keyHash) {
                    qc.d_2.v(keyHash, impl, keyHash, setHash)
                }
                x0.d_2.W(materialized, impl, i2.j.d)
                q9_2.b(
                    label, null, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, (impl.l(w9_2.a) as v9_2).k, impl,
                    dirty and 0xe, 0, 65530
                )
                impl.r(true)
            }
            val scope: p1_2? = impl.v()
            if (scope != null) {
                scope.d = kb_2(label, selected, onClick, changed, 0)
            }
        }

        /**
         * Keeps first and last from the progression and gives the new step the progression's
         * direction. With c <= 0 a step of 2 becomes -2; otherwise it stays 2.
         */
        @JvmStatic
        fun step(progression: k, step: Int): dg.h_2 {
            val positive = step > 0
            if (!positive) {
                throw IllegalArgumentException("Step must be positive, was: $step.")
            }
            val first = progression.a
            val last = progression.b
            // A step of 0 or less has already thrown above, so newStep is never 0.
            val newStep = if (progression.c <= 0) -step else step
            return dg.h_2(first, last, newStep)
        }
    }
}
