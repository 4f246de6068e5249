/*
 * Manages a user's phone number in three ways: it reads its state from the session repository,
 * sends creation, update and new-code requests to the flow repository, and checks typed numbers
 * locally. phoneNumberDetails calls loadInfo on every read, so each method reads it once into a
 * local and takes the status and code from that one copy. The save methods clear the session
 * repository, either after dispatching or before starting a flow. isValidPhoneNumber builds on
 * isWellFormed and adds a length rule.
 */
package fr.lorveto.core.interactors.phonenumber

import fr.lorveto.shared.entity.phonenumber.PhoneCode
import fr.lorveto.shared.entity.phonenumber.PhoneNumberCreditCard
import fr.lorveto.shared.entity.phonenumber.PhoneNumberInfo
import fr.lorveto.shared.entity.phonenumber.PhoneNumberMode
import fr.lorveto.shared.entity.phonenumber.PhoneNumberUpdate
import fr.lorveto.shared.entity.phonenumber.PhoneNumberWithEmail
import fr.lorveto.shared.entity.phonenumber.PhoneStatus
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberFlow
import fr.lorveto.shared.repository.phonenumber.PhoneNumberRepository
import fr.lorveto.shared.repository.phonenumber.PhoneNumberSessionRepository
import fr.lorveto.shared.repository.phonenumber.PhoneNumberState

class PhoneNumberInteractor(
	private val phoneNumberStatusRepository: PhoneNumberSessionRepository,
	private val phoneCodeRepository: PhoneNumberRepository,
	private val savePhoneNumberRepository: PhoneNumberFlow) {

	/**
	 * Each read calls getPhoneNumbers again; nothing is cached here.
	 */
	val phoneCodes: List<PhoneCode>
		get() = phoneCodeRepository.getPhoneNumbers()

	/**
	 * Every access runs loadInfo, so reading status and then details costs two loads.
	 */
	val phoneNumberDetails: PhoneNumberInfo
		@Throws(BnpNetworkException::class)
		get() = phoneNumberStatusRepository.loadInfo()

	val status: PhoneStatus
		@Throws(BnpNetworkException::class)
		get() = phoneNumberDetails.status

	@Throws(BnpNetworkException::class)
	fun requestNewCode() {
		val informations = phoneNumberDetails
		// Sends the stored phone code with a null number, so no new number is submitted.
		savePhoneNumberRepository.dispatch(PhoneNumberUpdate(informations.phoneCode, null, PhoneNumberMode.NEW_CODE))
	}

	@Throws(BnpNetworkException::class)
	fun canBeUpdated(): Boolean {
		val info = phoneNumberDetails
		// True only once today is after the expiration date, so it is false up to and on that
		// date.
		return info.today.isAfter(info.codeExpirationDate)
	}

	@Throws(BnpNetworkException::class, PhoneNumberAlreadyUpdatedException::class, PhoneNumberNotActiveException::class)
	fun requestUpdate() {
		val informations = phoneNumberDetails
		when (informations.status) {
			// Statuses with no active number are refused, and UPDATED is refused too; every other
			// status dispatches an UPDATE using the stored code.
			PhoneStatus.TO_UPDATE, PhoneStatus.NOT_ACTIVE, PhoneStatus.NOT_CONFIRMED -> throw PhoneNumberNotActiveException()
			PhoneStatus.UPDATED -> throw PhoneNumberAlreadyUpdatedException()
			else -> savePhoneNumberRepository.dispatch(PhoneNumberUpdate(informations.phoneCode, null, PhoneNumberMode.UPDATE))
		}
	}

	@Throws(BnpNetworkException::class)
	fun savePhoneNumber(phoneCode: String, phoneNumber: String?) {
		val status = status
		// Only TO_UPDATE leads to CREATION; NOT_ACTIVE, UPDATED and all other statuses send
		// UPDATE.
		val mode = if (status == PhoneStatus.TO_UPDATE) PhoneNumberMode.CREATION else PhoneNumberMode.UPDATE
		savePhoneNumberRepository.dispatch(PhoneNumberUpdate(phoneCode, phoneNumber, mode))
		// Runs only if dispatch returns normally, so a failed dispatch leaves the session
		// repository uncleared.
		phoneNumberStatusRepository.clear()
	}

	fun saveCreditCard(PhoneNumberCreditCard: PhoneNumberCreditCard): PhoneNumberState {
		// Cleared before starting, so the clear happens even if startWithRequest throws.
		phoneNumberStatusRepository.clear()
		return savePhoneNumberRepository.startWithRequest(PhoneNumberCreditCard)
	}

	@Throws(BnpNetworkException::class)
	fun saveWithEmail(phoneNumberWithEmailParameter: PhoneNumberWithEmail): PhoneNumberState {
		phoneNumberStatusRepository.clear()
		return savePhoneNumberRepository.startWithParams(phoneNumberWithEmailParameter)
	}

	fun isFrenchCode(phoneCode: String): Boolean {
		// Exact string match: "33" is French, but "+33" or "033" are not.
		return FRENCH_PREFIX == phoneCode
	}

	fun isValidPhoneNumber(phoneCode: String, phoneNumber: String): Boolean {
		// Example: "33" with "0612345678" passes (well formed, 10 chars), "061234" fails on
		// length; a non-French "1234" passes, "123" fails.
		return isWellFormed(phoneCode, phoneNumber) && if (isFrenchCode(phoneCode)) phoneNumber.length == 10 else phoneNumber.length >= 4
	}

	fun isWellFormed(phoneCode: String, phoneNumber: String): Boolean {
		return if (isFrenchCode(phoneCode)) {
			// French mobile: '0', then '6' or '7', then digits, at most 10 characters
			var matches = true
			// Index 0 must be '0', index 1 must be '6' or '7', later chars must be digits, and any
			// 11th char fails. An empty number passes because the loop never runs.
			phoneNumber.forEachIndexed { index, char ->
				val isMobilePrefix = when (index) {
					0 -> char == '0'
					1 -> listOf('6', '7').contains(char)
					else -> char.isDigit()
				}
				matches = matches && isMobilePrefix && index < 10
			}
			matches
		} else {
			// Non-French numbers are refused only for a leading '0' or more than 15 chars; letters
			// and the empty string pass.
			val first = phoneNumber.firstOrNull()
			(first == null || first != '0') && phoneNumber.length <= 15
		}
	}


	companion object {
		private const val FRENCH_PREFIX = "33"
	}

	/**
	 * These extend Throwable, not Exception, so catch (e: Exception) does not catch them.
	 */
	class PhoneNumberAlreadyUpdatedException : Throwable()
	class PhoneNumberNotActiveException : Throwable()

}
