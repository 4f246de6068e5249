/*
 * Carries the inputs of one strong-authentication save request, which the data source maps into
 * its JSON body.
 */
package fr.lorveto.transfer.confirmation.unit.sepa.infrastructure

import java.math.BigDecimal

data class TransferSaveStrongAuthenticationConfiguration(
    val transferReference: String,
    val strongAuthenticationTransactionId: String,
    val creditAccountId: String,
    val amount: BigDecimal,
    val operationType: String,
    )
