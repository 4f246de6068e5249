/*
 * Reads the session's profile segment, sends it as the Caller value through the inherited load,
 * and turns the returned updateTyp into a DematDeactivationType. An HTTP 400 wrapped in
 * SimpleNetworkException is reported as AlreadyDeactivatedException. Every other network failure
 * passes through unchanged.
 */
package fr.lorveto.demat.deactivation.infrastructure

import fr.lorveto.demat.deactivation.domain.DematDeactivateRequest
import fr.lorveto.demat.deactivation.domain.DematDeactivationType
import fr.lorveto.demat.deactivation.domain.JsonDematDesactivateResponse
import fr.lorveto.demat.deactivation.domain.SegmentCanalCode
import fr.lorveto.demat.deactivation.interactor.DeactivateRepository
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.OkHttpError
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.shared.network.exception.SimpleNetworkException
import fr.lorveto.shared.session.SessionStore
import java.net.HttpURLConnection

/**
 *  Repository to deactivate demat
 */
class DematDeactivationRepositoryImpl (
    dataSource: DataSource<DematDeactivateRequest, JsonDematDesactivateResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val sessionRepository: SessionStore
) : DataRepository<DematDeactivateRequest, JsonDematDesactivateResponse, DematDeactivationType>(dataSource, cacheManager, exceptionLogger),
    DeactivateRepository {

    override fun deactivate(): DematDeactivationType =
        try {
             // The segment is read on every call, so a profile change in the session applies to
             // the next request.
             val request = DematDeactivateRequest(sessionRepository.segment.toCanalCode())
            load(request)
        } catch (e: SimpleNetworkException) {

            // Only an OkHttpError cause with code 400 is translated; a cause with code 500, or a
            // cause that is not an OkHttpError, is rethrown as is.
            if (e.cause is OkHttpError && (e.cause as OkHttpError).httpErrorCode == HttpURLConnection.HTTP_BAD_REQUEST) {
                throw AlreadyDeactivatedException
            } else {
                throw e
            }
        }

    /**
     * Every request yields a null cache key.
     */
    override fun buildCacheKey(param: DematDeactivateRequest): String? = null


    override fun transformResponse(response: JsonDematDesactivateResponse):DematDeactivationType = response.updateTyp.toDeactivationType()

    /**
     * PRO maps to MCPPRO; every other ProfileType maps to MCPPRI.
     */
    fun ProfileType.toCanalCode(): String=
        when (this){
            ProfileType.PRO -> SegmentCanalCode.SEGMENT_PRO_CANAL_CODE.canalCode
            else -> SegmentCanalCode.SEGMENT_OTHER_CANAL_CODE.canalCode
        }

    /**
     * Codes must match exactly: "D" gives DEACTIVATE_ONLINE_STATEMENT_BY_DEFAULT, "O" gives
     * DEACTIVATE_ONLINE_STATEMENT_BY_CONTRACT, and an unknown code such as "X" throws
     * DeactivationNetworkException.
     */
    fun String.toDeactivationType(): DematDeactivationType =
         DematDeactivationType.values().firstOrNull { it.code == this }?: throw DeactivateRepository.DeactivationNetworkException("Error transform to DematDeactivationType")
}
