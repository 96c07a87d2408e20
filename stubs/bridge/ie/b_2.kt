package ie

import org.jctools.util.UnsafeRefArrayAccess

// ie.b_2 = jctools UnsafeRefArrayAccess: a = REF_ARRAY_BASE, b = REF_ELEMENT_SHIFT (SupportUtils.combineBits is
// jctools LinkedArrayQueueUtil.modifiedCalcElementOffset).
object b_2 {
    val a: Long get() = UnsafeRefArrayAccess.REF_ARRAY_BASE
    val b: Int get() = UnsafeRefArrayAccess.REF_ELEMENT_SHIFT
}
