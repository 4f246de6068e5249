/*
 * Converts a domain BodyEntity into the discover-hub offers display model, replacing missing
 * source values with defaults. toDisplayModel builds the more-offers and more-offers-for-needs
 * sections independently. A section is null when the entity lacks it. Each present section maps
 * its elements, sorts them by order, and uses an empty list when the elements are missing.
 * mapAction is shared by both sections to turn domain destinations into presentation destinations.
 */
package fr.lorveto.hubdiscover.offers.presentation.mappers

import fr.lorveto.hubdiscover.offers.domain.BodyEntity
import fr.lorveto.hubdiscover.offers.domain.OffersDestination
import fr.lorveto.hubdiscover.offers.presentation.DiscoverHubOffersDisplayModel
import fr.lorveto.hubdiscover.offers.presentation.ElementType2
import fr.lorveto.hubdiscover.offers.presentation.DiscoverHubMoreOffersDisplayModel
import fr.lorveto.hubdiscover.offers.presentation.MoreOffersElementDisplayModel
import fr.lorveto.hubdiscover.offers.presentation.DiscoverHubMoreOffersForNeedsDisplayModel
import fr.lorveto.hubdiscover.offers.presentation.MoreOffersForNeedsElementDisplayModel
import fr.lorveto.hubdiscover.offers.presentation.OfferDestination

class OfferDisplayMapper {

    /**
     * Only the two known destination kinds are translated, and each keeps its url; null input or
     * any other subtype gives null.
     */
    fun mapAction(actionEntity: OffersDestination?): OfferDestination? {
        return when (actionEntity) {
            is OffersDestination.ProductCard -> OfferDestination.ProductCard(actionEntity.url)
            is OffersDestination.SousHub -> OfferDestination.SousHub(actionEntity.url)
            else -> null
        }
    }


    fun toDisplayModel(entity: BodyEntity): DiscoverHubOffersDisplayModel {
        return DiscoverHubOffersDisplayModel(
            moreOffers =
            entity.moreOffers?.let {
                // Missing titles become empty strings and a missing order becomes 0. Type is
                // NAVIGABLE only for the exact string "navigableBox", so null, another value or
                // different casing gives GHOST. Example: orders null, 2, 1 sort to 0, 1, 2.
                // sortedBy is stable, so equal orders keep their source sequence.
                DiscoverHubMoreOffersDisplayModel(
                    title = it.title.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                    elements = it.elements?.map { element ->
                        MoreOffersElementDisplayModel(
                            title = element.title.orEmpty(),
                            order = element.order ?: 0,
                            pictureUrl = element.pictureUrl,
                            type = if (element.type == "navigableBox") ElementType2.NAVIGABLE else ElementType2.GHOST,
                            action = mapAction(element.action),
                            link = element.link
                        )
                    }?.sortedBy { cell -> cell.order }
                        .orEmpty()
                )
            },
            moreOffersForNeeds = entity.moreOffersForNeeds?.let {
                // The same rules apply here, but NAVIGABLE needs the string "navigationitemlist".
                // isNew is true only when the source value equals 1, so null or 2 give false.
                DiscoverHubMoreOffersForNeedsDisplayModel(
                    title = it.title.orEmpty(),
                    subtitle = it.subtitle.orEmpty(),
                    elements = it.elements?.map { element ->
                        MoreOffersForNeedsElementDisplayModel(
                            title = element.title.orEmpty(),
                            subtitle = element.subtitle,
                            isNew = element.isNew == 1,
                            order = element.order ?: 0,
                            pictureUrl = element.pictureUrl,
                            type = if (element.type == "navigationitemlist") ElementType2.NAVIGABLE else ElementType2.GHOST,
                            action = mapAction(element.action),
                            link = element.link
                        )
                    }?.sortedBy { cell -> cell.order }
                        .orEmpty()
                )
            }
        )
    }

    companion object
}
