/*
 * Passes an activation code straight to the activation repository and returns its
 * PhoneActivationInfo; nothing here catches the declared exceptions, so they reach the caller
 * unchanged.
 */
package fr.lorveto.core.interactors.phonenumber

import fr.lorveto.shared.entity.phonenumber.PhoneActivationInfo
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationException
import fr.lorveto.shared.repository.phonenumber.PhoneNumberActivationRepository

class PhoneActivationInteractor(private val phoneActivationRepository: PhoneNumberActivationRepository) {

	@Throws(PhoneNumberActivationException::class, BnpNetworkException::class)
	fun activate(codeActivation: String): PhoneActivationInfo = phoneActivationRepository.activate(codeActivation)

}
