/*
 * Groups the four sections the view receives in a single call; only the second compensation
 * section is nullable, and it is null when the entity has none.
 */
package fr.lorveto.carbonfootprint.reduction.infrastructure

data class CarbonFootprintReductionDisplayModel(val reductionDisplayModel: CarbonReductionDisplayModel,
                                                val compensationDisplayModel: CarbonCompensationDisplayModel,
                                                val compensationTwoDisplayModel: CarbonCompensationTwoDisplayModel?,
                                                val engagementDisplayModel: CarbonEngagementDisplayModel)
