/*
 * Mutable holder for the values entered in a transfer form; reading any lateinit field before it
 * is assigned throws.
 */
package fr.lorveto.transfer.configuration.common

import java.math.BigDecimal
import org.threeten.bp.LocalDate

/**
 * Filled data.
 */
class TransferFormData {
    
    // -- VALUES

    lateinit var debitAccountId: String
    lateinit var creditAccountId: String
    lateinit var amount: BigDecimal
    lateinit var transferDate: LocalDate
    lateinit var reason: String
    lateinit var maximumAllowedTransferDate: LocalDate
}
