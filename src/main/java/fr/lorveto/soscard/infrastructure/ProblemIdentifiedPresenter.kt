/*
 * Base presenter that drives a ProblemMessageView through the steps of a card problem
 * conversation, turning string resources into displayed messages. Subclasses must assign user
 * before calling any method except showSolvedStatus, because the others read this lateinit
 * property and would throw if it is unset. Every step ends by hiding the progress bar, except
 * showOperationMessage, which leaves it unchanged.
 */
package fr.lorveto.soscard.infrastructure

import android.content.res.Resources
import fr.lorveto.android.common.profile.displaymodel.UserDisplayModel
import fr.lorveto.shared.entity.user.ProfileType
import fr.lorveto.soscard.StringResources
import fr.lorveto.soscard.infrastructure.problemeidentifie.AssistanceNumberFormatter
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemMessageView
import fr.lorveto.soscard.infrastructure.problemeidentifie.ProblemState

abstract class ProblemIdentifiedPresenter(val view: ProblemMessageView,
                                          val resources: Resources) {

    /**
     * Built once from the same Resources that supply every other string here.
     */
    val segmentFormatter = AssistanceNumberFormatter(resources)

    open lateinit var user: UserDisplayModel

    /**
     * Shows the not-solved reply, then the assistance prefix joined to the formatter's text for
     * this profile segment, passing true as the flag.
     */
    fun reportProblemNotSolved(segment: ProfileType) {
        with(view) {
            showProfile(user, resources.getString(StringResources.problem_not_solved))
            displayBnpMessage(resources.getString(StringResources.assistance_number_prefix) + segmentFormatter.getAssistanceText(segment), true)
            hideProgressBar()
        }
    }

    /**
     * A true success shows choose_operation_message for the user; false shows
     * ignore_operation_message.
     */
    fun showOperationMessage(success: Boolean) {
        if (success) {
            view.showProfile(user, resources.getString(StringResources.choose_operation_message))
        } else {
            view.showProfile(user, resources.getString(StringResources.ignore_operation_message))
        }
    }

    fun showProblemSolved() {
        view.showProfile(user, resources.getString(StringResources.problem_solved_answer))
        view.displayBnpMessage(resources.getString(StringResources.goodbye_message))
        view.hideProgressBar()
    }

    /**
     * Asks whether the problem is solved and resets the view to IdleState.
     */
    fun showSolvedStatus() {
        view.displayBnpMessage(resources.getString(fr.lorveto.soscard.StringResources.is_problem_solved))
        view.showProblemState(ProblemState.IdleState)
        view.hideProgressBar()
    }
}
