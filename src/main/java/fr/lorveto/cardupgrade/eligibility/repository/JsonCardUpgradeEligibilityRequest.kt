/*
 * Holds the input for one eligibility check. A null productLabel leaves the productLabel header
 * off the request.
 */
package fr.lorveto.cardupgrade.eligibility.repository

data class JsonCardUpgradeEligibilityRequest(val productLabel: String?)
