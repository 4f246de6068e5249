/*
 * Outcome of a charge lookup: Success carries the TransferCharge, and Failure is one shared object
 * with no data.
 */
package fr.lorveto.pisp.account.repository.accountchargebearer

import fr.lorveto.pisp.account.domain.TransferCharge

sealed class AccountChargeBearerResult {
    data class Success(val pispTransferCharge: TransferCharge) : AccountChargeBearerResult()
    object Failure : AccountChargeBearerResult()
}
