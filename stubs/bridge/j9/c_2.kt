package j9

// j9.c_2 = play-services Api.Client (what buildClient returns)
typealias c_2 = com.google.android.gms.common.api.Api.Client
