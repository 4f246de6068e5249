/*
 * Forwards events from the currency page to two collaborators: the access check is routed by
 * feature flag, and the currency load calls the saver's save method.
 */
package fr.lorveto.transfer.configuration.currencies.infrastructure

import fr.lorveto.transfer.configuration.currencies.interactor.CurrenciesSaver
import fr.lorveto.transfer.configuration.parent.interactor.FeatureFlagRouter

/**
 * Listen to currency page.
 */
class CurrencyScreenController(
    private val currencyInteractor: CurrenciesSaver,
    private val internationalTransferAccessInteractor: FeatureFlagRouter
    ) {


    fun checkInternationalTransferAccess() {
        internationalTransferAccessInteractor.routeByFeatureFlag()
    }

    fun loadCurrencies() {
        currencyInteractor.save()
    }

}
