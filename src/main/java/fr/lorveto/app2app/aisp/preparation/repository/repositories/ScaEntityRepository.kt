/*
 * Fetches an SCA record by its id through a data source and maps the JSON response into domain
 * entities. The outcome is wrapped in a ScaResult so callers branch on Success or Failure instead
 * of catching network errors.
 */
package fr.lorveto.app2app.aisp.preparation.repository.repositories

import fr.lorveto.app2app.aisp.preparation.domain.App2AppScaDetails
import fr.lorveto.app2app.aisp.preparation.domain.App2AppScaEntity
import fr.lorveto.app2app.aisp.preparation.domain.App2AppTransactionDetails
import fr.lorveto.app2app.aisp.preparation.repository.JsonApp2AppScaResponse
import fr.lorveto.shared.android.network.datasource.DataSource

class ScaEntityRepository(
    private val scaDataSource: DataSource<String, JsonApp2AppScaResponse>
) {

    /**
     * Only DataSource.NetworkException becomes Failure; any other exception from execute or from
     * the mapping propagates to the caller.
     */
    fun getScaEntity(scaId: String): ScaResult {
        return try {
            val response = scaDataSource.execute(scaId)
            ScaResult.Success(response.toDomain())
        } catch (e: DataSource.NetworkException) {
            ScaResult.Failure
        }
    }

    /**
     * Copies fields one to one, building the nested transaction and SCA detail blocks as their own
     * domain objects; no value is checked or defaulted here.
     */
    private fun JsonApp2AppScaResponse.toDomain(): App2AppScaEntity {
        return App2AppScaEntity(
            errorCode = errorCode,
            errorMessage = errorMessage,
            transactionType = transactionType,
            createDate = createDate,
            userType = userType,
            transactionDetails = App2AppTransactionDetails(
                operationDate = transactionDetails.operationDate,
                clientId = transactionDetails.clientId,
                clientName = transactionDetails.clientName
            ),
            scaDetails = App2AppScaDetails(
                scaType = scaDetails.scaType,
                scaContext = scaDetails.scaContext,
                scaStatus = scaDetails.scaStatus
            )
        )
    }
}
