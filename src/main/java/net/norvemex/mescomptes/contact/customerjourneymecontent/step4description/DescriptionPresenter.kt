/*
 * Drives the description step on CjMecontentView through two callbacks: agency selection and the
 * agency loading result. Loaded agencies become AgencyViewModel objects, with the name taken from
 * iuoLabel. They are shown either as a list or as a single description, depending on how many
 * there are. Failures go through the ErrorProvider to showError.
 */
package net.norvemex.mescomptes.contact.customerjourneymecontent.step4description

import fr.lorveto.core.common.ErrorProvider
import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgenciesInteractor
import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgenciesPresenter
import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgencySelectionPresenter
import net.norvemex.mescomptes.contact.customerjourneymecontent.CjMecontentView

internal class DescriptionPresenter(
    val view: CjMecontentView,
    val errorPresenter: ErrorProvider
) : AgenciesPresenter, AgencySelectionPresenter {
    override fun onAgencySelected(agencyIndex: Int) {
        // Index 0 shows the empty state; any other index, including a negative one, only hides
        // loading.
        if (agencyIndex == 0) {
            view.showEmptyState()
        } else {
            view.hideLoading()
        }
    }

    override fun onAgenciesResult(response: AgenciesInteractor.AgenciesResult) {
        if (response is AgenciesInteractor.AgenciesResult.Success) {
            // Several agencies are offered as a list, a single one is shown directly
            if (response.agencies.size >= 2) {
                val agencies = response.agencies.map {
                    AgencyViewModel(it.agencyCode, it.iuoLabel, it.ifc)
                }
                view.showDescriptions(agencies)
            } else {
                // This branch is reached with zero or one agency, so it expects at least one:
                // first() throws NoSuchElementException on an empty list.
                response.agencies.first().apply {
                    val agency = AgencyViewModel(agencyCode, iuoLabel, ifc)
                    view.showDescription(agency)
                }
            }
        } else if (response is AgenciesInteractor.AgenciesResult.Failure) {
            view.showError(errorPresenter.toError(response.exception))
        }
    }
}
