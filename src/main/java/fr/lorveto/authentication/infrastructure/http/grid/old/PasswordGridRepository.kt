/*
 * Turns a GrilleResponse into a PasswordGrid. fetchGrid hands off to the inherited load, and
 * transformResponse is the override that builds the entity. The grid image is Base64-decoded from
 * the main grid field or, when that is absent, from the accessibility grid. buildCacheKey returns
 * null for every configuration.
 */
package fr.lorveto.authentication.infrastructure.http.grid.old

import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGrid
import fr.lorveto.shared.entity.authentication.passwordgrid.PasswordGridConfiguration
import fr.lorveto.shared.network.exception.NetworkException
import fr.lorveto.shared.network.exception.SimpleNetworkException
import net.iharder.Base64
import java.io.IOException

open class PasswordGridRepository(
    dataSource: DataSource<PasswordGridConfiguration, GrilleResponse>,
    cacheManager: CacheManager,
    exceptionLogger: ErrorReporter
) : ResponseRepository<PasswordGridConfiguration, GrilleResponse, PasswordGrid>(
    dataSource,
    cacheManager,
    exceptionLogger
), PasswordGridApi {

    /**
     * Keeps the ten position fields in pos1 to pos10 order, so list index i holds pos(i+1).
     */
    fun Position.toList() = listOf(pos1, pos2, pos3, pos4, pos5, pos6, pos7, pos8, pos9, pos10)

    @Throws(NetworkException::class)
    override fun transformResponse(response: GrilleResponse): PasswordGrid {
        // A response without a data block fails at once with a network exception instead of
        // producing a grid.
        val grilleResponseData = response.data ?: throw SimpleNetworkException("No grid data")
        return try {
            // Falls back to the accessibility grid when the main grid is missing
            val fond = grilleResponseData.grille?.let { Base64.decode(it) }
                ?: grilleResponseData.grilleAccessibilite?.grille?.let { Base64.decode(it) }
                ?: throw SimpleNetworkException("Grid not found in responseError")
            // Positions come only from the accessibility block. When that block or its position is
            // missing, position is null even if the main grid was decoded.
            val position = grilleResponseData.grilleAccessibilite?.position?.toList()
            PasswordGrid(
                grilleResponseData.idGrille,
                grilleResponseData.template,
                fond,
                position
            )
        } catch (exception: IOException) {
            // Base64 decoding failures surface as IOException and are rewrapped, so callers only
            // ever see NetworkException.
            throw SimpleNetworkException("Unable to decode the base64 grid", exception)
        }
    }

    override fun buildCacheKey(param: PasswordGridConfiguration): String? {
        return null
    }

    @Throws(NetworkException::class)
    override fun fetchGrid(passwordGridConfiguration: PasswordGridConfiguration): PasswordGrid {
        return load(passwordGridConfiguration)
    }

}
