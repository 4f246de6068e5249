/*
 * Pairs a section title with its ordered DetailItem blocks.
 */
package fr.lorveto.hubproduct.productinformationdetail.domain

data class Element(
        val title: String,
        val detail: List<DetailItem>)
