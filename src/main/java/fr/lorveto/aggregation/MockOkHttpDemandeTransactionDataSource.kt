/*
 * ApimDataSource that answers every transaction request with the same fixed response, never
 * reading the parameter or calling the network.
 */
package fr.lorveto.aggregation

import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.DemandeTransactionRequest
import fr.lorveto.aggregationrepository.infrastructure.http.donneesetautorisations.JsonDemandeTransactionResponse
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator

data class MockOkHttpDemandeTransactionDataSource(
        private val apimMediaHeaderGenerator: MediaHeaderGenerator) :
        ApimDataSource<DemandeTransactionRequest, JsonDemandeTransactionResponse>(apimMediaHeaderGenerator) {

    override fun execute(param: DemandeTransactionRequest): JsonDemandeTransactionResponse {
        // Both fields are literal strings identical to their field names, so each call returns
        // equal values.
        return JsonDemandeTransactionResponse(
                transactionID = "transactionID",
                scaId = "scaId"
        )
    }

}
