/*
 * Maps domain AuthorizedCountryInternationalTransfer items to CountryDisplayModel and forwards
 * each outcome to one AuthorizedCountriesView method, keeping no state besides the view.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure

import fr.lorveto.beneficiaries.international.country.list.all.infrastructure.CountryDisplayModel
import fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.domain.AuthorizedCountryInternationalTransfer

class AuthorizedCountriesPresenter(
    private val view: AuthorizedCountriesView) {

    fun showCountries(countries: List<AuthorizedCountryInternationalTransfer>) {
        // Label and code are copied one-to-one; list order and size are kept, so an empty input
        // displays an empty list.
        val counties = countries.map { item ->
            CountryDisplayModel(
                label = item.label,
                code = item.code)
        }
        view.displayList(counties)
    }

    fun showNoCountries() {
        view.showNoCountries()
    }

    fun showError() {
        view.displayGeneralError()
    }

    fun finish() {
        view.displayNoCountryFound()
    }
}
