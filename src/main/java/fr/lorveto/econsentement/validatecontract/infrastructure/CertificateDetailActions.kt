/*
 * Forwards certificate-screen actions to the risk interactor: requesting an authentication mode
 * starts certification, and cancelling runs the risk level check again.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.econsentement.validatecontract.interactor.ContractRiskInteractor

class CertificateDetailActions(
    private val interactor: ContractRiskInteractor
) {
    fun requestAuthenticationMode() {
        this.interactor.requestCertification()
    }

    fun cancelAuthentication() {
        this.interactor.checkRiskLevel()
    }
}
