/*
 * Asks the backend to generate an SCA for a given id and reports only whether the call went
 * through, discarding the data source's Unit result.
 */
package fr.lorveto.app2app.aisp.preparation.repository.repositories

import fr.lorveto.shared.android.network.datasource.DataSource

class ScaGenerationRepository(
    private val scaGenerationDataSource: DataSource<String, Unit>
) {

    fun generateSca(
        scaId: String,
    ): ScaGenerationResult {
        return try {
            scaGenerationDataSource.execute(scaId)
            ScaGenerationResult.Success
        } catch (e: DataSource.NetworkException) {
            ScaGenerationResult.Failure
        }
    }
}
