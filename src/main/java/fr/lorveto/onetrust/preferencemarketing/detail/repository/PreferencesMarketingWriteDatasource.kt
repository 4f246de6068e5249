/*
 * Sends one PUT that sets a single status on one or more OneTrust purposes of a collection point.
 * execute builds the URI, serialises a JsonPreferencesMarketingWriteRequest with Jackson and sends
 * it through the inherited client. The raw body is then classified by the global error manager,
 * which may trigger one identical retry before the response is mapped.
 */
package fr.lorveto.onetrust.preferencemarketing.detail.repository

import android.net.Uri
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.apim.ApimDataSource
import fr.lorveto.shared.android.network.datasource.apim.MediaHeaderGenerator
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import java.io.IOException
import java.net.SocketTimeoutException
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Datasource qui enregistre l'opt-in / opt-out d'une finalité OneTrust.
 */
class PreferencesMarketingWriteDatasource
    constructor(private val apimMediaHeaderGenerator: MediaHeaderGenerator) :
    ApimDataSource<PreferencesMarketingWriteRequest, JsonPreferencesMarketingWriteResponse>(
        apimMediaHeaderGenerator = apimMediaHeaderGenerator
    ) {
    override fun execute(param: PreferencesMarketingWriteRequest): JsonPreferencesMarketingWriteResponse {
        // Any {collectionPointName} text in the service URI is replaced by plain substitution
        // before parsing. For example, abc turns .../{collectionPointName}/x into .../abc/x, and
        // then scopeCode and brandCode are appended as query parameters.
        val uri =
            Uri
                .parse(serviceUri.toString().replace("{collectionPointName}", param.collectionPointName))
                .buildUpon()
                .appendQueryParameter("scopeCode", param.scopeCode)
                .appendQueryParameter("brandCode", param.brandCode)
                .build()
        // Every listed purpose gets the same purposeStatus, and an empty purposesName list sends
        // an empty consentUpdate array.
        val consentUpdate =
            param.purposesName.map { purpose ->
                JsonPreferencesMarketingWriteRequest.ConsentUpdate(
                    purposeStatus = param.purposeStatus,
                    purposeName = purpose
                )
            }
        // Only interactionMedia varies, taken from the header generator's app code; the other
        // payload fields are fixed literals.
        val json =
            objectMapper.writeValueAsString(
                JsonPreferencesMarketingWriteRequest(
                    consentUpdate = consentUpdate,
                    customPayload =
                        JsonPreferencesMarketingWriteRequest.CustomPayload(
                            interactionAuthor = "lbAuthor",
                            interactionCanal = "007",
                            interactionMedia = apimMediaHeaderGenerator.getAppCode(),
                            originCommercialResume = "lbOriginCom",
                            partnerCode = "cdPartenaire"
                        )
                )
            )
        val request =
            createRequestBuilder()
                .put(json.toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
                .setUri(uri)
                .build()
        return try {
            client.newCall(request).execute().let {
                checkResponse(it)
                // The body is peeked before being consumed, so the raw text is available for
                // error classification while the stream is left for Jackson.
                val response = it.peekBody(Long.MAX_VALUE).string()
                val errorType = globalErrorManager.parseErrorType(response)
                // A retry happens only when the error type is known and the manager answers
                // SuccessWithRetry. The retried response is checked but not classified again, so
                // there is at most one retry.
                if (errorType !is ErrorType.Unknown &&
                    globalErrorManager.handleError(errorType) == GlobalErrorAction.SuccessWithRetry) {
                    client.newCall(request).execute().let { retried -> checkResponse(retried); mapJsonFromResponse(retried) }
                } else mapJsonFromResponse(it)
            }
        } catch (exception: SocketTimeoutException) {
            // This catch must stay before the IOException one, because SocketTimeoutException is a
            // subclass of IOException and would otherwise be reported as a generic network
            // failure.
            throw DataSource.NetworkTimeoutException(exception)
        } catch (exception: IOException) {
            throw DataSource.NetworkException(exception)
        }
    }

    companion object
}
