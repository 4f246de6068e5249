/*
 * Saves the checked or unchecked state of an account's past operations by posting them as JSON,
 * and returns the parsed SaveCheckingResponse. execute maps each operation into a three-key map
 * and serializes the whole body with objectMapper. It then checks the reply, copies the body for
 * globalErrorManager and parses it; on SuccessWithRetry it repeats the call once. isNewFormat only
 * changes how the checking state is encoded.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.operations.OperationsCheckRequestBody
import fr.lorveto.bellaren.network.model.bnp.rop.SaveCheckingResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.entity.operation.OperationCheckingConfiguration
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.threeten.bp.format.DateTimeFormatter
import java.io.IOException
import java.net.SocketTimeoutException

/**
 * isNewFormat defaults to true, which sends each state as a bare string.
 */
class SaveCheckingDataSource(
    private val isNewFormat: Boolean = true
) : AbstractDataSource<OperationCheckingConfiguration, SaveCheckingResponse>() {

    /**
     * Two-digit day, two-digit month and four-digit year with no separators, the form sent under
     * the date key.
     */
    private val dateFormat = DateTimeFormatter.ofPattern("ddMMyyyy")

    override fun execute(param: OperationCheckingConfiguration): SaveCheckingResponse {
        val operations = OperationsCheckRequestBody()
        operations.ibanCrypte = param.accountId
        // Each past operation becomes one map; an empty list gives an empty operations list, and
        // the request is still sent.
        operations.operations = param.listPastOperation.map {
            // isChecked is encoded as the string 1 or 0, never as a boolean.
            val checkingState = if (it.isChecked) "1" else "0"
            mapOf(
                "idOperation" to it.id,
                "date" to dateFormat.format(it.date),
                // The old format expects the state wrapped in a list.
                "pointage" to if (isNewFormat) checkingState else listOf(checkingState)
            )
        }

        // The body is serialized once into a string, so the retry resends exactly the same JSON.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(operations).toRequestBody(AbstractDataSource.JSON_MEDIA_TYPE))
            .build()

        var response: SaveCheckingResponse? = null

        try {
            var networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(networkResponse)

            // Read the response body before parsing.
            val bodyAsString = networkResponse.peekBody(Long.MAX_VALUE).string()

            response = objectMapper.readValue(
                networkResponse.body?.byteStream() ?: throw BnppEmptyResponseException(
                    serviceName
                ), SaveCheckingResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)

            // Manage global or SCA errors.
            val headerError = globalErrorManager.parseErrorType(bodyAsString)
            // Unknown means no global or SCA error was found, so the first parsed response is
            // returned.
            if (headerError !is ErrorType.Unknown) {
                // Get the right action to do.
                val action = globalErrorManager.handleError(headerError)
                when (action) {
                    // The retry uses a new Call on the same Request, as an OkHttp Call executes
                    // only once; its reply is parsed but not classified again.
                    GlobalErrorAction.SuccessWithRetry -> {
                        // Call the same API again.
                        networkResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(networkResponse)
                        response = objectMapper.readValue(
                            networkResponse.body?.byteStream()
                                ?: throw BnppEmptyResponseException(serviceName),
                            SaveCheckingResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> { // Do nothing.
                    }
                }
            }
        } catch (e: SocketTimeoutException) {
            // Listed before IOException because SocketTimeoutException is one of its subclasses.
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }

        return response!!
    }
}
