/*
 * Serializable carrier of a beneficiary id and an optional transaction id.
 */
package fr.lorveto.transfer.beneficiary.common

import java.io.Serializable

data class BeneficiaryActivation(val idBeneficiary: String, val idKeyPassTransaction: String?) : Serializable
