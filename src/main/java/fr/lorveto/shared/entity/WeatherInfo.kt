/*
 * Holds one account's weather switches and optional minimum and maximum amounts, with value
 * equality over all five fields. Only accountId has to be given; the flags default to false and
 * the amounts to null.
 */
package fr.lorveto.shared.entity

import java.math.BigDecimal

class WeatherInfo(val accountId: String,
                  val isWeatherActivated: Boolean = false,
                  val isWeatherFutureActivated: Boolean = false, val weatherMinValue: BigDecimal? = null,
                  val weatherMaxValue: BigDecimal? = null) {

    /**
     * BigDecimal equals also compares scale, so minimums of 1.0 and 1.00 make two otherwise
     * identical objects unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is WeatherInfo) {
            return false
        }

        if (accountId != other.accountId) {
            return false
        }

        if (isWeatherActivated != other.isWeatherActivated) {
            return false
        }

        if (isWeatherFutureActivated != other.isWeatherFutureActivated) {
            return false
        }

        if (weatherMinValue != other.weatherMinValue) {
            return false
        }

        if (weatherMaxValue != other.weatherMaxValue) {
            return false
        }

        return true
    }

    /**
     * Folds the same fields that equals checks, counting booleans as 1 or 0 and null as 0. For
     * accountId "a" with all defaults, the result is 97 × 31^4 = 89581537.
     */
    override fun hashCode(): Int {
        var result = accountId.hashCode()
        result = 31 * result + (if (isWeatherActivated) 1 else 0)
        result = 31 * result + (if (isWeatherFutureActivated) 1 else 0)
        result = 31 * result + (weatherMinValue?.hashCode() ?: 0)
        result = 31 * result + (weatherMaxValue?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WeatherInfo(accountId=" + accountId + ", isWeatherActivated=" + isWeatherActivated + ", isWeatherFutureActivated=" + isWeatherFutureActivated + ", weatherMinValue=" + weatherMinValue + ", weatherMaxValue=" + weatherMaxValue + ")"
    }


}
