/*
 * Sends the user's rating and optional comment for a tagged feature, using identity data read from
 * the session. storeNotation builds NotationSaveParams and sends them through the inherited load.
 * validateResponse rejects any non-zero status. No cache key is given, and the result is
 * discarded.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.interactors.notation.NotationSaveRepository
import fr.lorveto.bellaren.network.model.bnp.notation.NotationAppearanceResponse
import fr.lorveto.bellaren.network.model.bnp.notation.NotationSaveParams
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.session.SessionStore

class NotationRepositoryImpl(
    dataSource: DataSource<NotationSaveParams, NotationAppearanceResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    val sessionRepository: SessionStore
) : DataRepository<NotationSaveParams, NotationAppearanceResponse, Unit>(
    dataSource, cacheManager, exceptionLogger
), NotationSaveRepository {

    override fun storeNotation(
        rating: Int,
        comment: String?,
        tag: String
    ) {
        val user = sessionRepository.profile
        // Without a physical IKPI the request is not sent, and a SimpleNetworkException is raised
        // instead.
        val iKpi = user.iKpiPhysical ?: throw SimpleNetworkException("User should have an IKPI")
        load(
            NotationSaveParams(
                uniqueId = iKpi,
                lastName = user.authentName,
                firstName = user.customName ?: "unknown",
                tag = tag,
                note = rating.toString(),
                comment = comment ?: "",
                env = userTypeCode(sessionRepository.segment)
            )
        )
    }

    override fun validateResponse(response: NotationAppearanceResponse, param: NotationSaveParams) {
        // The status check runs before the parent validation, so a non-zero status fails even if
        // the parent would accept the response.
        if (response.status != 0) throw SimpleNetworkException("Status not OK in notation response")
        super.validateResponse(response, param)
    }

    /**
     * Returning a null key means submissions are never given a cache key.
     */
    override fun buildCacheKey(param: NotationSaveParams): Nothing? = null

    override fun transformResponse(response: NotationAppearanceResponse) {}

    /**
     * The when expression is exhaustive, so adding a ProfileType value will not compile until it
     * is mapped here. BPF and BPF_E_PRIVATE share the code "bpf".
     */
    fun userTypeCode(profileType: ProfileType): String {
        return when (profileType) {
            ProfileType.PART -> "mb"
            ProfileType.PRO -> "pro"
            ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> "bpf"
        }
    }
}
