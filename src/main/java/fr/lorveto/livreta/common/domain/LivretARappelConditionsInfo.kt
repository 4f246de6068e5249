/*
 * Keeps the date and rate as strings and the cap amount as an integer.
 */
package fr.lorveto.livreta.common.domain

data class LivretARappelConditionsInfo(val date: String, val rate: String, val capAmount: Int)
