/*
 * States of the enrolment start-up screen: Idle before any request, Loading while running, then
 * one of the final outcomes.
 */
package fr.lorveto.keypass.rewrite.viewmodel.initialize

sealed interface InitializeState {

    object Idle : InitializeState

    object KeyActivatedElsewhere : InitializeState

    object Loading : InitializeState

    data class EnrolmentInitialized(val phoneNumber: String) : InitializeState

    data class ErrorWithMessage(val message: String) : InitializeState
}
