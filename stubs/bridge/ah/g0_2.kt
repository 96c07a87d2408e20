package ah

// ah.g0_2 = okhttp3.Handshake (a() = peerCertificates, in the h-w member template).
typealias g0_2 = okhttp3.Handshake
