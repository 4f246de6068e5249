/*
 * A closed set of singleton states for the problem screen. Because the class is sealed, a when
 * over ProblemState can be exhaustive without an else branch. The states carry no data, so two
 * values are equal only when they are the same object.
 */
package fr.lorveto.soscard.infrastructure.problemeidentifie

sealed class ProblemState {
    object StartState : ProblemState()
    object BlankState : ProblemState()
    object CancelledState : ProblemState()
    object DoneState : ProblemState()
    object ErrorState : ProblemState()
    object FailureState : ProblemState()
    object GenericState : ProblemState()
    object IdleState : ProblemState()
    object IntroState : ProblemState()
    object JoinedState : ProblemState()
    object SuccessState : ProblemState()
    object LoadingState : ProblemState()
    object MissingState : ProblemState()
    object NeutralState : ProblemState()
    object OfflineState : ProblemState()
    object PendingState : ProblemState()
    object QuestionState : ProblemState()
    object ResetState : ProblemState()
    object SubmittedState : ProblemState()
}
