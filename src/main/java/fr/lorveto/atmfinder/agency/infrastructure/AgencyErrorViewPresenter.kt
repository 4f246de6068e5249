/*
 * Adapts the schedule presenter's error callback to the agency view, converting the throwable
 * through the shared error presenter before showing it.
 */
package fr.lorveto.atmfinder.agency.infrastructure

import fr.lorveto.atmfinder.agency.interactor.AgencySchedulePresenter
import fr.lorveto.atmfinder.agency.view.AgencyView
import fr.lorveto.shared.error.ErrorPresenter

class AgencyErrorViewPresenter(val view: AgencyView, val errorPresenter: ErrorPresenter) : AgencySchedulePresenter {

    override fun showError(exception: Throwable) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }
}
