/*
 * Gives MockWebServer a TLS identity built in memory. A fresh RSA key signs its own X.509
 * certificate, and one PKCS12 store holding them feeds both the key managers and the trust
 * managers, so the client side trusts exactly that certificate. start swaps the process-wide
 * HttpsURLConnection defaults for this context and for a verifier that accepts any host name.
 * shutdown puts back the defaults captured when the object was built, so a test that skips it
 * leaves them replaced for later tests in the same JVM.
 */
package com.melretix.service.http

import okhttp3.mockwebserver.MockWebServer
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1Integer
import org.bouncycastle.asn1.DERBitString
import org.bouncycastle.asn1.DERNull
import org.bouncycastle.asn1.DERSequence
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers
import org.bouncycastle.asn1.x500.X500Name
import org.bouncycastle.asn1.x509.AlgorithmIdentifier
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo
import org.bouncycastle.asn1.x509.Time
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature
import java.security.cert.Certificate
import java.security.cert.CertificateFactory
import java.util.Date
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory

/**
 * The news feed server's end, for tests: the SDK's feed connector speaks HTTPS only, so the server gets
 * a certificate made here, trusted by HttpsURLConnection from [start] to [shutdown]. Tests using it run
 * with Robolectric's Conscrypt off, so that the JDK's TLS answers.
 */
class FakeHttpsServer {
    val server = MockWebServer()
    /**
     * Captured at construction, not in start, so build the object before anything else changes
     * these defaults.
     */
    private val socketFactory: SSLSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory()
    private val hostnameVerifier: HostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier()

    fun start(): FakeHttpsServer {
        val tls = selfSignedTls()
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier { _, _ -> true }
        // false: TLS straight on the socket, with no proxy CONNECT tunnel in front.
        server.useHttps(tls.socketFactory, false)
        server.start()
        return this
    }

    fun shutdown() {
        server.shutdown()
        HttpsURLConnection.setDefaultSSLSocketFactory(socketFactory)
        HttpsURLConnection.setDefaultHostnameVerifier(hostnameVerifier)
    }

    /** A TLS context whose key is certified by itself, trusted by the same context. */
    private fun selfSignedTls(): SSLContext {
        val keys = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
        // The same identifier goes inside the signed part and outside it, where X.509 requires the
        // two to match.
        val signature = AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption, DERNull.INSTANCE)
        val now = System.currentTimeMillis()
        val tbs = V3TBSCertificateGenerator().apply {
            setSerialNumber(ASN1Integer(1))
            setIssuer(X500Name("CN=localhost"))
            setSubject(X500Name("CN=localhost"))
            // Valid from an hour before now to a day after.
            setStartDate(Time(Date(now - 3_600_000)))
            setEndDate(Time(Date(now + 86_400_000)))
            setSignature(signature)
            setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(keys.public.encoded))
        }.generateTBSCertificate()
        val signed = Signature.getInstance("SHA256withRSA").run { initSign(keys.private); update(tbs.encoded); sign() }
        // The certificate is the sequence of the signed part, the algorithm and the signature as a
        // bit string.
        val der = DERSequence(ASN1EncodableVector().apply { add(tbs); add(signature); add(DERBitString(signed)) }).encoded
        val certificate = CertificateFactory.getInstance("X.509").generateCertificate(der.inputStream())
        val store = KeyStore.getInstance("PKCS12").apply {
            // Loading with nulls makes an empty store, which is needed before any entry is set.
            load(null, null)
            setKeyEntry("key", keys.private, CharArray(0), arrayOf<Certificate>(certificate))
        }
        val keyManagers = KeyManagerFactory.getInstance("SunX509").apply { init(store, CharArray(0)) }.keyManagers
        val trustManagers = TrustManagerFactory.getInstance("PKIX").apply { init(store) }.trustManagers
        return SSLContext.getInstance("TLS", "SunJSSE").apply { init(keyManagers, trustManagers, null) }
    }
}
