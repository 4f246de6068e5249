/*
 * Loads, searches and records the country choice for a list of authorized countries, passing each
 * outcome to the presenter. loadCountries and searchCountries call the repository synchronously
 * and branch on the type of the result. saveCountry writes the pick into the shared
 * CountrySelection and then calls showNoCountries on the presenter.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.interactor

import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure.AuthorizedCountriesPresenter
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesRepository
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.repository.AuthorizedCountriesResult
import fr.lorveto.beneficiaries.international.information.common.repository.CountrySelection

class AuthorizedCountriesInteractor(
    private val repository: AuthorizedCountriesRepository,
    private val inMemoryCache: CountrySelection,
    private val presenter: AuthorizedCountriesPresenter
) {

    fun loadCountries() {
        // A Loading result from this call triggers no presenter call, so the screen stays as it
        // was.
        when (val result: AuthorizedCountriesResult = repository.getAuthorizedCountries()) {
            is AuthorizedCountriesResult.Success -> {
                presenter.showCountries(result.authorizedCountries)
            }
            is AuthorizedCountriesResult.Failure -> {
                presenter.showError()
            }
            is AuthorizedCountriesResult.Loading -> {

            }
        }
    }

    fun saveCountry(code: String, label: String) {
        // If a choice object already exists, it is updated in place and countryCode/countryLabel
        // are left untouched. Otherwise only those two fields receive the pick.
        val optionalChoice = inMemoryCache.optionalChoice
        if (optionalChoice != null) {
            optionalChoice.code = code
            optionalChoice.value = label
        } else {
            storeCountry(code, label)
        }
        // This runs after either branch, once the selection has been written.
        presenter.showNoCountries()
    }

    fun searchCountries(country: String) {
        when (val result: AuthorizedCountriesResult = repository.findCountries(country)) {
            is AuthorizedCountriesResult.Success -> {
                presenter.showCountries(result.authorizedCountries)
            }
            is AuthorizedCountriesResult.Loading -> {
                // For a search, Loading means no entry matched the text, and the presenter is told
                // to finish.
                presenter.finish()
            }
            is AuthorizedCountriesResult.Failure -> {
                presenter.showError()
            }
        }
    }

    fun storeCountry(countryCode: String, countryLabel: String) {
        inMemoryCache.countryCode = countryCode
        inMemoryCache.countryLabel = countryLabel
    }
}
