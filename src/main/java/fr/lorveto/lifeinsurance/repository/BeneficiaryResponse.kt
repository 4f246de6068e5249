/*
 * Holds a beneficiary clause's type and label, both nullable.
 */
package fr.lorveto.lifeinsurance.repository

data class BeneficiaryResponse(val type: String?, val label: String?)
