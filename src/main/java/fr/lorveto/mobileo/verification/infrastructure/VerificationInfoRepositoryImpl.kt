package fr.lorveto.mobileo.verification.infrastructure

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.helpers.toLocalDate
import fr.lorveto.mobileo.verification.domain.Address
import fr.lorveto.mobileo.verification.domain.VerificationInfo

internal class VerificationInfoRepositoryImpl(
        dataSource: DataSource<Unit, JsonMobileoVerificationInfo>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonMobileoVerificationInfo>(
        dataSource,
        cacheManager,
        exceptionLogger
), VerificationInfoRepository {

    /**
     * Cached under "MobileoVerification"; a BnpNetworkException turns into Unavailable, others
     * propagate.
     */
    override fun fetchVerificationInfo(): VerificationInfoResult = try {
        fetchAndTransform(Unit, "MobileoVerification", ::transformToEntity)
    } catch (networkException: BnpNetworkException) {
        VerificationInfoResult.Unavailable
    }

    /**
     * Only the first address is kept, and within it only the first title and first line, each
     * defaulting to an empty string when the list is empty.
     */
    private fun transformToEntity(jsonMobileoVerificationInfo: JsonMobileoVerificationInfo): VerificationInfoResult.Success {
        with(jsonMobileoVerificationInfo) {
            return VerificationInfoResult.Success(
                    VerificationInfo(
                            id = id,
                            civility = civility,
                            firstName = firstName,
                            lastName = lastName,
                            address = addresses.firstOrNull()?.run {
                                // With no addresses at all the domain address stays null.
                                Address(
                                        titles = titles.firstOrNull() ?: "",
                                        lines = lines.firstOrNull() ?: "",
                                        zipCode = zipCode,
                                        city = city)
                            },
                            birthDate = toLocalDate(birthDate),
                            birthPlace = birthPlace
                    )
            )
        }
    }
}
