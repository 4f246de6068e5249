/*
 * Label and code pair the country list views display.
 */
package fr.lorveto.beneficiaries.international.country.list.all.infrastructure

data class CountryDisplayModel(
        val label: String,
        val code: String)
