/*
 * Turns a loaded CarbonFootprintReductionEntity into display models and passes them to the view in
 * one showDisplayModel call. mapEntity builds each section with its own mapper, and every mapper
 * reuses mapCarousel for its slide lists. The presenter keeps no state beyond its view, and
 * onError only asks the view to hide progress.
 */
package fr.lorveto.carbonfootprint.reduction.infrastructure

import fr.lorveto.carbonfootprint.reduction.domain.CarbonCompensationEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarbonCompensationTwoEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarbonEngagementEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarbonFootprintReductionEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarbonReductionEntity
import fr.lorveto.carbonfootprint.reduction.domain.CarouselEntity

class CarbonFootprintReductionPresenter(private val view: CarbonFootprintReductionView) {

    /**
     * Mapping finishes before the view is touched, so the view only ever gets a complete model. If
     * mapping throws, the exception reaches the caller and showDisplayModel is not called.
     */
    fun present(entity: CarbonFootprintReductionEntity) {
        view.showDisplayModel(mapEntity(entity))
    }

    fun onError() {
        view.hideProgress()
    }

    private fun mapEntity(entity: CarbonFootprintReductionEntity): CarbonFootprintReductionDisplayModel {
        val reductionDisplayModel = mapReduction(entity.reduction)
        val compensationDisplayModel = mapCompensation(entity.compensation)
        // When compensationTwo is null, mapping is skipped and null is passed on. The other three
        // mappers take non-null entities.
        val compensationTwoDisplayModel =  entity.compensationTwo?.let {  mapCompensationTwo(it) }
        val engagementDisplayModel = mapEngagement(entity.engagement)
        return CarbonFootprintReductionDisplayModel(reductionDisplayModel,
                                                    compensationDisplayModel,
                                                    compensationTwoDisplayModel,
                                                    engagementDisplayModel)
    }

    private fun mapReduction(reduction: CarbonReductionEntity): CarbonReductionDisplayModel {
        // The arguments are positional, so they must follow the constructor's order. Several of
        // them are String?, so a swap such as subtitle2 with subtitle3 would still compile.
        return CarbonReductionDisplayModel(reduction.picto,
                reduction.title,
                reduction.title2,
                reduction.text,
                reduction.text1,
                reduction.text2,
                reduction.subtitle,
                reduction.subtitle2,
                reduction.subtitle3,
                mapCarousel(reduction.carousel),
                mapCarousel(reduction.carousel2))
    }

    private fun mapCompensation(compensation: CarbonCompensationEntity): CarbonCompensationDisplayModel {
        return CarbonCompensationDisplayModel(compensation.picto,
                compensation.title,
                compensation.text,
                compensation.logo,
                mapCarousel(compensation.carousel),
                compensation.ending)
    }

    private fun mapEngagement(engagement: CarbonEngagementEntity): CarbonEngagementDisplayModel {
        return CarbonEngagementDisplayModel(engagement.picto,
                engagement.title,
                engagement.text,
                mapCarousel(engagement.carousel))
    }

    private fun mapCompensationTwo(compensation: CarbonCompensationTwoEntity): CarbonCompensationTwoDisplayModel {
        // Named arguments let subtitle come after text here, unlike the constructor order, and it
        // still lands in the right field.
        return CarbonCompensationTwoDisplayModel(title = compensation.title,
                                                 text = compensation.text,
                                                 subtitle = compensation.subtitle,
                                                 carousel = mapCarousel(compensation.carousel))
    }

    private fun mapCarousel(carousel: List<CarouselEntity>?): List<CarouselDisplayModel>? {
        // A null list maps to null and an empty list to an empty list, so absence stays distinct
        // from emptiness. Three entities yield three slides, each with its seven fields copied in
        // order.
        return carousel?.map {
            CarouselDisplayModel(it.id,
                    it.name,
                    it.categoryPicto,
                    it.background,
                    it.title,
                    it.text,
                    it.url)
        }
    }

}
