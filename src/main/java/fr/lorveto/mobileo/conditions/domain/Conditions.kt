/*
 * Groups conditions text, slider and an optional list that may be null.
 */
package fr.lorveto.mobileo.conditions.domain

data class Conditions(
    val conditionText: ConditionsText,
    val conditionsSlider: ConditionsSlider,
    val conditionsList: ConditionsList?
)
