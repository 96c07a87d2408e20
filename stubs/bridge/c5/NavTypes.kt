@file:Suppress("UNCHECKED_CAST")
package c5

import android.os.Parcelable
import androidx.navigation.NavType
import java.io.Serializable

// The NavType classes navArgument infers from a default value's class: z0_2 = ParcelableArrayType,
// b1_2 = SerializableArrayType, a1_2 = ParcelableType, c1_2 = SerializableType.
fun z0_2(type: Class<*>): NavType<*> = NavType.ParcelableArrayType(type as Class<Parcelable>)
fun b1_2(type: Class<*>): NavType<*> = NavType.SerializableArrayType(type as Class<Serializable>)
fun a1_2(type: Class<*>): NavType<*> = NavType.ParcelableType(type as Class<Any?>)
fun c1_2(type: Class<*>): NavType<*> = NavType.SerializableType(type as Class<Serializable>)
