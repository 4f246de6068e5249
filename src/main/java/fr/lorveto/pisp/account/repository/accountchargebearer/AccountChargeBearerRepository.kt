package fr.lorveto.pisp.account.repository.accountchargebearer

/**
 * Request of the fees of a transfer request debited from an account, for a charge bearer.
 */
data class AccountChargeBearerRepository(val requestId: String, val accountId: String, val chargeBearer: String)
