/*
 * Stores a notation value together with an optional reference and a tag.
 */
package fr.lorveto.core.interactors.notation

import fr.lorveto.shared.network.exception.BnpNetworkException

interface NotationSaveRepository {
    @Throws(BnpNetworkException::class)
    fun storeNotation(notation: Int, reference: String?, tag: String)
}
