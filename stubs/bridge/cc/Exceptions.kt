package cc

// cc.m_2 = exception class R8 merged: m_2(5) is Kotlin's NoWhenBranchMatchedException (thrown by an
// exhaustive when), m_2(message, parcel) is SafeParcelReader.ParseException.
import android.os.Parcel
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

fun m_2(kind: Int): RuntimeException = NoWhenBranchMatchedException()
fun m_2(message: String, parcel: Parcel): RuntimeException = SafeParcelReader.ParseException(message, parcel)
