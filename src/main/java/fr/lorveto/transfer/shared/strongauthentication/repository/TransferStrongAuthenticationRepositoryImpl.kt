/*
 * Implements the strong-authentication repository on top of CachedRepository.
 * requestStrongAuthentication calls fetchAndTransform without a cache key, which routes the data
 * source's JSON response into transformResponseToWrappedEntity. That transform parses the two
 * dates with the injected LocalDateConverter and checks that a completed authentication carries
 * the dates it needs. Network exceptions are caught and turned into wrapper values instead of
 * being thrown to callers.
 */
package fr.lorveto.transfer.shared.strongauthentication.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.shared.strongauthentication.domain.TransferStrongAuthenticationJsonResponse
import fr.lorveto.transfer.shared.strongauthentication.repository.TransferStrongAuthenticationRepository.TransferStrongAuthenticationParams
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime

/**
 * Only localDateConverter is kept as a field. The data source, cache manager and error reporter
 * are handed straight to CachedRepository.
 */
class TransferStrongAuthenticationRepositoryImpl  (
    private val localDateConverter: LocalDateConverter,
    dataSource: DataSource<TransferStrongAuthenticationParams, TransferStrongAuthenticationJsonResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter

) : CachedRepository<TransferStrongAuthenticationParams, TransferStrongAuthenticationJsonResponse>(dataSource, cacheManager, exceptionLogger),
    TransferStrongAuthenticationRepository {

    /**
     * The result is Unavailable only when the authentication status is 1 and a required date is
     * missing. Every other response becomes Success, with the raw nullable values passed through.
     */
    private fun transformResponseToWrappedEntity(response: TransferStrongAuthenticationJsonResponse): TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity {
        // data is read without a null check, while property may be null, so every later read uses
        // safe calls.
        val responseProperty = response.data.property

        val localData = responseProperty?.dateExecution
        val executionDate:LocalDate? = localDateConverter.parse(localData)
        val applicationData = responseProperty?.dateEnregistrement
        val saveDate:LocalDateTime? = localDateConverter.parseDateTime(applicationData)
        val strongAuthenticationDone = responseProperty?.authentForteDone
        // The date checks apply only when the status is exactly 1. A null or any other value goes
        // to the else branch.
        return if (strongAuthenticationDone == 1) {
            //if strong authentification was done, must have a saveDate and an executionDate (except for mail operations)

            when {
                saveDate == null -> TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity.Unavailable
                // The execution date may be missing only for operations whose type starts with
                // MAIL, compared without case. For example, null date and type "mailBenef" gives
                // Success, type "VIR" gives Unavailable, and a null type also gives Unavailable,
                // because null != true holds.
                executionDate == null && responseProperty?.typeOperation?.startsWith("MAIL",true) != true -> TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity.Unavailable
                else -> TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity.Success(TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseEntity(
                    strongAuthenticationStatus = responseProperty?.authentForteDone,
                    executionDate = executionDate,
                    saveDate = saveDate,
                    reference = responseProperty?.reference,
                    operationType = responseProperty?.typeOperation,
                    exceedsCeiling = responseProperty?.montantPlafond == true,
                    cumulatedAmount = responseProperty?.montantCumule == true
                ))

            }
        }
        else {
            // The same entity is built as in the success case above, but no date is required, so
            // null dates reach the caller as they are.
            TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity.Success(TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseEntity(
                strongAuthenticationStatus = responseProperty?.authentForteDone,
                executionDate = executionDate,
                saveDate = saveDate,
                reference = responseProperty?.reference,
                operationType = responseProperty?.typeOperation,
                exceedsCeiling = responseProperty?.montantPlafond == true,
                cumulatedAmount = responseProperty?.montantCumule == true
            ))
        }
    }

    /**
     * Only BnpNetworkException is caught here. Any other exception from the fetch or the transform
     * still propagates.
     */
    override fun requestStrongAuthentication(entity: TransferStrongAuthenticationParams): TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity =
        try {
            // No cache key is passed, so each call goes through the data source.
            fetchAndTransform(param = entity, cacheKey = null, transformToEntityLambda = ::transformResponseToWrappedEntity)
        } catch (e: BnpNetworkException) {
            // A BusinessRuleException keeps its exception inside BusinessFailure. Every other
            // network exception becomes Unavailable, and its details are dropped.
            when {
                (e is BusinessRuleException) -> TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity.BusinessFailure(e)
                else -> TransferStrongAuthenticationRepository.TransferStrongAuthenticationResponseWrapperEntity.Unavailable
            }
        }
}
