/*
 * Normalizes an agency code, asks the repository for that ATM's functions and clears the statuses
 * the caller says the ATM lacks. It then hands a Success or Failure result to the mapper's render
 * method.
 */
package fr.lorveto.atmfinder.status.interactor

import fr.lorveto.atmfinder.status.infrastructure.AtmStatusMapper
import fr.lorveto.shared.network.exception.BnpNetworkException

class AtmStatusInteractor(
    private val repository: AtmStatusRepository,
    private val presenter: AtmStatusMapper
) {

    /*
    *  Pads a 3, 4 or 5 chars agency code to an 8-chars ID; other lengths are kept as they are
    */

    fun normalizeAgencyCode(agencyCode: String): String {
        // For example "123" becomes "00123000", "12345" becomes "12345000", and "123456" is
        // returned unchanged.
        return when (agencyCode.length) {
            3 -> "00${agencyCode}000"
            4 -> "0${agencyCode}000"
            5 -> "${agencyCode}000"
            else -> agencyCode
        }
    }

    /**
     * Fetches ATM status
     */
    fun fetchAndPresent(agencyCode: String, isDepositAtm: Boolean, isWithdrawAtm: Boolean) {
        val realAgencyCode = normalizeAgencyCode(agencyCode = agencyCode)
        resolveStatus(realAgencyCode, isDepositAtm, isWithdrawAtm).also { status -> presenter.render(status) }
    }

    fun resolveStatus(
        realAgencyCode: String,
        hasDepositFunction: Boolean,
        hasWithdrawlMoneyFunction: Boolean
    ): AtmStatusResult {
        return try {
            val result = repository.findAtmFunctions(realAgencyCode)
            // A false flag nulls the matching status in a copy, so the repository's own result
            // object is left untouched; both flags false leave both statuses null.
            val depositOrNone =
                if (hasDepositFunction) result else result.copy(depositAtmStatus = null)
            val withdrawalOrNone =
                if (hasWithdrawlMoneyFunction) depositOrNone else depositOrNone.copy(withdrawlAtmStatus = null)
            AtmStatusResult.Success(withdrawalOrNone)
        } catch (ignored: BnpNetworkException) {
            AtmStatusResult.Failure
        }
    }

}
