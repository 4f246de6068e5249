package fr.lorveto.hubproduct.newhub.interactor

/**
 * A null carousel is passed to the presenter unchanged.
 */
internal data class CustomizedOffersEntity(
    val title: String?,
    val carousel: List<CustomizedOffersCarouselEntity>?
)
