/*
 * Both interactors fetch the home tip section through this contract, and network failures come
 * back as BnpNetworkException.
 */
package fr.lorveto.tipsection.home.interactor

import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.tipsection.home.domain.TipCategoryEntity

interface HomeTipSectionRepository {
    @Throws(BnpNetworkException::class)
    fun getHomeTipSection(): TipCategoryEntity
}
