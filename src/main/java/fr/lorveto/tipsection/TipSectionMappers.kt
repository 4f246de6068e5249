/*
 * Extension functions that copy domain tip entities field by field into the tipsection view
 * models, nesting categories and tips in their list order.
 */
package fr.lorveto.tipsection

import fr.lorveto.tipsection.home.domain.CategoryEntity
import fr.lorveto.tipsection.home.domain.TipCategoryEntity
import fr.lorveto.tipsection.home.domain.TipEntity

/**
 * subTitle and headerImageUrl are renamed to subtitle and imageHeaderUrl; an empty tipEntities
 * list gives an empty tips list.
 */
fun CategoryEntity.toCategoryViewModel() = CategoryViewModel(
    id = this.id,
    title = this.title,
    subtitle = this.subTitle,
    imageUrl = this.imageUrl,
    imageHeaderUrl = this.headerImageUrl,
    tips = this.tipEntities.map { it.toTipViewModel() }
)

fun TipCategoryEntity.toTipCategoryViewModel(): TipCategoryViewModel = TipCategoryViewModel(
    title = this.headerEntity.title,
    subtitle = this.headerEntity.subtitle,
    cells = this.categoryEntities.map { it.toCategoryViewModel() }
)

fun TipEntity.toTipViewModel() = TipViewModel(
    title = this.title,
    subtitle = this.subtitle,
    iconUrl = this.iconUrl,
    id = this.id
)
