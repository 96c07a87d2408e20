package mh

// mh.e_2 = okhttp3.internal.tls.CertificateChainCleaner (a(host, chain) = clean(chain, host), in the h-ck member template).
typealias e_2 = okhttp3.internal.tls.CertificateChainCleaner
