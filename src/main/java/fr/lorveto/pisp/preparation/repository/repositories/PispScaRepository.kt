package fr.lorveto.pisp.preparation.repository.repositories

import fr.lorveto.pisp.preparation.domain.PispScaDetails
import fr.lorveto.pisp.preparation.repository.JsonPispScaResponse
import fr.lorveto.pisp.preparation.repository.datasources.PispScaRequest
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException

/**
 * Facade repository for PISP SCA.
 *
 * @property scaDataSource Datasource for PISP SCA.
 */
class PispScaRepository(private val scaDataSource: DataSource<PispScaRequest, JsonPispScaResponse>) {

    /**
     * Invoke the PISP SCA repository and get [ScaResult].
     *
     * @param scaId SCA ID.
     * @return SCA with good format or failure.
     */
    fun fetchSca(scaId: String): ScaResult {
        // Only NetworkException is turned into Failure; any other exception thrown by the data
        // source or by mapping propagates to the caller.
        return try {
            val response = scaDataSource.execute(PispScaRequest(scaId))
            ScaResult.Success(mapToSca(response))
        } catch (e: NetworkException) {
            ScaResult.Failure
        }
    }

    /**
     * Flattens the nested scaDetails and transactionDetails objects into one domain value; a
     * missing nested object in the response fails here, not in the data source.
     */
    private fun mapToSca(json: JsonPispScaResponse) = PispScaDetails(
        scaType = json.scaDetails.scaType,
        scaContext = json.scaDetails.scaContext,
        frequency = json.transactionDetails.frequency,
        startDate = json.transactionDetails.startDate,
        endDate = json.transactionDetails.endDate,
        transactionType = json.transactionType
    )
}
