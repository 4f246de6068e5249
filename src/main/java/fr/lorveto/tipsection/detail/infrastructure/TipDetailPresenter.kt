package fr.lorveto.tipsection.detail.infrastructure

import fr.lorveto.shared.exhaustive
import fr.lorveto.tipsection.detail.interactor.TipDetailResult

class TipDetailPresenter(
    private val view: TipDetailView
) {
    /**
     * A failure only resets the view; no error is rendered.
     */
    internal fun handleResult(response: TipDetailResult) {
        // exhaustive forces this when to cover every TipDetailResult subtype at compile time.
        when (response) {
            is TipDetailResult.Failure -> {
                view.reset()
            }
            is TipDetailResult.Success -> {
                view.render(TipDetailMapper.toTipDetail(response.tipDetail))
            }
        }.exhaustive
    }
}
