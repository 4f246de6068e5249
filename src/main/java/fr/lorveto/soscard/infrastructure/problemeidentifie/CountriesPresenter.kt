/*
 * Forwards each published country list unchanged to the view, so callback and display stay linked.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

internal class CountriesPresenter(private val view: CountriesView) : CountriesCallback {
    override fun publishCountries(countries: List<String>) = view.showCountries(countries)
}
