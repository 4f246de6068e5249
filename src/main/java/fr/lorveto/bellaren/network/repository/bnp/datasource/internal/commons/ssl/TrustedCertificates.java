package fr.lorveto.bellaren.network.repository.bnp.datasource.internal.commons.ssl;

/**
 * The certificates that PinnedTrustManager pins by default, as PEM texts. The bank's own
 * certificates are not part of these sources, so none is pinned and the default manager trusts
 * no server.
 */
public final class TrustedCertificates {

    public static final TrustedCertificates instance = new TrustedCertificates();

    private TrustedCertificates() {
    }

    public String[] getCertificates() {
        return new String[0];
    }
}
