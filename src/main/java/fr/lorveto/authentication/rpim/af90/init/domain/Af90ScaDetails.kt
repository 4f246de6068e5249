/*
 * Holds the chosen SCA type together with its context and status strings.
 */
package fr.lorveto.authentication.rpim.af90.init.domain

data class Af90ScaDetails(
    val scaType: ScaType,
    val scaContext: String,
    val scaStatus: String
)
