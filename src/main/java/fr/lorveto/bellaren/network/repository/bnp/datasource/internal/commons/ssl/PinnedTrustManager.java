/*
 * Checks server TLS certificates against a fixed set of pinned X.509 certificates that are parsed
 * once, at construction. The constructor turns each string into a certificate; by default the
 * strings come from TrustedCertificates. checkServerTrusted passes the first certificate of the
 * presented chain to verifyChain. verifyChain looks for a pinned certificate whose subject equals
 * that certificate's issuer, verifies the signature with the pinned key and checks the validity
 * dates. If no pinned certificate passes all three steps, a CertificateException is thrown.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.internal.commons.ssl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

public class PinnedTrustManager implements X509TrustManager {

  /**
   * Read once, when the class is initialised, and used only by the no-argument constructor.
   */
  public static final String[] DEFAULT_CERTIFICATES = TrustedCertificates.instance.getCertificates();

  /**
   * Filled by the constructor in the same order as the input strings, and scanned front to back by
   * verifyChain.
   */
  public X509Certificate[] trustedCertificates;

  public PinnedTrustManager() throws CertificateException {
    this(DEFAULT_CERTIFICATES);
  }

  @Override
  public X509Certificate[] getAcceptedIssuers() {
    // Returns an empty array rather than the pinned certificates; getCertificates is what exposes
    // those.
    return new X509Certificate[0];
  }


  /**
   * Accepts the certificate only if one of the pinned certificates is its issuer, its signature
   * verifies with that certificate's public key and it is currently valid.
   */
  public final void verifyChain(final X509Certificate cert)
      throws CertificateException {

    boolean trusted = false;


    // The !trusted test stops the loop at the first pinned certificate that passes; an empty array
    // leaves trusted false, so verifyChain always throws.
    for (int i = 0; !trusted && i < trustedCertificates.length; i++) {

      X509Certificate trustedCert = trustedCertificates[i];


      // The name match only narrows the candidates; the signature check below is what ties the
      // certificate to a pinned key.
      if (!cert.getIssuerDN().equals(trustedCert.getSubjectDN())) {

        Timber.d("Bad issuer for %s", cert.getIssuerDN());
        Timber.d("Comparing %s", trustedCert.getSubjectDN());
        continue;
      }

      // A bad signature, an expired or not-yet-valid certificate, or an unusable key is logged
      // here, and the loop then tries the next pinned certificate instead of aborting.
      try {

        PublicKey trustedPK = trustedCert.getPublicKey();
        cert.verify(trustedPK);
        cert.checkValidity();
        trusted = true;
      } catch (Exception e) {
        Timber.e(e, "Exception while verifying certificate");
      }
    }

    if (!trusted) {
      final String message =
          "Parent certificate of server was different than expected signing certificate";
      throw new CertificateException(message);
    }
  }


  public PinnedTrustManager(final String... trustedCertificatesAsString) throws CertificateException {
    // Each string must hold an encoded certificate, such as PEM text, that the X.509 factory
    // accepts; one unparsable entry makes the whole constructor throw CertificateException.
    CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
    int total = trustedCertificatesAsString.length;
    this.trustedCertificates = new X509Certificate[total];

    int i = 0;
    for (final String trustedCertificateString : trustedCertificatesAsString) {
      final InputStream certificateInputStream = new ByteArrayInputStream(trustedCertificateString.getBytes());
      X509Certificate ca = (X509Certificate)certificateFactory.generateCertificate(certificateInputStream);
      this.trustedCertificates[i] = ca;
      i++;
    }
  }

  public X509Certificate[] getCertificates() {
    return trustedCertificates;
  }


  @Override
  public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
    // Client certificates are not checked
  }

  @Override
  public void checkServerTrusted(X509Certificate[] chain, String authType)
      throws CertificateException {

    // Only the first certificate of the chain is checked
    if (chain == null || chain.length == 0 || chain[0] == null) {
      throw new CertificateException("Empty server certificate chain");
    }
    verifyChain(chain[0]);
  }
}
