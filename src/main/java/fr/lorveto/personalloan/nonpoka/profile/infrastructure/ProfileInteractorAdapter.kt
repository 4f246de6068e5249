/*
 * Turns profile screen events into calls on ProfileInteractor. The adapter holds no state of its
 * own: each handler makes exactly one interactor call and passes its arguments through unchanged.
 * The target interactor method is fixed per handler here, so any change of routing is made in this
 * class.
 */
package fr.lorveto.personalloan.nonpoka.profile.infrastructure

import fr.lorveto.personalloan.nonpoka.profile.interactor.ProfileInteractor
import fr.lorveto.personalloan.nonpoka.profile.parameters.repository.PersonalLoanNonPokaCodeLabel

class ProfileInteractorAdapter(val interactor: ProfileInteractor) {

    /**
     * The nullable text is passed on as-is, so the interactor has to handle null.
     */
    fun onTextChanged(text: String?) {
        interactor.onProjectIdSelected(text)
    }

    fun onResidenceSelected(selectedItem: PersonalLoanNonPokaCodeLabel) {
        interactor.selectCivility(selectedItem)
    }

    fun onActivitySelected(selectedItem: PersonalLoanNonPokaCodeLabel) {
        interactor.selectNationality(selectedItem)
    }

    /**
     * Year, month and day are passed on without any conversion, so whatever convention the picker
     * uses for the month reaches the interactor unchanged.
     */
    fun onStartDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        interactor.setFirstDate(year, month, dayOfMonth)
    }

    fun onEndDateSelected(year: Int, month: Int, dayOfMonth: Int) {
        interactor.setSecondDate(year, month, dayOfMonth)
    }

    fun onFamilySituationSelected(selectedItem: PersonalLoanNonPokaCodeLabel) {
        interactor.selectEmployerSector(selectedItem)
    }

    fun onEmployerNameChanged(employerName: String) {
        interactor.updateEmployerName(employerName)
    }

    fun onCspSelected(selectedItem: PersonalLoanNonPokaCodeLabel) {
        interactor.selectHousing(selectedItem)
    }

    fun onChildrenCountChanged(numberOfChildren: String) {
        interactor.updateChildrenCount(numberOfChildren)
    }

    fun onContractSelected(selectedItem: PersonalLoanNonPokaCodeLabel) {
        interactor.selectProfession(selectedItem)
    }

    /**
     * Submission adds no checks here. Any validation of the collected answers is left to the
     * interactor.
     */
    fun onSubmit() {
        interactor.submit()
    }
}
