/*
 * Contract for supplying the hub features to show, as an ordered list.
 */
package fr.lorveto.extrabankingservices.hub.interactor

import fr.lorveto.extrabankingservices.hub.domain.HubFeature

interface HubEntriesInteractor {
    fun getEntries(): List<HubFeature>
}
