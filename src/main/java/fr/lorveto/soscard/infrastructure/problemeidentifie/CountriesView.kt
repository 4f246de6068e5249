package fr.lorveto.soscard.infrastructure.problemeidentifie

/**
 * Displays a list of country names.
 */
internal interface CountriesView {
    fun showCountries (countries: List<String>)
}
