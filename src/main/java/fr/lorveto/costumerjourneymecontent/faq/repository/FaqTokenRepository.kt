package fr.lorveto.costumerjourneymecontent.faq.repository

import fr.lorveto.shared.entity.inbenta.TokenEntities
import fr.lorveto.shared.network.exception.BnpNetworkException

/**
 *  Permet de récupérer un [token][TokenEntities] pour accéder au webservice Inbenta.
 */
interface FaqTokenRepository {
    /**
     * [Contacte le webservice][RequestInbentaAuthorization] Inbenta pour acquérir un token d'accès valide.
     * @throws fr.lorveto.shared.network.exception.BnpNetworkException le token n'a pas pu être récupéré correctement
     */
    @Throws(BnpNetworkException::class)
    fun fetchInbentaToken()
            : TokenEntities

}
