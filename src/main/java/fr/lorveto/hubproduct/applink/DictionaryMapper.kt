/*
 * Turns the dictionary JSON into DictionaryItemEntity values, one per entry and in the same order,
 * prefixing the base URL to each template and mapping the templateType text to a NavigationTarget.
 */
package fr.lorveto.hubproduct.applink

import fr.lorveto.hubproduct.newhub.presenter.NavigationTarget

class DictionaryMapper(private val baseUrl: String) {

    fun mapToItems(dictionaryJsonResponse: DictionaryJsonResponse): List<DictionaryItemEntity> {
        return dictionaryJsonResponse.dictionary.map {
            DictionaryItemEntity(baseUrl+it.template, toTemplateType(it.templateType), it.link)
        }
    }

    /**
     * Matching is exact and case-sensitive, so "FicheProduit" gives UNKNOWN, which
     * ApplinkInteractor routes to presentUrl.
     */
    private fun toTemplateType(templateType: String) = when (templateType) {
        "ficheProduit" -> NavigationTarget.FICHE_PRODUIT
        "sousHub" -> NavigationTarget.SOUS_HUB
        else -> NavigationTarget.UNKNOWN
    }

    companion object
}
