/*
 * Fetches FAQ entries and passes the outcome to the presenter. Only BnpNetworkException becomes a
 * Failure; any other exception propagates and nothing is presented.
 */
package fr.lorveto.core.interactors.checkscan.scan

import fr.lorveto.core.checkscan.repository.FaqSource
import fr.lorveto.shared.network.exception.BnpNetworkException

class FetchFaqInteractor(private val repository: FaqSource, private val presenter: FaqPresenter) {

    fun fetchFaqs() {
        val result: FaqResult = try {
            FaqResult.Success(repository.fetchFaqs())
        } catch (e: BnpNetworkException) {
            FaqResult.Failure(e)
        }

        presenter.present(result)
    }
}
