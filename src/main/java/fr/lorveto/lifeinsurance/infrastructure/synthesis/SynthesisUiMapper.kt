/*
 * Converts domain client and risk profiles into ClientProfileDisplayModel values. Labels, icons
 * and colors come from the RatingStatusFormatter, and fixed texts come from string resources. It
 * also formats a nullable risk score as display text.
 */
package fr.lorveto.lifeinsurance.infrastructure.synthesis

import fr.lorveto.lifeinsurance.StringResources
import fr.lorveto.lifeinsurance.domain.ClientProfile
import fr.lorveto.lifeinsurance.domain.RiskProfile
import fr.lorveto.lifeinsurance.infrastructure.ClientProfileDisplayModel
import fr.lorveto.lifeinsurance.infrastructure.RatingStatusFormatter
import fr.lorveto.shared.android.util.ResourceStringProvider
import java.math.BigDecimal

class SynthesisUiMapper(
    private val transform: RatingStatusFormatter,
    private val resourceProvider: ResourceStringProvider
) {

    fun mapClientProfile(clientProfile: ClientProfile): ClientProfileDisplayModel {
        // The update date takes priority and the creation date is the fallback. When both are
        // missing, the subtitle uses the default resource string instead of a status message.
        val date = clientProfile.updateDate ?: clientProfile.creationDate
        return ClientProfileDisplayModel(
            title = transform.getTitle(clientProfile.segment),
            subTitle = date?.let { transform.getStatusMessage(clientProfile.statusCode, it) }
                ?: resourceProvider.getString(StringResources.clientProfileDefaultSubtitle),
            description = transform.getProfileDescription(clientProfile.segment),
            icon = transform.getStatusIcon(clientProfile.statusCode),
            stateText = transform.getStatusText(clientProfile.statusCode),
            stateDotColor = transform.getStatusDotColor(clientProfile.statusCode),
            stateTextColor = transform.getStatusTextColor(clientProfile.statusCode),
            linkWebViewText = transform.getUpdateActionText(clientProfile.segment)
        )
    }

    /**
     * There is no creation-date fallback here. A missing update date gives an empty subtitle, and
     * the description is always null.
     */
    fun mapRiskProfile(riskProfile: RiskProfile): ClientProfileDisplayModel {
        return ClientProfileDisplayModel(
            title = resourceProvider.getString(StringResources.riskProfileTitle),
            subTitle = riskProfile.updateDate?.let { transform.getStatusMessage(riskProfile.statusCode, it) }
                ?: "",
            description = null,
            icon = transform.getStatusIcon(riskProfile.statusCode),
            stateText = transform.getStatusText(riskProfile.statusCode),
            stateDotColor = transform.getStatusDotColor(riskProfile.statusCode),
            stateTextColor = transform.getStatusTextColor(riskProfile.statusCode),
            linkWebViewText = resourceProvider.getString(StringResources.riskProfileActionText)
        )
    }

    // Drops a decimal part made only of zeros, otherwise shows it with a comma as decimal separator
    fun formatScore(scoreRisk: BigDecimal?): String {
        return when {
            // Worked examples: 12.00 contains ".0" and has only zeros after the point, so it
            // yields 12. 12.50 does not contain ".0", so it falls through and yields 12,50. 12.05
            // contains ".0" but not only zeros, so it yields 12,05.
            scoreRisk != null && scoreRisk.toString().contains(".0") &&
                scoreRisk.toString().substringAfter(".").all { it == '0' } -> scoreRisk.toString()
                .substringBefore(".0")

            // A score with no decimal point, such as 7, also reaches this branch and comes back
            // unchanged. A null score yields an empty string.
            scoreRisk != null -> scoreRisk.toString().replace(".", ",")
            else -> ""
        }
    }

    companion object
}
