/*
 * Jackson request body that sends the chosen option names and a promotion voucher.
 */
package fr.lorveto.cardupgrade.saveform.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Callers may omit promotionVoucher, which then takes its default.
 */
@Keep
data class JsonCardUpgradeSaveFormBodyRequest(
    @JsonProperty("options") val options: List<JsonCardUpgradeSaveFormOptionsNameRequest>,
    @JsonProperty("promotionVoucher") val promotionVoucher: String = ""
)
