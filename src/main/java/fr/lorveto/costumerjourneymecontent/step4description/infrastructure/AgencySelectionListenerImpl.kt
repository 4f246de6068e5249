/*
 * Forwards an agency index unchanged to AgencySelectionInteractor, which passes it on to
 * AgencySelectionPresenter without any bounds check.
 */
package fr.lorveto.costumerjourneymecontent.step4description.infrastructure

import fr.lorveto.costumerjourneymecontent.step4description.interactor.AgencySelectionInteractor

class AgencySelectionListenerImpl(
    private val interactor: AgencySelectionInteractor
) : AgencySelectionListener {

    override fun selectAgency(index: Int) {
        interactor.selectAgency(index)
    }
}
