/*
 * Wraps the RAC data source in the shared DataRepository, turning each parsed response into a
 * RacResult.Success holding domain items, and exposes fetchRac, which maps network failures to
 * RacResult.Failure.
 */
package fr.lorveto.personalloan.rac.repository

import fr.lorveto.personalloan.rac.domain.PersonalLoanRac
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

public class RacRepository(
    dataSource: DataSource<Unit, JsonPersonalLoanRacResponse>,
    cacheManager: CacheManager,
    logger: ErrorReporter
) : DataRepository<Unit, JsonPersonalLoanRacResponse, RacResult>(dataSource, cacheManager, logger) {
    override fun buildCacheKey(param: Unit): String? = null

    override fun transformResponse(response: JsonPersonalLoanRacResponse): RacResult.Success = RacResult.Success(
        personalLoanRac = response.toDomainList())

    fun fetchRac(): RacResult {
        return try {
            load(Unit)
        } catch (e: BnpNetworkException) {
            RacResult.Failure
        }
    }

    /**
     * Copies page, duration and stepNumber of each response entry in order; an empty response
     * gives an empty list.
     */
    fun JsonPersonalLoanRacResponse.toDomainList() : List<PersonalLoanRac> = map {
        PersonalLoanRac(
            page = it.page,
            duration = it.duration,
            stepNumber = it.stepNumber
        )
    }
}
