/*
 * Tells whether a given tag is already present.
 */
package fr.lorveto.core.interactors.notation

import fr.lorveto.shared.network.exception.BnpNetworkException

interface NotationTagRepository {
    @Throws(BnpNetworkException::class)
    fun hasTag(tag: String): Boolean
}
