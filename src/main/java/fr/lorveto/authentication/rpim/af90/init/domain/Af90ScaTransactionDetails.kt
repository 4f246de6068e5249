/*
 * Holds the operation date and an optional client id and name.
 */
package fr.lorveto.authentication.rpim.af90.init.domain

data class Af90ScaTransactionDetails(
    val operationDate: String,
    val clientId: String?,
    val clientName: String?
)
