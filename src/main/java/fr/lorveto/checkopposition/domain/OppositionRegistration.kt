package fr.lorveto.checkopposition.domain

import org.threeten.bp.g

/**
 * Server confirmation of a recorded opposition; toString prints it under the ValidateCheck label.
 */
data class OppositionRegistration(
        val registrationDate: g,
        val referenceOpposition: String
) {
    override fun toString(): String {
        return "ValidateCheck(registrationDate=$registrationDate, referenceOpposition=$referenceOpposition)"
    }
}
