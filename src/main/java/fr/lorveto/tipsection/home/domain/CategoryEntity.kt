/*
 * One tip category with its images and tips; tipEntities can be reassigned.
 */
package fr.lorveto.tipsection.home.domain

data class CategoryEntity(
    val id: Int,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val headerImageUrl: String,
    var tipEntities: List<TipEntity>
)
