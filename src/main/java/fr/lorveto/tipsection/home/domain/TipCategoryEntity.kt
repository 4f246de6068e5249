/*
 * Pairs one header with its list of categories.
 */
package fr.lorveto.tipsection.home.domain

data class TipCategoryEntity(
    val headerEntity: HeaderEntity,
    val categoryEntities: List<CategoryEntity>
)
