/*
 * Carries the three resolved strings for the redirect screen: title, tip and button.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.redirectMode

data class RedirectModeDisplayModel(val redirectModeTitleText: String, val redirectModeTipText: String, val redirectModeButtonText: String)
