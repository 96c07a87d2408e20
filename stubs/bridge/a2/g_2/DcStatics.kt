@file:JvmName("DcStatics")
package a2.g_2

// Statics that R8 merged into a2.g_2, in the form DeviceWizardUi calls them:
// B0(e) = RxJava Exceptions.throwIfFatal.
fun B0(e: Throwable) = io.reactivex.exceptions.Exceptions.throwIfFatal(e)
