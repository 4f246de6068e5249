/*
 * Sends a client rating as query parameters of a GET request and parses the reply into a
 * NotationAppearanceResponse. The rating fields are packed into a map, serialized to JSON and sent
 * in the data parameter. The begin and end parameters give a two-minute window read from the
 * injected clock. After parsing, the raw body is checked by globalErrorManager, and a
 * SuccessWithRetry action repeats the same request once and uses that second result. A socket
 * timeout becomes NetworkTimeoutException, and any other IOException becomes NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.bellaren.network.model.bnp.notation.NotationAppearanceResponse
import fr.lorveto.bellaren.network.model.bnp.notation.NotationSaveParams
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import org.threeten.bp.Clock
import org.threeten.bp.format.DateTimeFormatter
import java.io.IOException
import java.net.SocketTimeoutException

class NotationSaveRepository(private val clock: Clock) :
    AbstractDataSource<NotationSaveParams, NotationAppearanceResponse>() {
    /**
     * These are query parameter names and JSON keys; TAG_PARAM is the fixed value sent in the tag
     * parameter.
     */
    companion object {
        const val IS_MOBILE: String = "IS_MOBILE"
        const val FLAG: String = "flag"
        const val BEGIN: String = "begin"
        const val END: String = "end"
        const val DATA: String = "data"
        const val UNIQUEID: String = "uniqueId"
        const val TAG: String = "tag"
        const val ENV: String = "env"
        const val TAG_PARAM: String = "nextoutils_questionnaire_json_generique"
        const val ID_UNIQUE: String = "ID_UNIQUE"
        const val URL_FORM: String = "URL_FORM"
        const val NOM_CLIENT: String = "NOM_CLIENT"
        const val PRENOM_CLIENT: String = "PRENOM_CLIENT"
        const val Q1: String = "Q1"
        const val Q2: String = "Q2"
    }

    override fun execute(param: NotationSaveParams): NotationAppearanceResponse {
        // URL_FORM carries param.tag, while the tag query parameter below always carries
        // TAG_PARAM.
        val notationData = mapOf(ID_UNIQUE to param.uniqueId,
                URL_FORM to param.tag, NOM_CLIENT to param.lastName, PRENOM_CLIENT to param.firstName,
                Q1 to param.note, Q2 to param.comment)

        // With the clock at 10:15:00, begin is 10:13:00 and end is 10:15:00, both in ISO local
        // date-time form. The clock is read twice, so end can be slightly later if the clock moves
        // between the two reads.
        val uri = serviceUri.buildUpon().appendQueryParameter(IS_MOBILE, "1").appendQueryParameter(FLAG, "1")
                .appendQueryParameter(BEGIN, org.threeten.bp.LocalDateTime.now(clock).minusMinutes(2).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
                .appendQueryParameter(END, org.threeten.bp.LocalDateTime.now(clock).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME))
                .appendQueryParameter(DATA, objectMapper.writeValueAsString(notationData))
                .appendQueryParameter(UNIQUEID, param.uniqueId)
                .appendQueryParameter(TAG, TAG_PARAM)
                .appendQueryParameter(ENV, param.env).build()

        val requestBuilder = Request.Builder()
        val request = requestBuilder.setUri(uri).build()
        try {
            val response = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(response)
            // peekBody copies the body without consuming it, so byteStream can still read it
            // below. Long.MAX_VALUE removes the size limit, which buffers the whole body.
            val rawBody = response.peekBody(Long.MAX_VALUE).string()
            val body = response.body ?: throw BnppEmptyResponseException(serviceName)
            var result = objectMapper.readValue(body.byteStream(), NotationAppearanceResponse::class.java)
                    ?: throw BnppEmptyResponseException(serviceName)

            // Error detection runs on the raw text of the first response. An Unknown type skips
            // all global error handling.
            val errorType = globalErrorManager.parseErrorType(rawBody)
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The retry reuses the same Request once; its body is parsed but not
                        // checked again for global errors.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        result = objectMapper.readValue(retryBody.byteStream(), NotationAppearanceResponse::class.java)
                                ?: throw BnppEmptyResponseException(serviceName)
                    }
                    else -> {
                        //TODO not handled
                    }
                }
            }

            return result
        } catch (e: SocketTimeoutException) {
            throw DataSource.NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }
}
