package app.http

import java.security.cert.Certificate
import okhttp3.CertificatePinner
import okhttp3.internal.tls.CertificateChainCleaner

// okhttp3.CertificatePinner as the pinning check's peer-certificate lambda (app.http.UiAction case 0)
// reads it: certificateFilter is the pinner's chain cleaner.
// The cleaner is an OkHttp `internal` property (getter getCertificateChainCleaner$okhttp).
val CertificatePinner.certificateFilter: CertificateChainCleaner?
    get() = CertificatePinner::class.java.getMethod("getCertificateChainCleaner\$okhttp").invoke(this) as CertificateChainCleaner?

@Suppress("UNCHECKED_CAST")
fun CertificateChainCleaner.filter(hostname: String, chain: List<*>): List<Certificate> =
    clean(chain as List<Certificate>, hostname)
