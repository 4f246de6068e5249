/*
 * Adapts the country filter interactor to QueryFilter: reset makes the interactor show all
 * countries again, and filter hands the list and query to the interactor and returns its result
 * unchanged.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

import fr.lorveto.soscard.interactor.problemeidentifie.CountryFilterInteractor

internal class ProblemSearchGateway (val interactor: CountryFilterInteractor) : QueryFilter {
    override fun reset() {
        interactor.showAllCountries()
    }

    override fun filter(data: List<String>, query: String)
    : List<String> = interactor.filterCountries(data, query)
}
