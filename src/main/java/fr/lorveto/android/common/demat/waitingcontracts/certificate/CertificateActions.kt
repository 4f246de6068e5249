/*
 * Declares the user actions on a contract's certificate: show and download.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate

interface CertificateActions {
    fun showCertificate(contractId: String)
    fun downloadCertificate(contractId: String)
}
