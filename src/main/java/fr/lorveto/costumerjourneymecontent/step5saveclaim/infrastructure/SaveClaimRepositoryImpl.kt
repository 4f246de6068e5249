/*
 * Turns a claim and its claimant into a JSON save request and sends it through the DataRepository
 * base class. The request's channel comes from the session's customer segment, and its status
 * comes from the complaint destination chosen during navigation. Both are read at the moment save
 * runs, not when the repository is built. The response carries no data, and no cache key is
 * produced.
 */
package fr.lorveto.costumerjourneymecontent.step5saveclaim.infrastructure

import fr.lorveto.costumerjourneymecontent.infrastructure.ComplainDestination
import fr.lorveto.costumerjourneymecontent.infrastructure.InMemoryCjMecontentNavigationChoicesRepository
import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.ClaimInformation
import fr.lorveto.costumerjourneymecontent.step5saveclaim.domain.Claimant
import fr.lorveto.costumerjourneymecontent.step5saveclaim.interactor.SaveClaimRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.session.SessionStore

class SaveClaimRepositoryImpl(
    private val navigationChoicesRepository: InMemoryCjMecontentNavigationChoicesRepository,
    private val sessionRepository: SessionStore,
    dataSource: DataSource<JsonSaveClaimRequest, Unit>,
    cacheManager: CacheManager, exceptionLogger: ErrorReporter
) : DataRepository<JsonSaveClaimRequest, Unit, Unit>(dataSource, cacheManager, exceptionLogger),
    SaveClaimRepository {

    /**
     * Only the single causeId is sent, wrapped in a one-element list, and the customer market is
     * sent as the enum name of the stored choice. The request goes out through the inherited load,
     * and the interface declares BnpNetworkException for this call.
     */
    override fun save(claimInformation: ClaimInformation, claimant: Claimant) {
        val request = JsonSaveClaimRequest(
            agencyCode = claimInformation.agencyCode,
            causes = listOf(claimInformation.causeId),
            channel = channelCode,
            customer = JsonCustomerCommand(
                civility = claimant.respectTitle,
                firstName = claimant.firstName,
                ifc = claimInformation.ifc,
                ikpi = claimant.ikpi,
                lastName = claimant.lastName
            ),
            description = claimInformation.description,
            customerMarket = navigationChoicesRepository.customerMarket.name,
            subTheme = claimInformation.subThemeId,
            theme = claimInformation.themeId,
            status = branchCode
        )

        load(request)
    }

    /**
     * Sessions whose segment is part map to channel 066; every other segment maps to 087.
     */
    private val channelCode: String
        get() = if (sessionRepository.segment.isPart()) ClaimChannel.PARTICULAR.channelValue
        else ClaimChannel.PROFESSIONAL.channelValue

    /**
     * Exhaustive over both destinations: AGENCY gives status 001 and PRC gives 003, so adding a
     * destination value stops this from compiling until it is mapped.
     */
    private val branchCode: String
        get() = when (navigationChoicesRepository.complainDestination) {
            ComplainDestination.AGENCY -> ProcessingBranch.AGENCY.value
            ComplainDestination.PRC -> ProcessingBranch.PRC.value
        }

    /**
     * Returning null means no cache key exists for any save request.
     */
    override fun buildCacheKey(param: JsonSaveClaimRequest): String? = null

    /**
     * The endpoint's response is Unit, so the transformed result is Unit too.
     */
    override fun transformResponse(response: Unit) = Unit

    private enum class ClaimChannel(val channelValue: String) {
        PARTICULAR("066"),
        PROFESSIONAL("087")
    }

    private enum class ProcessingBranch(val value: String) {
        AGENCY("001"),
        PRC("003")
    }
}
