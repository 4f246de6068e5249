package fr.lorveto.costumerjourneymecontent.faq.repository

import fr.lorveto.shared.entity.inbenta.TokenEntities
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 * Permet de contacter le webservice d'Inbenta pour rafraîchir un [token][TokenEntities].
 */
interface InbentaTokenRepository {

    /**
     * Takes the current token and returns a new one; failures surface as BnpNetworkException.
     */
    @Throws(BnpNetworkException::class)
    fun refreshInbentaToken(inbentaToken: TokenEntities): TokenEntities

}
