/*
 * Sends a list of contracts as JSON to the service URI and returns nothing. Each CdematContract is
 * mapped to a JsonContractItem, with relationshipType reduced to its type string. The items are
 * wrapped in the contractList envelope and posted through executeChecked.
 */
package fr.lorveto.demat.cdemat.repository

import fr.lorveto.demat.cdemat.domain.CdematContract
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class ConsentInitPostService(apimMediaHeaderGenerator : MediaHeaderGenerator)
    : ApimDataSource<List<CdematContract>, Unit>(apimMediaHeaderGenerator) {

    override fun execute(param: List<CdematContract>) = postConsentInit(param)

    private fun List<CdematContract>.toRequestBody(): RequestBody {
        val list = map {
            it.run {
                JsonContractItem(branchCode, holderName, relationshipType.type, format, relationshipId, holderId)
            }
        }
        // The response envelope is reused so the request body has the same contractList shape the
        // GET reply uses.
        val json = objectMapper.writeValueAsString(JsonStatementsAndDocumentsReceptionConsentInitResponse(list))

        return json.toRequestBody(JSON_MEDIA_TYPE)
    }

    private fun postConsentInit(param: List<CdematContract>) {
        executeChecked(createRequestBuilder().setUri(serviceUri).post(param.toRequestBody()).build())
    }
}
