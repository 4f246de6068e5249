package fr.lorveto.bellaren.network.repository.bnp.datasource

import fr.lorveto.core.entity.status.KeyPassStatusResponse
import fr.lorveto.core.repository.status.StatusRepository
import fr.lorveto.bellaren.network.model.bnp.status.JsonKeyPassStatusResponse
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException

class KeyPassStatusRepository(
    dataSource: DataSource<Unit, JsonKeyPassStatusResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonKeyPassStatusResponse>(dataSource, cacheManager, exceptionLogger),
    StatusRepository {

    override fun getIsEnabled(): Boolean {
        // No catch here, so a failed fetch or the missing-data exception from transformToEntity
        // reaches the caller.
        return fetchAndTransform(Unit, null, ::transformToEntity)
    }

    override fun getStatusMessage(): String? {
        return try {
            // Gives seaId, or null when the response has no data block.
            fetchAndTransform(Unit, null) { it.data?.seaId }
        } catch (e: BnpNetworkException) {
            null
        }
    }

    override fun getStatus(): KeyPassStatusResponse? {
        return try {
            // A response without data gives a null status; otherwise it pairs the enrolment flag
            // with seaId.
            fetchAndTransform(Unit, null) { jsonResponse ->
                jsonResponse.data?.let { data ->
                    KeyPassStatusResponse(data.isEnrole, jsonResponse.data?.seaId)
                }
            }
        } catch (e: BnpNetworkException) {
            null
        }
    }

    /**
     * Shared by getIsEnabled; a missing data block or isEnrole value throws SimpleNetworkException
     * rather than defaulting to false.
     */
    private fun transformToEntity(response: JsonKeyPassStatusResponse): Boolean {
        return response.data?.isEnrole ?: throw SimpleNetworkException("no status data")
    }
}
