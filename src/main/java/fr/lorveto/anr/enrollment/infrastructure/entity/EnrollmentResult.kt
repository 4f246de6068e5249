/*
 * Models an enrollment outcome as either Success, which carries optional postal, email and
 * digital-key details, or the Empty singleton, so a when over it needs only these two cases.
 */
package fr.lorveto.anr.enrollment.infrastructure.entity

sealed class EnrollmentResult {

    /**
     * Any of the three parts may be null on its own, independent of the others.
     */
    data class Success(
        val postal: Postal?,
        val email: Email?,
        val digitalKey: DigitalKey?
    ) : EnrollmentResult() {

        data class Postal(
            val name: String,
            val address: String,
            val postCode: String,
            val city: String
        )

        data class Email(
            val activeEmailAddress: String,
            val cardRequired: Boolean
        )

        data class DigitalKey(
            val activeDevice: String,
            val mobileActive: Boolean
        )
    }

    object Empty: EnrollmentResult()
}
