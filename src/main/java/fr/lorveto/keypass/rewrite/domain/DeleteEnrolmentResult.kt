/*
 * Outcome of deleting an enrolment: the single Succeeded object, or a Failure carrying a
 * DeleteEnrolmentError.
 */
package fr.lorveto.keypass.rewrite.domain

sealed class DeleteEnrolmentResult {
    object Succeeded : DeleteEnrolmentResult()

    data class Failure(val error: DeleteEnrolmentError) : DeleteEnrolmentResult()
}
