/*
 * Routes the SummaryResult delivered by the summary interactor to the AgenciesView. Agency and ATM
 * summaries are mapped by the transformer, while failures and a disabled feature go through
 * errorPresenter. Both entry points end a successful result with announceIfAccessible.
 * presentSummary shows the summary as the nearby agency, and presentSummaryFailure shows it as a
 * map marker; their branches are otherwise the same.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import fr.lorveto.atmfinder.agencies.view.AgenciesView
import fr.lorveto.atmfinder.agency.AgencyDisplayModelMapper
import fr.lorveto.atmfinder.agency.domain.BankPointSummary
import fr.lorveto.atmfinder.agency.interactor.AgencySummaryInteractor
import fr.lorveto.atmfinder.agency.interactor.AgencySummaryInteractor.SummaryResult
import fr.lorveto.atmfinder.agency.interactor.SummaryPresenter
import fr.lorveto.shared.android.managers.DeviceInfoManager
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.featureflipper.FeatureDisabledException

class AgencyPresenter(val view: AgenciesView,
                      val errorPresenter: ErrorPresenter,
                      val transformer: AgencyDisplayModelMapper,
                      val deviceManager: DeviceInfoManager) : SummaryPresenter {

    override fun presentSummary(agencySummaryStatus: AgencySummaryInteractor.SummaryResult) {
        when (agencySummaryStatus) {
            is SummaryResult.Success -> {
                val summary = agencySummaryStatus.bankPointSummary
                // An agency summary fills the search text with its code and an ATM summary fills
                // the address field; a summary of any other type shows nothing, yet
                // announceIfAccessible still runs.
                if (summary is BankPointSummary.AgencySummary) {
                    view.showNearbyAgency(transformer.toSummaryDisplayModel(summary))
                    view.showSearchText(summary.code)
                } else if (summary is BankPointSummary.AtmSummary) {
                    view.showNearbyAgency(transformer.toAtmSummaryDisplayModel(summary))
                    view.showAddress(summary.code)
                }
                announceIfAccessible()
            }
            is SummaryResult.Failure -> {
                view.showError(errorPresenter.toDisplayModel(agencySummaryStatus.exception))
            }
            SummaryResult.SummaryFeatureDisabled -> {
                // A new FeatureDisabledException is created so that a disabled feature goes
                // through the same error mapping as a real failure.
                view.showError(errorPresenter.toDisplayModel(FeatureDisabledException()))
            }
        }
    }

    /**
     * Receives the same result type as presentSummary; a Success here places the summary as a
     * marker instead of in the nearby-agency panel.
     */
    override fun presentSummaryFailure(agencySummaryStatus: AgencySummaryInteractor.SummaryResult) {
        when (agencySummaryStatus) {
            is SummaryResult.Success -> {
                val summary = agencySummaryStatus.bankPointSummary
                if (summary is BankPointSummary.AgencySummary) {
                    view.showAgencyMarker(transformer.toSummaryDisplayModel(summary))
                    view.showSearchText(agencySummaryStatus.bankPointSummary.code)
                } else if (summary is BankPointSummary.AtmSummary) {
                    view.showAgencyMarker(transformer.toAtmSummaryDisplayModel(summary))
                    view.showAddress(agencySummaryStatus.bankPointSummary.code)
                }
                announceIfAccessible()
            }
            is SummaryResult.Failure -> {
                view.showError(errorPresenter.toDisplayModel(agencySummaryStatus.exception))
            }
            SummaryResult.SummaryFeatureDisabled -> {
                view.showError(errorPresenter.toDisplayModel(FeatureDisabledException()))
            }
        }
    }


    /**
     * Clears the search only on tablets; on other devices it does nothing.
     */
    fun announceIfAccessible() {
        if (deviceManager.isTablet) {
            view.clearSearch()
        }
    }
}
