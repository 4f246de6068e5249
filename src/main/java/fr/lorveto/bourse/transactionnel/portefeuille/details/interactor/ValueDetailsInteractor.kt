/*
 * Builds the value details URL for an ISIN code from a configured endpoint and passes it to the
 * presenter.
 */
package fr.lorveto.bourse.transactionnel.portefeuille.details.interactor

import fr.lorveto.bourse.transactionnel.portefeuille.details.infrastructure.ValueDetailsPresenter
import fr.lorveto.shared.android.network.EndpointResolver
import fr.lorveto.shared.entity.versioning.ServiceEndpoint

class ValueDetailsInteractor(private val presenter: ValueDetailsPresenter, private val endPointStore: EndpointResolver) {
    fun loadValueDetails(isinCode : String) {
        val valueDetails = endPointStore.getEndpointValue(ServiceEndpoint.URL_NEW_MARKET_VALUE_DETAILS)

        // A null endpoint means none is configured, so the page is reported unavailable. Otherwise
        // replace substitutes every occurrence of the placeholder.
        if(valueDetails != null){
            // The endpoint URL carries an {isin} placeholder
            presenter.showValueDetails(valueDetails.replace("{isin}", isinCode))
        }else{
            presenter.notifyUnavailable()
        }
    }

    companion object
}
