/*
 * Turns interactor results into calls on PrestepView. It maps agency data to display models,
 * profile types to segment views, and navigation choices to complaint screens.
 */
package fr.lorveto.costumerjourneymecontent.prestep.infrastructure

import fr.lorveto.costumerjourneymecontent.prestep.domain.AgencyInformation
import fr.lorveto.costumerjourneymecontent.prestep.infrastructure.PrestepView.AgencyContactViewModel
import fr.lorveto.costumerjourneymecontent.prestep.interactor.AgenciesResult
import fr.lorveto.costumerjourneymecontent.prestep.interactor.NavigationChoice
import fr.lorveto.shared.entity.user.ProfileType

internal class PrestepViewPresenter(private val view: PrestepView) {

    fun present(expected: AgenciesResult) {
        if (expected is AgenciesResult.Success) {
            val agenciesInformation = expected.agenciesInformation.agencyInformationList
            // For example, three agencies give three contacts with hasSeveralAgencies true, and
            // one agency gives false.
            view.showAgencies(agenciesInformation.map(::toAgencyContact), agenciesInformation.size >= 2)
        } else if (expected == AgenciesResult.Failure) {
            view.showEmpty()
        }
    }

    fun presentSegment(segment: ProfileType) {
        // Only PRO selects the pro segment; every other profile type shows the default one.
        when (segment) {
            ProfileType.PRO -> view.showProSegment()
            else -> view.showDefaultSegment()
        }
    }

    fun presentComplaint(complaintInput: NavigationChoice) {
        // Choices other than these two trigger no view call.
        if (complaintInput == NavigationChoice.ProChoice) {
            view.showComplaintForm()
        } else if (complaintInput == NavigationChoice.StandardChoice) {
            view.showComplaintHelp()
        } else {
            // do nothing
        }
    }

    private fun toAgencyContact(agencyInformation: AgencyInformation): AgencyContactViewModel {
        // The destructuring takes the first two components of AgencyInformation, in declaration
        // order.
        val (name, multiLineAddress) = agencyInformation

        return AgencyContactViewModel(
            label = name,
            address = multiLineAddress
        )
    }

}
