/*
 * Forwards each cause selection to CausesInteractor.loadCauses with the same theme and sub-theme
 * ids and adds no logic of its own.
 */
package fr.lorveto.costumerjourneymecontent.step3causes.infrastructure

import fr.lorveto.costumerjourneymecontent.step3causes.interactor.CausesInteractor

class CauseSelectionControllerImpl(private val interactor: CausesInteractor) : CauseSelectionController {

    override fun selectCause(themeId: String, subThemeId: String) {
        interactor.loadCauses(themeId, subThemeId)
    }
}
