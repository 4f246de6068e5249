/*
 * Fetches ANR enrollment eligibility through the inherited CachedRepository and maps the JSON
 * reply into an EnrollmentResult. fetchEligibility passes the ANR_ELIGIBILITIES_SCORING key and
 * transformToEntity to fetchAndTransform, and turns any BnpNetworkException into Empty.
 * transformToEntity builds Success only when codeRetour is "0". It converts the postal, email and
 * digital key channels separately with private extension functions, each returning null when its
 * channel is not usable. invalidateCache removes the cache entry stored under the same endpoint
 * key.
 */
package fr.lorveto.anr.enrollment.repository

import fr.lorveto.anr.enrollment.infrastructure.entity.EnrollmentResult
import fr.lorveto.anr.enrollment.infrastructure.entity.EnrollmentResult.Success
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class AnrEligibilityRepository(
    dataSource: DataSource<Unit, JsonEligibilityAnrV2Response>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) :
    CachedRepository<Unit, JsonEligibilityAnrV2Response>(
        dataSource,
        cacheManager,
        exceptionLogger
    ) {

    companion object {}

    fun fetchEligibility(): EnrollmentResult {
        try {
            // invalidateCache removes this same key from the cache manager, so the two must stay
            // in step if the endpoint changes.
            return fetchAndTransform(Unit, ServiceEndpoint.ANR_ELIGIBILITIES_SCORING.key,
                ::transformToEntity
            )
        } catch (e: BnpNetworkException) {
            // A network failure and a non-zero return code both end as Empty, so callers cannot
            // tell them apart.
            return EnrollmentResult.Empty
        }
    }


    private fun transformToEntity(response: JsonEligibilityAnrV2Response): EnrollmentResult {
        return when (response.codeRetour) {
            "0" -> {
                // If data or eligibility is missing, all three channels are null, yet a Success
                // with no channels is still returned.
                val eligibility = response.data?.eligibility
                val postalEntity: Success.Postal? = eligibility?.postal?.let { it1 -> it1.toPostalEntity() }
                val emailEntity: Success.Email? = eligibility?.email?.let { it1 -> it1.toEmailEntity() }
                val digitalKeyEntity: Success.DigitalKey? = eligibility?.digitalKey?.let { it1 -> it1.toDigitalKeyEntity() }
                Success(postalEntity, emailEntity, digitalKeyEntity)
            }
            else -> EnrollmentResult.Empty
        }
    }

    private fun JsonEligibilityAnrV2ResponsePostal.toPostalEntity(): Success.Postal? {
        // All four address fields must be present; for example, eligible true with city null drops
        // the whole postal channel to null.
        return if (isEligible && postAddress != null) {
            postAddress.name?.let { postAddressName ->
                postAddress.address?.let { address ->
                    this.postAddress.postCode?.let { postCode ->
                        this.postAddress.city?.let { city ->
                            Success.Postal(
                                postAddressName,
                                address,
                                postCode,
                                city
                            )
                        }
                    }
                }
            }
        } else {
            null
        }
    }

    private fun JsonEligibilityAnrV2ResponseEmail.toEmailEntity(): Success.Email? {
        if (isEligible) {
            activeEmailAddress?.let {
                // A missing cardRequired flag is read as false.
                return Success.Email(it, cardRequired ?: false)
            }
        }
        return null
    }

    private fun JsonEligibilityAnrV2ResponseDigitalKey.toDigitalKeyEntity(): Success.DigitalKey? {
        if (isEligible) {
            // Unlike email and postal, eligibility alone decides here: missing activeDevice and
            // mobileActive get default values instead of discarding the channel.
            return Success.DigitalKey(activeDevice ?: "" ,
                mobileActive ?: false)
        }
        return null
    }

    fun invalidateCache() {
        // cacheManager comes from CachedRepository, not from this constructor.
        cacheManager.remove(ServiceEndpoint.ANR_ELIGIBILITIES_SCORING.key)
    }
}
