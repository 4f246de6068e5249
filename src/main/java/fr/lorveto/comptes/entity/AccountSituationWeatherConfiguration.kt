/*
 * Holds an account-situation configuration made of two flags and two BigDecimal thresholds. Its
 * equality, hashing and text form are written out by hand and compare all four fields.
 */
package fr.lorveto.comptes.entity

import java.math.BigDecimal

class AccountSituationWeatherConfiguration(
    val isWeatherActivated: Boolean,
    val minWeatherThreshold: BigDecimal,
    val maxWeatherThreshold: BigDecimal,
    val areFutureOperationsActivated: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountSituationWeatherConfiguration) return false

        if (isWeatherActivated != other.isWeatherActivated) return false
        // BigDecimal equality counts scale, so thresholds of 10.0 and 10.00 make two
        // configurations unequal.
        if (minWeatherThreshold != other.minWeatherThreshold) return false
        if (maxWeatherThreshold != other.maxWeatherThreshold) return false
        if (areFutureOperationsActivated != other.areFutureOperationsActivated) return false

        return true
    }

    override fun hashCode(): Int {
        // Each boolean contributes 1 or 0. Each field is folded in as 31 times the running result
        // plus its own hash, so the hash covers the same fields that equals compares.
        var result = if (isWeatherActivated) 1 else 0
        result = 31 * result + minWeatherThreshold.hashCode()
        result = 31 * result + maxWeatherThreshold.hashCode()
        result = 31 * result + if (areFutureOperationsActivated) 1 else 0
        return result
    }

    override fun toString(): String {
        return "AccountSituationWeatherConfiguration(isWeatherActivated=$isWeatherActivated, minWeatherThreshold=$minWeatherThreshold, maxWeatherThreshold=$maxWeatherThreshold, areFutureOperationsActivated=$areFutureOperationsActivated)"
    }
}
