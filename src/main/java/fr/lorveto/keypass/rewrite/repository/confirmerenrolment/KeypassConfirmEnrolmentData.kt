/*
 * Plain result of a confirmation, with the nested return code stored as text.
 */
package fr.lorveto.keypass.rewrite.repository.confirmerenrolment

data class KeypassConfirmEnrolmentData(
    val returnCode: String,
    val message: String
)
