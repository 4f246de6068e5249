package fr.lorveto.hubproduct.newhub.interactor

/**
 * A null tips list still reaches the presenter inside this entity.
 */
internal data class TipsEntity(
    val title: String?,
    val subtitle: String?,
    val tips: List<TipCategory>?
)
