/*
 * The closed set of rows the information screen shows: plain title/content pairs, a synthesis
 * entry, and a titled list whose entries each carry a details line.
 */
package fr.lorveto.econsentement.checkcontractinformation.infrastructure

sealed class InformationItem {

    data class Simple(val title: String, val content: String) : InformationItem()

    data class Synthesis(val title: String) : InformationItem()

    data class DetailedList(val title: String, val detailList: List<ContentWithDetails>) : InformationItem() {
        data class ContentWithDetails(val content: String, val details: String)
    }
}
