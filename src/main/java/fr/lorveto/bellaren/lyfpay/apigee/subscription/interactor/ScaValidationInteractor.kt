/*
 * Asks the repository whether a consent has been validated, and asks again every five seconds
 * while the answer is Rejected. Each attempt needs the session id from the stored eligibility
 * response and an id from scaInMemory. If either is missing, or the repository fails, the
 * presenter gets a ConfirmationFailure. On success the returned validation code is stored before
 * ValidationSuccess is reported. stop() clears the active flag, which ends the loop at its next
 * attempt.
 */
package fr.lorveto.bellaren.lyfpay.apigee.subscription.interactor

import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.TextHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.ValueHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.eligibility.EligibilityResponseHolder
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.ValidateConsentRepository
import fr.lorveto.bellaren.lyfpay.apigee.subscription.repository.validation.ValidateConsentResult
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationResponsePresenter
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationResult
import fr.lorveto.bellaren.lyfpay.subscription.infrastructure.validation.ValidationUnexpectedError

class ScaValidationInteractor(
	private val presenter: ValidationResponsePresenter,
	private val scaInMemory: ValueHolder,
	private val repository: ValidateConsentRepository,
	private val inMemoryLyfPayApigeeUserEligibilityRepository: EligibilityResponseHolder,
	private val inMemoryLyfPayApigeeScaValidationCode: TextHolder,
	private val delayManager: DelayManager
) {

	/**
	 * Checked at the start of each attempt. Once it is false, no further request or presenter call
	 * happens, though a wait already begun still runs to its end.
	 */
	var active: Boolean = true

	fun pollValidation() {
		if (!active) return

		// Both ids are read again on every retry, so a value cleared in the meantime ends the loop
		// with a failure.
		val eligibilityId =
			inMemoryLyfPayApigeeUserEligibilityRepository.response?.clientProvisioningSessionId
		if (eligibilityId == null) {
			presenter.onResponse(ValidationResult.ConfirmationFailure(ValidationUnexpectedError))
			return
		}
		val scaID = scaInMemory.value

		if (scaID == null) {
			presenter.onResponse(ValidationResult.ConfirmationFailure(ValidationUnexpectedError))
			return
		}

		val result = repository.validateConsent(
			clientProvisioningSessionId = eligibilityId,
			lyfPayScaId = scaID
		)
		when (result) {
			is ValidateConsentResult.Success -> {
				// Stored first, so the code is already in the holder when the presenter sees
				// ValidationSuccess.
				inMemoryLyfPayApigeeScaValidationCode.value =
					result.scaValidationCode
				presenter.onResponse(ValidationResult.ValidationSuccess)
			}
			ValidateConsentResult.Failure -> {
				presenter.onResponse(ValidationResult.ConfirmationFailure(ValidationUnexpectedError))
			}
			ValidateConsentResult.Rejected -> {
				// Wait, then ask again until validated or stopped
				delayManager.delay(DELAY_BETWEEN_REQUEST_MILLIS)
				// Each retry is a nested call on the same thread. Every rejection adds a stack
				// frame and a 5000 ms sleep, and the caller stays blocked throughout.
				pollValidation()
			}
		}
	}

	companion object {
		const val DELAY_BETWEEN_REQUEST_MILLIS = 5000L
	}

	fun stop() {
		active = false
	}
}
