/*
 * Records an accepted opposition: its registration timestamp and reference.
 */
package fr.lorveto.checkopposition.domain

import org.threeten.bp.LocalDateTime

data class OppositionRegistration(
        val registrationDate: LocalDateTime,
        val referenceOpposition: String
) {
    /**
     * Prints under the label ValidateCheck, not under the class name.
     */
    override fun toString(): String {
        return "ValidateCheck(registrationDate=$registrationDate, referenceOpposition=$referenceOpposition)"
    }
}
