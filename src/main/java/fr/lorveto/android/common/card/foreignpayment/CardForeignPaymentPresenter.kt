/*
 * Turns a card's foreign-zone ceiling flags and the current search word into one row model per
 * zone and pushes them to a ForeignPaymentView. Each row is checked from the matching zone flag on
 * CardCeilingsV1. It is visible when the search word occurs in the zone's title and country list
 * joined together. Its label is either the first matching country or the zone's default header.
 * After the rows are shown, the continue button and the search state are set from the same search
 * word, while the two network callbacks only hide progress or show the mapped error.
 */
package fr.lorveto.android.common.card.foreignpayment

import android.content.res.Resources
import fr.lorveto.android.common.R
import fr.lorveto.android.common.card.CardErrorMapper
import fr.lorveto.core.entity.card.ceiling.CardCeilingsV1
import fr.lorveto.core.entity.card.ceiling.CeilingZone
import fr.lorveto.core.interactors.card.CardCeilingsPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException

class CardForeignPaymentPresenter(
    private val view: ForeignPaymentView,
    private val errorPresenter: CardErrorMapper,
    private val resources: Resources
) : CardCeilingsPresenter {

    override fun onSuccess() {
        view.hideProgress()
    }

    /**
     * Converts the exception through the injected mapper before handing it to the view.
     */
    override fun onError(exception: BnpNetworkException) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    override fun displayForeignPayment(
        cardCeilingsV1: CardCeilingsV1,
        searchWord: String
    ) {
        // mutableMapOf keeps insertion order, so the view receives zones as Europe, Africa, North
        // America, South America, Asia, Oceania; each row title reads its resource directly rather
        // than through getZoneTitleRes.
        val items = mutableMapOf(
            CeilingZone.EUROPE to CardForeignPaymentViewModel(
                zone = CeilingZone.EUROPE,
                continent = resources.getString(R.string.cell_europe_title),
                countries = getZoneLabel(searchWord, CeilingZone.EUROPE),
                isChecked = cardCeilingsV1.europeZone,
                isVisible = matchesSearch(searchWord, CeilingZone.EUROPE)
            ),
            CeilingZone.AFRICA to CardForeignPaymentViewModel(
                zone = CeilingZone.AFRICA,
                continent = resources.getString(R.string.cell_africa_title),
                countries = getZoneLabel(searchWord, CeilingZone.AFRICA),
                isChecked = cardCeilingsV1.africaZone,
                isVisible = matchesSearch(searchWord, CeilingZone.AFRICA)
            ),
            CeilingZone.NORTH_AMERICA to CardForeignPaymentViewModel(
                zone = CeilingZone.NORTH_AMERICA,
                continent = resources.getString(R.string.cell_north_america_title),
                countries = getZoneLabel(searchWord, CeilingZone.NORTH_AMERICA),
                isChecked = cardCeilingsV1.northAmericaZone,
                isVisible = matchesSearch(searchWord, CeilingZone.NORTH_AMERICA)
            ),
            CeilingZone.SOUTH_AMERICA to CardForeignPaymentViewModel(
                zone = CeilingZone.SOUTH_AMERICA,
                continent = resources.getString(R.string.cell_south_america_title),
                countries = getZoneLabel(searchWord, CeilingZone.SOUTH_AMERICA),
                isChecked = cardCeilingsV1.southAmericaZone,
                isVisible = matchesSearch(searchWord, CeilingZone.SOUTH_AMERICA)
            ),
            CeilingZone.ASIA to CardForeignPaymentViewModel(
                zone = CeilingZone.ASIA,
                continent = resources.getString(R.string.cell_asia_title),
                countries = getZoneLabel(searchWord, CeilingZone.ASIA),
                isChecked = cardCeilingsV1.asiaZone,
                isVisible = matchesSearch(searchWord, CeilingZone.ASIA)
            ),
            CeilingZone.OCEANIA to CardForeignPaymentViewModel(
                zone = CeilingZone.OCEANIA,
                continent = resources.getString(R.string.cell_oceania_title),
                countries = getZoneLabel(searchWord, CeilingZone.OCEANIA),
                isChecked = cardCeilingsV1.oceaniaZone,
                isVisible = matchesSearch(searchWord, CeilingZone.OCEANIA)
            )
        )
        view.showZones(items)

        // An empty search word is contained in every string, so with "" all six rows are visible
        // and continue is disabled; continue is enabled only when the search hides every zone.
        val noZoneVisible = items.values.none { it.isVisible }
        if (noZoneVisible) {
            view.setContinueEnabled(true)
        } else {
            view.setContinueEnabled(false)
        }
        // This checks emptiness while getZoneLabel checks blankness, so a search of " " shows
        // search results yet keeps every default header.
        if (searchWord.isEmpty()) {
            view.showEmptySearch()
        } else {
            view.showSearchResults()
        }
    }

    /**
     * A search whose first matching comma-separated entry is "X" yields the zone's hint format
     * filled with "X". A blank search or no match falls back to the header, which also keeps the
     * first-entry match that "" always produces from being shown.
     */
    private fun getZoneLabel(
        searchWord: String,
        zone: CeilingZone
    ): String {
        val matchedCountry = findMatchingCountry(searchWord, zone)

        return if (searchWord.isNotBlank() && matchedCountry != null) {
            resources.getString(zone.getZoneSearchHintRes(), matchedCountry)
        } else {
            resources.getString(zone.getZoneHeaderRes())
        }
    }

    /**
     * Both resource texts are joined, stripped of accents and have hyphens turned into spaces
     * before a case-insensitive search; the search word itself is used as given.
     */
    private fun matchesSearch(searchWord: String, zone: CeilingZone): Boolean {
        val ceilingZoneText = (resources.getString(zone.getZoneTitleRes()) +
            resources.getString(zone.getZoneCountriesRes())).normalizeAccents()
        return ceilingZoneText.replace("-", " ").contains(searchWord, ignoreCase = true)
    }

    /**
     * Entries are normalised as in matchesSearch for the test only, so the returned name keeps its
     * accents and hyphens, trimmed of surrounding spaces; null means no entry matched.
     */
    private fun findMatchingCountry(searchWord: String, zone: CeilingZone): String? {
        val value = zone.getZoneCountriesRes()
        val ceilingZoneText = resources.getString(value)

        return ceilingZoneText.split(",")
            .firstOrNull {
                it.normalizeAccents().trim().replace("-", " ")
                    .contains(searchWord, ignoreCase = true)
            }?.trim()
    }

    companion object
}
