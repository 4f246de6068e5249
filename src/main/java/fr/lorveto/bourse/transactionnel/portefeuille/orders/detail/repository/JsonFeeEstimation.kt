package fr.lorveto.bourse.transactionnel.portefeuille.orders.detail.repository

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.math.BigDecimal

/**
 * Détail des frais.
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Keep
data class JsonFeeEstimation(
        val serviceFeesLabel: String?,
        val serviceFees: BigDecimal?,
        val serviceFeesCurrency: String?,
        val serviceFeesPercentage: BigDecimal?,
        @JsonProperty("retrocessionLabel2") val retrocessionFeesLabel: String?,
        @JsonProperty("retrocessionValue2") val retrocessionFeesValue: BigDecimal?,
        val retrocessionFeesCurrency: String?,
        val retrocessionFeesPercentage: BigDecimal?,
        val securityFeesLabel: String?,
        val securityFees: BigDecimal?,
        val securityFeesCurrency: String?,
        val securityFeesPercentage: BigDecimal?,
        val securityFeesDetails: List<JsonSecurityFeesDetail>
)
