/*
 * A sealed set of content blocks for a detail element: text, slider, titled list, titled advice
 * and titled mentions. A when over DetailItem can therefore be exhaustive without an else branch.
 */
package fr.lorveto.hubproduct.productinformationdetail.domain

sealed class DetailItem {
    data class DetailText(
            val text: String
    ): DetailItem()

    data class DetailSlider(
            val sliderElements: List<SliderElement>
    ) : DetailItem()

    data class DetailList(
            val title: String,
            val list: List<String>
    ) : DetailItem()

    data class DetailAdvice(
            val title: String,
            val text: String
    ) : DetailItem()

    data class DetailMentions(
            val title: String,
            val mentions: List<String>) : DetailItem()
}
