/*
 * Requests an OTP for the given send parameters through the inherited load call and turns the
 * response's return code into a SendOtpResult.
 */
package fr.lorveto.bellaren.network.repository

import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository
import fr.lorveto.core.interactors.demat.waitingcontracts.OtpKeyPassRepository.SendOtpParams
import fr.lorveto.core.interactors.demat.waitingcontracts.SendOtpResult
import fr.lorveto.bellaren.network.model.bnp.waitingcontracts.CreateOtpResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository

class CreateOtpRepository(
    dataSource: DataSource<SendOtpParams, CreateOtpResponse>,
    cacheManager: CacheManager, exceptionLogger: ErrorReporter)
    : ResponseRepository<SendOtpParams, CreateOtpResponse, SendOtpResult>(dataSource, cacheManager, exceptionLogger),
        OtpKeyPassRepository {

    /**
     * A codeRetour of 0 yields Success carrying providerAuthentId. Any other value, for example
     * -4, yields Failure carrying that code, so no exception is raised here.
     */
    override fun transformResponse(response: CreateOtpResponse): SendOtpResult =
            if (response.data.codeRetour == 0)
                SendOtpResult.Success(response.data.providerAuthentId)
            else
                SendOtpResult.Failure(response.data.codeRetour)

    override fun createOtpKeyPass(params: SendOtpParams): SendOtpResult = load(params)
    /**
     * No cache key is derived from the parameters, unlike the string-keyed check box repository.
     */
    override fun buildCacheKey(param: SendOtpParams): String? = null

    companion object
}
