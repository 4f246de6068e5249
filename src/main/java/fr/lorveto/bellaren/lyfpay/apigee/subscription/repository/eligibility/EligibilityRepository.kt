/*
 * Fetches eligibility through the DataRepository base class. getEligibility builds a request param
 * and calls load, which hands the data source's JSON response to transformResponse for conversion
 * into domain objects. A SimpleNetworkException thrown on the way is turned into an
 * EligibilityResult by mapFailure, so callers get a result value instead of that exception.
 * buildCacheKey returns null for every param.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility

import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.AddressData
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.ApigeeCard
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.LyPayApigeeEligibilityResponse
import fr.lorveto.bellaren.lyfpay.apigee.subscription.domain.PersonalData
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.network.helpers.DateHelper

class EligibilityRepository(
    dataSource: DataSource<LyfPayApigeeUserEligibilityRequestParam, JsonLyfPayApigeeEligibilityResponse>,
    cacheManager: CacheManager,
    logger: ErrorReporter,
    private val apimDataSourceExceptionMapper: EligibilityErrorMapper
) : DataRepository<
    LyfPayApigeeUserEligibilityRequestParam,
    JsonLyfPayApigeeEligibilityResponse,
    EligibilityResult>(
    dataSource,
    cacheManager,
    logger
) {

    /**
     * Only SimpleNetworkException is caught, so any other exception reaches the caller.
     */
    fun getEligibility(token: String, stateId: String): EligibilityResult =
        try {
            load(LyfPayApigeeUserEligibilityRequestParam(token, stateId))
        } catch (error: SimpleNetworkException) {
            mapFailure(error)
        }

    fun mapFailure(error: SimpleNetworkException): EligibilityResult {
        // Only an ApimEligibilityDataSourceException cause is classified by the mapper. Any other
        // cause, null included, gives UnexpectedFailure.
        return when (val cause = error.cause) {
            is ApimEligibilityDataSourceException -> {
                // The failure category is wrapped in an EligibilityRepositoryException so it
                // travels inside the result.
                EligibilityResult.NotEligibleFailure(
                    EligibilityRepositoryException(
                        apimDataSourceExceptionMapper.mapException(cause)
                    )
                )
            }
            else -> EligibilityResult.UnexpectedFailure
        }
    }

    /**
     * Builds the domain response from the parsed JSON. This path always returns Success; failure
     * results come only from mapFailure.
     */
    override fun transformResponse(response: JsonLyfPayApigeeEligibilityResponse): EligibilityResult {
        // Renames telNumber to phoneNumber and converts the Date birth date to a local date
        // through DateHelper.
        val homePersonalData = PersonalData(
            lastName = response.personalData.lastName,
            firstName = response.personalData.firstName,
            gender = response.personalData.gender,
            birthDate = DateHelper.toLocalDate(response.personalData.birthDate),
            phoneNumber = response.personalData.telNumber,
            emails = response.personalData.emailList,
            address = AddressData(
                response.personalData.address.street,
                response.personalData.address.zipCode,
                response.personalData.address.city,
            )
        )

        // Each financial instrument maps one-to-one to an ApigeeCard in the same order, so an
        // empty list yields no cards.
        val cards = response.financialInstrumentsList.map {
            ApigeeCard(
                cardId = it.financialInstrumentId,
                cardNumber = it.financialInstrumentNum,
                expirationDate = it.financialInstrumentExpDate,
                cardType = it.financialInstrumentType
            )
        }

        return EligibilityResult.Success(
            LyPayApigeeEligibilityResponse(
                personalData = homePersonalData,
                financialInstruments = cards,
                clientProvisioningSessionId = response.clientProvisioningSessionId
            )
        )
    }

    override fun buildCacheKey(param: LyfPayApigeeUserEligibilityRequestParam): String? = null
}
