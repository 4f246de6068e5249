/*
 * Turns risk and certificate results into calls on the certificate detail view. A high-risk result
 * selects SMS authentication and a low-risk one selects password authentication. A failure goes
 * through the same error path as a plain network exception, where the error provider converts it
 * into a display model before the view shows it. A certificate file is passed to the view
 * unchanged.
 */
package fr.lorveto.econsentement.validatecontract.infrastructure

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.core.entity.file.FileReference
import fr.lorveto.econsentement.validatecontract.interactor.ContractRiskInteractor
import fr.lorveto.shared.network.exception.NetworkException

class CertificateDetailPresenter(
    private val view: CertificateDetailView,
    private val errorPresenter: ErrorProvider
) {
    fun presentAuthenticationMode(certificateDetailAuthenticationModeResponse: ContractRiskInteractor.RiskResult) {
        when (certificateDetailAuthenticationModeResponse) {
            is ContractRiskInteractor.RiskResult.HighRisk -> view.showSmsAuthentication()
            is ContractRiskInteractor.RiskResult.LowRisk -> view.showPasswordAuthentication()
            is ContractRiskInteractor.RiskResult.Failure -> this.presentError(
                certificateDetailAuthenticationModeResponse.exception
            )
        }
    }

    fun presentCertificate(certification: FileReference) {
        this.view.showCertificate(certification)
    }

    fun presentError(e: NetworkException) {
        this.view.showError(this.errorPresenter.toError(e))
    }
}
