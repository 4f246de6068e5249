/*
 * Keeps the captured deposits in the session account while a scan is verified. Each mutator reads
 * the account, changes its deposits list, and then stores a copy of the account through setStatus.
 * Photo upload and amount parsing go straight to the file repository. setLastCheckAmount and
 * removeLastCheck act on the newest entry, so addCheck must have run first.
 */
package fr.lorveto.core.interactors.checkscan.scan.verification

import fr.lorveto.core.checkscan.repository.ValidationException
import fr.lorveto.core.checkscan.repository.DepositFileRepository
import fr.lorveto.shared.entity.checkscan.DepositCaptured
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.session.SessionStore

class CheckScanVerificationInteractor(
    private val checkScanPhotoVerificationRepository: DepositFileRepository,
    private val sessionRepository: SessionStore
) {
    @Throws(SessionStore.SessionException::class)
    fun clearChecks() {
        val account = sessionRepository.account
        sessionRepository.setStatus(account.copy(deposits = ArrayList()))
    }

    @Throws(SessionStore.SessionException::class)
    fun removeLastCheck() {
        val account = sessionRepository.account
        val checks = account.deposits
        // Throws IndexOutOfBoundsException on an empty list. Removes by position, so the last
        // entry is removed even when an earlier entry is equal to it.
        checks.removeAt(checks.lastIndex)
        sessionRepository.setStatus(account.copy(deposits = checks))
    }

    @Throws(SessionStore.SessionException::class)
    fun getCheckCount(): Int = sessionRepository.account.deposits.size

    @Throws(SessionStore.SessionException::class)
    fun addCheck(checkRecognition: DepositCaptured) {
        val account = sessionRepository.account
        val checks = account.deposits
        // Appends to the list taken from the account before the copy is stored, so the new deposit
        // sits last, which is where setLastCheckAmount and removeLastCheck look.
        checks.add(checkRecognition)
        sessionRepository.setStatus(account.copy(deposits = checks))
    }

    @Throws(SessionStore.SessionException::class)
    fun setLastCheckAmount(amount: String) {
        val account = sessionRepository.account
        val checks = account.deposits
        checks.last().amountCaptured = amount.toDouble()
        sessionRepository.setStatus(account.copy(deposits = checks))
    }

    fun validateAmount(amount: String) = checkScanPhotoVerificationRepository.parseAmount(amount)

    @Throws(ValidationException::class, BnpNetworkException::class)
    fun loadDepositPhoto(depositPhotoPath: String): DepositCaptured =
        checkScanPhotoVerificationRepository.uploadDepositFile(depositPhotoPath)
}
