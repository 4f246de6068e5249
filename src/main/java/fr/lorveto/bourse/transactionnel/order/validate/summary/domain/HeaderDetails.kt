/*
 * Security name, code and account number, all non-null; CommonOrderSummary holds one.
 */
package fr.lorveto.bourse.transactionnel.order.validate.summary.domain

data class HeaderDetails(
        val securityName: String,
    val securityCode: String,
    val securityAccountNumber: String
)
