/*
 * Books an appointment by copying the caller's AppointmentsCreateConfiguration into a
 * BnpAppointmentsCreateBody and POSTing it as JSON to serviceUri. Each configuration field is
 * assigned to one body field, and two further fields get fixed values. The response is parsed into
 * AppointmentsCreateResponse. Its raw text is classified by globalErrorManager, which may ask for
 * one replay of the same POST. Timeouts and other I/O failures are turned into the DataSource
 * network exceptions.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.contact.AppointmentsCreateConfiguration
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.create.AppointmentsCreateResponse
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.create.BnpAppointmentsCreateBody
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkException
import fr.lorveto.shared.android.network.datasource.DataSource.NetworkTimeoutException
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.globalerror.ErrorType
import fr.lorveto.shared.android.network.globalerror.GlobalErrorAction
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.net.SocketTimeoutException

class CreateAppointmentsDataSource : AbstractDataSource<AppointmentsCreateConfiguration, AppointmentsCreateResponse>() {
    @Throws(BnppEmptyResponseException::class)
    override fun execute(
        configuration: AppointmentsCreateConfiguration
    ): AppointmentsCreateResponse {
        // The assignments map one configuration property to each body property, with no checks or
        // conversions; whatever the configuration holds, null included, is what objectMapper
        // writes.
        val bnpAppointmentsCreateBody = BnpAppointmentsCreateBody().apply {
            codeSiege = configuration.onlineAgencyBranchCode
            typeRendezVous = configuration.type
            duree = configuration.duration
            date = configuration.date
            commentaire = configuration.comment
            codeMotif = configuration.reason
            email = configuration.email
            telephone = configuration.phone
            uid = configuration.advisorUid
            heureDebut = configuration.time
            indicateurRappel = configuration.recallNo
            indicateurTel = configuration.recallSms
            indicateurEmail = configuration.recallMail
            // These two fields ignore the configuration and are set to the same values on every
            // request.
            agenceClient = true
            origine = "66"
        }

        // The body is serialized once, so a retry resends exactly the same JSON.
        val request = Request.Builder()
            .setUri(serviceUri)
            .post(objectMapper.writeValueAsString(bnpAppointmentsCreateBody).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        try {
            val firstCallResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
            checkResponse(firstCallResponse)
            // A full in-memory copy of the body is taken before parsing consumes the stream, so
            // globalErrorManager can still inspect the text.
            val isExpectedError = firstCallResponse.peekBody(Long.MAX_VALUE).string()
            val body = firstCallResponse.body ?: throw BnppEmptyResponseException(serviceName)
            // A JSON null body throws the same empty-response exception as a missing body.
            var value: AppointmentsCreateResponse = objectMapper.readValue(
                body.byteStream(),
                AppointmentsCreateResponse::class.java
            ) ?: throw BnppEmptyResponseException(serviceName)
            val errorType = globalErrorManager.parseErrorType(isExpectedError)
            // Only a non-Unknown classification reaches handleError, and only SuccessWithRetry
            // changes the outcome.
            if (errorType !is ErrorType.Unknown) {
                when (globalErrorManager.handleError(errorType)) {
                    // Replay the request once when the global error handling asks for it
                    GlobalErrorAction.SuccessWithRetry -> {
                        // The replay resends the identical JSON on a new Call, so the server may
                        // receive the same creation request twice; its response is parsed but not
                        // classified again.
                        val retryResponse = FirebasePerfOkHttpClient.execute(client.newCall(request))
                        checkResponse(retryResponse)
                        val retryBody = retryResponse.body ?: throw BnppEmptyResponseException(serviceName)
                        value = objectMapper.readValue(
                            retryBody.byteStream(),
                            AppointmentsCreateResponse::class.java
                        ) ?: throw BnppEmptyResponseException(serviceName)
                    }

                    else -> {}
                }
            }
            return value
        } catch (e: SocketTimeoutException) {
            throw NetworkTimeoutException(e)
        } catch (e: IOException) {
            throw NetworkException(e)
        }
    }
}
