package hh

// hh.i_2 = play-services ClientSettings (the settings argument of Api.AbstractClientBuilder.buildClient)
typealias i_2 = com.google.android.gms.common.internal.ClientSettings
