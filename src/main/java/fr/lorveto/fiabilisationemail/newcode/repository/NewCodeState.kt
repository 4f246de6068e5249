/*
 * Every outcome the interactor must present after a new-code request.
 */
package fr.lorveto.fiabilisationemail.newcode.repository

sealed class NewCodeState {
    object Failure : NewCodeState()
    object AttemptLimitReached : NewCodeState()
    object CodeSent : NewCodeState()
}
