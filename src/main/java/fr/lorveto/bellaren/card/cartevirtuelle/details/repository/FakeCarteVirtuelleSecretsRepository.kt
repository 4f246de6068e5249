/*
 * Returns the same fixed card data from both methods whatever the arguments, with no network call.
 */
package fr.lorveto.bellaren.card.cartevirtuelle.details.repository

import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardDetailsResult
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CardInfosResult
import fr.lorveto.bellaren.card.cartevirtuelle.details.domain.CarteVirtuelleSecretsCarteInfos

class FakeCarteVirtuelleSecretsRepository : CarteVirtuelleSecretsRepository {

    /**
     * Always Success, so the Loading, Keypass, Refresh and error branches are never reached with
     * this repository.
     */
    override fun getAction(contractId: String, seaId: String, scaNotify: Boolean): CardDetailsResult {
        return CardDetailsResult.Success(
            CarteVirtuelleSecretsCarteInfos(primaryAccountNumber = "7345 4757 6845 6674", cryptogram = "645")
        )
    }

    override fun getSecrets(contractId: String, scaToken: String): CardInfosResult {
        return CardInfosResult.Success(
            CarteVirtuelleSecretsCarteInfos(primaryAccountNumber = "7345 4757 6845 6674", cryptogram = "645")
        )
    }
}
