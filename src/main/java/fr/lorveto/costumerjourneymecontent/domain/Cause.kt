/*
 * Immutable value holding a cause's code, label and description; equality compares all three.
 */
package fr.lorveto.costumerjourneymecontent.domain

data class Cause(val code: String, val label: String, val description: String)
