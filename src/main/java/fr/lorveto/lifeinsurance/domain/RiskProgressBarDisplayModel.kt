package fr.lorveto.lifeinsurance.domain

/**
 * Represents progress bar values
 *
 */
data class RiskProgressBarDisplayModel(
    val selectedValue: Float?,
    val riskThreshold: Float
)
