/*
 * Holds the four resolved strings shown on the embedded-mode screen: title, tip,
 * needed-information text and button.
 */
package fr.lorveto.aggregation.infrastructure.android.connection.anotherMode.embedded

data class EmbeddedModeDisplayModel(val embeddedTitleText: String, val embeddedTipText: String, val embeddedInformationNeededText: String, val embeddedButtonText: String)
