package fr.lorveto.costumerjourneymecontent.faq.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Permet de récupérer la [clef d'API][apiKey] d'Inbenta.
 */
interface FaqKeyProvider {

    /** @return la clef d'API d'Inbenta sous la forme d'un [String] non nullable */
    @Throws(BnpNetworkException::class)
    fun getApiKey(): String

}
