/*
 * Declares the two service steps: getAction picks the next screen for a contract and seaId, and
 * getSecrets fetches card data with an SCA token.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.repository

import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardInfosResult

interface CarteVirtuelleSecretsRepository {
    fun getAction(contractId: String, seaId: String, scaNotify: Boolean): CardDetailsResult
    fun getSecrets(contractId: String, scaToken: String): CardInfosResult
}
