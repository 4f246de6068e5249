/*
 * Screen contract that receives either the full-size items with the one to start on, or an error.
 */
package fr.lorveto.tipsection.fullsizemedia.infrastructure

interface FullSizeMediaView {
    data class FullSizeMediaViewModel(val mediaToStartWithId: Int, val medias: List<FullSizeMediaItemViewModel>)
    data class FullSizeMediaItemViewModel(val id: Int, val fullSize: String)

    fun showMedia(viewModel: FullSizeMediaViewModel)
    fun showError()
}
