/*
 * Answers whether a tag should be shown to the signed-in user. It builds NotationAppearanceParams
 * from the session profile and loads them through the inherited DataRepository flow.
 * validateResponse rejects any reply with a non-zero status before the base checks run.
 * transformResponse returns the reply's display flag as the Boolean result.
 */
package fr.lorveto.bellaren.network.repository.bnp

import fr.lorveto.core.interactors.notation.NotationTagRepository
import fr.lorveto.bellaren.network.model.bnp.notation.NotationAppearanceParams
import fr.lorveto.bellaren.network.model.bnp.notation.NotationAppearanceResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.session.SessionStore

class NotationAppearanceRepository(
        dataSource: DataSource<NotationAppearanceParams, NotationAppearanceResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        private val sessionRepository: SessionStore
) : DataRepository<NotationAppearanceParams, NotationAppearanceResponse, Boolean>(
        dataSource,
        cacheManager,
        exceptionLogger
    ), NotationTagRepository {

    override fun validateResponse(response: NotationAppearanceResponse, param: NotationAppearanceParams) {
        // Status 0 is the only accepted value. Any other, such as 1, throws SimpleNetworkException
        // and the base validation is not reached.
        if (response.status != 0) {
            throw SimpleNetworkException("Status not OK in notation response")
        }

        super.validateResponse(response, param)
    }

    /**
     * BPF and BPF_E_PRIVATE share "bpf". With no else branch, a new ProfileType value must be
     * mapped here before the code compiles.
     */
    private fun ProfileType.toProfileCode(): String = when (this) {
        ProfileType.PART -> "mb"
        ProfileType.PRO -> "pro"
        ProfileType.BPF, ProfileType.BPF_E_PRIVATE -> "bpf"
    }

    override fun hasTag(tag: String): Boolean {
        val profile = sessionRepository.profile
        // A profile without iKpiPhysical fails here, before any request is built or sent.
        val iKpi = profile.iKpiPhysical?: throw SimpleNetworkException("User should have an IKPI")
        val profiletag = profile.segment.toProfileCode()
        val params = NotationAppearanceParams(iKpi, tag, profiletag)

        return load(params)
    }

    /**
     * Cache is disabled for this repository
     */
    override fun buildCacheKey(param: NotationAppearanceParams): Nothing? = null

    override fun transformResponse(response: NotationAppearanceResponse): Boolean = response.display
}
