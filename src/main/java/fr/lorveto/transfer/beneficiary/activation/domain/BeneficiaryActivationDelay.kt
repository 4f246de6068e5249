/*
 * Holds the activation delay as a whole number of days.
 */
package fr.lorveto.transfer.beneficiary.activation.domain

data class BeneficiaryActivationDelay(val delayInDays: Int)
