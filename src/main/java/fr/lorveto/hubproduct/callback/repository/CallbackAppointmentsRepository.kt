/*
 * Fetches callback appointments for a request and turns the JSON reply into a CallbackResult.
 * fetchAppointments calls the inherited load with the request, and maps a BnpNetworkException to
 * CallbackResult.Failure. transformResponse builds the Success value. It converts each
 * ListAppointmentsResponse into a domain Appointments, including its nested optional content.
 */
package fr.lorveto.hubproduct.callback.repository

import fr.lorveto.hubproduct.callback.domain.Appointments
import fr.lorveto.hubproduct.callback.domain.CallbackProductConfirmation
import fr.lorveto.hubproduct.callback.domain.CallbackProductConfirmationRequest
import fr.lorveto.hubproduct.callback.domain.OptionalContentConfirmation
import fr.lorveto.shared.android.network.cache.CacheManager
import fr.lorveto.shared.android.network.datasource.DataSource
import fr.lorveto.shared.android.network.exception.ErrorReporter
import fr.lorveto.shared.android.network.repository.DataRepository
import fr.lorveto.shared.network.exception.BnpNetworkException

class CallbackAppointmentsRepository(
        dataSource: DataSource<CallbackProductConfirmationRequest, JsonCallbackProductConfirmationResponse>,
        cacheManager: CacheManager,
        exceptionLogger: ErrorReporter)
    : DataRepository<CallbackProductConfirmationRequest, JsonCallbackProductConfirmationResponse, CallbackResult>(dataSource, cacheManager, exceptionLogger) {

    /**
     * Copies every field across unchanged, except optionalContent, which is converted through
     * toOptionalContent.
     */
    private fun ListAppointmentsResponse.toAppointment() = Appointments(
            idContact = idContact,
            firstname = firstname,
            lastname = lastname,
            phone1 = phone1,
            inputPhone1 = inputPhone1,
            phone2 = phone2,
            phone3 = phone3,
            status = status,
            attemptsList = attemptsList,
            weight = weight,
            creationDate = creationDate,
            realWaitingTime = realWaitingTime,
            optionalContent = optionalContent.toOptionalContent(),
            campUuid = campUuid
    )

    /**
     * Gives one Appointments per listAppointments entry, in the same order, so an empty list
     * yields a confirmation with no appointments.
     */
    private fun JsonCallbackProductConfirmationResponse.toAppointments() = listAppointments.map { it.toAppointment() }

    private fun OptionalContentResponse.toOptionalContent() = OptionalContentConfirmation(
            civilite = civilite,
            idTelematique = idTelematique
    )

    /**
     * Always returns Success, so a Failure can only come from the exception handling in
     * fetchAppointments.
     */
    override fun transformResponse(response: JsonCallbackProductConfirmationResponse): CallbackResult {
        return CallbackResult.Success(CallbackProductConfirmation(appointments = response.toAppointments()))
    }

    fun fetchAppointments(callbackProductConfirmationRequest: CallbackProductConfirmationRequest): CallbackResult {
        return try {
            load(param = callbackProductConfirmationRequest)
        } catch (e: BnpNetworkException) {
            CallbackResult.Failure
        }
    }

    /**
     * Returns no cache key for any request, unlike CallbackProductRepository, which uses a fixed
     * endpoint key.
     */
    override fun buildCacheKey(param: CallbackProductConfirmationRequest): String? = null


}
