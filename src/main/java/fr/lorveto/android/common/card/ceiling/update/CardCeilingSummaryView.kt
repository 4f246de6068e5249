/*
 * Single callback through which CardCeilingSummaryPresenter.onDone hands over the built summary
 * model.
 */
package fr.lorveto.android.common.card.ceiling.update

import fr.lorveto.android.common.card.ceiling.update.viewmodel.CardCeilingsUpdateResumeDisplayModel

interface CardCeilingSummaryView {

    fun showCeilingSummary(uiModel: CardCeilingsUpdateResumeDisplayModel)
}
