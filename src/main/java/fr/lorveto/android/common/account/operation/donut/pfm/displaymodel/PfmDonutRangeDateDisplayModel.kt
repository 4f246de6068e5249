/*
 * Pairs a start and an end date display model into one range.
 */
package fr.lorveto.android.common.account.operation.donut.pfm.displaymodel

data class PfmDonutRangeDateDisplayModel(
    val start: PfmDonutDateDisplayModel,
    val end: PfmDonutDateDisplayModel
)
