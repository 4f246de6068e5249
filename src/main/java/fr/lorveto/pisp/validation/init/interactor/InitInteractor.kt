/*
 * Runs the init step in one pass: the mapper builds the model from stored state and the presenter
 * renders it.
 */
package fr.lorveto.pisp.validation.init.interactor

import fr.lorveto.pisp.validation.init.infrastructure.InitPresenter
import fr.lorveto.pisp.validation.init.interactor.helper.InitDataMapper

class InitInteractor(
    private val helper: InitDataMapper,
    private val presenter: InitPresenter
) {
    fun execute() = presenter.present(helper.toPreparationModel())
}
