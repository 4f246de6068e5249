/*
 * Notified with the index forwarded by AgencySelectionInteractor.selectAgency.
 */
package fr.lorveto.costumerjourneymecontent.step4description.interactor

interface AgencySelectionPresenter {
    fun onAgencySelected(index: Int)
}
