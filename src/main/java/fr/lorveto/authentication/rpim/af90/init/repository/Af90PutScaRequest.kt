/*
 * Holds the id placed in the URL and the type sent in the body.
 */
package fr.lorveto.authentication.rpim.af90.init.repository

data class Af90PutScaRequest(
    val scaId: String,
    val scaType: String
)
