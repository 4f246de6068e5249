/*
 * Result carrying an active email address and card-required flag, or no email.
 */
package fr.lorveto.anr.enrollment.infrastructure.result

sealed class ActiveEmailResult {
    data class Success(
        val activeEmailAddress: String,
        val cardRequired: Boolean
    ) : ActiveEmailResult()

    object ActiveEmailNone : ActiveEmailResult()

}
