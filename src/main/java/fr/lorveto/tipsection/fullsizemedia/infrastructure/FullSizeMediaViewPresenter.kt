/*
 * Turns each interactor result into one view call. A success is mapped to a view model and shown,
 * and a failure shows a generic error.
 */
package fr.lorveto.tipsection.fullsizemedia.infrastructure

import fr.lorveto.tipsection.fullsizemedia.interactor.FullSizeMediaPresenter
import fr.lorveto.tipsection.fullsizemedia.interactor.FullSizeMediaResult

class FullSizeMediaViewPresenter(private val view: FullSizeMediaView): FullSizeMediaPresenter {
    override fun present(response: FullSizeMediaResult) {
        when (response) {
            is FullSizeMediaResult.Success -> {
                view.showMedia(mapToViewModel(response.fullSizeMedia))
            }
            is FullSizeMediaResult.Failure -> {
                // The exception carried by the Failure is not passed on, so the view gets no
                // detail about what went wrong.
                view.showError()
            }
        }
    }
}
