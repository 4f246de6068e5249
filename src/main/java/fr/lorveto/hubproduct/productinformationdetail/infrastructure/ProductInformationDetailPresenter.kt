/*
 * Turns a ProductInformationDetail into calls on the view. presentResponse first sends the title,
 * subtitle and button text as a header. It then maps each domain element into a section view model
 * that holds a preview text and one view model per detail type. presentEmpty only asks the view to
 * show its continue state.
 */
package fr.lorveto.hubproduct.productinformationdetail.infrastructure

import fr.lorveto.hubproduct.productinformationdetail.domain.Element as DetailElement
import fr.lorveto.hubproduct.productinformationdetail.domain.DetailItem
import fr.lorveto.hubproduct.productinformationdetail.domain.ProductInformationDetail

class ProductInformationDetailPresenter (
    private val view: ProductInformationDetailView
) {
    /**
     * Picks the preview text for one detail: the body for text items, the title for list, advice
     * and mentions items, and an empty string for sliders, which have no text of their own.
     */
    private fun detailText(detail: DetailItem) = when (detail) {
        is DetailItem.DetailText -> detail.text
        is DetailItem.DetailSlider -> ""
        is DetailItem.DetailList -> detail.title
        is DetailItem.DetailAdvice -> detail.title
        is DetailItem.DetailMentions -> detail.title
    }

    /**
     * Each element becomes one section. An element whose details list is empty gets an empty
     * truncated text.
     */
    private fun toSections(elements: List<DetailElement>): List<ProductInformationDetailViewModel> {
        return elements.map { element ->
            ProductInformationDetailViewModel(
                title = element.title,
                truncatedText = element.detail.firstOrNull()?.let { detailText(it) } ?: "",
                details = element.detail.map { detail ->
                    when (detail) {
                        is DetailItem.DetailText -> DetailViewModel.TextViewModel(
                            detail.text
                        )
                        is DetailItem.DetailSlider -> DetailViewModel.SliderViewModel(
                            detail.sliderElements.map {
                                SliderElementViewModel(
                                    pictureUrl = it.picture,
                                    text = it.text
                                )
                            }
                        )
                        is DetailItem.DetailList -> DetailViewModel.ListViewModel(detail.title, detail.list)
                        is DetailItem.DetailAdvice -> DetailViewModel.AdviceViewModel(detail.title, detail.text)
                        is DetailItem.DetailMentions -> DetailViewModel.MentionViewModel(detail.title, detail.mentions.joinToString("\n") {it})
                    }
                }
            )
        }
    }

    fun presentResponse(response: ProductInformationDetail) {
        // The header is shown before the sections, so on each response the view receives them in
        // that order.
        view.showHeader(
            MainInformation(
                title = response.title,
                subtitle = response.subtitle,
                buttonText = response.actionButton
            )
        )
        view.showSections(toSections(response.elements))
    }

    fun presentEmpty() {
        view.showContinue()
    }
}
