/*
 * Turns the global solicitations response into domain entities and wraps the outcome in
 * GlobalSolicitationResult. fetchGlobalSolicitations hands a request to the inherited load and
 * turns BnpNetworkException into Failure. transformResponse maps a parsed response, and the to*
 * helpers translate its raw strings to enums, with null or unrecognised values falling to UNKNOWN
 * or NONE. refreshVersion removes the cache entry under the same fixed key that buildCacheKey
 * returns.
 */
package fr.lorveto.kyc.ipe.repository

import fr.lorveto.kyc.ipe.domain.GlobalSolicitationEntity
import fr.lorveto.kyc.ipe.domain.PrioritySolicitation
import fr.lorveto.kyc.ipe.domain.SolicitationDataEntity
import fr.lorveto.kyc.ipe.domain.SolicitationDocEntity
import fr.lorveto.kyc.ipe.domain.SolicitationStatus
import fr.lorveto.kyc.ipe.domain.SolicitationStep
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.versioning.ServiceEndpoint
import fr.lorveto.shared.network.exception.BnpNetworkException

class GlobalSolicitationsRepository(dataSource: DataSource<JsonGetGlobalSolicitationsRequest, JsonGetGlobalSolicitationsResponse>,
                                    cacheManager: CacheManager,
                                    logger: ErrorReporter,
                                    private val responseMessageCodeTransformer: ResponseMessageCodeTransformer)
    : ResponseRepository<JsonGetGlobalSolicitationsRequest, JsonGetGlobalSolicitationsResponse, GlobalSolicitationResult>(dataSource, cacheManager, logger) {

    /**
     * Only BnpNetworkException becomes Failure; any other exception propagates to the caller.
     */
    fun fetchGlobalSolicitations(param: String): GlobalSolicitationResult {
        return try {
            load(JsonGetGlobalSolicitationsRequest(param))
        } catch (e: BnpNetworkException) {
            GlobalSolicitationResult.Failure
        }
    }

    /**
     * Matching is exact and case-sensitive: "solicitationDoc" gives DOC, while null or
     * "SolicitationDoc" gives NONE.
     */
    fun toPriority(prioritySolicitationString: String?): PrioritySolicitation = when (prioritySolicitationString) {
        "solicitationDoc" -> PrioritySolicitation.DOC
        "solicitationData" -> PrioritySolicitation.DATA
        else -> PrioritySolicitation.NONE
    }

    /**
     * transformResponse calls this only after data and its prioritySolicitation are known to be
     * non-null.
     */
    fun toGlobalSolicitationEntity(jsonGlobalSolicitations: JsonGetGlobalSolicitationsResponse) = GlobalSolicitationEntity(
            toPriority(jsonGlobalSolicitations.data.prioritySolicitation),
            toSolicitationDataEntity(jsonGlobalSolicitations.data.solicitationData),
            toSolicitationDocEntity(jsonGlobalSolicitations.data.solicitationDoc))


    /**
     * codeStatus, eligible and nextUpdateDate pass through unchanged; the coercition, message code
     * and status are converted to enums.
     */
    fun toSolicitationDataEntity(jsonSolicitationData: JsonSolicitationData): SolicitationDataEntity {
        return SolicitationDataEntity(
                codeStatus = jsonSolicitationData.codeStatus,
                coercition = when (jsonSolicitationData.coercition) {
                    // A missing coercition maps to UNKNOWN, the same step toCoercition gives for
                    // an unrecognised status.
                    null -> SolicitationStep.UNKNOWN
                    else -> toCoercition(jsonSolicitationData.coercition)
                },
                eligible = jsonSolicitationData.eligible,
                nextUpdateDate = jsonSolicitationData.nextUpdateDate,
                responseMessageCode = responseMessageCodeTransformer.toResponseMessageCode(jsonSolicitationData.responseMessageCode),
                solicitationStatus = toSolicitationStatus(jsonSolicitationData.solicitationStatus))
    }

    /**
     * Same mapping as toSolicitationDataEntity, but it carries remediatedDate and has no code
     * status, eligibility or next update date.
     */
    fun toSolicitationDocEntity(jsonSolicitationDoc: JsonSolicitationDoc): SolicitationDocEntity {
        return SolicitationDocEntity(
                coercition = when (jsonSolicitationDoc.coercition) {
                    null -> SolicitationStep.UNKNOWN
                    else -> toCoercition(jsonSolicitationDoc.coercition)
                },
                remediatedDate = jsonSolicitationDoc.remediatedDate,
                responseMessageCode = responseMessageCodeTransformer.toResponseMessageCode(jsonSolicitationDoc.responseMessageCode),
                solicitationStatus = toSolicitationStatus(jsonSolicitationDoc.solicitationStatus))
    }

    /**
     * No data, or data without a prioritySolicitation, gives Failure. A non-null but unrecognised
     * priority such as "other" still succeeds, with priority NONE.
     */
    override fun transformResponse(response: JsonGetGlobalSolicitationsResponse): GlobalSolicitationResult {
        return if (response.data != null) {
            if (response.data.prioritySolicitation != null) {
                GlobalSolicitationResult.Success(toGlobalSolicitationEntity(response))
            } else {
                GlobalSolicitationResult.Failure
            }
        } else {
            GlobalSolicitationResult.Failure
        }
    }

    /**
     * The key ignores param, so every request maps to the same key; refreshVersion removes this
     * same key.
     */
    override fun buildCacheKey(param: JsonGetGlobalSolicitationsRequest): String? {
        return ServiceEndpoint.API_KYC_GSK.key
    }

    /**
     * ETAPE_1 to ETAPE_4 map to STEP1 to STEP4; any other status, e.g. "ETAPE_5", gives UNKNOWN.
     */
    fun toCoercition(coercition: JsonCoercition): SolicitationStep =
        when (coercition.status) {
            "ETAPE_1" -> SolicitationStep.STEP1
            "ETAPE_2" -> SolicitationStep.STEP2
            "ETAPE_3" -> SolicitationStep.STEP3
            "ETAPE_4" -> SolicitationStep.STEP4
            else -> SolicitationStep.UNKNOWN
        }

    /**
     * Only an exact "OK" or "KO" is recognised; null, "ok" or anything else gives UNKNOWN.
     */
    fun toSolicitationStatus(status: String?): SolicitationStatus =
        when (status) {
            "OK" -> SolicitationStatus.OK
            "KO" -> SolicitationStatus.KO
            else -> SolicitationStatus.UNKNOWN
        }

    /**
     * Deletes the entry under the key that buildCacheKey returns.
     */
    fun refreshVersion() {
        cacheManager.remove(ServiceEndpoint.API_KYC_GSK.key)
    }
}
