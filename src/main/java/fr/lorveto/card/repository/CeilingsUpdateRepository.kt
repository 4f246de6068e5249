/*
 * Sends a card ceiling-update request through CachedRepository and turns the server's return code
 * into a CeilingUpdateResult. syncCeilingUpdate passes the configuration to fetchAndTransform with
 * mapResponse as the transform, so every response, whatever its code, goes through the code table
 * in the companion. Only a successful update that carries data clears the cached ceilings of the
 * same card and canal.
 */
package fr.lorveto.card.repository

import fr.lorveto.card.model.JsonCardCeilingsUpdateValidationResponse
import fr.lorveto.core.entity.card.ceiling.CardCeilingsConfiguration
import fr.lorveto.core.entity.card.ceiling.CardCeilingsUpdateConfiguration
import fr.lorveto.core.repository.card.ceiling.CardCeilingUpdateSync
import fr.lorveto.core.repository.card.ceiling.CeilingUpdateResult
import fr.lorveto.bellaren.network.repository.bnp.BnpCacheKeys
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CeilingsUpdateRepository(
    dataSource: DataSource<CardCeilingsUpdateConfiguration, JsonCardCeilingsUpdateValidationResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    CachedRepository<CardCeilingsUpdateConfiguration, JsonCardCeilingsUpdateValidationResponse>(
        dataSource, cacheManager, exceptionLogger
    ),
    CardCeilingUpdateSync {
    /**
     * A BnpNetworkException becomes GenericError instead of propagating; other exception types are
     * not caught here.
     */
    override fun syncCeilingUpdate(cardCeilingsUpdateConfiguration: CardCeilingsUpdateConfiguration): CeilingUpdateResult {
        return try {
            fetchAndTransform(cardCeilingsUpdateConfiguration, null) { mapResponse(it, cardCeilingsUpdateConfiguration) }
        }
        catch (e: BnpNetworkException) {
            CeilingUpdateResult.GenericError
        }
    }

    private fun mapResponse(
        response: JsonCardCeilingsUpdateValidationResponse,
        params: CardCeilingsUpdateConfiguration
    ): CeilingUpdateResult {
        // Exact codes are matched before the ignored list, and any code outside all of them gives
        // GenericError.
        return when (response.codeRetour) {
            RETURN_CODE_OK -> {
                val data = response.data
                if (data != null) {
                    // Rebuilds the ceilings cache key from the request's card and canal and
                    // removes that entry, so a later ceilings read for this card does not get the
                    // values from before the update.
                    cacheManager.remove(
                        BnpCacheKeys.buildCacheKey(
                            CardCeilingsConfiguration(
                                    params.card,
                                    params.canal
                            ))
                    )
                    CeilingUpdateResult.Success(data.confirmationMPP.libelleCompte)
                } else {
                    CeilingUpdateResult.GenericError
                }
            }
            RETURN_CODE_IDENTITY_CHECK_FAILED ->
                CeilingUpdateResult.IdentityCheckFailed

            // The message should hold the remaining attempt count: "2" gives IncorrectOtp(2),
            // while a non-numeric message such as "abc" falls back to GenericError.
            RETURN_CODE_INCORRECT_OTP ->
                try { CeilingUpdateResult.IncorrectOtp(response.message.toInt())
                } catch (e: NumberFormatException) { CeilingUpdateResult.GenericError }

            RETURN_CODE_OTP_EXPIRED ->
                CeilingUpdateResult.OtpExpired

            RETURN_CODE_OTP_ABANDONED ->
                CeilingUpdateResult.OtpAbandoned

            RETURN_CODE_NO_CHANGE_REQUIRED ->
                CeilingUpdateResult.NoChangeRequired

            RETURN_CODE_SIMILAR_CEILINGS_UPDATE_IN_PROGRESS ->
                CeilingUpdateResult.UpdateInProgress

            in IGNORED_RETURN_CODES ->
                CeilingUpdateResult.Ignored

            else -> CeilingUpdateResult.GenericError
        }
    }

    companion object {
        private const val RETURN_CODE_OK = "0"
        private const val RETURN_CODE_IDENTITY_CHECK_FAILED = "-106"
        // Passcode erroné, auquel cas le serveur renvoie dans le message le nombre de tentatives restantes
        private const val RETURN_CODE_INCORRECT_OTP = "-103"
        // La validité du Passcode est expirée
        private const val RETURN_CODE_OTP_EXPIRED = "-104"
        // Nombre d’erreurs maximales pour ce Passcode atteint
        private const val RETURN_CODE_OTP_ABANDONED = "-105"
        private const val RETURN_CODE_NO_CHANGE_REQUIRED = "-107"
        // Changement de plafond en cours
        private const val RETURN_CODE_SIMILAR_CEILINGS_UPDATE_IN_PROGRESS = "-108"

        /**
         * Codes in this list map to Ignored rather than GenericError.
         */
        private val IGNORED_RETURN_CODES = listOf(
            "-100",
            "-102",
            "-999",
        )
    }
}
