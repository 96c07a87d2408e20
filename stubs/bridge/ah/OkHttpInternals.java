package ah;

import okhttp3.CertificatePinner;
import okhttp3.internal.tls.CertificateChainCleaner;

/** OkHttp's internal CertificatePinner.certificateChainCleaner, reached from Java (ah.k.b). */
public final class OkHttpInternals {
    private OkHttpInternals() {}

    public static CertificateChainCleaner chainCleaner(CertificatePinner pinner) {
        return pinner.getCertificateChainCleaner$okhttp();
    }
}
