/*
 * Receives the certificate load outcome, either the detail or the network failure.
 */
package fr.lorveto.core.interactors.demat.waitingcontracts.certificate

interface CertificateView {

    fun showCertificate(result: CertificateInteractor.CertificateResult)

}
