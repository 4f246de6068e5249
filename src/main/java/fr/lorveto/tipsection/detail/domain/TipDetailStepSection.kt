/*
 * Titled step section of a tip detail, holding its steps in list order.
 */
package fr.lorveto.tipsection.detail.domain

data class TipDetailStepSection(
    val title: String,
    val steps: List<TipDetailStep>
)
