/*
 * Holds the three resolved strings the view shows on the another-mode screen.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode

data class AnotherModeDisplayModel(val anotherModeTitleText: String, val anotherModeTipText: String, val anotherModeButton: String)
