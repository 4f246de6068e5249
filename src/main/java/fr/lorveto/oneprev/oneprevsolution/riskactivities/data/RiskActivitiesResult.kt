/*
 * Outcome of fetchRiskActivitiesOrDefault: Success wraps the mapped domain list, and Empty stands
 * for a caught BnpNetworkException.
 */
package fr.lorveto.oneprev.oneprevsolution.riskactivities.data

import fr.lorveto.oneprev.oneprevsolution.riskactivities.domain.OnePrevRiskActivities

sealed class RiskActivitiesResult {
    data class Success(val onePrevRiskActivitiesEntity: OnePrevRiskActivities) : RiskActivitiesResult()
    object Empty : RiskActivitiesResult()
}
