/*
 * Turns the init prévoyance JSON response into a PrevoyanceState by building on DataRepository.
 * DataRepository receives the data source, cache manager and error reporter. The overrides below
 * fill the base class hooks for the cache key and for mapping the response through InfoMapper.
 */
package fr.lorveto.oneprev.oneprevsolution.initprevoyance.data

import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceState
import fr.lorveto.oneprev.oneprevsolution.initprevoyance.domain.PrevoyanceUserInformation
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.NetworkException

class InitPrevoyanceRepository(
    dataSource: DataSource<Unit, JsonInitPrevoyanceResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val transformer: InfoMapper,
) : DataRepository<Unit, JsonInitPrevoyanceResponse, PrevoyanceState>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Delegates to the inherited load. A NetworkException is caught and returned as the Loading
     * state, so callers get a state instead of that exception.
     */
    fun fetchPrevoyance(): PrevoyanceState{
        return try {
            load(Unit)
        } catch (e: NetworkException) {
            PrevoyanceState.Loading
        }
    }

    /**
     * The parameter is always Unit, so there is nothing to key on, and null is returned for every
     * request.
     */
    override fun buildCacheKey(param: Unit): String? = null

    override fun transformResponse(response: JsonInitPrevoyanceResponse): PrevoyanceState {
        // Each JSON section goes through its own InfoMapper method. The certificate is taken as
        // its raw base64 string, or null when the response has none.
        val prevoyanceUserInformation: PrevoyanceUserInformation =
            PrevoyanceUserInformation(
                userPersonalInformation = transformer.toPersonalInformation(response.userPersonalInformation),
                userProfessionalInformation = transformer.toProfessionalInformation(response.userProfessionalInformation),
                userParticularity = transformer.toParticularity(response.userParticularity),
                params = transformer.toParams(response.params),
                codeRetour = transformer.toCodeRetour(response.codeRetour),
                userEligibilityList = transformer.toEligibility(response.listUserEligibility),
                certificat = response.certificate?.base64,
                processusInformations = transformer.toProcessusInformations(response.processusInformations)
            )

        return PrevoyanceState.Success(prevoyanceUserInformation)
    }

}
