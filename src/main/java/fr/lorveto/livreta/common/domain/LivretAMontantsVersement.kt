/*
 * Holds the cap amount and the initial deposit amount as integers.
 */
package fr.lorveto.livreta.common.domain

data class LivretAMontantsVersement(val capAmount: Int, val initDepositAmount: Int)
