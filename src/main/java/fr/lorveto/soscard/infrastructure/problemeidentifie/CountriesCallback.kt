package fr.lorveto.soscard.infrastructure.problemeidentifie

/**
 * Receives the country list once it is ready to be shown.
 */
internal interface CountriesCallback {
    fun publishCountries (countries: List<String>)
}
