/*
 * Drives the callback flow. It loads the product into an in-memory holder and finds the callback
 * entry whose name matches the stored product parameters. It then fetches a seven-day window of
 * timeslots for that entry and sends a confirmation request built from the entry, the
 * authenticated client and the chosen slot. Results go to the presenter rather than being
 * returned. The holder is shared state, so loadAvailableDates must store a product before
 * loadTimeslots or confirmCallback can find a callback, and loadTimeslots must store timeslots
 * before showTimeslotsForSelectedDate can show any.
 */
package fr.lorveto.hubproduct.callback.interactor

import fr.lorveto.aggregation.repository.AuthenticationRepository
import fr.lorveto.hubproduct.callback.domain.Callback
import fr.lorveto.hubproduct.callback.domain.CampaignRequest
import fr.lorveto.hubproduct.callback.domain.CallbackProductConfirmationRequest
import fr.lorveto.hubproduct.callback.domain.OptionalContentRequest
import fr.lorveto.hubproduct.callback.infrastructure.CallbackTimeslotsPresenter
import fr.lorveto.hubproduct.callback.repository.CallbackAppointmentsRepository
import fr.lorveto.hubproduct.callback.repository.CallbackHolder
import fr.lorveto.hubproduct.callback.repository.CallbackProductParametres
import fr.lorveto.hubproduct.callback.repository.CallbackProductRepository
import fr.lorveto.hubproduct.callback.repository.CallbackProductResult
import fr.lorveto.hubproduct.callback.repository.CallbackResult
import fr.lorveto.hubproduct.callback.repository.CallbackTimeslotsRepository
import fr.lorveto.hubproduct.callback.repository.JsonCallbackTimeslotsRequest
import fr.lorveto.hubproduct.callback.repository.CallbackTimeslotsResult
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.ZoneId
import org.threeten.bp.LocalDateTime

class CallbackInteractor(
        private val presenter: CallbackTimeslotsPresenter,
        private val repository: CallbackProductRepository,
        private val callbackTimeslotsRepository: CallbackTimeslotsRepository,
        private val callbackProductConfirmationRepository: CallbackAppointmentsRepository,
        private val clientRepository : AuthenticationRepository,
        private val productCallbackInMemoryRepository : CallbackHolder,
        private val productHubParamInMemoryRepository : CallbackProductParametres,
) {
    companion object {
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }

    private val dateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern(DATE_TIME_FORMAT)

    /**
     * Returns null when no product is stored, when it has no callback list, or when no entry's
     * name equals the parameters' name.
     */
    private fun findCurrentCallback(): Callback?{
        return productCallbackInMemoryRepository.product?.callback?.find { callback: Callback -> callback.name == productHubParamInMemoryRepository.name }
    }
    fun loadAvailableDates() {
        when (val result = repository.fetchProduct()) {
            is CallbackProductResult.Success -> {
                productCallbackInMemoryRepository.product = result.callbackProduct
            }
            is CallbackProductResult.Failure -> {
                presenter.showLoading()
            }
        }
    }

    private fun findPhoneNumberFromProductParams(): String? {
        // The first entry with a null or empty tag supplies the id; a non-null list must hold such
        // an entry, since first throws otherwise.
        return findCurrentCallback()?.parametres?.campaignId?.first { campaign -> campaign.tag.isNullOrEmpty() }?.id
    }

    // Tagged entries are the ones used for an immediate callback
    private  fun findTimeslotUuid(
            currentCallback: Callback?,
            isImmediate: Boolean
    ): String? {
        // Read as (!tag.isNullOrEmpty()) == isImmediate: with isImmediate true the first tagged
        // entry matches, and with false the first untagged one matches.
        return   currentCallback?.parametres?.campaign?.first{ campain -> !campain.tag.isNullOrEmpty() == isImmediate }?.id
    }

    fun loadTimeslots() {
        val phoneNumber = findPhoneNumberFromProductParams()
        // The window runs from the current Paris wall-clock time to the same time seven days
        // later, and both ends are sent as "yyyy-MM-dd HH:mm:ss" text.
        val startDateTime = LocalDateTime.now(ZoneId.of("Europe/Paris"))
        val startDateString = startDateTime.format(dateFormat)
        val endDateString = startDateTime.plusDays(7).format(dateFormat)

        if (phoneNumber != null){
            when (val result = callbackTimeslotsRepository.loadTimeslots(
                    JsonCallbackTimeslotsRequest(
                            phoneNumber,
                            startDateString,
                            endDateString
                    )
            )) {
                is CallbackTimeslotsResult.Success -> {
                    // Cached so showTimeslotsForSelectedDate can re-filter by date without another
                    // fetch.
                    productCallbackInMemoryRepository.timeslots = result.callbackTimeslots
                    presenter.showTimeslots(result.callbackTimeslots)
                }
                is CallbackTimeslotsResult.Failure -> presenter.showEmptyState()
            }
        }else{
            // With no phone number, which includes having no matching callback, no request is
            // made.
            presenter.showEmptyState()
        }

    }

    fun showTimeslotsForSelectedDate(dateTimeslotSelected: String?) {
        val callbackTimeslots = productCallbackInMemoryRepository.timeslots
        if (callbackTimeslots != null) {
            presenter.showTimeslotsForDate(callbackTimeslots, dateTimeslotSelected)
        }else{
            presenter.showEmptyState()
        }
    }
    private fun findCallbackLabel(currentCallback: Callback?, isImmediate: Boolean): String?{
        // Uses the same tag rule as findTimeslotUuid, applied to skills; listOfNotNull below turns
        // a missing result into an empty skills list.
        return currentCallback?.parametres?.skills?.first { skill ->
            !skill.tag.isNullOrEmpty() == isImmediate
        }?.id
    }
    fun confirmCallback(phoneNumber: String, timeslotUuid: String) {
        val currentCallback = findCurrentCallback()
        val client = clientRepository.authenticationSession

        // An empty timeslot UUID marks an immediate callback, which selects the tagged campaign
        // and skill; a missing campaign id and missing optional fields are sent as empty strings.
        val confirmationRequest =  CallbackProductConfirmationRequest(
                campaign = CampaignRequest(findTimeslotUuid(currentCallback, timeslotUuid.isEmpty()) ?: ""),
                optionalContent = OptionalContentRequest(currentCallback?.parametres?.optionalContent?.civilite ?: "", currentCallback?.parametres?.optionalContent?.idTelematique ?: ""),
                lastName = client.lastName,
                firstName = client.firstName,
                timeslotUUID = timeslotUuid,
                phoneNumber = phoneNumber,
                skills = listOfNotNull(findCallbackLabel(currentCallback, timeslotUuid.isEmpty()))
        )

        when(val result = callbackProductConfirmationRepository.fetchAppointments(confirmationRequest)){
            is CallbackResult.Success -> {
                // A successful response counts as a valid callback only if it holds at least one
                // appointment; a failed request always shows the failure dialog.
                val isCallbackValid = result.callbackProductConfirmation.appointments.firstOrNull() != null
                presenter.showConfirmation(timeslotUuid.isEmpty(), isCallbackValid)

            }
            is CallbackResult.Failure -> presenter.showConfirmation(false, false)
        }
    }

    fun checkPhoneNumber(phoneNumber: String) {
        validatePhoneNumber(phoneNumber)
    }

    private fun validatePhoneNumber(phoneNumber: String) {
        if (isValidPhoneNumber(phoneNumber)) {
            presenter.showError()
        } else {
            presenter.showInvalidPhone()
        }
    }

    // Ten digits starting with 06 or 07
    private fun isValidPhoneNumber(phoneNumber: String): Boolean {
        // Each character is checked against its position while valid holds, and length counts only
        // accepted characters, so once a character fails the rest are ignored. For example,
        // "0612345678" gives length 10 and true, "06123456789" reaches 11 and is rejected, and
        // "0512345678" fails at the second character.
        var valid = true
        var length = 0
        for (c in phoneNumber.toCharArray()) {
            valid = valid && when (length) {
                0 -> c == '0'
                1 -> c in listOf('6', '7')
                else -> c.isDigit()
            }
            if (valid) {
                length++
            }
        }
        return valid && length == 10
    }
}
