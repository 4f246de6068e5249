/*
 * Forwards country-list user actions to AuthorizedCountriesInteractor; blank search text reloads
 * all countries rather than searching.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure

class AuthorizedCountriesController(
    val interactor: fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.interactor.AuthorizedCountriesInteractor) {
    fun search(country: String) {
        if (country.isEmpty()) {
            interactor.loadCountries()
        } else {
            interactor.searchCountries(country)
        }
    }

    fun load() {
        interactor.loadCountries()
    }

    /**
     * Argument order is code then label, the reverse of ChoicesController.select.
     */
    fun select(code: String, label: String) {
        interactor.saveCountry(code, label)
    }
}
