/*
 * Root model: title, subtitle, action button label and ordered sections.
 */
package fr.lorveto.hubproduct.productinformationdetail.domain

data class ProductInformationDetail(
        val title: String,
        val subtitle: String,
        val actionButton: String,
        val elements: List<Element>

)
