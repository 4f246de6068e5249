/*
 * Pairs an integer code with a message; DeleteEnrolmentResult.Failure wraps it.
 */
package fr.lorveto.keypass.rewrite.domain

data class DeleteEnrolmentError (
    val errorCode: Int,
    val errorMessage: String
)
