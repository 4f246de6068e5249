/*
 * Runs a two-step phone validation. askStrongAuthent sends the number and code to updatePhone and
 * keeps the returned token in the shared InMemoryStringRepository. validatePhoneNumber sends that
 * token with the code and number to updateProfile and then clears the phone session repository. If
 * no token is stored yet, it requests one first.
 */
package fr.lorveto.core.interactors.profile

import fr.lorveto.core.repository.profile.ProfilePhoneRepository
import fr.lorveto.core.repository.profile.ProfileUpdateRepository
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository

class ProfilePhoneValidationInteractor(
	private val askStrongAuthentForPhoneNumberRepository: ProfilePhoneRepository,
	private val validateKeypassPhoneRepository: ProfileUpdateRepository,
	private val phoneStatusRepository: PhoneNumberSessionRepository,
	private val inMemoryRepository: InMemoryStringRepository) {


	@Throws(BnpNetworkException::class)
	fun askStrongAuthent(code: String, phoneNumber: String): String? {
		inMemoryRepository.value = askStrongAuthentForPhoneNumberRepository.updatePhone(phoneNumber, code)
		return inMemoryRepository.value
	}

	@Throws(BnpNetworkException::class)
	fun validatePhoneNumber(code: String, phoneNumber: String) {
		// A stored token is reused even when code or phoneNumber differ from the request that
		// produced it.
		val token = inMemoryRepository.value ?: askStrongAuthent(code, phoneNumber)
		validateWithKeypass(token, code, phoneNumber)
	}

	@Throws(BnpNetworkException::class)
	private fun validateWithKeypass(passcode: String?, code: String, phoneNumber: String) {
		// With a null token nothing is sent and the session is not cleared, and no error is
		// raised.
		passcode?.let {
			validateKeypassPhoneRepository.updateProfile(passcode, code, phoneNumber)
			phoneStatusRepository.clear()
		}
	}

	fun stopValidation() {
		validateKeypassPhoneRepository.stop()
	}

}
