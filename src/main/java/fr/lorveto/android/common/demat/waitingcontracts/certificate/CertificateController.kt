/*
 * Maps certificate actions onto the interactor; downloadCertificate calls checkRiskLevel with the
 * contract id, not a download method.
 */
package fr.lorveto.android.common.demat.waitingcontracts.certificate

import fr.lorveto.core.interactors.demat.waitingcontracts.certificate.CertificateInteractor

class CertificateController(private val interactor: CertificateInteractor) : CertificateActions {

    override fun showCertificate(contractId: String) = interactor.loadCertificate(contractId)

    override fun downloadCertificate(contractId: String) = interactor.checkRiskLevel(contractId)

}
