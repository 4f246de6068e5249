/*
 * Display data for a balance bar: the progress value, the formatted maximum and an optional
 * exceeding amount.
 */
package fr.lorveto.android.common.specification.displaymodel

data class BalanceProgressDisplayModel(val progress: Double,
                                       val maxAmount: String,
                                       val exceedingAmount: String?)
