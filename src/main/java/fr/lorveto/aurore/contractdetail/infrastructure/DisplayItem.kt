/*
 * Row kinds for the contract detail list: a section header, a title/value item with an optional
 * CTA, or a standalone CTA row.
 */
package fr.lorveto.aurore.contractdetail.infrastructure

sealed class DisplayItem {
    data class Header(
        val title: String
    ) : DisplayItem()

    data class Item(
        val title: String,
        val data: String,
        val cta: CtaModel? = null
    ) : DisplayItem()

    data class Cta(
        val displayModel: CtaModel
    ) : DisplayItem()
}
