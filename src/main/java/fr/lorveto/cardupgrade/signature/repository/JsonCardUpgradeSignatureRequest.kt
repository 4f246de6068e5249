/*
 * Request value carrying the journey id substituted into the status URL.
 */
package fr.lorveto.cardupgrade.signature.repository

data class JsonCardUpgradeSignatureRequest(val idJourney: String)
