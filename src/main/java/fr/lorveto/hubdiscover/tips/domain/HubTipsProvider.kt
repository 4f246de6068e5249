/*
 * Fetches the home tip section from the repository and returns null instead of propagating a
 * network failure.
 */
package fr.lorveto.hubdiscover.tips.domain

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.tipsection.home.domain.TipCategoryEntity
import fr.lorveto.tipsection.home.interactor.HomeTipSectionRepository

class HubTipsProvider(private val repository: HomeTipSectionRepository) {

    fun loadTips(): TipCategoryEntity? {
        var tipCategory: TipCategoryEntity? = null
        try {
            // Only the caught network exception type is swallowed; any other exception still
            // reaches the caller.
            tipCategory = repository.getHomeTipSection()
        } catch (exception: BnpNetworkException) {
            // ignore
        }
        return tipCategory
    }
}
