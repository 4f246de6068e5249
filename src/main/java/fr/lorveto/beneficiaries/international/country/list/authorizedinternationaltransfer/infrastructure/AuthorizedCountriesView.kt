/*
 * Screen contract for the authorized-country list, driven by AuthorizedCountriesPresenter: a list,
 * a general error, and two separate no-country displays.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.infrastructure

import fr.lorveto.beneficiaries.international.country.list.all.infrastructure.CountryDisplayModel

interface AuthorizedCountriesView {
    fun displayNoCountryFound()

    fun displayList(countries: List<CountryDisplayModel>)

    fun displayGeneralError()

    fun showNoCountries()
}
