package ah

// ah.k = okhttp3.CertificatePinner (b = its certificate chain cleaner, in the h-ck member template).
typealias k = okhttp3.CertificatePinner
