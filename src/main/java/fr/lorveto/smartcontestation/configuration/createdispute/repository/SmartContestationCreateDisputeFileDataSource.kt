/*
 * Adapts a data source typed to return only Success into one typed to return the general dispute
 * response. It forwards the request unchanged, builds a fresh Success from the wrapped result and
 * turns IOException into the same network error type that the API source throws.
 */
package fr.lorveto.smartcontestation.configuration.createdispute.repository

import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException

import java.io.IOException

class SmartContestationCreateDisputeFileDataSource(private val fileDataSource: DataSource<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse.Success>) : AbstractDataSource<SmartContestationCreateDisputeRequest, JsonSmartContestationCreateDisputeResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(param: SmartContestationCreateDisputeRequest): JsonSmartContestationCreateDisputeResponse {
        return try {
            // Any exception other than IOException from the wrapped source passes through
            // unchanged.
            val successResponse: JsonSmartContestationCreateDisputeResponse.Success = fileDataSource.execute(param)
            // The twelve values are passed positionally, so their order must follow the Success
            // constructor's parameter order, or values of matching types could land in the wrong
            // fields.
            JsonSmartContestationCreateDisputeResponse.Success(
                    successResponse.factsSummary,
                    successResponse.identifiantInterne,
                    successResponse.disputedAmount,
                    successResponse.recognizedAmount,
                    successResponse.reason,
                    successResponse.numberOfOperations,
                    successResponse.disputeFolderReference,
                    successResponse.currentStatus,
                    successResponse.maskedPan,
                    successResponse.cardType,
                    successResponse.dateOpposition,
                    successResponse.disputeFolderCreationDate
            )
        } catch (e: IOException) {
            // IOException is wrapped as NetworkException so callers see the same error type as
            // from the API source.
            e.printStackTrace()
            throw DataSource.NetworkException(e)
        }
    }
}
