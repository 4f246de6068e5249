/*
 * Lists what the profile screen must render: the option lists, the contract details, and the
 * loader, error and navigation states. ProfilePresenter is the caller and hands over complete view
 * models, leaving the screen to display them.
 */
package fr.lorveto.personalloan.nonpoka.profile.infrastructure

import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileContractDetailsViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfilePersonalSituationViewModel
import fr.lorveto.personalloan.nonpoka.profile.infrastructure.viewmodel.PersonalLoanNonPokaProfileProfessionalSituationViewModel

interface ProfileView {

    /**
     * Each show method receives one complete view model, so the screen can redraw that section
     * from it alone.
     */
    fun showUserFields(viewModel: PersonalLoanNonPokaProfilePersonalSituationViewModel)
    fun showContractParameters(viewModel: PersonalLoanNonPokaProfileProfessionalSituationViewModel)
    fun showUserInfo(viewModel: PersonalLoanNonPokaProfileContractDetailsViewModel)
    fun showError(message: String)
    fun hideLoader()
    fun showDone()
    fun showPreviousStep()
    fun showNextStep()
    fun showLoader()
}
