/*
 * Drives the CGU screen by reading terms and profile data from AggregationCguInteractor and
 * reporting each outcome to CguView. loadCguContent, loadCguPdf and handleIntent catch
 * BnpNetworkException and show the ErrorPresenter's display model instead of letting it escape.
 * Intents record acceptance first and only then close the screen or start a bank connection
 * through ConnectionInteractor.
 */
package fr.lorveto.aggregation.infrastructure.android.cgu

import fr.lorveto.aggregation.interactor.ConnectionInteractor
import fr.lorveto.aggregation.interactor.cgu.AggregationCguInteractor
import fr.lorveto.aggregation.interactor.chooseBank.ChooseBankInteractor
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException
import org.threeten.bp.LocalDate

/**
 * date is fixed at construction. It is the acceptance date passed to acceptCgu on every intent,
 * not the day the intent arrives.
 */
class CguPresenterImpl(
    private val interactor: AggregationCguInteractor,
    private val aggregationInteractor: ChooseBankInteractor,
    private val view: CguView,
    private val errorPresenter: ErrorPresenter,
    private val date: LocalDate,
    private val connectionModeInteractor: ConnectionInteractor
) : CguPresenter {

    override fun loadCguContent() {
        try {
            view.showCguText(interactor.cguHtml)
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(e))
        }
    }

    override fun loadCguPdf() {
        try {
            view.showCguPdf(interactor.cguPdf)
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(e))
        }
    }

    /**
     * Any profile other than PRO, including null, leads to the standard home. No exception is
     * caught here.
     */
    override fun routeUser() {
        if (interactor.userState == ProfileType.PRO) {
            view.navigateToProHome()
        } else {
            view.navigateToStandardHome()
        }
    }

    override fun handleIntent(intent: CguAggregationIntent) {
        try {
            // Acceptance runs before the when, so both Dismiss and ConnectToAggregation record it.
            // If it throws, no navigation happens and only the error is shown.
            interactor.acceptCgu(date)
            when (intent) {
                CguAggregationIntent.Dismiss -> view.closeScreen()
                is CguAggregationIntent.ConnectToAggregation -> {
                    val bank = aggregationInteractor.findBankById(intent.bankId)
                    // An unknown bankId still leaves the CGU accepted, since acceptCgu already
                    // ran. The view is told, and no connection starts.
                    if (bank == null) {
                        view.showUnknownBank()
                        return
                    }

                    connectionModeInteractor.startConnection(bank, intent.webSite, intent.webSiteKey)
                }
            }
        } catch (e: BnpNetworkException) {
            view.showError(errorPresenter.toDisplayModel(e))
        }
    }
}
