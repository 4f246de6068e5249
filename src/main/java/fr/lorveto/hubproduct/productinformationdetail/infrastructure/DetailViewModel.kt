/*
 * Closed set of display models for detail sections; a when over DetailViewModel can name all five
 * cases without an else branch.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

sealed class DetailViewModel {
    data class TextViewModel(
        val text: String
    ) : DetailViewModel()

    data class ListViewModel(
        val title: String,
        val list: List<String>
    ) : DetailViewModel()

    data class SliderViewModel(
        val sliderElements: List<SliderElementViewModel>
    ) : DetailViewModel()

    /**
     * Same fields as MentionViewModel; only the type tells the two apart.
     */
    data class AdviceViewModel(
        val title: String,
        val text: String
    ) : DetailViewModel()

    data class MentionViewModel(
        val title: String,
        val text: String
    ) : DetailViewModel()
}
