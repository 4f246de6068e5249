/*
 * Cancels an appointment by splitting its start date-time into separate date and time strings,
 * putting them with the appointment id and advisor uid into a CancelAppointment body, POSTing that
 * body as JSON to serviceUri and reading the JSON reply into CancelAppointmentResponse. A reply
 * with no body raises BnppEmptyResponseException, and any IOException during the call or the
 * parsing is rethrown as DataSource.NetworkException.
 */
package fr.lorveto.bellaren.network.repository.bnp.datasource.okhttp

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import fr.lorveto.core.entity.contact.AppointmentToCancel
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.CancelAppointment
import fr.lorveto.bellaren.network.model.bnp.contact.appointment.CancelAppointmentResponse
import fr.lorveto.shared.android.network.datasource.AbstractDataSource
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.datasource.setUri
import fr.lorveto.shared.android.network.response.BnppEmptyResponseException
import fr.lorveto.shared.network.helpers.AmountFormatter
import fr.lorveto.shared.network.helpers.DateHelper
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

internal class CancelAppointmentDataSource :
    AbstractDataSource<AppointmentToCancel, CancelAppointmentResponse>() {

    override fun execute(param: AppointmentToCancel): CancelAppointmentResponse {
        // The single converted value feeds both formatters below, so date and heure always
        // describe the same instant.
        val dateIso = DateHelper.toDate(param.startDateTime)

        val dateParse = AmountFormatter.dateFormatter().format(dateIso)
        val timeParse = AmountFormatter.timeFormatter().format(dateIso)

        val cancelAppointment = CancelAppointment().apply {
            idRdv = param.id
            uid = param.advisorUid
            date = dateParse
            heure = timeParse
        }

        val httpRequest = Request.Builder().setUri(serviceUri)
            .post(objectMapper.writeValueAsString(cancelAppointment).toRequestBody(JSON_MEDIA_TYPE))
            .build()
        // The body is read without a status check or global-error handling, so only a missing body
        // or an I/O failure becomes an exception here.
        try {
            val jsonResponse =
                FirebasePerfOkHttpClient.execute(client.newCall(httpRequest)).body
                    ?: throw BnppEmptyResponseException(serviceName)
            return objectMapper.readValue(
                jsonResponse.byteStream(),
                CancelAppointmentResponse::class.java
            )
        } catch (e: IOException) {
            throw DataSource.NetworkException(e)
        }
    }

}
