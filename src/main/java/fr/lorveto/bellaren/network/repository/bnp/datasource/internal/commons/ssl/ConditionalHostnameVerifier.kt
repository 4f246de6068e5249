/*
 * Hands every hostname check to the wrapped verifier: verify passes the hostname and session on
 * unchanged, nulls included, and returns the delegate's answer.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.internal.commons.ssl

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

/**
 * Verifier which delegates every hostname check to [delegate].
 */
class ConditionalHostnameVerifier(
    private val delegate: HostnameVerifier
) : HostnameVerifier {
    override fun verify(hostname: String?, session: SSLSession?): Boolean {
        return delegate.verify(hostname, session)
    }
}
