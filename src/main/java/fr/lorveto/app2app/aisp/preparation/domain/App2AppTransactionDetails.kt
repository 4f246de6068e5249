/*
 * Holds a required operation date, client id and client name.
 */
package fr.lorveto.app2app.aisp.preparation.domain

data class App2AppTransactionDetails(
    val operationDate: String,
    val clientId: String,
    val clientName: String
)
