/*
 * Routes the causes result to CjMecontentView through the onCausesResult callback. A Success is
 * mapped by CauseMapper and handed to the view's showThemes method. A Failure is translated by the
 * ErrorProvider and shown through showError.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step3causes

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesInteractor
import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesPresenter as CausesResultPresenter
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView

internal class CausesPresenter(
    val view: CjMecontentView,
    val errorPresenter: ErrorProvider
) : CausesResultPresenter {
    override fun onCausesResult(response: CausesInteractor.CausesResult) {
        when (response) {
            is CausesInteractor.CausesResult.Success -> {
                view.showThemes(CauseMapper.mapCauses(response))
            }
            is CausesInteractor.CausesResult.Failure -> {
                view.showError(errorPresenter.toError(response.exception))
            }
        }
    }
}
