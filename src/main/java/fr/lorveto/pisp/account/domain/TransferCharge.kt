package fr.lorveto.pisp.account.domain

import java.math.BigDecimal

/**
 * Fees of the transfer for the chosen charge bearer.
 */
data class TransferCharge(val currency: String, val amount: BigDecimal)
