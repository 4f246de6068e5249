/*
 * Looks up GMT labels through CachedRepository, passing a fixed cache key and turning each
 * response into a LabelResult for the requested field id.
 */
package fr.lorveto.transfer.shared.additionaldata

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class GmtDataLabelRepository(
    dataSource: DataSource<Unit, JsonGmtDataLabelResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : CachedRepository<Unit, JsonGmtDataLabelResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    /**
     * Returns the domain representation of a GMT label, falling back to [field] if missing,
     * or [LabelResult.NotFound] when the service fails.
     */
    fun findLabel(field: String): LabelResult =
        try {
            fetchAndTransform(
                Unit,
                GMT_LABEL_CACHE_KEY
            ) { response: JsonGmtDataLabelResponse ->
                val match = response.data.firstOrNull { it.id == field }
                // A Found result is built even with no match: for a field "X" absent from data, it
                // yields Found(label = "X", information = "").
                LabelResult.Found(
                    label = match?.libelle ?: field,
                    information = match?.information ?: ""
                )
            }
        } catch (e: BnpNetworkException) {
            // Network failures yield NotFound with the field itself as the label, so callers still
            // have text to show.
            LabelResult.NotFound(label = field)
        }

    companion object {
        private const val GMT_LABEL_CACHE_KEY = "GMT_LABEL_CACHE_KEY"
    }
}
