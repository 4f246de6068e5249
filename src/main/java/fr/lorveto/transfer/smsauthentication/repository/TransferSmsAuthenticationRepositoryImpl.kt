/*
 * Implements SMS-authenticated transfer submission on top of CachedRepository and converts the
 * JSON response into the wrapper result. sendSmsAuthentication hands
 * transformResponseToWrappedEntity to the inherited fetchAndTransform. It maps network exceptions
 * to failure cases instead of rethrowing them. The transform checks both dates before it builds a
 * Success, so an unusable response ends as NoData.
 */
package fr.lorveto.transfer.smsauthentication.repository

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.network.helpers.LocalDateConverter
import fr.lorveto.transfer.smsauthentication.domain.TransferSmsAuthenticationJsonResponse
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationParams
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseEntity
import fr.lorveto.transfer.smsauthentication.repository.TransferSmsAuthenticationRepository.TransferSmsAuthenticationResponseWrapperEntity

class TransferSmsAuthenticationRepositoryImpl(
    private val localDateConverter: LocalDateConverter,
    dataSource: DataSource<TransferSmsAuthenticationParams, TransferSmsAuthenticationJsonResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<TransferSmsAuthenticationParams, TransferSmsAuthenticationJsonResponse>(dataSource, cacheManager, exceptionLogger), TransferSmsAuthenticationRepository {

    companion object {}

    override fun sendSmsAuthentication(entity: TransferSmsAuthenticationParams): TransferSmsAuthenticationResponseWrapperEntity {
        return try{
            // The second argument is passed as null, and any exception that is not a
            // BnpNetworkException propagates to the caller.
            return fetchAndTransform(entity, null, ::transformResponseToWrappedEntity)
        }
        catch (exception: BnpNetworkException){
             // Business-rule errors become BusinessFailure, and only codes 116 and 119 set
             // invalidSmsCodeError, so code 119 gives true and code 120 gives false.
             if(exception is BusinessRuleException){
                  TransferSmsAuthenticationResponseWrapperEntity.BusinessFailure(
                      exception,
                      (exception.code == 116) || (exception.code == 119)
                  )
             }
            else {
                 // Any other network failure is reported as NoData, the same result as an unusable
                 // response.
                 TransferSmsAuthenticationResponseWrapperEntity.NoData
            }
        }
    }

    private fun transformResponseToWrappedEntity(response: TransferSmsAuthenticationJsonResponse): TransferSmsAuthenticationResponseWrapperEntity {

        val executionDate = localDateConverter.parse(response.data.property?.dateExecution)
        // When parse yields null, the response is still accepted if typeOperation starts with
        // MAIL, compared ignoring case: MAIL_X or mail_x passes, while a null typeOperation or any
        // other prefix returns NoData.
        if (executionDate == null){
            // Only mail transfers may come without an execution date
            if (response.data.property?.typeOperation?.startsWith("MAIL", true) != true){
                return TransferSmsAuthenticationResponseWrapperEntity.NoData
            }
        }

        // The save date is mandatory, so a null from parseDateTime returns NoData.
        val saveDate = localDateConverter.parseDateTime(response.data.property?.dateEnregistrement) ?: return TransferSmsAuthenticationResponseWrapperEntity.NoData

        // Missing ceiling and cumulated-amount flags default to false.
        val entity = TransferSmsAuthenticationResponseWrapperEntity.Success(
            TransferSmsAuthenticationResponseEntity(
                executionDate,
                saveDate,
                reference = response.data.property?.reference,
                operationType = response.data.property?.typeOperation,
                exceedsCeiling = (response.data.property?.montantPlafond ?: false),
                cumulatedAmount = (response.data.property?.montantCumule ?: false)
            )
        )
        return entity
    }

}
