package j9

// j9.i_2 = play-services ConnectionCallbacks (the internal one that buildClient takes)
typealias i_2 = com.google.android.gms.common.api.internal.ConnectionCallbacks
