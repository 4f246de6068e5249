/*
 * Displays a list of country names handed to it.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

interface CountriesView {
    fun showCountries (countries: List<String>)
}
