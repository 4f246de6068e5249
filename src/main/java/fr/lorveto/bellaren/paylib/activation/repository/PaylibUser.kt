/*
 * Holds a user's identity and contact fields, of which only userId, lastName and telephoneNumber
 * can never be null.
 */
package fr.lorveto.bellaren.paylib.activation.repository

data class PaylibUser(
    val civility: String?,
    val email: String?,
    val userId: String,
    val keyPassDeviceName: String?,
    val lastName: String,
    val telephoneNumber: String
)
