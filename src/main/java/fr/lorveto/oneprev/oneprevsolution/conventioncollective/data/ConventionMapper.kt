/*
 * Turns decoded search-response items into domain ConventionSearch values, copying id and label
 * and keeping order; empty input gives an empty list.
 */
package fr.lorveto.oneprev.oneprevsolution.conventioncollective.data

import fr.lorveto.oneprev.oneprevsolution.conventioncollective.domain.ConventionSearch

class ConventionMapper {
    fun map(jsonConventionSearchResponse: List<JsonConventionSearchResponse>): List<ConventionSearch> {
        return jsonConventionSearchResponse.map {
            ConventionSearch(
                id = it.id,
                label = it.label
            )
        }
    }
}
