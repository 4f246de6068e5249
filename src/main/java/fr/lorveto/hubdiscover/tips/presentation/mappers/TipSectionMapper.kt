/*
 * Converts a tip category entity into the hub's tips display model: the header title and subtitle
 * are copied across, each category becomes a category display model in the same order, and each of
 * its tips goes through mapTip. Empty category or tip lists give empty lists.
 */
package fr.lorveto.hubdiscover.tips.presentation.mappers

import fr.lorveto.hubdiscover.tips.presentation.DiscoverHubTipsDisplayModel
import fr.lorveto.hubdiscover.tips.presentation.TipItemDisplayModel
import fr.lorveto.hubdiscover.tips.presentation.TipsCategoryDisplayModel
import fr.lorveto.tipsection.home.domain.TipCategoryEntity
import fr.lorveto.tipsection.home.domain.TipEntity

class TipSectionMapper {

    fun toPresentation(entity: TipCategoryEntity): DiscoverHubTipsDisplayModel {
        return with(entity) {
            DiscoverHubTipsDisplayModel(
                headerEntity.title,
                headerEntity.subtitle,
                entity.categoryEntities.map {
                    // Some field names change here: subTitle becomes subtitle and headerImageUrl
                    // becomes imageHeaderUrl, so a rename on either side must be matched in this
                    // block.
                    TipsCategoryDisplayModel(
                        id = it.id,
                        title = it.title,
                        subtitle = it.subTitle,
                        imageUrl = it.imageUrl,
                        imageHeaderUrl = it.headerImageUrl,
                        tips = it.tipEntities.map { tip ->
                            mapTip(tip)
                        }
                    )
                }
            )
        }

    }

    private fun mapTip(tip: TipEntity) = TipItemDisplayModel(
        id = tip.id,
        iconUrl = tip.iconUrl,
        title = tip.title,
        subtitle = tip.subtitle
    )
}
