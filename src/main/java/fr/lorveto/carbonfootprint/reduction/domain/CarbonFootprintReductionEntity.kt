/*
 * Groups the four sections of one reduction response. Only compensationTwo may be null; the other
 * three are required.
 */
package fr.lorveto.carbonfootprint.reduction.domain

data class CarbonFootprintReductionEntity(
        val reduction: CarbonReductionEntity,
        val compensation: CarbonCompensationEntity,
        val compensationTwo: CarbonCompensationTwoEntity?,
        val engagement: CarbonEngagementEntity
)
