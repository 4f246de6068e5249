/*
 * Describes one holding in a security account. Only valorizationValuation and quantityOwned have
 * no default, so every caller must supply them. Nullable figures such as currentQuote default to
 * null, and distribution defaults to BigDecimal.ZERO.
 */
package fr.lorveto.core.entity.hubsavings

import java.math.BigDecimal

data class SecurityAccountInstrument(
    val securityName: String = "",
    val profitLossPercentage: BigDecimal? = null,
    val categoryLabel: String? = null,
    val valorizationValuation: BigDecimal,
    val quantityOwned: BigDecimal,
    val currentQuote: BigDecimal? = null,
    val profitLossValorization: BigDecimal? = null,
    val instrumentType: InstrumentType = InstrumentType.INSTRUMENT,
    val distribution: BigDecimal = BigDecimal.ZERO
)
