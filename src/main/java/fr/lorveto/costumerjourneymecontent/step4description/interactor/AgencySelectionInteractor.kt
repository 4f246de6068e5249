/*
 * Relays an agency index straight to AgencySelectionPresenter and holds no state.
 */
package fr.lorveto.costumerjourneymecontent.step4description.interactor

class AgencySelectionInteractor(
    private val presenter: AgencySelectionPresenter
) {
    fun selectAgency(index: Int) {
        presenter.onAgencySelected(index)
    }
}
