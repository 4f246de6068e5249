/*
 * Unwraps the repository result into a nullable domain object: Empty becomes null, and Success
 * yields its entity.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.domain

import fr.lorveto.oneprev.oneprevsolution.riskactivities.data.RiskActivitiesRepository
import fr.lorveto.oneprev.oneprevsolution.riskactivities.data.RiskActivitiesResult

class RiskActivitiesInteractor(private val onePrevRiskActivitiesRepository: RiskActivitiesRepository) {

    fun fetchRiskActivities(): OnePrevRiskActivities? {
        // Without an else branch this when must stay exhaustive, so each new result kind needs a
        // branch here.
        return when (val result = onePrevRiskActivitiesRepository.fetchRiskActivitiesOrDefault()) {
            RiskActivitiesResult.Empty -> null
            is RiskActivitiesResult.Success -> result.onePrevRiskActivitiesEntity
        }
    }

}
