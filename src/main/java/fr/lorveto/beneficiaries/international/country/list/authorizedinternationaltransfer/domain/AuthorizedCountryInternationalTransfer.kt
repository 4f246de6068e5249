/*
 * Label and code of one country, which AuthorizedCountriesPresenter maps for display.
 */
package fr.lorveto.beneficiaries.international.country.list.authorizedinternationaltransfer.domain

data class AuthorizedCountryInternationalTransfer(
        val label: String,
        val code: String)
