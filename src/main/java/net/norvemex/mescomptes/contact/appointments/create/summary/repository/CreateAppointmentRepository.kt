/*
 * Builds an appointment-creation request from the subject and choice data and sends it through the
 * shared ResponseRepository. createAppointment assembles the JSON request and applyRecallType sets
 * its recall flags. The base class's load then performs the call, and transformResponse maps the
 * response to Empty. A NetworkException on this path becomes a Failure naming the data source's
 * endpoint.
 */
package net.norvemex.mescomptes.contact.appointments.create.summary.repository

import fr.lorveto.shared.android.formatter.DateFormatter
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.ResponseRepository
import fr.lorveto.shared.network.exception.NetworkException
import net.norvemex.mescomptes.contact.appointments.create.choice.domain.AppointmentChoiceData
import net.norvemex.mescomptes.contact.appointments.create.choice.repository.MissingAppointmentDataException
import net.norvemex.mescomptes.contact.appointments.create.subject.domain.AppointmentSubjectData
import net.norvemex.mescomptes.contact.common.AppointmentException

class CreateAppointmentRepository(
        dataSource: DataSource<JsonCreateAppointmentRequest, CreateAppointmentResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter,
        val dateFormatter: DateFormatter)
    : ResponseRepository<JsonCreateAppointmentRequest, CreateAppointmentResponse, AppointmentCreateResult>
        (dataSource, cacheManager, exceptionLogger) {

    companion object {}

    override fun buildCacheKey(param: JsonCreateAppointmentRequest): String? = null

    /**
     * The response body is never read: every response passed here becomes Empty.
     */
    override fun transformResponse(response: CreateAppointmentResponse): AppointmentCreateResult.Empty {
        return AppointmentCreateResult.Empty
    }

    /**
     * Agency code, appointment type code, duration, advisor uid, date and hour each throw
     * MissingAppointmentDataException when null, before any network call. Only NetworkException is
     * converted to Failure here.
     */
    fun createAppointment(
            subjectData: AppointmentSubjectData, choiceData: AppointmentChoiceData,
            email: String, phoneCode: String, phoneNumber: String, recallType: Int
    ): AppointmentCreateResult {

        return try {
            // Date and start hour both come from selectedDateTime. The date uses its toLocalDate() value and
            // the hour the value itself, so both fail together when the selection is absent.
            val jsonAppointment = JsonCreateAppointmentRequest(
                    codeHeadOffice = choiceData.selectedAgency?.code ?: throw MissingAppointmentDataException,
                    appointmentType = choiceData.selectedAppointmentType?.typeCode ?: throw MissingAppointmentDataException,
                    date = choiceData.selectedDateTime?.toLocalDate()?.let { dateFormatter.formatSmallDate(it) }
                            ?: throw MissingAppointmentDataException,
                    duration = choiceData.selectedAppointmentType?.durationCode ?: throw MissingAppointmentDataException,
                    comment = subjectData.comment,
                    reasonCode = subjectData.reason.code,
                    email = email,
                    phoneNumber = phoneNumber,
                    advisorUid = choiceData.selectedAdvisor?.uid ?: throw MissingAppointmentDataException,
                    startHour = choiceData.selectedDateTime?.let { dateFormatter.formatShortHourWithSeconds(it) }
                            ?: throw MissingAppointmentDataException,
                    countryPrefix = phoneCode)
            // The request is built with shouldRecall, recallSMS and recallEmail at their false
            // defaults, and only this copy carries the chosen recall flags.
            load(applyRecallType(jsonAppointment, recallType))
        } catch (exception: NetworkException) {
            // The endpointName of the data source given to the base class becomes the serviceName
            // of the wrapped exception.
            AppointmentCreateResult.Failure(AppointmentException(cause = exception, serviceName = dataSource.endpointName))
        }
    }

    // 1 requests a recall by e-mail, 2 a recall by SMS
    fun applyRecallType(jsonAppointment: JsonCreateAppointmentRequest, recallType: Int)
            : JsonCreateAppointmentRequest =
            when (recallType) {
                // For example, recallType 1 on a freshly built request gives recallEmail and
                // shouldRecall true with recallSMS still false. A value of 2 sets recallSMS and
                // shouldRecall instead. Zero or any other value returns the request as given.
                1 -> jsonAppointment.copy(
                        recallEmail = true, shouldRecall = true)
                2 -> jsonAppointment.copy(
                        recallSMS = true, shouldRecall = true)
                else -> jsonAppointment
            }
}
