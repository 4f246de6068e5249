/*
 * Turns a ProductSubHub into calls on ProductSubHubView, the title first and then a
 * ProductSubHubModel. presentProductSubHub sends section headers mixed with element rows.
 * presentRefreshedProductSubHub sends only element rows, with the last one flagged, plus two
 * display flags.
 */
package fr.lorveto.hubproduct.productsubhub.infrastructure

import fr.lorveto.hubproduct.productsubhub.domain.Element
import fr.lorveto.hubproduct.productsubhub.domain.ProductSubHub
import fr.lorveto.hubproduct.productsubhub.domain.Section

class ProductSubHubPresenter(private val view: ProductSubHubView) {

    fun presentProductSubHub(response: ProductSubHub) {
        view.showTitle(response.title)
        val listItems = response.sections.toListItems()
        view.showProductSubHub(
            ProductSubHubModel(
                response.subTitle,
                listItems
            )
        )
    }

    fun presentError() {
        view.showGenericError()
    }

    /**
     * Null or blank optional text gives a false flag, and null text becomes an empty string.
     * isLast starts false, and only toLastMarkedElements changes it.
     */
    private fun Element.toElementViewModel() = ProductSubHubElementViewModel(
        type,
        picto,
        title,
        capsule,
        text,
        deepLink,
        !textNewOffer.isNullOrBlank(),
        textNewOffer ?: "",
        !textRSE.isNullOrBlank(),
        textRSE ?: "",
        isLast = false
    )

    private fun List<Element>.toElementViewModels() =
        filter {
            // Elements with a blank title are dropped, so they never become rows.
            it.title.isNotBlank()
        }.map {
            it.toElementViewModel()
        }

    // Each section with at least one element becomes a header row followed by its element rows
    private fun List<Section>.toListItems(): List<ProductSubHubListItem> {
        val rows = mutableListOf<ProductSubHubListItem>()
        forEach {
            val elements = it.elements.toElementViewModels()
            // Example: a section whose elements all have blank titles adds nothing, not even a
            // header, while a section with one titled element adds two rows.
            rows += if (elements.isEmpty()) {
                emptyList()
            } else {
                listOf(ProductSubHubSectionViewModel(it.title)) + elements
            }
        }
        return rows
    }

    // Drops the section headers and flags the final element row
    private fun List<Section>.toLastMarkedElements(): List<ProductSubHubElementViewModel> {
        val elements = this.toListItems().filterIsInstance<ProductSubHubElementViewModel>()
        // Example: three elements across two sections get indices 0 to 2, and only index 2 is
        // flagged; an empty list flags nothing.
        return elements.mapIndexed { index, item ->
            item.copy(isLast = index == elements.size - 1)
        }
    }

    fun presentRefreshedProductSubHub(productSubHub: ProductSubHub) {
        // This is fixed to true, so this path always requests the second list style.
        val shouldShowSubhubV2List = true
        val shouldShowCelebrusBanner = productSubHub.interactionPoint != null

        view.showTitle(productSubHub.title)
        view.showProductSubHub(
            ProductSubHubModel(
                productSubHub.subTitle,
                productSubHub.sections.toLastMarkedElements(),
                shouldShowSubhubV2List,
                shouldShowCelebrusBanner
            )
        )
    }
}
