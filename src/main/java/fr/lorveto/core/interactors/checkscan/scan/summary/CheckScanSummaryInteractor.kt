/*
 * Serves the scan summary step by forwarding to three repositories and the session store: an
 * address, a remaining count, a timestamp exposed as the retry delay, and the deposits held in the
 * session account. Each getter forwards in one call with no caching. clearChecks is the only
 * method that writes back to the session.
 */
package fr.lorveto.core.interactors.checkscan.scan.summary

import fr.lorveto.core.checkscan.repository.AddressProvider
import fr.lorveto.core.checkscan.repository.ReceiptCounter
import fr.lorveto.core.checkscan.repository.TimestampProvider
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.shared.network.exception.BusinessRuleException
import fr.lorveto.shared.session.SessionStore

class CheckScanSummaryInteractor(
    private val checkScanPhotoSummaryRepository: AddressProvider,
    private val checkScanPhotoRemainingCheckRepository: ReceiptCounter,
    private val sessionRepository: SessionStore,
    private val submitDepositRepository: TimestampProvider
) {

    @Throws(BusinessRuleException::class)
    fun getAddress(): String = checkScanPhotoSummaryRepository.getAddress()

    @Throws(SessionStore.SessionException::class)
    fun clearChecks() {
        val account = sessionRepository.account
        // Stores a copy of the account holding a new empty list, so later getChecks calls return
        // no deposits.
        sessionRepository.setStatus(account.copy(deposits = ArrayList()))
    }

    @Throws(SessionStore.SessionException::class)
    fun getChecks() = sessionRepository.account.deposits

    @Throws(SummaryException::class)
    fun getRetryDelay() = submitDepositRepository.getTimestamp()

    fun getRemainingChecks() = checkScanPhotoRemainingCheckRepository.getCount()

    open class SummaryException : BnpNetworkException()
}
