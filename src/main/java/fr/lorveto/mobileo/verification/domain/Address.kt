/*
 * Postal address where titles and lines are each a single string.
 */
package fr.lorveto.mobileo.verification.domain

data class Address(val titles: String, val lines: String, val zipCode: String, val city: String)
