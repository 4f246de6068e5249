package fr.lorveto.app2app.aisp.preparation.interactor.delegate

import fr.lorveto.app2app.aisp.preparation.repository.repositories.ScaStatusRepository

/**
 * Delegate responsible for checking whether the phone number status is 02 or not.
 */
class PhoneNumberPrefixChecker(
    private val phoneNumberRepository: ScaStatusRepository
) {

    /**
     * True only for the exact status string "02"; a null status or any other value gives false.
     */
    fun hasPrefix02(): Boolean {
        val scaStatus = phoneNumberRepository.getScaStatus()
        return scaStatus == "02"
    }
}
