/*
 * Fetches the user's subscription through the inherited cached repository, using Unit as the
 * request parameter, and turns the JSON convention data into an EPrivateUserSubscription entity.
 * The product id is copied as it is. The lifecycle string is matched to a LifeCycleAssessment
 * constant by its value.
 */
package fr.lorveto.authentication.infrastructure.http.eprivateuser

import fr.lorveto.authentication.entity.LifeCycleAssessment
import fr.lorveto.authentication.entity.EPrivateUserSubscription
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.android.network.response.eprivate.JsonEPrivateUserSubscriptionResponse

class EPrivateUserSubscriptionRepository(
    dataSource: DataSource<Unit, JsonEPrivateUserSubscriptionResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonEPrivateUserSubscriptionResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
), EPrivateUserSubscriptionService {

    /**
     * Scans every enum constant in declaration order and returns the first one whose value equals
     * this string exactly, with case-sensitive equality.
     */
    private fun String.toLifeCycle(): LifeCycleAssessment {
        LifeCycleAssessment.values().forEach {
            if (this == it.value) return it
        }
        // A string that matches no constant maps to UNKNOWN instead of failing the whole
        // conversion.
        return LifeCycleAssessment.UNKNOWN
    }

    override fun getSubscription(): EPrivateUserSubscription {
        return fetchAndTransform(Unit, null) {
            EPrivateUserSubscription(
                productId = it.conventionData.productId,
                lifeCycleAssessment = it.conventionData.lifeCycleAssessment.toLifeCycle()
            )
        }
    }
}
