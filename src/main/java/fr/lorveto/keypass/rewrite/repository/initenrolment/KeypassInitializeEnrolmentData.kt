/*
 * Domain result of enrolment initialization, with every value non-null and the return code held as
 * text.
 */
package fr.lorveto.keypass.rewrite.repository.initenrolment

data class KeypassInitializeEnrolmentData(
        val anonymousAnrPhoneNumber: String,
        val token: String,
        val tokenSignature: String,
        val returnCode: String,
        val message: String
)
