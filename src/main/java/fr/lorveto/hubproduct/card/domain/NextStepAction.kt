/*
 * Next-step action: type, label, parcours and a map of string parameters.
 */
package fr.lorveto.hubproduct.card.domain

data class NextStepAction(val type: String, val label: String, val parcours: String, val params: Map<String, String>)
