/*
 * Contract that loads contact constants as a HashMap from String to String.
 */
package fr.lorveto.core.repository.contact

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ContactConstantsRepository {
    /**
     * ContactStateException is declared here as well.
     */
    @Throws(BnpNetworkException::class, ContactStateException::class)
    fun fetchConstants(): HashMap<String, String>
}
