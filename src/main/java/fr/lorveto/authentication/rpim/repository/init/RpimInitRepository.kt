/*
 * Requests an RPIM init grid and maps the result to a sealed response. requestGrid builds the
 * request with auth type "grid" and hands it to the inherited fetchAndTransform, with
 * transformToEntity as the mapper. A BnpNetworkException is turned into Failure instead of being
 * thrown.
 */
package fr.lorveto.authentication.rpim.repository.init

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.CachedRepository
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridType
import fr.lorveto.shared.network.exception.BnpNetworkException

class RpimInitRepository(
    dataSource: AbstractDataSource<RpimInitRequest, RpimInitDataSourceResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter,
    private val parser: SoundListParser
) : CachedRepository<RpimInitRequest, RpimInitDataSourceResponse>(
    dataSource,
    cacheManager,
    exceptionLogger
) {

    fun requestGrid(
        gridType: PasswordGridType,
        isAccessibilityEnabled: Boolean,
        shouldNotify: Boolean
    ): RpimInitRepositoryResponse {
        return try {
            fetchAndTransform(
                RpimInitRequest(
                    gridType.gridName,
                    isAccessibilityEnabled,
                    "grid",
                    shouldNotify
                ),
                null,
                transformToEntityLambda = this::transformToEntity
            )
        } catch (e: BnpNetworkException) {
            // Only this exception type is caught; any other exception reaches the caller.
            RpimInitRepositoryResponse.Failure(e)
        }
    }

    /**
     * A grid in the response yields RpimSuccess carrying the grid's id. Without a grid, the result
     * is Af90Success with only the execution id and the login URL.
     */
    private fun transformToEntity(response: RpimInitDataSourceResponse): RpimInitRepositoryResponse.Success {
        response.jsonResponse.grid?.let { grid ->
            val base64AccessibilitySounds = response.jsonResponse.base64AccessibilitySounds

            // Sounds are parsed only when the field is present. For example, "[a," then a line
            // break, then "b]" gives [a, b]. A missing field stays null rather than becoming an
            // empty list.
            val accessibilitySounds: List<String>? =
                base64AccessibilitySounds?.let { parser.parseSounds(base64AccessibilitySounds) }

            return RpimInitRepositoryResponse.RpimSuccess(
                executionId = response.jsonResponse.execution,
                loginUrl = response.loginUrl,
                base64AccessibilitySounds = accessibilitySounds,
                gridId = grid.id,
            )
        }

        return RpimInitRepositoryResponse.Af90Success(
            response.jsonResponse.execution,
            response.loginUrl
        )
    }

}
