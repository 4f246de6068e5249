/*
 * Holds the error fields, metadata, transaction details and SCA details of one fetched SCA.
 */
package fr.lorveto.authentication.rpim.af90.init.domain

data class Af90ScaEntity(
    val errorCode: Int,
    val errorMessage: String,
    val transactionType: String,
    val createDate: String,
    val userType: String,
    val transactionDetails: Af90ScaTransactionDetails,
    val scaDetails: Af90ScaDetails
)
