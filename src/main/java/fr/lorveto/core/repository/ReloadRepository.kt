package fr.lorveto.core.repository

import fr.lorveto.shared.network.exception.BnpNetworkException

interface ReloadRepository {

    /**
     * demande de rafraichissement de la liste des contrats
     */
    @Throws(BnpNetworkException::class)
    fun reload()
}
