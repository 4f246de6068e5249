/*
 * Bundles what a risk profile display needs: the client profile model, score and label text, a
 * notice flag and a progress bar model.
 */
package fr.lorveto.lifeinsurance.domain

import fr.lorveto.lifeinsurance.infrastructure.ClientProfileDisplayModel

data class LifeInsuranceRiskProfileDisplayModel(
    val clientOrRiskProfile: ClientProfileDisplayModel,
    val scoreRisk: String,
    val labelRisk: String,
    val shouldDisplayProfileRiskNotice: Boolean,
    val riskProgressBarDisplayModel: RiskProgressBarDisplayModel
)
