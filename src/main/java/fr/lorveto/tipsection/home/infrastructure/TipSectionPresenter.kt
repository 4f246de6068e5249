/*
 * Turns tip-section load outcomes into TipSectionView calls. A network exception is converted to
 * an ErrorDisplayModel by ErrorPresenter, and a loaded TipCategoryEntity is converted to a
 * TipCategoryViewModel before rendering.
 */
package fr.lorveto.tipsection.home.infrastructure

import fr.lorveto.shared.error.ErrorPresenter
import fr.lorveto.shared.network.exception.BnpNetworkException
import fr.lorveto.tipsection.home.domain.TipCategoryEntity
import fr.lorveto.tipsection.toTipCategoryViewModel

class TipSectionPresenter(
        private val view: TipSectionView,
        private val errorPresenter: ErrorPresenter,
) {
    fun showError(exception: BnpNetworkException) {
        view.showError(errorPresenter.toDisplayModel(exception))
    }

    fun showTipSection(tipCategoryEntity: TipCategoryEntity) {
        view.renderTipSection(tipCategoryEntity.toTipCategoryViewModel())
    }
}
