package j9

// j9.j = play-services OnConnectionFailedListener (the internal one that buildClient takes)
typealias j = com.google.android.gms.common.api.internal.OnConnectionFailedListener
