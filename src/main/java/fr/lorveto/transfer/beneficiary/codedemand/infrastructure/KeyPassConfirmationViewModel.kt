/*
 * Pairs the presenter's device label with the KeyPass request's activation result, and is
 * Serializable.
 */
package fr.lorveto.transfer.beneficiary.codedemand.infrastructure

import fr.lorveto.transfer.beneficiary.common.BeneficiaryActivation
import java.io.Serializable

data class KeyPassConfirmationViewModel(val device: String, val beneficiaryActivation: BeneficiaryActivation) : Serializable
