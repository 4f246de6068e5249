/*
 * A catalogue row carries a label, description and drawable resource id, and is either a single
 * choice with one purpose id or a multiple choice with a list of purpose view models.
 */
package fr.lorveto.personalloan.catalog.infrastructure

import androidx.annotation.DrawableRes

sealed class CatalogItem {

    abstract val label: String

    abstract val description: String

    @get:DrawableRes
    abstract val image: Int

    data class SingleChoice(
        override val label: String,
        override val description: String,
        @DrawableRes override val image: Int,
        val purposeId: String
    ) : CatalogItem()

    data class MultipleChoice(
        override val label: String,
        override val description: String,
        @DrawableRes override val image: Int,
        val purposes: List<PersonalLoanPurposeViewModel>
    ) : CatalogItem()
}
