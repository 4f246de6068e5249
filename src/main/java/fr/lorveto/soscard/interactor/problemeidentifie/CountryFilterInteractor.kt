package fr.lorveto.soscard.interactor.problemeidentifie

import fr.lorveto.core.repository.soscard.SosCardIdsRepository
import fr.lorveto.soscard.infrastructure.problemeidentifie.CountriesCallback
import java.util.Locale

class CountryFilterInteractor(private val presenter: CountriesCallback,
                              private val repository: SosCardIdsRepository) {

    /**
     * An empty query returns repository.getSosCardIds() instead of the input list. A non-empty query keeps
     * the countries containing it, compared case-insensitively with Locale.ROOT so results do not
     * depend on the device locale.
     */
    fun filterCountries(countries: List<String>, query: String): List<String> {
        val shouldShowAllCountries = query.length > 1 || query != ""
        return when {
            shouldShowAllCountries -> countries
            else -> null
        }?.filter { country ->
            country.lowercase(Locale.ROOT).contains(query.lowercase(Locale.ROOT))
                                  } ?: repository.getSosCardIds()
    }

    fun showAllCountries() {
        presenter.publishCountries(repository.getSosCardIds())
    }
}
