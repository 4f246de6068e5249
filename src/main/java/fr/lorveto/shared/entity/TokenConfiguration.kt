/*
 * Holds a token's account, optional minimal and maximal amounts, user type, and the
 * balance-preview and weather switches.
 */
package fr.lorveto.shared.entity

import fr.lorveto.shared.entity.nosecure.BankSpace
import java.math.BigDecimal

/**
 * Only isWeatherFutureActivated is mutable, and the generated equals and hashCode include it, so
 * changing it changes both.
 */
data class TokenConfiguration(val accountId: String?, val minimalAmount: BigDecimal?, val maximalAmount: BigDecimal?,
                              val userType: BankSpace, val isBalancePreviewActivated: Boolean,
                              val isWeatherActivated: Boolean, var isWeatherFutureActivated: Boolean) {
    /**
     * Writes every field in declaration order, replacing the generated text.
     */
    override fun toString(): String {
        return "CreateTokenConfiguration(accountId=" + accountId + ", minimalAmount=" + minimalAmount + ", maximalAmount=" + maximalAmount + ", userType=" + userType + ", isBalancePreviewActivated=" + isBalancePreviewActivated + ", isWeatherActivated=" + isWeatherActivated + ", isWeatherFutureActivated=" + isWeatherFutureActivated + ")"
    }
}
