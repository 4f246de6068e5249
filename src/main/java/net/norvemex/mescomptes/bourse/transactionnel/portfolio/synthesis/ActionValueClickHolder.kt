/*
 * Immutable record of the security name, category label and security code.
 */
package net.norvemex.mescomptes.bourse.transactionnel.portfolio.synthesis

data class ActionValueClickHolder(
    val actionName: String,
    val categoryLabel: String,
    val securityCode: String
)
