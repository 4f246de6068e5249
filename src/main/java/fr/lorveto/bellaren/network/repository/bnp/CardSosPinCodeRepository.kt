/*
 * Builds a CardSOSPinCode entity from a card PIN-code response and serves it through
 * SosCardDetailRepository. getSosCardDetail passes the card id to the inherited load.
 * transformResponse and buildCacheKey are the hooks this class overrides from ResponseRepository.
 * A non-zero return code ends the conversion with a BusinessRuleException instead of a returned
 * value.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.bellaren.network.model.bnp.soscard.CardSOSPinCodeResponse
import fr.lorveto.core.entity.soscard.CardSOSPinCode
import fr.lorveto.core.repository.soscard.SosCardDetailRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.exception.NetworkException

/**
 * Handles data contained in a [CardSOSPinCodeResponse]
 */
class CardSosPinCodeRepository(
        dataSource: DataSource<String, CardSOSPinCodeResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
) : ResponseRepository<String, CardSOSPinCodeResponse, CardSOSPinCode>(dataSource, cacheManager, exceptionLogger),
    SosCardDetailRepository {

    public override fun transformResponse(response: CardSOSPinCodeResponse): CardSOSPinCode {

            // The response fields are passed to CardSOSPinCode by position, so their order must
            // follow the constructor's parameters; swapping two fields of the same type would
            // still compile but mislabel the data.
            val cardSOSPinCode = response.data.run {
                CardSOSPinCode(
                        this.codeRetour,
                        this.motifErreur,
                        this.tarif,
                        this.codeFonction,
                        this.idCarte,
                        this.idClient,
                        this.idTelematique,
                        this.idContrat,
                        this.filler
                )
            }

            // Any non-zero returnCode, such as 3, becomes a BusinessRuleException carrying that
            // code, the entity's message and the SOS card PIN edit endpoint key, so callers only
            // ever receive a successful result.
            if (cardSOSPinCode.returnCode != 0) {
                throw BusinessRuleException(
                        cardSOSPinCode.returnCode,
                        cardSOSPinCode.message,
                        ServiceEndpoint.SOS_CARD_PIN_EDIT.key,
                        false)
            } else {
                return cardSOSPinCode
            }
    }

    /**
     * Returns null for every card id, so no per-card key is built.
     */
    override fun buildCacheKey(param: String): String? {
        return null
    }

    /**
     * Declared for Java callers; the card id is handed to load unchanged as its parameter.
     */
    @Throws(NetworkException::class)
    override fun getSosCardDetail(cardId: String): CardSOSPinCode {
        return load(cardId)
    }
}
