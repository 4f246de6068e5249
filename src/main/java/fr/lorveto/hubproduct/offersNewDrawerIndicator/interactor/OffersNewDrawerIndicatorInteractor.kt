/*
 * Decides whether a profile segment should see the new-offers drawer indicator. It loads the
 * repository's result and matches the entity's per-segment flags against the segment.
 */
package fr.lorveto.hubproduct.offersNewDrawerIndicator.interactor

import fr.lorveto.hubproduct.offersNewDrawerIndicator.domain.OffersNewDrawerIndicatorEntity
import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.OffersNewDrawerIndicatorRepository
import fr.lorveto.hubproduct.offersNewDrawerIndicator.repository.OffersNewDrawerIndicatorResult
import fr.lorveto.shared.entity.user.ProfileType

class OffersNewDrawerIndicatorInteractor(private val repository: OffersNewDrawerIndicatorRepository) {

    fun isEligible(segment: ProfileType): Boolean {
        // A network failure inside the repository arrives here as Empty, not as an exception, so
        // this method then returns false.
        val result = repository.loadResult()
        if (result is OffersNewDrawerIndicatorResult.Success) {
            return matchesSegment(result.offersNewDrawerIndicatorEntity, segment)
        }
        return false
    }

    fun matchesSegment(offersNewDrawerIndicatorEntity: OffersNewDrawerIndicatorEntity, segment: ProfileType): Boolean {
        // Any single matching check is enough: a Pro segment with showForPro true returns true
        // whatever the other flags are.
        return (segment.isPart() && offersNewDrawerIndicatorEntity.showForPart)
                || (segment.isBpf() && offersNewDrawerIndicatorEntity.showForBpf)
                || (segment.isPro() && offersNewDrawerIndicatorEntity.showForPro)
    }
}
