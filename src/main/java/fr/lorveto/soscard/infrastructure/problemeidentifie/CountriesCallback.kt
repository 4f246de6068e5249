/*
 * Receives a list of country names to publish.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

interface CountriesCallback {
    fun publishCountries (countries: List<String>)
}
