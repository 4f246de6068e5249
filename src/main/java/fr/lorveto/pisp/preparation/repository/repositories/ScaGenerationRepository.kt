package fr.lorveto.pisp.preparation.repository.repositories

import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

/**
 * Facade repository for PISP SCA generation.
 *
 * @property scaGenerationDataSource Datasource for PISP SCA.
 */
class ScaGenerationRepository(private val scaGenerationDataSource: DataSource<String, Unit>) {

    /**
     * Invoke the PISP SCA generation repository and get [ScaGenerationResult].
     *
     * @param scaId SCA ID.
     * @return Success or failure.
     */
    fun generateSca(scaId: String): ScaGenerationResult {
        // The data source returns Unit, so success means only that execute completed without a
        // NetworkException.
        return try {
            scaGenerationDataSource.execute(scaId)
            ScaGenerationResult.Success
        } catch (e: NetworkException) {
            // Other exception types are not caught and reach the caller.
            ScaGenerationResult.Failure
        }
    }
}
