/*
 * Holds a title together with an ordered list of string elements.
 */
package fr.lorveto.mobileo.conditions.domain

data class ConditionsList(val title: String, val elements: List<String>)
