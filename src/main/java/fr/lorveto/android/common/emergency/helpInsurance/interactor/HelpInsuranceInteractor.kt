/*
 * Picks which insurance help endpoint to show as the title for car, home or key insurance, and
 * hands it to the presenter. Each public method passes a default and a BPF endpoint to
 * selectServiceCatalog, which reads the session store's isExpired flag.
 */
package fr.lorveto.android.common.emergency.helpInsurance.interactor

import fr.lorveto.android.common.emergency.helpInsurance.infrastructure.HelpInsurancePresenter
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.session.SessionStore

class HelpInsuranceInteractor(
    private val sessionRepository: SessionStore,
    private val presenter: HelpInsurancePresenter
) {
    fun openCarInsuranceHelp() {
        presenter.showTitle(
            selectServiceCatalog(
                defaultServiceCatalog = ServiceEndpoint.CAR_INSURANCE,
                bpfServiceCatalog = ServiceEndpoint.CAR_INSURANCE_BPF
            )
        )
    }

    fun openHomeInsuranceHelp() {
        presenter.showTitle(
            selectServiceCatalog(
                defaultServiceCatalog = ServiceEndpoint.HOME_INSURANCE,
                bpfServiceCatalog = ServiceEndpoint.HOME_INSURANCE_BPF
            )
        )
    }

    fun openKeyInsuranceHelp() {
        presenter.showTitle(
            selectServiceCatalog(
                defaultServiceCatalog = ServiceEndpoint.KEY_INSURANCE,
                bpfServiceCatalog = ServiceEndpoint.KEY_INSURANCE_BPF
            )
        )
    }

    private fun selectServiceCatalog(defaultServiceCatalog: ServiceEndpoint, bpfServiceCatalog: ServiceEndpoint): ServiceEndpoint {
        // The session is read again on every call, so the choice follows the expiry state at call
        // time. For example, openHomeInsuranceHelp with an expired session shows
        // HOME_INSURANCE_BPF, and with a live session shows HOME_INSURANCE.
        return if (sessionRepository.isExpired) {
            bpfServiceCatalog
        } else {
            defaultServiceCatalog
        }
    }
}
