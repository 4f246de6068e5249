/*
 * Forwards notation saving to one repository and tag lookups to another, adding no logic of its
 * own. The reference defaults to null, and BnpNetworkException from either repository reaches the
 * caller.
 */
package fr.lorveto.core.interactors.notation

import fr.lorveto.shared.network.exception.BnpNetworkException

class NotationInteractor(
    private val repository: NotationTagRepository,
    private val saveRepository: NotationSaveRepository
) {

    @Throws(BnpNetworkException::class)
    fun saveNotation(notation: Int, reference: String? = null, tag: String) =
        saveRepository.storeNotation(notation, reference, tag)

    @Throws(BnpNetworkException::class)
    fun isTagged(tag: String) = repository.hasTag(tag)
}
