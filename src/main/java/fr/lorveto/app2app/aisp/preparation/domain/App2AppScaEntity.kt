/*
 * Pairs an error code and message with transaction metadata, transaction details and SCA details.
 */
package fr.lorveto.app2app.aisp.preparation.domain

data class App2AppScaEntity(
    val errorCode: Int,
    val errorMessage: String,
    val transactionType: String,
    val createDate: String,
    val userType: String,
    val transactionDetails: App2AppTransactionDetails,
    val scaDetails: App2AppScaDetails
)
