/*
 * Asks the service whether a card action, given by a function code, may be performed. When load
 * throws a BusinessRuleException, the refusal is turned into a card-specific error. A successful
 * call returns nothing, and any other exception from load passes through unchanged.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.repository.card.CardActionPerformer
import fr.lorveto.core.repository.card.CardErrorFive
import fr.lorveto.core.repository.card.CardErrorOne
import fr.lorveto.core.repository.card.CardErrorThree
import fr.lorveto.bellaren.network.model.bnp.cards.CardVerifyPossibilityModifyDataResponse
import fr.lorveto.bellaren.network.model.bnp.cards.JsonCardVerifyPossibilityModifyRequest
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.BusinessRuleException

class CardPossibilityModifyRepository(
    dataSource: DataSource<JsonCardVerifyPossibilityModifyRequest, CardVerifyPossibilityModifyDataResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<JsonCardVerifyPossibilityModifyRequest, CardVerifyPossibilityModifyDataResponse, Unit>(dataSource, cacheManager, exceptionLogger),
    CardActionPerformer {

    /**
     * @param cardNumber   Numero de carte chiffre
     * @param functionCard Code fonction de l'action
     */
    override fun perform(cardNumber: String, functionCard: String) {
        try {
            load(JsonCardVerifyPossibilityModifyRequest(functionCard, cardNumber))
        } catch (businessRuleException: BusinessRuleException) {
            // For "01" and "02", the function code alone picks the error, whatever code the
            // business exception carries. For example, "01" always becomes CardErrorThree and "02"
            // always becomes CardErrorOne.
            when (functionCard) {
                "01" -> {
                    throw CardErrorThree()
                }
                "02" -> {
                    throw CardErrorOne()
                }
                else -> {
                    // For any other function code, business code 1 becomes CardErrorFive. Every
                    // other code rethrows the original exception unchanged.
                    when (businessRuleException.code) {
                        1 -> {
                            throw CardErrorFive()
                        }
                        else -> {
                            throw businessRuleException
                        }
                    }
                }
            }
        }
    }

    /**
     * The key joins the encrypted card number and the function code, so each pair gets its own
     * key.
     */
    override fun buildCacheKey(param: JsonCardVerifyPossibilityModifyRequest): String =
        "cardCryptedNumber : ${param.numCarteCrypte}, fonctionCode : ${param.codeFonction}"

    override fun transformResponse(response: CardVerifyPossibilityModifyDataResponse) {
        //todo quoi faire ici ?
    }
}
