/*
 * Pairs a title with a description, both held as plain strings.
 */
package fr.lorveto.mobileo.conditions.domain

data class ConditionsText(val title: String, val description: String)
